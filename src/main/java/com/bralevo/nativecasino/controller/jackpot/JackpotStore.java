/*
 * Connects jackpot updates to the shared JackpotModel held by the session manager. Current amounts
 * are persisted in the private "jackpotValues" preferences, and changes are announced with a local
 * "gameListUpdate" broadcast. The constructor loads saved amounts into the model as base values;
 * update applies new values, saves them and then broadcasts.
 */
package com.bralevo.nativecasino.controller.jackpot;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.content.LocalBroadcastManager;

import com.bralevo.nativecasino.controller.SessionManager;
import com.bralevo.nativecasino.opengateway.service.core.shared.jackpot.JackpotUpdateValue;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class JackpotStore {

    private Context context;
    private JackpotModel model;

    public JackpotStore(Context context) {
        this.context = context;
        model = SessionManager.getInstance().getJackpotManager();
        load();
    }

    public void update(List<JackpotUpdateValue> values) {
        model.updateValues(values);
        save();
        notifyListUpdate();
    }

    private void notifyListUpdate() {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("gameListUpdate"));
    }

    private void save() {
        SharedPreferences.Editor preferences
                = context.getSharedPreferences("jackpotValues", Context.MODE_PRIVATE).edit();
        // Every current amount is written on each save, and entries are only ever overwritten,
        // never removed.
        for (String game : (Set<String>) model.getCurrentValues().keySet())
            preferences.putLong(game, (Long) model.getCurrentValues().get(game));
        preferences.apply();
    }

    private void load() {
        // Loading fills only base values, so hasGame stays false for these games, and the first
        // update of each replaces its loaded base with the new value. Every stored value must be a
        // long, which is what save writes.
        HashMap<String, ?> values = (HashMap<String, ?>) context.getSharedPreferences("jackpotValues", Context.MODE_PRIVATE).getAll();
        for (String game : values.keySet()) {
            Long val = (Long) values.get(game);
            model.setBaseValue(game, val);
        }
    }
}
