/*
 * Stand-in part of the game server (gameserver.GameServer, with SlotsHandler): Frankie Dettori's
 * bonuses. The spin itself is SlotsHandler's (the game's RaceTrackBonus evaluates it); this part
 * adds the game's own rules. The requests all come as "fdBonus" (CoreWrapper.frankieDettoriBonus:
 * action, step, features, item).
 * Race: two or more race-track symbols on a regular spin open it. "click2start" with "fdt_race"
 * starts it ("fdStart"); the horse the player backs ("fdt_race", item 1 to 3) runs against the
 * other two in a finishing order drawn at random, and the backed horse's place wins 35, 15 or 10
 * free games ("fdRace": the winner, the free games, the order). "click2start" with
 * "invalid_game_name" then starts those free games in the engine ("fdState": games, coin, line
 * mask, the stops of the triggering spin, its win). A race not yet run when the game logs in again
 * is handed back the same way ("fdState" with "fdt_race"), to be run then.
 * Magic-seven pick: three or more scatters on a regular spin open a board of twenty buttons drawn
 * at random: one collect, two trophies (each raises the multiplier by one), the others a prize
 * factor. "click2start" with "fdt_pick" starts it; each pick ("pick", item = button) is answered
 * with "fdPick" (value, trophy, collect; with the collect the whole board). The board pays the sum
 * of its factors picked times the total bet times the multiplier when the collect is picked.
 * A request out of turn is answered with "fdError".
 */
package com.bralevo.nativecasino.gameserver;

import com.bralevo.nativecasino.game.model.SlotEngine;
import com.bralevo.nativecasino.game.racetrack.slot.RaceTrackBonus;
import com.bralevo.nativecasino.game.model.SpinResult;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

final class FrankieDettoriRounds {

    static final String GAME = "frankiedettori";
    /** Free games by the backed horse's place: first, second, third (the race panel's cups). */
    static final int[] RACE_FREE_GAMES = {35, 15, 10};
    static final int HORSES = 3;
    static final int BUTTONS = 20;
    static final int TROPHIES = 2;
    /** The factors (times the total bet) a prize button can hold. */
    static final int[] PRIZE_FACTORS = {1, 2, 3, 5, 10};

    private final SecureRandom random = new SecureRandom();
    private final Function<GameServer.Session, SlotEngine> engines;
    private final Map<GameServer.Session, Race> races = new ConcurrentHashMap<>();
    private final Map<GameServer.Session, Board> boards = new ConcurrentHashMap<>();

    static final class Race {
        final long win;
        final ArrayList stops;
        boolean started;
        /** Free games won, 0 until the horse has run. */
        int games;

        Race(long win, ArrayList stops) {
            this.win = win;
            this.stops = stops;
        }
    }

    static final class Board {
        final long bet;
        final int[] values = new int[BUTTONS];
        final boolean[] trophy = new boolean[BUTTONS];
        final boolean[] taken = new boolean[BUTTONS];
        int collect;
        boolean started;
        int multiplier = 1;
        long win;

        Board(long bet) {
            this.bet = bet;
        }
    }

    FrankieDettoriRounds(GameServer server, Function<GameServer.Session, SlotEngine> engines) {
        this.engines = engines;
        server.on("fdBonus", this::bonus);
    }

    boolean bonusOpen(GameServer.Session s) {
        return races.containsKey(s) || boards.containsKey(s);
    }

    /** After a regular spin of the game (before its answer): its scatters open the board, not free spins. */
    void afterSpin(GameServer.Session s, SlotEngine engine, boolean free, ArrayList stops) {
        if (free) {
            return;
        }
        engine.getSpinStats().setFreeSpins(0);
        SpinResult result = engine.getSpinResult();
        if (result.getScatter().isBonusTriggered()) {
            boards.put(s, board(engine.getTotalBet()));
        }
        if (result.getFeatureInfo().isBonusTriggered()) {
            races.put(s, new Race(result.getWin(), new ArrayList(stops)));
        }
    }

    private Board board(long bet) {
        Board board = new Board(bet);
        List<Integer> buttons = new ArrayList<>();
        for (int i = 0; i < BUTTONS; i++) {
            buttons.add(i);
            board.values[i] = PRIZE_FACTORS[random.nextInt(PRIZE_FACTORS.length)];
        }
        Collections.shuffle(buttons, random);
        board.collect = buttons.get(0);
        board.values[board.collect] = 0;
        for (int i = 1; i <= TROPHIES; i++) {
            board.trophy[buttons.get(i)] = true;
            board.values[buttons.get(i)] = -1;
        }
        return board;
    }

    private void bonus(GameServer.Session s, JsonObject r) {
        String action = String.valueOf(GameServer.str(r, "action"));
        int item = r.get("item").getAsInt();
        if ("click2start".equals(action)) {
            start(s, String.valueOf(GameServer.str(r, "features")));
        } else if ("fdt_race".equals(action)) {
            race(s, item);
        } else if ("pick".equals(action)) {
            pick(s, item);
        } else {
            error(s, "Unknown bonus action " + action);
        }
    }

    private void start(GameServer.Session s, String features) {
        if ("invalid_game_name".equals(features)) {
            freeGames(s);
            return;
        }
        Race race = races.get(s);
        Board board = boards.get(s);
        boolean started = false;
        for (String feature : features.split(",")) {
            if ("fdt_race".equals(feature) && race != null) {
                race.started = true;
                started = true;
            } else if ("fdt_pick".equals(feature) && board != null) {
                board.started = true;
                started = true;
            }
        }
        if (!started) {
            error(s, "No bonus to start: " + features);
            return;
        }
        s.event("fdStart", "features", features);
    }

    private void race(GameServer.Session s, int horse) {
        Race race = races.get(s);
        if (race == null || !race.started || race.games > 0 || horse < 1 || horse > HORSES) {
            error(s, "No race to back horse " + horse + " in");
            return;
        }
        List<Integer> order = new ArrayList<>();
        for (int i = 1; i <= HORSES; i++) {
            order.add(i);
        }
        Collections.shuffle(order, random);
        race.games = RACE_FREE_GAMES[order.indexOf(horse)];
        JsonArray orderJson = new JsonArray();
        order.forEach(orderJson::add);
        s.event("fdRace", "winner", order.get(0), "games", race.games, "order", orderJson);
    }

    private void freeGames(GameServer.Session s) {
        Race race = races.get(s);
        SlotEngine engine = engines.apply(s);
        if (race == null || race.games == 0 || engine == null) {
            error(s, "No free games won");
            return;
        }
        races.remove(s);
        // as the game starts them (RaceTrackBonus.startFreeSpins): the spin's win, multiplier 1
        ((RaceTrackBonus) engine).startFreeSpins(race.games, race.win, 0);
        state(s, engine, "invalid_game_name", race);
    }

    /** A game logs in (SlotsHandler.onGameLogin): a race not yet run is handed back to be run. */
    void onGameLogin(GameServer.Session s, String game) {
        Race race = races.get(s);
        SlotEngine engine = GAME.equals(game) ? engines.apply(s) : null;
        if (race != null && race.games == 0 && engine != null) {
            state(s, engine, "fdt_race", race);
        }
    }

    /** The client state ("fdState"): the features, the free games, coin, line mask, the stops of the triggering spin, its win. */
    private void state(GameServer.Session s, SlotEngine engine, String type, Race race) {
        JsonArray mask = new JsonArray();
        for (int line : engine.getLineMask()) {
            mask.add(line);
        }
        JsonArray stops = new JsonArray();
        for (Object stop : race.stops) {
            stops.add((Integer) stop);
        }
        s.event("fdState", "type", type, "games", race.games, "coin", engine.getBet(), "mask", mask, "stops", stops, "win", race.win);
    }

    private void pick(GameServer.Session s, int button) {
        Board board = boards.get(s);
        if (board == null || !board.started || button < 0 || button >= BUTTONS || board.taken[button]) {
            error(s, "Button " + button + " cannot be picked");
            return;
        }
        board.taken[button] = true;
        boolean collect = button == board.collect;
        if (board.trophy[button]) {
            board.multiplier++;
        } else {
            board.win += board.values[button] * board.bet;
        }
        JsonArray all = new JsonArray();
        if (collect) {
            boards.remove(s);
            for (int i = 0; i < BUTTONS; i++) {
                JsonObject prize = new JsonObject();
                prize.addProperty("value", board.values[i]);
                prize.addProperty("trophy", board.trophy[i]);
                prize.addProperty("collect", i == board.collect);
                all.add(prize);
            }
            long total = board.multiplier * board.win;
            SlotsHandler.settle(s, total);
            SlotsHandler.announce(s, total);
        }
        s.event("fdPick", "value", board.values[button], "trophy", board.trophy[button], "collect", collect, "board", all);
    }

    private static void error(GameServer.Session s, String message) {
        s.event("fdError", "code", SlotsHandler.ERR_BAD_PICK, "message", message);
    }
}
