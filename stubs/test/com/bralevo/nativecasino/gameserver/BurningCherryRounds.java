/*
 * Stand-in part of the game server (gameserver.GameServer, with SlotsHandler): Burning Cherry's
 * rounds, played with the game's own engine (game.fruit.FruitBarBonusGame on ClassicSlotConfig),
 * one per session. A regular "slotsSpin" (CoreWrapper.slotsSpin: total bet, mask of the 25 lines)
 * takes the total bet, draws one stop per reel and pays the lines bet (the coin size times each
 * line's payout). Three or more BARs in view award ten free spins with a wild drawn at random
 * (WildSymbol index 0 to 6); that spin is answered with "bc3dSpin" (win, wild, stops), every
 * other one with "spinResult". The free spins wait for the client to start the bonus
 * (CoreWrapper.slotsStartBonusGame, after the wild choice); then each "FREE" spin is drawn on the
 * wild's free reels and pays without a bet, until none is left. Refusals go out as "spinError".
 * A game login while a series is open hands it back ("bc3dState", CoreListener
 * .onBC3DClientStateNotification): spins left, coin size, lines, the trigger's win and stops, the
 * series' win so far, the wild and whether the client had started it.
 */
package com.bralevo.nativecasino.gameserver;

import com.bralevo.nativecasino.game.fruit.ClassicSlotConfig;
import com.bralevo.nativecasino.game.fruit.FruitBarBonusGame;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.SpinType;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

final class BurningCherryRounds {

    static final String GAME = "burningcherry";
    /** The wilds a free-spin series can take (WildSymbol's seven constants). */
    static final int WILDS = 7;

    private final SecureRandom random = new SecureRandom();
    /** The engine of a session's last round; in free-spin mode while its series lasts. */
    private final Map<GameServer.Session, FruitBarBonusGame> engines = new ConcurrentHashMap<>();
    /** Sessions whose free-spin series the client has started. */
    private final Set<GameServer.Session> started = ConcurrentHashMap.newKeySet();
    /** The open series' trigger: its stops, its win and the wild drawn. */
    private final Map<GameServer.Session, JsonObject> triggers = new ConcurrentHashMap<>();

    /** The next stops drawn on the given strips (SlotsHandler's: stacked ones first). */
    void spin(GameServer.Session s, JsonObject r, Function<int[][], ArrayList> draw) {
        boolean free = SpinType.FREE.toString().equals(GameServer.str(r, "type"));
        FruitBarBonusGame engine = engines.get(s);
        boolean inFreeSpins = engine != null && engine.getSpinType() == SpinType.FREE;
        long totalBet = 0;
        if (free) {
            if (!inFreeSpins) {
                s.event("spinError", "code", SlotsHandler.ERR_NO_FREE_SPINS, "message", "No free spins left");
                return;
            }
            if (!started.contains(s)) {
                s.event("spinError", "code", SlotsHandler.ERR_BONUS_PENDING, "message", "The free spins are to be started first");
                return;
            }
        } else {
            if (inFreeSpins) {
                s.event("spinError", "code", SlotsHandler.ERR_FREE_SPINS_PENDING, "message", "Free spins are to be played first");
                return;
            }
            totalBet = r.get("amount").getAsLong();
            JsonArray mask = r.getAsJsonArray("mask");
            int lines = 0;
            while (lines < mask.size() && mask.get(lines).getAsInt() == 1) {
                lines++;
            }
            ClassicSlotConfig config = new ClassicSlotConfig();
            if (mask.size() != config.getPayLines().size() || lines == 0 || totalBet <= 0 || totalBet % lines != 0) {
                s.event("spinError", "code", SlotsHandler.ERR_BAD_BET, "message", "Bet " + totalBet + " on " + lines + " lines is not valid");
                return;
            }
            engine = new FruitBarBonusGame(config, new ArrayList<>(Collections.singletonList(totalBet / lines)));
            engine.getBetManager().setActiveLines(lines);
            if (totalBet > SlotsHandler.balance(s)) {
                s.event("spinError", "code", GameServer.ERR_INSUFFICIENT_FUNDS, "message", "Insufficient funds");
                return;
            }
            engines.put(s, engine);
            started.remove(s);
        }
        ArrayList stops = draw.apply(engine.getReelSymbols());
        engine.spin(stops);
        long win = engine.getLastWins().getTotalWin();
        int wild = -1;
        if (free) {
            engine.endFreeSpinsIfDone();
        } else if (engine.isFreeSpinAllowed()) {
            wild = random.nextInt(WILDS);
            engine.beginFreeSpins(stops, wild);
        }
        long delta = win - totalBet;
        SlotsHandler.settle(s, delta);
        JsonArray stopsJson = new JsonArray();
        for (Object stop : stops) {
            stopsJson.add((Integer) stop);
        }
        if (wild >= 0) {
            triggers.put(s, GameServer.object("stops", stopsJson, "win", win, "wild", wild));
            s.event("bc3dSpin", "win", win, "wild", wild, "stops", stopsJson);
        } else {
            s.event("spinResult", "win", win, "stops", stopsJson,
                    "freeSpins", engine.getSpinType() == SpinType.FREE ? engine.getFreeSpinState().getRemainingSpins() : 0);
        }
        SlotsHandler.announce(s, delta);
    }

    /** A game login (SlotsHandler.onGameLogin): an open series of this game is handed back. */
    void onGameLogin(GameServer.Session s, String game) {
        FruitBarBonusGame engine = engines.get(s);
        if (!GAME.equals(game) || engine == null || engine.getSpinType() != SpinType.FREE) {
            return;
        }
        JsonObject trigger = triggers.get(s);
        JsonArray rows = new JsonArray();
        for (int line : engine.getSymbolCounts()) {
            rows.add(line);
        }
        s.event("bc3dState", "freeSpins", engine.getFreeSpinState().getRemainingSpins(), "coinSize", engine.getCoinValue(),
                "rows", rows, "gameWin", trigger.get("win").getAsLong(), "freeSpinWin", engine.getFreeSpinState().getTotalWin(),
                "stops", trigger.get("stops"), "wild", trigger.get("wild").getAsInt(), "started", started.contains(s) ? 1 : 0);
    }

    /**
     * The client starts the free spins it was awarded (slotsStartBonusGame, the native Hotel of
     * Horror's ghost train also starts with: other games go on to theirs).
     */
    void startBonus(GameServer.Session s, JsonObject r, GameServer.Handler others) throws java.io.IOException {
        if (!GAME.equals(s.gameType)) {
            others.handle(s, r);
            return;
        }
        FruitBarBonusGame engine = engines.get(s);
        if (engine != null && engine.getSpinType() == SpinType.FREE) {
            started.add(s);
        }
    }
}
