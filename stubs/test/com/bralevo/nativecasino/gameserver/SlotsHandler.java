/*
 * Stand-in part of the game server (gameserver.GameServer): plays the slot rounds that the core
 * sends as "slotsSpin" (CoreWrapper.slotsSpin: total bet, line mask, spin type). The rules are the
 * game's own: its config (game.model.GameConfig: reel strips, pay lines, pay tables, scatter and
 * free-spin rules) evaluated by its engine (the game's game.model.SlotEngine), one per session, so
 * free spins won carry over between requests. The reel stops are drawn at random, one per reel,
 * from the strips in play; the bet is taken on a regular spin and the win is paid. Answers:
 * "spinResult" (total win, the stops, free spins left) or "spinError" (code, message). The reel
 * cheat menu's "test" command ("chat" line) sets the stops of the next spin.
 */
package com.bralevo.nativecasino.gameserver;

import com.bralevo.nativecasino.game.model.GameConfig;
import com.bralevo.nativecasino.game.model.SlotEngine;
import com.bralevo.nativecasino.game.model.SpinResult;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.SpinType;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class SlotsHandler {

    public static final int ERR_BAD_BET = 3001;
    public static final int ERR_NO_FREE_SPINS = 3002;
    public static final int ERR_NOT_A_SLOT = 3003;
    public static final int ERR_FREE_SPINS_PENDING = 3004;

    /** Game ids (as the lobby logs in to them), the config class and the engine class of each slot game. */
    static final String[][] GAMES = {
            {"clovergold", "com.bralevo.nativecasino.game.clovergold.model.SlotGame", "com.bralevo.nativecasino.game.clovergold.model.ScatterEvaluator"},
            {"footballcarnival", "com.bralevo.nativecasino.game.football.model.FootballGameConfig", "com.bralevo.nativecasino.game.football.model.FreeSpinsGame"},
            {"frankiedettori", "com.bralevo.nativecasino.game.racetrack.slot.RaceTrackGame", "com.bralevo.nativecasino.game.racetrack.slot.RaceTrackBonus"},
            {"gladiator", "com.bralevo.nativecasino.game.gladiator.GladiatorConfig", "com.bralevo.nativecasino.game.gladiator.FreeSpinsSpin"},
            {"hotelofhorror", "com.bralevo.nativecasino.game.hotelofhorror.model.HotelOfHorrorSlotConfig", "com.bralevo.nativecasino.game.hotelofhorror.model.HotelOfHorrorSlotGame"},
            {"ironman2", "com.bralevo.nativecasino.game.marvel.MarvelSlot", "com.bralevo.nativecasino.game.marvel.JackpotSlot"},
            {"templetrove", "com.bralevo.nativecasino.game.slots.symbols.SlotGameConfig", "com.bralevo.nativecasino.game.slots.symbols.SymbolEvaluator"},
    };

    private final SecureRandom random = new SecureRandom();
    /** The engine each session plays with, and the game it belongs to. */
    private final Map<GameServer.Session, SlotEngine> engines = new ConcurrentHashMap<>();
    private final Map<GameServer.Session, String> games = new ConcurrentHashMap<>();

    /** Stops set up for the next spins (a back office or a test), used before random ones. */
    private final Queue<int[]> stacked = new ConcurrentLinkedQueue<>();

    public SlotsHandler(GameServer server) {
        server.on("slotsSpin", this::spin);
        server.on("chat", this::command);
    }

    /** "test 3,0,7,12,5," (the reel cheat menu): the next spin stops there. Other texts are ignored. */
    private void command(GameServer.Session s, JsonObject r) {
        String text = GameServer.str(r, "text");
        if (text == null || !text.startsWith("test ")) {
            return;
        }
        String[] parts = text.substring(5).split(",");
        int[] stops = new int[parts.length];
        try {
            for (int i = 0; i < parts.length; i++) {
                stops[i] = Integer.parseInt(parts[i].trim());
            }
        } catch (NumberFormatException e) {
            return;
        }
        stack(stops);
    }

    /** The next spin stops at these stops (one per reel), as long as each lies on its strip. */
    public void stack(int... stops) {
        stacked.add(stops.clone());
    }

    /**
     * The engine of a slot game set to a line bet, or null when the id names no slot game in the
     * build.
     */
    static SlotEngine engine(String game, long lineBet) {
        for (String[] entry : GAMES) {
            if (entry[0].equals(game)) {
                try {
                    GameConfig config = (GameConfig) Class.forName(entry[1]).getDeclaredConstructor().newInstance();
                    return (SlotEngine) Class.forName(entry[2]).getConstructor(GameConfig.class, List.class)
                            .newInstance(config, new ArrayList<>(Collections.singletonList(lineBet)));
                } catch (ReflectiveOperationException | LinkageError e) {
                    return null;
                }
            }
        }
        return null;
    }

    private void spin(GameServer.Session s, JsonObject r) {
        boolean free = SpinType.FREE.toString().equals(GameServer.str(r, "type"));
        SlotEngine engine = s.gameType != null && s.gameType.equals(games.get(s)) ? engines.get(s) : null;
        if (free) {
            if (engine == null || !engine.isFreeSpin()) {
                s.event("spinError", "code", ERR_NO_FREE_SPINS, "message", "No free spins left");
                return;
            }
        } else {
            if (engine != null && engine.isFreeSpin()) {
                s.event("spinError", "code", ERR_FREE_SPINS_PENDING, "message", "Free spins are to be played first");
                return;
            }
            long totalBet = r.get("amount").getAsLong();
            JsonArray mask = r.getAsJsonArray("mask");
            int lines = 0;
            while (lines < mask.size() && mask.get(lines).getAsInt() == 1) {
                lines++;
            }
            if (lines == 0 || totalBet <= 0 || totalBet % lines != 0) {
                s.event("spinError", "code", ERR_BAD_BET, "message", "Bet " + totalBet + " on " + lines + " lines is not valid");
                return;
            }
            engine = engine(s.gameType, totalBet / lines);
            if (engine == null) {
                s.event("spinError", "code", ERR_NOT_A_SLOT, "message", "Not a slot game: " + s.gameType);
                return;
            }
            if (mask.size() != engine.getLineMask().length) {
                s.event("spinError", "code", ERR_BAD_BET, "message", "The game has " + engine.getLineMask().length + " lines");
                return;
            }
            engine.setLineCountAndBet(lines, totalBet / lines);
            if (totalBet > balance(s)) {
                s.event("spinError", "code", GameServer.ERR_INSUFFICIENT_FUNDS, "message", "Insufficient funds");
                return;
            }
            engines.put(s, engine);
            games.put(s, s.gameType);
        }
        int[][] reels = engine.getActiveReels();
        int[] next = stacked.poll();
        ArrayList stops = new ArrayList();
        for (int i = 0; i < reels.length; i++) {
            boolean onStrip = next != null && next.length == reels.length && next[i] >= 0 && next[i] < reels[i].length;
            stops.add(onStrip ? next[i] : random.nextInt(reels[i].length));
        }
        engine.spin(stops);
        SpinResult result = engine.getSpinResult();
        if (free) {
            engine.checkFreeSpinsEnd();
        } else if (result.getScatter().isBonusTriggered() && engine.getSpinStats().getFreeSpins() > 0) {
            engine.enterFreeSpins();
        }
        long delta = result.getWin() - (free ? 0 : engine.getTotalBet());
        settle(s, delta);
        JsonArray stopsJson = new JsonArray();
        for (Object stop : stops) {
            stopsJson.add((Integer) stop);
        }
        s.event("spinResult", "win", result.getWin(), "stops", stopsJson,
                "freeSpins", engine.isFreeSpin() ? engine.getSpinStats().getFreeSpins() : 0);
        if (s.account == null && s.demoCurrency == null) {
            // a demo game opened without a login plays with the demo balance
            s.event("dynamicBalance", "type", 0, "balance", s.demoBalance, "delta", delta, "demo", true);
        } else {
            s.sendBalance(delta);
        }
    }

    private static long balance(GameServer.Session s) {
        return s.demoCurrency != null || s.account == null ? s.demoBalance : s.account.balance;
    }

    private static void settle(GameServer.Session s, long delta) {
        if (s.demoCurrency != null || s.account == null) {
            s.demoBalance += delta;
        } else {
            s.account.balance += delta;
        }
    }
}
