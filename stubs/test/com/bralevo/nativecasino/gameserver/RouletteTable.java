/*
 * Stand-in part of the game server (gameserver.GameServer): the roulette table. It lays out the
 * board the core knows (every bet kind: straight, split, street and trio, corner and first four,
 * line, dozen, column, red/black, odd/even, low/high; a position is an index into that list),
 * takes the chips of a round ("rouletteAddCoin"), and on "rouletteDeal" checks the stakes against
 * the player's balance and the table limits of the data file, draws the number from a random
 * source, pays every position covering it (36 / covered numbers, stake included) and settles the
 * balance. Answers: "rouletteResult" (number, balance), the errors "rouletteAddCoinError" /
 * "rouletteDealError", and once per player, before the first number drawn for them,
 * "rouletteHistory": the numbers the table drew before (newest first; the game adds each later
 * result to its history itself).
 */
package com.bralevo.nativecasino.gameserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RouletteTable {

    public static final int ERR_BAD_POSITION = 3001;
    public static final int ERR_NO_BETS = 3002;
    public static final int ERR_OUTSIDE_LIMITS = 3003;
    static final int HISTORY_SIZE = 12;

    private static final int[] RED = {1, 3, 5, 7, 9, 12, 14, 16, 18, 19, 21, 23, 25, 27, 30, 32, 34, 36};

    /** The numbers each position covers, in the board's order. */
    static final List<int[]> POSITIONS = layout();

    private final GameServer server;
    private final JsonObject limits;
    private final SecureRandom random = new SecureRandom();
    private final Map<GameServer.Session, long[]> stakes = new ConcurrentHashMap<>();
    private final LinkedList<Integer> history = new LinkedList<>();
    private final java.util.Set<GameServer.Session> toldHistory = ConcurrentHashMap.newKeySet();

    RouletteTable(GameServer server, JsonObject limits) {
        this.server = server;
        this.limits = limits;
        server.on("rouletteAddCoin", this::addCoin);
        server.on("rouletteDeal", this::deal);
    }

    static List<int[]> layout() {
        List<int[]> p = new ArrayList<>();
        for (int n = 0; n <= 36; n++) {
            p.add(new int[] {n});
        }
        for (int n = 1; n <= 33; n++) {
            p.add(new int[] {n, n + 3});
        }
        for (int n = 1; n <= 35; n++) {
            if (n % 3 != 0) {
                p.add(new int[] {n, n + 1});
            }
        }
        for (int n = 1; n <= 3; n++) {
            p.add(new int[] {0, n});
        }
        for (int n = 1; n <= 34; n += 3) {
            p.add(new int[] {n, n + 1, n + 2});
        }
        p.add(new int[] {0, 1, 2});
        p.add(new int[] {0, 2, 3});
        for (int n = 1; n <= 32; n++) {
            if (n % 3 != 0) {
                p.add(new int[] {n, n + 1, n + 3, n + 4});
            }
        }
        p.add(new int[] {0, 1, 2, 3});
        for (int n = 1; n <= 31; n += 3) {
            p.add(range(n, n + 5, 1));
        }
        for (int d = 0; d < 3; d++) {
            p.add(range(12 * d + 1, 12 * d + 12, 1));
        }
        for (int c = 1; c <= 3; c++) {
            p.add(range(c, 33 + c, 3));
        }
        p.add(RED);
        p.add(complement(RED));
        p.add(range(1, 35, 2));
        p.add(range(2, 36, 2));
        p.add(range(1, 18, 1));
        p.add(range(19, 36, 1));
        return p;
    }

    private static int[] range(int from, int to, int step) {
        int[] r = new int[(to - from) / step + 1];
        for (int i = 0; i < r.length; i++) {
            r[i] = from + i * step;
        }
        return r;
    }

    private static int[] complement(int[] numbers) {
        int[] r = new int[36 - numbers.length];
        int k = 0;
        for (int n = 1; n <= 36; n++) {
            if (Arrays.binarySearch(numbers, n) < 0) {
                r[k++] = n;
            }
        }
        return r;
    }

    private void addCoin(GameServer.Session s, JsonObject r) {
        int position = r.get("position").getAsInt();
        long coin = r.get("coin").getAsLong();
        if (s.account == null) {
            s.event("rouletteAddCoinError", "code", GameServer.ERR_NOT_LOGGED_IN, "message", "not logged in");
        } else if (position < 0 || position >= POSITIONS.size() || coin <= 0) {
            s.event("rouletteAddCoinError", "code", ERR_BAD_POSITION, "message", "no position " + position + " for " + coin);
        } else {
            stakes.computeIfAbsent(s, k -> new long[POSITIONS.size()])[position] += coin;
        }
    }

    private void deal(GameServer.Session s, JsonObject r) {
        long[] round = stakes.remove(s);
        if (s.account == null) {
            s.event("rouletteDealError", "code", GameServer.ERR_NOT_LOGGED_IN, "message", "not logged in");
            return;
        }
        long total = 0;
        String outside = null;
        if (round != null) {
            for (int i = 0; i < round.length; i++) {
                total += round[i];
                if (round[i] > 0 && (round[i] < min(POSITIONS.get(i)) || round[i] > max(POSITIONS.get(i)))) {
                    outside = "position " + i + " stake " + round[i];
                }
            }
        }
        long balance = balance(s);
        if (total == 0) {
            s.event("rouletteDealError", "code", ERR_NO_BETS, "message", "no bets");
        } else if (total > balance) {
            s.event("rouletteDealError", "code", GameServer.ERR_INSUFFICIENT_FUNDS, "message", "balance " + balance + " below " + total);
        } else if (outside != null || total < limits.get("minBet").getAsLong() || total > limits.get("maxBet").getAsLong()) {
            s.event("rouletteDealError", "code", ERR_OUTSIDE_LIMITS, "message", outside != null ? outside : "total " + total);
        } else {
            if (toldHistory.add(s)) {
                JsonArray numbers = new JsonArray();
                synchronized (history) {
                    for (int n : history) {
                        numbers.add(n);
                    }
                }
                s.event("rouletteHistory", "numbers", numbers);
            }
            int number = random.nextInt(37);
            long win = 0;
            for (int i = 0; i < round.length; i++) {
                int[] covered = POSITIONS.get(i);
                if (round[i] > 0 && contains(covered, number)) {
                    win += round[i] * (36 / covered.length);
                }
            }
            setBalance(s, balance - total + win);
            s.sendBalance(win - total);
            s.event("rouletteResult", "number", number, "balance", balance(s));
            synchronized (history) {
                history.addFirst(number);
                while (history.size() > HISTORY_SIZE) {
                    history.removeLast();
                }
            }
        }
    }

    /** Inside bets: from the straight minimum up to the straight maximum per covered number. */
    private long min(int[] covered) {
        return limit(covered, 0);
    }

    private long max(int[] covered) {
        return covered.length <= 6 ? covered.length * limit(covered, 1) : limit(covered, 1);
    }

    private long limit(int[] covered, int bound) {
        String kind = covered.length <= 6 ? "straight" : covered.length == 12 ? "dozenColumn" : "fiftyFifty";
        return limits.getAsJsonArray(kind).get(bound).getAsLong();
    }

    private static boolean contains(int[] covered, int number) {
        for (int n : covered) {
            if (n == number) {
                return true;
            }
        }
        return false;
    }

    private static long balance(GameServer.Session s) {
        return s.demoCurrency != null ? s.demoBalance : s.account.balance;
    }

    private static void setBalance(GameServer.Session s, long balance) {
        if (s.demoCurrency != null) {
            s.demoBalance = balance;
        } else {
            s.account.balance = balance;
        }
    }
}
