/*
 * Keeps a base jackpot amount and a current amount for each game name, plus the time of the last
 * update. Each update moves a known game's previous current amount into base and stores the new
 * amount as current, so a view can count from base up to current. A game seen for the first time
 * gets a base equal to its current amount.
 */
package com.bralevo.nativecasino.controller.jackpot;

import com.bralevo.nativecasino.opengateway.service.core.shared.jackpot.JackpotUpdateValue;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class JackpotModel {

    private long lastUpdateTime;
    private HashMap baseValues = new HashMap();
    private HashMap currentValues = new HashMap();

    public void updateValues(List<JackpotUpdateValue> updateValues) {
        for (JackpotUpdateValue jackpotUpdateValue : updateValues) {
            String gameId = jackpotUpdateValue.getGameName();
            HashMap values = jackpotUpdateValue.getValuesMap();
            long value = 0;
            // Keys are parsed as numbers and the value of a positive key is kept; with several
            // positive keys, the one visited last in the map's iteration order wins. If no key is
            // positive the value stays 0.
            for (String id : (Set<String>) values.keySet())
                if (Long.parseLong(id) > 0)
                    value = Long.parseLong((String) values.get(id));
            if (hasGame(gameId))
                setBaseValue(gameId, getCurrentValue(gameId));
            else setBaseValue(gameId, value);
            setCurrentValue(gameId, value);
        }
        // The timestamp is taken once, after every entry has been applied.
        setLastUpdateTime(System.currentTimeMillis());
    }

    public void setBaseValue(String gameId, long value) {
        baseValues.put(gameId, value);
    }

    public void setCurrentValue(String gameId, long value) {
        currentValues.put(gameId, value);
    }

    public void setLastUpdateTime(long now) {
        lastUpdateTime = now;
    }

    public long getBaseValue(String gameName) {
        return baseValues.containsKey(gameName) ? (Long) baseValues.get(gameName) : 0;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public long getCurrentValue(String gameName) {
        return currentValues.containsKey(gameName) ? (Long) currentValues.get(gameName) : 0;
    }

    public boolean hasGame(String gameId) {
        return currentValues.containsKey(gameId);
    }

    public HashMap getCurrentValues() {
        return currentValues;
    }
}
