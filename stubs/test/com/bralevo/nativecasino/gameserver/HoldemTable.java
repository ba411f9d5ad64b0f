/*
 * Stand-in part of the game server (gameserver.GameServer): the Casino Hold'em table. Each round
 * deals from a fresh 52-card deck shuffled from a random source. "holdemDeal" (ante, aa) checks the
 * ante against the table's minBet..maxPosBet, the AA side bet against 0..maxPosBet and both
 * together against the balance, takes them and deals the player two cards, the dealer two and the
 * five board cards; the answer "holdemDeal" shows the flop and the player's cards. "holdemCall"
 * takes the call (twice the ante, checked against the balance) and settles; "holdemFold" ends the
 * round with nothing paid back. The settlement follows the client's paytables (game.holdem.ranking):
 * the dealer qualifies with a pair of fours or better; not qualified: the ante pays its
 * multiplier (the player's best hand: flush 2, full house 3, four of a kind 10, straight flush 20,
 * royal flush 100, anything else 1) plus the stake and the call comes back; qualified: a better
 * player hand pays the ante so and the call 1:1, an equal one returns both, a worse one loses
 * both. The AA bet is judged on the player's first five cards (two cards + flop): a pair of aces
 * or better pays 7 (flush 20, full house 30, four of a kind 40, straight flush 50, royal flush
 * 100) plus the stake. "holdemFinish" shows the dealer's cards, the turn and river and, for each
 * side, the five cards of the best hand as indexes into its two cards followed by the board.
 * A round left open is shown again at the next login to the game ("holdemState").
 * Cards go out as [suit, value] codes of PTCCard (value 0 = two ... 12 = ace).
 * Errors: "holdemDealError", "holdemFinishError".
 */
package com.bralevo.nativecasino.gameserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HoldemTable {

    public static final int ERR_OUTSIDE_LIMITS = 6001;
    public static final int ERR_NO_ROUND = 6002;
    public static final int ERR_ROUND_OPEN = 6003;

    static final String GAME = "casinoholdem";
    static final int ACE = 12, FOUR = 2;
    /** Hand categories, weakest first. */
    static final int HIGH_CARD = 0, PAIR = 1, TWO_PAIR = 2, TRIPS = 3, STRAIGHT = 4, FLUSH = 5,
            FULL_HOUSE = 6, QUADS = 7, STRAIGHT_FLUSH = 8, ROYAL_FLUSH = 9;
    static final int[] ANTE_PAYS = {1, 1, 1, 1, 1, 2, 3, 10, 20, 100};
    static final int[] AA_PAYS = {0, 7, 7, 7, 7, 20, 30, 40, 50, 100};

    /** One open round: the stakes and the cards (player 2, dealer 2, board 5). */
    static final class Round {
        long ante;
        long aa;
        final List<int[]> player = new ArrayList<>();
        final List<int[]> dealer = new ArrayList<>();
        final List<int[]> board = new ArrayList<>();
    }

    private final JsonObject limits;
    private final SecureRandom random = new SecureRandom();
    /** Open rounds by player (the account, or the connection in demo play). */
    private final Map<Object, Round> rounds = new ConcurrentHashMap<>();
    /** Cards a test puts on top of the next deck, in dealing order. */
    private final List<int[]> stacked = new ArrayList<>();

    HoldemTable(GameServer server, JsonObject limits) {
        this.limits = limits;
        server.on("holdemDeal", this::deal);
        server.on("holdemCall", (s, r) -> finish(s, true));
        server.on("holdemFold", (s, r) -> finish(s, false));
    }

    /** The next deal takes these cards first (player, player, dealer, dealer, then the board). */
    public synchronized void stack(int[]... cards) {
        Collections.addAll(stacked, cards);
    }

    private synchronized List<int[]> shuffledDeck() {
        List<int[]> deck = new ArrayList<>();
        for (int suit = 0; suit < 4; suit++) {
            for (int value = 0; value <= ACE; value++) {
                deck.add(new int[] {suit, value});
            }
        }
        Collections.shuffle(deck, random);
        for (int i = stacked.size() - 1; i >= 0; i--) {
            int[] card = stacked.get(i);
            deck.removeIf(c -> c[0] == card[0] && c[1] == card[1]);
            deck.add(0, card);
        }
        stacked.clear();
        return deck;
    }

    private static Object player(GameServer.Session s) {
        return s.demoCurrency != null || s.account == null ? s : s.account;
    }

    private static long balance(GameServer.Session s) {
        return s.demoCurrency != null ? s.demoBalance : s.account.balance;
    }

    private static void addBalance(GameServer.Session s, long delta) {
        if (s.demoCurrency != null) {
            s.demoBalance += delta;
        } else {
            s.account.balance += delta;
        }
    }

    private static boolean playing(GameServer.Session s, String error) {
        if (s.account == null && s.demoCurrency == null) {
            s.event(error, "code", GameServer.ERR_NOT_LOGGED_IN, "message", "not logged in");
            return false;
        }
        return true;
    }

    /** After the login to this game: a round left open is shown again. */
    void onGameLogin(GameServer.Session s, String game) {
        Round round = GAME.equals(game) ? rounds.get(player(s)) : null;
        if (round != null) {
            s.event("holdemState", "ante", round.ante, "aa", round.aa, "player", cards(round.player),
                    "flop", cards(round.board.subList(0, 3)));
        }
    }

    private void deal(GameServer.Session s, JsonObject r) {
        if (!playing(s, "holdemDealError")) {
            return;
        }
        long ante = r.get("ante").getAsLong();
        long aa = r.get("aa").getAsLong();
        long max = limits.get("maxPosBet").getAsLong();
        if (rounds.containsKey(player(s))) {
            s.event("holdemDealError", "code", ERR_ROUND_OPEN, "message", "a round is open");
        } else if (ante < limits.get("minBet").getAsLong() || ante > max || aa < 0 || aa > max) {
            s.event("holdemDealError", "code", ERR_OUTSIDE_LIMITS, "message", "ante " + ante + " aa " + aa);
        } else if (ante + aa > balance(s)) {
            s.event("holdemDealError", "code", GameServer.ERR_INSUFFICIENT_FUNDS, "message",
                    "balance " + balance(s) + " below " + (ante + aa));
        } else {
            addBalance(s, -(ante + aa));
            Round round = new Round();
            round.ante = ante;
            round.aa = aa;
            List<int[]> deck = shuffledDeck();
            round.player.addAll(deck.subList(0, 2));
            round.dealer.addAll(deck.subList(2, 4));
            round.board.addAll(deck.subList(4, 9));
            rounds.put(player(s), round);
            s.event("holdemDeal", "flop", cards(round.board.subList(0, 3)), "player", cards(round.player));
        }
    }

    private void finish(GameServer.Session s, boolean call) {
        if (!playing(s, "holdemFinishError")) {
            return;
        }
        Round round = rounds.get(player(s));
        if (round == null) {
            s.event("holdemFinishError", "code", ERR_NO_ROUND, "message", "no round open");
            return;
        }
        if (!call) {
            rounds.remove(player(s));
            s.event("holdemFinish", "dealer", new JsonArray(), "turnRiver", new JsonArray(),
                    "playerPick", new JsonArray(), "dealerPick", new JsonArray(), "payout", 0);
            s.sendBalance(-(round.ante + round.aa));
            return;
        }
        long raise = 2 * round.ante;
        if (raise > balance(s)) {
            s.event("holdemFinishError", "code", GameServer.ERR_INSUFFICIENT_FUNDS, "message",
                    "balance " + balance(s) + " below " + raise);
            return;
        }
        rounds.remove(player(s));
        addBalance(s, -raise);
        int[] playerPick = bestFive(round.player, round.board);
        int[] dealerPick = bestFive(round.dealer, round.board);
        long playerScore = score(pick(round.player, round.board, playerPick));
        long dealerScore = score(pick(round.dealer, round.board, dealerPick));
        long paid = payout(round.ante, raise, playerScore, dealerScore)
                + aaPayout(round.aa, score(pick(round.player, round.board.subList(0, 3), new int[] {0, 1, 2, 3, 4})));
        addBalance(s, paid);
        s.event("holdemFinish", "dealer", cards(round.dealer), "turnRiver", cards(round.board.subList(3, 5)),
                "playerPick", ints(playerPick), "dealerPick", ints(dealerPick), "payout", paid);
        s.sendBalance(paid - raise - round.ante - round.aa);
    }

    /** Ante and call paid back (stakes included) for the two best hands' scores. */
    static long payout(long ante, long raise, long playerScore, long dealerScore) {
        int category = (int) (playerScore >> 20);
        if (!qualifies(dealerScore)) {
            return ante * (ANTE_PAYS[category] + 1) + raise;
        }
        if (playerScore < dealerScore) {
            return 0;
        }
        if (playerScore == dealerScore) {
            return ante + raise;
        }
        return ante * (ANTE_PAYS[category] + 1) + 2 * raise;
    }

    /** The AA bet paid back (stake included) for the score of the player's first five cards. */
    static long aaPayout(long aa, long firstFive) {
        int category = (int) (firstFive >> 20);
        boolean aces = category > PAIR || category == PAIR && ((firstFive >> 16) & 15) == ACE;
        return aa > 0 && aces ? aa * (AA_PAYS[category] + 1) : 0;
    }

    /** The dealer plays with a pair of fours or better. */
    static boolean qualifies(long score) {
        int category = (int) (score >> 20);
        return category > PAIR || category == PAIR && ((score >> 16) & 15) >= FOUR;
    }

    /** The five of seven cards with the highest score, as indexes into own cards then the board. */
    static int[] bestFive(List<int[]> own, List<int[]> board) {
        int n = own.size() + board.size();
        int[] best = null;
        long bestScore = -1;
        for (int a = 0; a < n; a++) {
            for (int b = a + 1; b < n; b++) {
                int[] pick = new int[5];
                int k = 0;
                for (int i = 0; i < n; i++) {
                    if (i != a && i != b) {
                        pick[k++] = i;
                    }
                }
                long score = score(pick(own, board, pick));
                if (score > bestScore) {
                    bestScore = score;
                    best = pick;
                }
            }
        }
        return best;
    }

    static List<int[]> pick(List<int[]> own, List<int[]> board, int[] indexes) {
        List<int[]> cards = new ArrayList<>();
        for (int i : indexes) {
            cards.add(i < own.size() ? own.get(i) : board.get(i - own.size()));
        }
        return cards;
    }

    /**
     * Score of five cards: the category in bits 20 and up, then the deciding values (4 bits each,
     * most important first): counts first, then value, as poker ranks them.
     */
    static long score(List<int[]> cards) {
        int[] count = new int[ACE + 1];
        boolean flush = true;
        for (int[] c : cards) {
            count[c[1]]++;
            flush &= c[0] == cards.get(0)[0];
        }
        List<Integer> order = new ArrayList<>();
        for (int times = 4; times >= 1; times--) {
            for (int v = ACE; v >= 0; v--) {
                if (count[v] == times) {
                    order.add(v);
                }
            }
        }
        int top = -1;
        if (order.size() == 5) {
            if (order.get(0) - order.get(4) == 4) {
                top = order.get(0);
            } else if (order.get(0) == ACE && order.get(1) == 3) {
                top = 3; // A-2-3-4-5: the five is the top card
            }
        }
        int first = count[order.get(0)];
        int second = order.size() > 1 ? count[order.get(1)] : 0;
        int category;
        if (top >= 0 && flush) {
            category = top == ACE ? ROYAL_FLUSH : STRAIGHT_FLUSH;
        } else if (first == 4) {
            category = QUADS;
        } else if (first == 3 && second == 2) {
            category = FULL_HOUSE;
        } else if (flush) {
            category = FLUSH;
        } else if (top >= 0) {
            category = STRAIGHT;
        } else if (first == 3) {
            category = TRIPS;
        } else if (first == 2 && second == 2) {
            category = TWO_PAIR;
        } else if (first == 2) {
            category = PAIR;
        } else {
            category = HIGH_CARD;
        }
        long score = category;
        for (int i = 0; i < 5; i++) {
            int value = top >= 0 ? (i == 0 ? top : 0) : i < order.size() ? order.get(i) : 0;
            score = score << 4 | value;
        }
        return score;
    }

    static JsonArray cards(List<int[]> cards) {
        JsonArray list = new JsonArray();
        for (int[] c : cards) {
            JsonArray card = new JsonArray();
            card.add(c[0]);
            card.add(c[1]);
            list.add(card);
        }
        return list;
    }

    static JsonArray ints(int[] values) {
        JsonArray list = new JsonArray();
        for (int v : values) {
            list.add(v);
        }
        return list;
    }
}
