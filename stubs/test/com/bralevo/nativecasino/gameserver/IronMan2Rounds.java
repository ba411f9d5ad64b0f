/*
 * Stand-in part of the game server (gameserver.GameServer, with SlotsHandler): Iron Man 2's rounds.
 * The spin itself is SlotsHandler's (the game's JackpotSlot evaluates it, free games included);
 * this part adds the game's own rules. Free games: three scatters award them on a regular spin;
 * the player starts them ("ironMan2StartFreeSpins", CoreWrapper.startFreeSpinsIronMan2 with the
 * bonus id "irm2_freegames"). When the game logs in again while free games are open, the server
 * hands back the game's client state (restore: "ironMan2State": free games left, coin size,
 * lines, base win, free-games win, multiplier, started). The jackpot game: four progressive
 * pools (the "mrj" jackpot, keys "100" to "400", power level 1 to 4), each fed 1% of every paid
 * bet; a paid spin with drawn stops wins the jackpot game by chance (one in CHANCE), any paid spin
 * when a wild shows on every reel (stops a test or the reel cheat stacks); the power level is drawn by weight. The game is sent before the spin's answer ("marvelJackpot":
 * level, win, the countdown in seconds before the grid, the grid's 20 tiles in reveal order, the
 * won level the third of its kind before any other level shows three times); the client claims
 * it ("marvelJackpot", CoreWrapper.marvelJackpotGameRequest), which pays the pool, starts it
 * again from its seed and ends the round ("marvelFinishRound"). The pools go out with the listed
 * jackpots ("jackpots") after every paid spin of the game and whenever the lobby asks.
 */
package com.bralevo.nativecasino.gameserver;

import com.bralevo.nativecasino.game.model.SlotEngine;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

final class IronMan2Rounds {

    static final String GAME = "ironman2";
    static final String BONUS_ID = "irm2_freegames";
    static final String JACKPOT = "mrj";
    static final int ERR_NO_JACKPOT = 3007;
    static final int ERR_BAD_BONUS = 3008;
    /** The pools' starting amounts (cents), power level 1 to 4. */
    static final long[] SEEDS = {5000, 25000, 100000, 500000};
    /** The weights of the power levels drawn for a jackpot game. */
    static final int[] LEVEL_WEIGHTS = {60, 25, 10, 5};
    static final int CHANCE = 500;
    static final int WILD = 0;
    static final int TILES = 20;
    static final int MATCH = 3;
    static final int COUNTDOWN_SECONDS = 3;

    private final SecureRandom random = new SecureRandom();
    /** The pools in hundredths of a cent, so that 1% of any bet is kept whole. */
    private final long[] pools = new long[SEEDS.length];
    /** The jackpots the server lists besides this game's, as last handed out. */
    private volatile JsonArray listed = new JsonArray();
    /** A session's unclaimed jackpot game: the level (1 to 4). */
    private final Map<GameServer.Session, Integer> open = new ConcurrentHashMap<>();
    /** Sessions whose free games the player has started. */
    private final Map<GameServer.Session, Boolean> started = new ConcurrentHashMap<>();
    /** The engine a session plays this game with (SlotsHandler's), or null. */
    private final Function<GameServer.Session, SlotEngine> engines;

    IronMan2Rounds(GameServer server, Function<GameServer.Session, SlotEngine> engines) {
        this.engines = engines;
        for (int i = 0; i < SEEDS.length; i++) {
            pools[i] = SEEDS[i] * 100;
        }
        server.on("ironMan2StartFreeSpins", this::startFreeSpins);
        server.on("marvelJackpot", this::claim);
    }

    boolean jackpotOpen(GameServer.Session s) {
        return open.containsKey(s);
    }

    /** The listed jackpots with this game's pools. */
    synchronized JsonArray jackpots(JsonArray listedJackpots) {
        listed = listedJackpots;
        JsonArray all = listedJackpots.deepCopy();
        JsonObject values = new JsonObject();
        for (int i = 0; i < pools.length; i++) {
            values.addProperty(String.valueOf((i + 1) * 100), pools[i] / 100);
        }
        all.add(GameServer.object("game", JACKPOT, "values", values));
        return all;
    }

    /**
     * After a spin of the game (before its answer): feeds the pools, draws the jackpot game unless
     * the stops were set.
     */
    void afterSpin(GameServer.Session s, SlotEngine engine, long paidBet, boolean stopsSet) {
        if (!engine.isFreeSpin()) {
            started.remove(s);
        }
        if (paidBet <= 0) {
            return;
        }
        synchronized (this) {
            for (int i = 0; i < pools.length; i++) {
                pools[i] += paidBet;
            }
        }
        if (!stopsSet && random.nextInt(CHANCE) == 0 || wildOnEveryReel(engine.getReelResults())) {
            int level = drawLevel();
            open.put(s, level);
            s.event("marvelJackpot", "level", level, "win", pools[level - 1] / 100, "countdown", COUNTDOWN_SECONDS,
                    "grid", grid(level));
        }
        s.event("jackpots", "jackpots", jackpots(listed));
    }

    /** The game logs in: open free games are handed back. */
    void onGameLogin(GameServer.Session s, String game) {
        SlotEngine engine = GAME.equals(game) ? engines.apply(s) : null;
        if (engine != null && engine.isFreeSpin()) {
            state(s, engine);
        }
    }

    private void startFreeSpins(GameServer.Session s, JsonObject r) {
        SlotEngine engine = engines.apply(s);
        if (!BONUS_ID.equals(GameServer.str(r, "bonusId")) || engine == null || !engine.isFreeSpin()) {
            s.event("spinError", "code", ERR_BAD_BONUS, "message", "No free games to start");
            return;
        }
        started.put(s, true);
    }

    private void state(GameServer.Session s, SlotEngine engine) {
        JsonArray rows = new JsonArray();
        for (int line : engine.getLineMask()) {
            rows.add(line);
        }
        s.event("ironMan2State", "bonusId", BONUS_ID, "freeSpins", engine.getSpinStats().getFreeSpins(),
                "coinSize", engine.getBet(), "rows", rows, "gameWin", engine.getSpinStats().getTotalWin(),
                "freeSpinWin", engine.getSpinStats().getBonusWin(), "multiplier", engine.getSpinStats().getSpinCount(),
                "started", started.containsKey(s) ? 1 : 0);
    }

    private void claim(GameServer.Session s, JsonObject r) {
        Integer level = open.remove(s);
        if (level == null) {
            s.event("spinError", "code", ERR_NO_JACKPOT, "message", "No jackpot game to claim");
            return;
        }
        long win;
        synchronized (this) {
            win = pools[level - 1] / 100;
            pools[level - 1] = SEEDS[level - 1] * 100 + pools[level - 1] % 100;
        }
        SlotsHandler.settle(s, win);
        s.event("marvelFinishRound");
        SlotsHandler.announce(s, win);
        s.event("jackpots", "jackpots", jackpots(listed));
    }

    private int drawLevel() {
        int total = 0;
        for (int w : LEVEL_WEIGHTS) {
            total += w;
        }
        int draw = random.nextInt(total);
        int level = 0;
        while (draw >= LEVEL_WEIGHTS[level]) {
            draw -= LEVEL_WEIGHTS[level++];
        }
        return level + 1;
    }

    /**
     * The tiles in the order they are revealed: the won level three times among two of each other
     * level, then the rest of the grid without the won level.
     */
    private JsonArray grid(int level) {
        List<Integer> first = new ArrayList<>();
        List<Integer> others = new ArrayList<>();
        for (int l = 1; l <= SEEDS.length; l++) {
            for (int i = 0; i < (l == level ? MATCH : MATCH - 1); i++) {
                first.add(l);
            }
            if (l != level) {
                others.add(l);
            }
        }
        Collections.shuffle(first, random);
        JsonArray tiles = new JsonArray();
        first.forEach(tiles::add);
        while (tiles.size() < TILES) {
            tiles.add(others.get(random.nextInt(others.size())));
        }
        return tiles;
    }

    /** Stops (reel * 3 + row) with a wild in view on each of the five reels. */
    static boolean wildOnEveryReel(int[] view) {
        for (int reel = 0; reel < view.length / 3; reel++) {
            if (view[reel * 3] != WILD && view[reel * 3 + 1] != WILD && view[reel * 3 + 2] != WILD) {
                return false;
            }
        }
        return true;
    }
}
