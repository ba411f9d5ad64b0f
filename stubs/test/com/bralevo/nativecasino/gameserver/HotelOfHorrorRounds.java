/*
 * Stand-in part of the game server (gameserver.GameServer, with SlotsHandler): Hotel of Horror's
 * rounds. The spin itself is SlotsHandler's (the game's HotelOfHorrorSlotGame evaluates it); this
 * part adds the game's own rules. Two scatters on a regular spin lock their reels for one free
 * respin, in which only the other reels are drawn. Three or more bonus symbols open the ghost
 * train: five stages, each with a multiplier drawn at random (0 is an empty stage), the level 1;
 * each stage pays its multiplier times the level times the total bet. The train is started
 * ("hohStartBonus", CoreWrapper.slotsStartBonusGame) and its five directions are picked
 * ("hohPick", CoreWrapper.hotelOfHorrorPickBonus); the last pick pays the train's total. The spin
 * is answered with "hohSpin" (win, locked reels, level, multipliers, stops), a pick with "hohPick"
 * or, without an open train, "hohPickError".
 */
package com.bralevo.nativecasino.gameserver;

import com.bralevo.nativecasino.game.model.SlotEngine;
import com.bralevo.nativecasino.game.model.SpinResult;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class HotelOfHorrorRounds {

    static final String GAME = "hotelofhorror";
    static final int STAGES = 5;
    static final int MAX_MULTIPLIER = 5;

    private final SecureRandom random = new SecureRandom();
    /** The reels a session's respin keeps, with the stops they keep. */
    private final Map<GameServer.Session, ArrayList<Integer>> locked = new ConcurrentHashMap<>();
    private final Map<GameServer.Session, ArrayList> lockedStops = new ConcurrentHashMap<>();
    /** A session's ghost train: the total bet, the multipliers, the picks made (-1: not started). */
    private final Map<GameServer.Session, Train> trains = new ConcurrentHashMap<>();

    static final class Train {
        final long bet;
        final int[] multipliers;
        int picks = -1;

        Train(long bet, int[] multipliers) {
            this.bet = bet;
            this.multipliers = multipliers;
        }
    }

    HotelOfHorrorRounds(GameServer server) {
        server.on("hohStartBonus", this::startBonus);
        server.on("hohPick", this::pick);
    }

    boolean respinDue(GameServer.Session s) {
        return locked.containsKey(s);
    }

    boolean trainOpen(GameServer.Session s) {
        return trains.containsKey(s);
    }

    /** The respin's stops: the locked reels keep theirs, the others take the drawn ones. */
    ArrayList respinStops(GameServer.Session s, SlotEngine engine, ArrayList drawn) {
        ArrayList<Integer> reels = locked.remove(s);
        ArrayList kept = lockedStops.remove(s);
        for (int reel : reels) {
            drawn.set(reel, kept.get(reel));
        }
        call(engine, "startRespin");
        return drawn;
    }

    /** After the spin: locks, opens the train, answers the spin. */
    void answer(GameServer.Session s, SlotEngine engine, ArrayList stops) {
        SpinResult result = engine.getSpinResult();
        locked.remove(s);
        lockedStops.remove(s);
        ArrayList<Integer> reels = new ArrayList<>();
        if ((Boolean) call(engine, "isBonusTriggered")) {
            for (int position : result.getScatter().getPositions()) {
                if (!reels.contains(position / 3)) {
                    reels.add(position / 3);
                }
            }
            locked.put(s, reels);
            lockedStops.put(s, new ArrayList(stops));
        } else {
            call(engine, "startRegularSpin");
        }
        JsonArray multipliers = new JsonArray();
        if (result.getFeatureInfo() != null && result.getFeatureInfo().isBonusTriggered()) {
            int[] values = new int[STAGES];
            for (int i = 0; i < STAGES; i++) {
                values[i] = random.nextInt(MAX_MULTIPLIER + 1);
                multipliers.add(values[i]);
            }
            trains.put(s, new Train(engine.getTotalBet(), values));
        }
        JsonArray lockedJson = new JsonArray();
        reels.forEach(lockedJson::add);
        JsonArray stopsJson = new JsonArray();
        for (Object stop : stops) {
            stopsJson.add((Integer) stop);
        }
        s.event("hohSpin", "win", result.getWin(), "locked", lockedJson, "level", 1,
                "multipliers", multipliers, "stops", stopsJson);
    }

    void startBonus(GameServer.Session s, JsonObject r) {
        Train train = trains.get(s);
        if (train == null || train.picks >= 0) {
            s.event("hohPickError", "code", SlotsHandler.ERR_BAD_PICK, "message", "No ghost train to start");
            return;
        }
        train.picks = 0;
    }

    private void pick(GameServer.Session s, JsonObject r) {
        Train train = trains.get(s);
        if (train == null || train.picks < 0) {
            s.event("hohPickError", "code", SlotsHandler.ERR_BAD_PICK, "message", "No ghost train running");
            return;
        }
        train.picks++;
        s.event("hohPick");
        if (train.picks == STAGES) {
            trains.remove(s);
            long win = 0;
            for (int multiplier : train.multipliers) {
                win += multiplier * train.bet;
            }
            SlotsHandler.settle(s, win);
            SlotsHandler.announce(s, win);
        }
    }

    private static Object call(SlotEngine engine, String method) {
        try {
            return engine.getClass().getMethod(method).invoke(engine);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
