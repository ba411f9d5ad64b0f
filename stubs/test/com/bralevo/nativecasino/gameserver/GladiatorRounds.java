/*
 * Stand-in part of the game server (gameserver.GameServer, with SlotsHandler): Gladiator's bonuses
 * and progressive jackpot. The spin itself is SlotsHandler's (the game's FreeSpinsSpin evaluates
 * it); this part adds the game's own rules.
 * Coliseum bonus: a regular spin with three or more scatters opens a board of four rows of five
 * stones, drawn at random: free games (row 0), multiplier (row 1), extra scatter symbol (row 2),
 * extra wild symbol (row 3), each stone with a code: 0 extra pick (pick again in the row), 1
 * column up (the stones under it in its column are taken too, and the board ends), 2 next row, 3
 * collect (the board ends; every stone of row 3). A pick ("gladColiseumPick",
 * CoreWrapper.gladiatorColiseumBonusRequest: the column in the current row) is answered with
 * "gladColiseum" (column, value, code) or, when the board ends, "gladColiseumFinish" (column, value,
 * code, then the 20 values row by row); a pick without an open board, out of range or of a stone
 * already taken with "gladColiseumError". The bonus game start ("hohStartBonus",
 * CoreWrapper.slotsStartBonusGame) after the board ends starts its free games in the engine (free
 * games, multiplier, the expanding and the substituting symbol).
 * Free games: a Commodus on the middle reel adds three free games; the expanding symbol's win
 * (FreeSpinsSpin's evaluated result) is paid on top of the line wins.
 * Jackpot bonus: a spin (a free game too) with three or more wilds opens it for the total bet. The request
 * ("gladJackpot", CoreWrapper.gladiatorJackpotBonusRequest) with false plays it: nine coins, each
 * bronze, silver or gold at random, paying 1, 2 or 4 times the total bet ("gladBonus": the gold,
 * silver and bronze counts), or nine gold coins the progressive jackpot ("gladJackpotBonus": the
 * coins, their cells, the jackpot), which then starts again from its seed; with true it closes the
 * bonus played ("gladJackpotFinish"); without a bonus "gladJackpotError". The jackpot grows by one
 * hundredth of every paid bet and is listed (GameServer's "jackpots") under coin size "100".
 */
package com.bralevo.nativecasino.gameserver;

import com.bralevo.nativecasino.game.gladiator.FreeSpinsSpin;
import com.bralevo.nativecasino.game.gladiator.GladiatorSymbol;
import com.bralevo.nativecasino.game.model.SlotEngine;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

final class GladiatorRounds {

    static final String GAME = "gladiator";
    static final int[] FREE_GAMES = {5, 7, 8, 10, 12};
    static final int[] MULTIPLIERS = {1, 2, 3, 4, 5};
    /** Coin grades of the jackpot bonus (gold, silver, bronze) and what each pays times the bet. */
    static final int[] COIN_FACTORS = {4, 2, 1};
    static final long JACKPOT_SEED = 1000000;

    private final SecureRandom random = new SecureRandom();
    private final Function<GameServer.Session, SlotEngine> engines;
    private final Map<GameServer.Session, Board> boards = new ConcurrentHashMap<>();
    /** A session's jackpot bonus: the total bet, and whether it was played. */
    private final Map<GameServer.Session, long[]> jackpotBonuses = new ConcurrentHashMap<>();
    private long jackpot = -1;

    static final class Board {
        final int[][] values = new int[4][5];
        final int[][] codes = new int[4][5];
        final boolean[][] taken = new boolean[4][5];
        int row;
        int freeGames;
        int multiplier;
        int expanding;
        int substituting;
        boolean ended;
    }

    GladiatorRounds(GameServer server, Function<GameServer.Session, SlotEngine> engines) {
        this.engines = engines;
        server.on("gladColiseumPick", this::pick);
        server.on("gladJackpot", this::jackpotBonus);
    }

    boolean bonusOpen(GameServer.Session s) {
        return boards.containsKey(s) || jackpotBonuses.containsKey(s);
    }

    /** After a spin of the game (before its answer): feeds the jackpot, opens the bonuses. */
    void afterSpin(GameServer.Session s, SlotEngine engine, boolean free) {
        FreeSpinsSpin game = (FreeSpinsSpin) engine;
        // three wilds open it after a free game too, as the game's FreeSpinsSpin counts them
        if (game.hasWilds()) {
            jackpotBonuses.put(s, new long[]{engine.getTotalBet(), 0});
        }
        if (free) {
            game.checkFreeSpinTrigger();
            // the expanding symbol's win, paid before the spin's own (whose announcement shows both)
            SlotsHandler.settle(s, game.getEvaluatedResult().getWin());
            return;
        }
        synchronized (this) {
            jackpot = seeded() + engine.getTotalBet() / 100;
        }
        if (engine.getSpinResult().getScatter().isBonusTriggered()) {
            boards.put(s, drawBoard());
        }
    }

    private Board drawBoard() {
        Board board = new Board();
        for (int col = 0; col < 5; col++) {
            board.values[0][col] = FREE_GAMES[random.nextInt(FREE_GAMES.length)];
            board.values[1][col] = MULTIPLIERS[random.nextInt(MULTIPLIERS.length)];
            board.values[2][col] = 1 + random.nextInt(GladiatorSymbol._9.getId());
            board.values[3][col] = 1 + random.nextInt(GladiatorSymbol._9.getId());
            for (int row = 0; row < 3; row++) {
                board.codes[row][col] = random.nextInt(3);
            }
            board.codes[3][col] = 3;
        }
        // a row of extra picks only would have no stone left to lead on
        for (int row = 0; row < 3; row++) {
            if (Arrays.stream(board.codes[row]).allMatch(code -> code == 0)) {
                board.codes[row][random.nextInt(5)] = 1 + random.nextInt(2);
            }
        }
        // the result panel shows up to 19 free games and a multiplier of one digit
        int[] most = {19, 9};
        for (int row = 0; row < 2; row++) {
            for (int col = 0; col < 5 && reach(board, row) > most[row]; col++) {
                if (board.codes[row][col] == 0) {
                    board.codes[row][col] = 2;
                }
            }
        }
        return board;
    }

    /** The most a row can add: its extra picks and the largest of the stones that lead on. */
    private static int reach(Board board, int row) {
        int extra = 0;
        int lead = 0;
        for (int col = 0; col < 5; col++) {
            if (board.codes[row][col] == 0) {
                extra += board.values[row][col];
            } else {
                lead = Math.max(lead, board.values[row][col]);
            }
        }
        return extra + lead;
    }

    /** A stone of the current row. */
    private void pick(GameServer.Session s, JsonObject r) {
        Board board = boards.get(s);
        int col = r.get("pick").getAsInt();
        if (board == null || board.ended || col < 0 || col > 4 || board.taken[board.row][col]) {
            s.event("gladColiseumError");
            return;
        }
        int row = board.row;
        int value = board.values[row][col];
        int code = board.codes[row][col];
        board.taken[row][col] = true;
        take(board, row, value);
        if (code == 0 || code == 2) {
            if (code == 2) {
                board.row++;
            }
            s.event("gladColiseum", "stone", col, "value", value, "code", code);
            return;
        }
        if (code == 1) {
            for (int below = row + 1; below < 4; below++) {
                take(board, below, board.values[below][col]);
            }
        }
        board.ended = true;
        JsonArray results = new JsonArray();
        results.add(col);
        results.add(value);
        results.add(code);
        for (int[] values : board.values) {
            for (int v : values) {
                results.add(v);
            }
        }
        s.event("gladColiseumFinish", "results", results);
    }

    private static void take(Board board, int row, int value) {
        if (row == 0) {
            board.freeGames += value;
        } else if (row == 1) {
            board.multiplier += value;
        } else if (row == 2) {
            board.expanding = value;
        } else {
            board.substituting = value;
        }
    }

    /** The bonus game starts: an ended board's free games. Other games go on to the next handler. */
    void startBonus(GameServer.Session s, JsonObject r, GameServer.Handler others) throws java.io.IOException {
        if (!GAME.equals(s.gameType)) {
            others.handle(s, r);
            return;
        }
        Board board = boards.get(s);
        FreeSpinsSpin engine = (FreeSpinsSpin) engines.apply(s);
        if (board != null && board.ended && engine != null) {
            boards.remove(s);
            engine.startBaseSpin(board.freeGames, board.multiplier,
                    GladiatorSymbol.values()[board.expanding], GladiatorSymbol.values()[board.substituting]);
        }
    }

    /** false: the open bonus is played; true: the bonus played is closed. */
    private void jackpotBonus(GameServer.Session s, JsonObject r) {
        long[] bonus = jackpotBonuses.get(s);
        boolean close = r.get("accept").getAsBoolean();
        if (bonus == null || (bonus[1] == 1) != close) {
            s.event("gladJackpotError");
            return;
        }
        if (close) {
            jackpotBonuses.remove(s);
            s.event("gladJackpotFinish");
            return;
        }
        bonus[1] = 1;
        int[] counts = new int[3];
        JsonArray coins = new JsonArray();
        JsonArray cells = new JsonArray();
        for (int i = 0; i < 9; i++) {
            int roll = random.nextInt(20);
            int grade = roll < 3 ? 0 : roll < 10 ? 1 : 2;
            counts[grade]++;
            coins.add(grade);
            cells.add(i);
        }
        long win;
        if (counts[0] == 9) {
            synchronized (this) {
                win = seeded();
                jackpot = JACKPOT_SEED;
            }
            s.event("gladJackpotBonus", "coins", coins, "cells", cells, "jackpot", win);
        } else {
            win = bonus[0] * (COIN_FACTORS[0] * counts[0] + COIN_FACTORS[1] * counts[1] + COIN_FACTORS[2] * counts[2]);
            s.event("gladBonus", "gold", counts[0], "silver", counts[1], "bronze", counts[2]);
        }
        SlotsHandler.settle(s, win);
        SlotsHandler.announce(s, win);
    }

    /** The listed jackpots with the game's progressive one in place of its listed entry. */
    synchronized JsonArray jackpots(JsonArray listed) {
        JsonArray all = new JsonArray();
        for (JsonElement entry : listed) {
            if (GAME.equals(entry.getAsJsonObject().get("game").getAsString())) {
                if (jackpot < 0) {
                    for (Map.Entry<String, JsonElement> value : entry.getAsJsonObject().getAsJsonObject("values").entrySet()) {
                        jackpot = value.getValue().getAsLong();
                    }
                }
                JsonObject values = new JsonObject();
                values.addProperty("100", seeded());
                all.add(GameServer.object("game", GAME, "values", values));
            } else {
                all.add(entry);
            }
        }
        return all;
    }

    private long seeded() {
        return jackpot < 0 ? JACKPOT_SEED : jackpot;
    }
}
