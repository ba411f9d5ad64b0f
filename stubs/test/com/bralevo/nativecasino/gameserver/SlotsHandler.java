/*
 * Stand-in part of the game server (gameserver.GameServer): plays the slot rounds that the core
 * sends as "slotsSpin" (CoreWrapper.slotsSpin: total bet, line mask, spin type). The rules are the
 * game's own: its config (game.model.GameConfig: reel strips, pay lines, pay tables, scatter and
 * free-spin rules) evaluated by its engine (the game's game.model.SlotEngine), one per session, so
 * free spins won carry over between requests. The reel stops are drawn at random, one per reel,
 * from the strips in play; the bet is taken on a regular spin and the win is paid. Answers:
 * "spinResult" (total win, the stops, free spins left) or "spinError" (code, message). The reel
 * cheat menu's "test" command ("chat" line) sets the stops of the next spin.
 * Clover Gold's leprechaun bonus: a regular spin with three or more scatters (the game's
 * ScatterEvaluator) opens a coin-pick bonus of one coin per scatter, each worth a payout factor
 * drawn at random; "cloverGoldBonus" (bet, coins, payouts) goes out before the spin result. The
 * picks ("cloverGoldPick", CoreWrapper.cloverGoldBonusRequest) come in order and each pays its
 * factor times the total bet; no spin is taken while the bonus is open.
 * Football Carnival plays GTS-style rounds (CoreWrapper.openGame/placeBets/loadResults/saveState/
 * closeGame as "fcOpenGame", "fcPlaceBets", "fcLoadResults", "fcSaveState", "fcCloseGame"): a bet
 * (stake in currency units on "L" + lines) draws the base spin and, when it awards free spins,
 * every free spin of the series at once, each a draw with its stops and the running total; the
 * stake is taken when the bet is placed, and the round stays open, with the states the client
 * saves, until the client closes it, which pays the round's total. Opening the game hands back the
 * open round's draws (or one draw without a state when none is open).
 */
package com.bralevo.nativecasino.gameserver;

import com.bralevo.nativecasino.game.clovergold.model.ScatterEvaluator;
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
    public static final int ERR_BONUS_PENDING = 3005;
    public static final int ERR_BAD_PICK = 3006;

    /** The payout factors a leprechaun coin can carry (times the total bet). */
    static final double[] COIN_PAYOUTS = {0.5, 1, 1.5, 2, 3, 5};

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
    /** The open coin-pick bonus of a session: the total bet, the coins' payouts, the next pick. */
    private final Map<GameServer.Session, PickBonus> bonuses = new ConcurrentHashMap<>();

    static final class PickBonus {
        final long bet;
        final double[] payouts;
        int next;

        PickBonus(long bet, double[] payouts) {
            this.bet = bet;
            this.payouts = payouts;
        }
    }

    /** The open Football Carnival round of a session. */
    private final Map<GameServer.Session, GtsRound> rounds = new ConcurrentHashMap<>();
    private long nextRound = 1;

    static final class GtsRound {
        final long seq;
        final JsonArray draws = new JsonArray();
        final JsonObject saved = new JsonObject();
        /** The base win and every free game's, paid when the round is closed. */
        long total;

        GtsRound(long seq) {
            this.seq = seq;
        }
    }

    /** Hotel of Horror's respins and ghost train. */
    private final HotelOfHorrorRounds horror;
    /** Burning Cherry's rounds (its own engine, free spins with a wild). */
    private final BurningCherryRounds cherry = new BurningCherryRounds();
    /** Iron Man 2's free games and jackpot game. */
    private final IronMan2Rounds ironMan;
    /** Temple Trove's pyramid wish bonus and diamond board. */
    private final TempleTroveRounds temple;
    /** Gladiator's coliseum and jackpot bonuses, its progressive jackpot. */
    private final GladiatorRounds gladiator;
    /** Frankie Dettori's race and magic-seven pick. */
    private final FrankieDettoriRounds frankie;

    /** Stops set up for the next spins (a back office or a test), used before random ones. */
    private final Queue<int[]> stacked = new ConcurrentLinkedQueue<>();

    public SlotsHandler(GameServer server) {
        horror = new HotelOfHorrorRounds(server);
        ironMan = new IronMan2Rounds(server, s -> IronMan2Rounds.GAME.equals(games.get(s)) ? engines.get(s) : null);
        temple = new TempleTroveRounds(server);
        gladiator = new GladiatorRounds(server, s -> GladiatorRounds.GAME.equals(games.get(s)) ? engines.get(s) : null);
        frankie = new FrankieDettoriRounds(server, s -> FrankieDettoriRounds.GAME.equals(games.get(s)) ? engines.get(s) : null);
        server.on("hohStartBonus", (s, r) -> gladiator.startBonus(s, r, (s2, r2) -> cherry.startBonus(s2, r2, horror::startBonus)));
        server.on("slotsSpin", this::spin);
        server.on("chat", this::command);
        server.on("cloverGoldPick", this::pick);
        server.on("fcOpenGame", this::openGame);
        server.on("fcPlaceBets", this::placeBets);
        server.on("fcLoadResults", this::loadResults);
        server.on("fcSaveState", this::saveState);
        server.on("fcCloseGame", this::closeGame);
    }

    /** "test 3,0,7,12,5," (the reel cheat menu): the next spin stops there. Other texts are ignored. */
    private void command(GameServer.Session s, JsonObject r) {
        String text = GameServer.str(r, "text");
        if (text == null || !text.startsWith("test ")) {
            return;
        }
        text = temple.cheat(text);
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
        boolean respin = SpinType.RESPIN.toString().equals(GameServer.str(r, "type"));
        if (BurningCherryRounds.GAME.equals(s.gameType)) {
            cherry.spin(s, r, this::nextStops);
            return;
        }
        if (bonuses.containsKey(s) || horror.trainOpen(s) || ironMan.jackpotOpen(s) || temple.bonusOpen(s) || gladiator.bonusOpen(s) || frankie.bonusOpen(s)) {
            s.event("spinError", "code", ERR_BONUS_PENDING, "message", "The bonus is to be played first");
            return;
        }
        SlotEngine engine = s.gameType != null && s.gameType.equals(games.get(s)) ? engines.get(s) : null;
        if (free) {
            if (engine == null || !engine.isFreeSpin()) {
                s.event("spinError", "code", ERR_NO_FREE_SPINS, "message", "No free spins left");
                return;
            }
        } else if (respin) {
            if (engine == null || !horror.respinDue(s)) {
                s.event("spinError", "code", ERR_NO_FREE_SPINS, "message", "No respin due");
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
        boolean set = !stacked.isEmpty();
        ArrayList stops = nextStops(engine.getActiveReels());
        if (respin) {
            stops = horror.respinStops(s, engine, stops);
        }
        engine.spin(stops);
        SpinResult result = engine.getSpinResult();
        if (GladiatorRounds.GAME.equals(s.gameType)) {
            gladiator.afterSpin(s, engine, free);
        }
        if (FrankieDettoriRounds.GAME.equals(s.gameType)) {
            frankie.afterSpin(s, engine, free, stops);
        }
        if (free) {
            engine.checkFreeSpinsEnd();
        } else if (result.getScatter().isBonusTriggered() && engine.getSpinStats().getFreeSpins() > 0) {
            engine.enterFreeSpins();
        }
        long delta = result.getWin() - (free || respin ? 0 : engine.getTotalBet());
        settle(s, delta);
        if (IronMan2Rounds.GAME.equals(s.gameType)) {
            ironMan.afterSpin(s, engine, free ? 0 : engine.getTotalBet(), set);
        }
        if (!free && !respin) {
            temple.afterSpin(s, engine, stops);
        }
        if (!free && engine instanceof ScatterEvaluator && ((ScatterEvaluator) engine).getScatterWin().isBonusTriggered()) {
            double[] payouts = new double[((ScatterEvaluator) engine).getScatterWin().getReelPositions().length];
            JsonArray payoutsJson = new JsonArray();
            for (int i = 0; i < payouts.length; i++) {
                payouts[i] = COIN_PAYOUTS[random.nextInt(COIN_PAYOUTS.length)];
                payoutsJson.add(payouts[i]);
            }
            bonuses.put(s, new PickBonus(engine.getTotalBet(), payouts));
            s.event("cloverGoldBonus", "bet", engine.getTotalBet(), "coins", payouts.length, "payouts", payoutsJson);
        }
        JsonArray stopsJson = new JsonArray();
        for (Object stop : stops) {
            stopsJson.add((Integer) stop);
        }
        if (HotelOfHorrorRounds.GAME.equals(s.gameType)) {
            horror.answer(s, engine, stops);
        } else {
            s.event("spinResult", "win", result.getWin(), "stops", stopsJson,
                    "freeSpins", engine.isFreeSpin() ? engine.getSpinStats().getFreeSpins() : 0);
        }
        announce(s, delta);
    }

    /** The listed jackpots with the slot games' own (GameServer's "jackpots"). */
    JsonArray jackpots(JsonArray listed) {
        return gladiator.jackpots(ironMan.jackpots(listed));
    }

    /** A slot game logs in (GameServer's "gameLogin"): its open free games are handed back. */
    void onGameLogin(GameServer.Session s, String game) {
        ironMan.onGameLogin(s, game);
        temple.onGameLogin(s, game);
        frankie.onGameLogin(s, game);
        cherry.onGameLogin(s, game);
    }

    /** The balance after a change, to the player. */
    static void announce(GameServer.Session s, long delta) {
        if (s.account == null && s.demoCurrency == null) {
            // a demo game opened without a login plays with the demo balance
            s.event("dynamicBalance", "type", 0, "balance", s.demoBalance, "delta", delta, "demo", true);
        } else {
            s.sendBalance(delta);
        }
    }

    /** One coin of the open bonus, in order; the last one closes the bonus. */
    private void pick(GameServer.Session s, JsonObject r) {
        PickBonus bonus = bonuses.get(s);
        int pick = r.get("pick").getAsInt();
        if (bonus == null || pick != bonus.next) {
            s.event("spinError", "code", ERR_BAD_PICK, "message", "No coin " + pick + " to pick");
            return;
        }
        long win = (long) (bonus.payouts[pick] * bonus.bet);
        bonus.next++;
        if (bonus.next == bonus.payouts.length) {
            bonuses.remove(s);
        }
        settle(s, win);
        announce(s, win);
    }

    /** The reel stops of the next spin: the stacked ones when they fit the strips, else random. */
    private ArrayList nextStops(int[][] reels) {
        int[] next = stacked.poll();
        ArrayList stops = new ArrayList();
        for (int i = 0; i < reels.length; i++) {
            boolean onStrip = next != null && next.length == reels.length && next[i] >= 0 && next[i] < reels[i].length;
            stops.add(onStrip ? next[i] : random.nextInt(reels[i].length));
        }
        return stops;
    }

    private void openGame(GameServer.Session s, JsonObject r) {
        GtsRound round = rounds.get(s);
        JsonArray draws = round != null ? round.draws : new JsonArray();
        if (round == null) {
            // no open round: one draw without a state
            draws.add(GameServer.object("drawId", 0, "state", "", "pick", "", "stake", 0, "stops", "", "total", 0, "spins", 0));
        }
        s.event("fcOpenGame", "balance", balance(s), "draws", draws, "saved", round != null ? round.saved : new JsonObject());
    }

    private void placeBets(GameServer.Session s, JsonObject r) {
        String pick = GameServer.str(r, "pick");
        long totalBet = Math.round(r.get("stake").getAsDouble() * 100);
        int lines;
        try {
            lines = Integer.parseInt(pick.substring(1));
        } catch (RuntimeException e) {
            lines = 0;
        }
        SlotEngine engine = lines > 0 && totalBet > 0 && totalBet % lines == 0 ? engine(s.gameType, totalBet / lines) : null;
        if (engine == null || lines > engine.getLineMask().length) {
            s.event("fcPlaceBetsError", "code", String.valueOf(ERR_BAD_BET), "message", "Bet " + totalBet + " on " + pick + " is not valid");
            return;
        }
        if (rounds.containsKey(s)) {
            s.event("fcPlaceBetsError", "code", String.valueOf(ERR_FREE_SPINS_PENDING), "message", "The open round is to be closed first");
            return;
        }
        if (totalBet > balance(s)) {
            s.event("fcPlaceBetsError", "code", String.valueOf(GameServer.ERR_INSUFFICIENT_FUNDS), "message", "Insufficient funds");
            return;
        }
        engine.setLineCountAndBet(lines, totalBet / lines);
        GtsRound round;
        synchronized (this) {
            round = new GtsRound(nextRound++);
        }
        long total = 0;
        int drawId = 0;
        do {
            ArrayList stops = nextStops(engine.getActiveReels());
            engine.spin(stops);
            total += engine.getSpinResult().getWin();
            StringBuilder text = new StringBuilder();
            for (Object stop : stops) {
                text.append(text.length() > 0 ? "," : "").append(stop);
            }
            round.draws.add(GameServer.object("drawId", drawId++, "state", "SETTLING", "pick", pick, "stake", totalBet / 100.0,
                    "stops", text.toString(), "total", total / 100.0, "spins", engine.isFreeSpin() ? engine.getSpinStats().getFreeSpins() : 0));
            if (engine.isFreeSpin()) {
                engine.checkFreeSpinsEnd();
            } else if (engine.getSpinResult().getScatter().isBonusTriggered()) {
                engine.enterFreeSpins();
            }
        } while (engine.isFreeSpin());
        round.total = total;
        rounds.put(s, round);
        settle(s, -totalBet);
        s.event("fcPlaceBets", "balance", balance(s) / 100.0, "seq", round.seq);
        announce(s, -totalBet);
    }

    private void loadResults(GameServer.Session s, JsonObject r) {
        GtsRound round = rounds.get(s);
        if (round == null || round.seq != r.get("seq").getAsLong()) {
            s.event("fcLoadResultsError", "code", String.valueOf(ERR_BAD_BET), "message", "No round " + r.get("seq"));
            return;
        }
        s.event("fcLoadResults", "balance", balance(s), "draws", round.draws);
    }

    private void saveState(GameServer.Session s, JsonObject r) {
        GtsRound round = rounds.get(s);
        if (round == null) {
            s.event("fcSaveStateError", "code", String.valueOf(ERR_NO_FREE_SPINS), "message", "No open round");
            return;
        }
        JsonArray keys = r.getAsJsonArray("keys");
        JsonArray values = r.getAsJsonArray("values");
        for (int i = 0; i < keys.size() && i < values.size(); i++) {
            round.saved.addProperty(keys.get(i).getAsString(), values.get(i).getAsString());
        }
        s.event("fcSaveState");
    }

    private void closeGame(GameServer.Session s, JsonObject r) {
        GtsRound round = rounds.remove(s);
        if (round != null) {
            settle(s, round.total);
        }
        s.event("fcCloseGame");
        if (round != null) {
            announce(s, round.total);
        }
    }

    static long balance(GameServer.Session s) {
        return s.demoCurrency != null || s.account == null ? s.demoBalance : s.account.balance;
    }

    static void settle(GameServer.Session s, long delta) {
        if (s.demoCurrency != null || s.account == null) {
            s.demoBalance += delta;
        } else {
            s.account.balance += delta;
        }
    }
}
