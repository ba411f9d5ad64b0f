/*
 * Stand-in part of the game server (gameserver.GameServer, with SlotsHandler): Temple Trove's
 * rounds. The spin itself is SlotsHandler's (the game's SymbolEvaluator evaluates it); this part
 * adds the game's bonuses. Three or more pyramid (BONUS) symbols on a regular spin open the
 * pyramid wish bonus at the spin's total bet: four wishes, each drawing one of the pyramid's
 * multipliers (game.bonus.flow.PyramidMultiplier) at random. The first wish comes when the bonus
 * starts ("mayaStartBonus", CoreWrapper.mayaStartBonus); then the player wishes again or collects
 * ("mayaBonus", CoreWrapper.mayaBonus: 1 or 0). A new wish replaces the multiplier drawn before;
 * collecting, or the last wish, pays the multiplier times the bet. The DIAMOND tier (0) opens the
 * diamond board instead: one item per row, drawn from the row's items (game.bonus.flow.BonusItem
 * layout) down to the first COLLECT or the last row; the player picks a cell per row ("mayaBonus"
 * with the cell) and the last pick pays the items' values added up times the bet. A wish is
 * answered with "mayaBonus" (the multiplier, and the board's values with DIAMOND), a request
 * without an open bonus with "mayaBonusError". The bonus stays open when the game is left; when
 * the game logs in again its state goes out ("mayaState": the spin's stops, line mask and line
 * bet, the multiplier drawn or -1, the wishes left, the board and the picks). The cheat screen's
 * "test" command adds the wishes (',' separated) and the board (':' separated) after ';'.
 */
package com.bralevo.nativecasino.gameserver;

import com.bralevo.nativecasino.game.bonus.flow.BonusItem;
import com.bralevo.nativecasino.game.bonus.flow.PyramidMultiplier;
import com.bralevo.nativecasino.game.model.SlotEngine;
import com.bralevo.nativecasino.game.slots.symbols.SymbolEvaluator;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

final class TempleTroveRounds {

    static final String GAME = "templetrove";
    static final int WISHES = 4;
    static final int COLLECT = 0;
    static final int WISH = 1;
    static final int ERR_NO_BONUS = 3009;

    private final SecureRandom random = new SecureRandom();
    /** The open bonus of a player (of the session when nobody is logged in). */
    private final Map<Object, Pyramid> open = new ConcurrentHashMap<>();
    /** Wishes and boards the cheat screen set up for the next bonuses, in order. */
    private final Queue<List<Integer>[]> stacked = new ConcurrentLinkedQueue<>();

    static final class Pyramid {
        final long bet;
        final ArrayList stops;
        final JsonArray mask = new JsonArray();
        final long lineBet;
        /** Drawn in this order before random ones. */
        final List<Integer> wishes;
        final List<Integer> board;
        int wishesLeft = WISHES;
        int multiplier = -1;
        /** The diamond board's values by row, and the cells picked. */
        final ArrayList<Integer> values = new ArrayList<>();
        final ArrayList<Integer> picks = new ArrayList<>();

        Pyramid(SlotEngine engine, ArrayList stops, List<Integer>[] cheat) {
            bet = engine.getTotalBet();
            lineBet = engine.getBet();
            this.stops = new ArrayList(stops);
            for (int line : engine.getLineMask()) {
                mask.add(line);
            }
            wishes = cheat != null ? cheat[0] : new ArrayList<>();
            board = cheat != null ? cheat[1] : new ArrayList<>();
        }
    }

    TempleTroveRounds(GameServer server) {
        server.on("mayaStartBonus", this::startBonus);
        server.on("mayaBonus", this::pick);
    }

    private static Object key(GameServer.Session s) {
        return s.account != null ? s.account : s;
    }

    /** A spin of the game waits while its bonus is open. */
    boolean bonusOpen(GameServer.Session s) {
        return GAME.equals(s.gameType) && open.containsKey(key(s));
    }

    /**
     * "test 2,0,2,2,2,;10,0,;10:15:25:0:" from the cheat screen: keeps the wishes and the board for
     * the next bonus and hands back the stops part. Values the game does not have are left out.
     */
    String cheat(String text) {
        String[] parts = text.split(";");
        if (parts.length > 1) {
            List<Integer> wishes = new ArrayList<>();
            List<Integer> board = new ArrayList<>();
            for (String w : parts[1].split(",")) {
                try {
                    wishes.add(PyramidMultiplier.fromMultiplier(Integer.parseInt(w.trim())).getMultiplier());
                } catch (IllegalArgumentException e) {
                    // not a tier of the pyramid
                }
            }
            for (String v : parts.length > 2 ? parts[2].split(":") : new String[0]) {
                try {
                    board.add(BonusItem.fromValue(Integer.parseInt(v.trim())).getValue());
                } catch (IllegalArgumentException e) {
                    // not an item of the board
                }
            }
            stacked.add(new List[] {wishes, board});
        }
        return parts[0];
    }

    /** After a regular spin of the game: three pyramid symbols open the bonus. */
    void afterSpin(GameServer.Session s, SlotEngine engine, ArrayList stops) {
        if (GAME.equals(s.gameType) && engine instanceof SymbolEvaluator
                && ((SymbolEvaluator) engine).getWinResult().isBonusTriggered()) {
            open.put(key(s), new Pyramid(engine, stops, stacked.poll()));
        }
    }

    /** The game logs in: an open bonus is handed back. */
    void onGameLogin(GameServer.Session s, String game) {
        Pyramid p = GAME.equals(game) ? open.get(key(s)) : null;
        if (p == null) {
            return;
        }
        JsonArray stops = new JsonArray();
        for (Object stop : p.stops) {
            stops.add((Integer) stop);
        }
        s.event("mayaState", "stops", stops, "mask", p.mask, "lineBet", p.lineBet, "multiplier", p.multiplier,
                "wishesLeft", p.wishesLeft, "board", json(p.values), "picks", json(p.picks));
    }

    private void startBonus(GameServer.Session s, JsonObject r) {
        Pyramid p = open.get(key(s));
        if (p == null || p.multiplier >= 0) {
            s.event("mayaBonusError", "code", ERR_NO_BONUS, "message", "No pyramid bonus to start");
            return;
        }
        wish(s, p);
    }

    private void pick(GameServer.Session s, JsonObject r) {
        Pyramid p = open.get(key(s));
        int pick = r.get("pick").getAsInt();
        if (p == null || p.multiplier < 0) {
            s.event("mayaBonusError", "code", ERR_NO_BONUS, "message", "No pyramid bonus running");
        } else if (p.multiplier == PyramidMultiplier.DIAMOND.getMultiplier()) {
            if (pick < 0 || pick >= BonusItem.layout[p.picks.size()].length) {
                s.event("mayaBonusError", "code", SlotsHandler.ERR_BAD_PICK, "message", "No cell " + pick);
                return;
            }
            p.picks.add(pick);
            if (p.picks.size() == p.values.size()) {
                long total = 0;
                for (int value : p.values) {
                    total += value;
                }
                pay(s, total * p.bet);
            }
        } else if (pick == COLLECT) {
            pay(s, p.multiplier * p.bet);
        } else if (pick == WISH && p.wishesLeft > 0) {
            wish(s, p);
        } else {
            s.event("mayaBonusError", "code", SlotsHandler.ERR_BAD_PICK, "message", "No wish left");
        }
    }

    /** Draws one wish; DIAMOND draws the board, the last wish pays. */
    private void wish(GameServer.Session s, Pyramid p) {
        p.wishesLeft--;
        int drawn = WISHES - 1 - p.wishesLeft;
        PyramidMultiplier[] tiers = PyramidMultiplier.values();
        p.multiplier = drawn < p.wishes.size() ? p.wishes.get(drawn) : tiers[random.nextInt(tiers.length)].getMultiplier();
        if (p.multiplier == PyramidMultiplier.DIAMOND.getMultiplier()) {
            for (int row = 0; row < BonusItem.layout.length; row++) {
                BonusItem[] items = BonusItem.layout[row];
                int value = row < p.board.size() ? p.board.get(row) : items[random.nextInt(items.length)].getValue();
                p.values.add(value);
                if (value == BonusItem.COLLECT.getValue()) {
                    break;
                }
            }
        }
        s.event("mayaBonus", "multiplier", p.multiplier, "board", json(p.values));
        if (p.wishesLeft == 0 && p.multiplier != PyramidMultiplier.DIAMOND.getMultiplier()) {
            pay(s, p.multiplier * p.bet);
        }
    }

    private void pay(GameServer.Session s, long win) {
        open.remove(key(s));
        SlotsHandler.settle(s, win);
        SlotsHandler.announce(s, win);
    }

    private static JsonArray json(List<Integer> values) {
        JsonArray array = new JsonArray();
        values.forEach(array::add);
        return array;
    }
}
