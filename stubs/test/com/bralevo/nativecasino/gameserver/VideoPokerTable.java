/*
 * Stand-in part of the game server (gameserver.GameServer): the Jacks or Better video poker table
 * (game "jacksorbetter", 1, 4, 10 or 25 hands). "pokerSelectHand" sets the number of hands and
 * answers the table's coin sizes and the double-up limit factor; "pokerDeal" checks the total bet
 * (coin size of the data file x coins 1 to 5 x hands, the per-hand bet within the table's position
 * limits) against the balance, takes it and deals five cards from a freshly shuffled deck;
 * "pokerDraw" keeps the held cards and gives every hand its own shuffled copy of the 47 cards left,
 * replacing the cards not held, ranks each hand and pays it by the jacks-or-better table (coins
 * 1 to 5; a royal flush pays 4000 at five coins) times the coin size. A win may be gambled while it
 * is at most the total bet times DOUBLE_UP_FACTOR: "pokerDoubleUp" (double, or double-half) takes
 * the stake and shows the dealer's card from a new deck, "pokerSelectCard" (card 1 to 4) deals the
 * other four and pays the higher card (values compared, aces high): double pays 2x and nothing on a
 * loss, double-half pays 1.5x on a win and 2x - 1.5x on a loss, a tie returns the stake; the payout
 * may be gambled again. "pokerCollect" ends the gamble. Every balance change is sent as a balance
 * event before the answer. An open round (dealt, or a dealer card shown) is reported again
 * ("pokerState") when the player logs into the game. Cards go out as [suit, value] codes of PTCCard.
 * Answers: "pokerHand", "pokerDeal", "pokerDraw", "pokerDoubleUp", "pokerSelect", "pokerState" and
 * the errors "pokerSelectHandError", "pokerDealError", "pokerDrawError", "pokerDoubleUpError",
 * "pokerSelectError", "pokerCollectError".
 */
package com.bralevo.nativecasino.gameserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class VideoPokerTable {

    public static final String GAME = "jacksorbetter";
    public static final int ERR_BAD_BET = 4001;
    public static final int ERR_WRONG_STATE = 4002;
    public static final int ERR_BAD_HANDS = 4003;
    public static final int ERR_DOUBLE_UP_LIMIT = 4004;
    public static final int ERR_BAD_CARD = 4005;
    /** A win may be gambled up to the total bet times this. */
    public static final long DOUBLE_UP_FACTOR = 50;
    static final List<Integer> HANDS = Arrays.asList(1, 4, 10, 25);

    /** Hand ranks, weakest first, as the client's HandRank orders them. */
    public enum Rank {
        NONE(0, 0, 0, 0, 0), JACKS_OR_BETTER(1, 2, 3, 4, 5), TWO_PAIR(2, 4, 6, 8, 10),
        THREE_OF_A_KIND(3, 6, 9, 12, 15), STRAIGHT(4, 8, 12, 16, 20), FLUSH(5, 10, 15, 20, 25),
        FULL_HOUSE(8, 16, 24, 32, 40), FOUR_OF_A_KIND(25, 50, 75, 100, 125),
        STRAIGHT_FLUSH(50, 100, 150, 200, 250), ROYAL_FLUSH(250, 500, 750, 1000, 4000);

        private final int[] pays;

        Rank(int... pays) {
            this.pays = pays;
        }

        /** Pay per coin size for 1 to 5 coins. */
        public int pays(int coins) {
            return pays[coins - 1];
        }
    }

    private static final int JACK = 9, ACE = 12;

    /** One round of a player: the bet, the dealt hand, then the gamble. */
    static final class Round {
        int hands = 1;
        long coin;
        int coins;
        long totalBet;
        List<int[]> dealt;
        long win;
        /** What may be gambled next (0: nothing). */
        long gambleAmount;
        boolean full;
        int[] dealerCard;
        List<int[]> gambleDeck;
    }

    private final JsonObject limits;
    private final SecureRandom random = new SecureRandom();
    private final Map<Object, Round> rounds = new ConcurrentHashMap<>();
    private final Deque<int[]> stacked = new ArrayDeque<>();

    VideoPokerTable(GameServer server, JsonObject limits) {
        this.limits = limits;
        server.on("pokerSelectHand", this::selectHand);
        server.on("pokerDeal", this::deal);
        server.on("pokerDraw", this::draw);
        server.on("pokerDoubleUp", this::doubleUp);
        server.on("pokerSelectCard", this::selectCard);
        server.on("pokerCollect", this::collect);
    }

    /** The next decks start with these cards (the deal, then the draws and gamble cards); for tests. */
    public synchronized void stack(int[]... cards) {
        stacked.addAll(Arrays.asList(cards));
    }

    /** A shuffled deck of the 52 cards (without the excluded ones), up to take stacked cards on top. */
    private synchronized List<int[]> deck(List<int[]> excluded, int take) {
        List<int[]> deck = new ArrayList<>();
        for (int suit = 0; suit < 4; suit++) {
            for (int value = 0; value <= ACE; value++) {
                if (!contains(excluded, suit, value)) {
                    deck.add(new int[] {suit, value});
                }
            }
        }
        Collections.shuffle(deck, random);
        List<int[]> top = new ArrayList<>();
        while (!stacked.isEmpty() && top.size() < take) {
            int[] c = stacked.poll();
            if (!contains(excluded, c[0], c[1]) && !contains(top, c[0], c[1])) {
                top.add(c);
            }
        }
        for (int[] c : top) {
            deck.removeIf(d -> d[0] == c[0] && d[1] == c[1]);
        }
        top.addAll(deck);
        return top;
    }

    private static boolean contains(List<int[]> cards, int suit, int value) {
        for (int[] c : cards) {
            if (c[0] == suit && c[1] == value) {
                return true;
            }
        }
        return false;
    }

    /** The rank of five cards. */
    public static Rank rank(List<int[]> cards) {
        int[] counts = new int[ACE + 1];
        boolean flush = true;
        for (int[] c : cards) {
            counts[c[1]]++;
            flush &= c[0] == cards.get(0)[0];
        }
        int pairs = 0, highPairs = 0, three = 0, four = 0, distinct = 0;
        for (int v = 0; v <= ACE; v++) {
            if (counts[v] > 0) {
                distinct++;
            }
            if (counts[v] == 2) {
                pairs++;
                if (v >= JACK) {
                    highPairs++;
                }
            } else if (counts[v] == 3) {
                three++;
            } else if (counts[v] == 4) {
                four++;
            }
        }
        boolean straight = false;
        boolean royal = false;
        if (distinct == 5) {
            int low = ACE, high = 0;
            for (int[] c : cards) {
                low = Math.min(low, c[1]);
                high = Math.max(high, c[1]);
            }
            // ace-low: A 2 3 4 5
            boolean wheel = counts[ACE] == 1 && counts[0] == 1 && counts[1] == 1 && counts[2] == 1 && counts[3] == 1;
            straight = high - low == 4 || wheel;
            royal = straight && low == ACE - 4;
        }
        if (straight && flush) {
            return royal ? Rank.ROYAL_FLUSH : Rank.STRAIGHT_FLUSH;
        }
        if (four == 1) {
            return Rank.FOUR_OF_A_KIND;
        }
        if (three == 1 && pairs == 1) {
            return Rank.FULL_HOUSE;
        }
        if (flush) {
            return Rank.FLUSH;
        }
        if (straight) {
            return Rank.STRAIGHT;
        }
        if (three == 1) {
            return Rank.THREE_OF_A_KIND;
        }
        if (pairs == 2) {
            return Rank.TWO_PAIR;
        }
        return highPairs == 1 ? Rank.JACKS_OR_BETTER : Rank.NONE;
    }

    private Object owner(GameServer.Session s) {
        return s.account != null ? s.account : s;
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
        s.sendBalance(delta);
    }

    private static boolean playing(GameServer.Session s, String error) {
        if (s.account == null && s.demoCurrency == null) {
            s.event(error, "code", GameServer.ERR_NOT_LOGGED_IN, "message", "not logged in");
            return false;
        }
        return true;
    }

    private Round round(GameServer.Session s) {
        return rounds.computeIfAbsent(owner(s), k -> new Round());
    }

    private void selectHand(GameServer.Session s, JsonObject r) {
        int hands = r.get("hands").getAsInt();
        if (!playing(s, "pokerSelectHandError")) {
            return;
        }
        Round round = round(s);
        if (!HANDS.contains(hands)) {
            s.event("pokerSelectHandError", "code", ERR_BAD_HANDS, "message", "hands " + hands);
            return;
        }
        if (round.dealt != null && round.hands != hands) {
            s.event("pokerSelectHandError", "code", ERR_WRONG_STATE, "message", "a round of " + round.hands + " hands is open");
            return;
        }
        round.hands = hands;
        s.event("pokerHand", "hands", hands, "table", limits, "factor", DOUBLE_UP_FACTOR);
    }

    private void deal(GameServer.Session s, JsonObject r) {
        long bet = r.get("bet").getAsLong();
        int coins = r.get("coins").getAsInt();
        if (!playing(s, "pokerDealError")) {
            return;
        }
        Round round = round(s);
        if (round.dealt != null) {
            s.event("pokerDealError", "code", ERR_WRONG_STATE, "message", "cards are dealt");
            return;
        }
        long coin = coins > 0 ? bet / coins / round.hands : 0;
        boolean sized = false;
        for (JsonElement c : limits.getAsJsonArray("coinSizes")) {
            sized |= c.getAsLong() == coin;
        }
        long perHand = coin * coins;
        if (coins < 1 || coins > 5 || !sized || coin * coins * round.hands != bet
                || perHand < limits.get("minPosBet").getAsLong() || perHand > limits.get("maxPosBet").getAsLong()) {
            s.event("pokerDealError", "code", ERR_BAD_BET, "message", "bet " + bet + " with " + coins + " coins on " + round.hands + " hands");
            return;
        }
        if (bet > balance(s)) {
            s.event("pokerDealError", "code", GameServer.ERR_INSUFFICIENT_FUNDS, "message", "balance " + balance(s) + " below " + bet);
            return;
        }
        addBalance(s, -bet);
        round.coin = coin;
        round.coins = coins;
        round.totalBet = bet;
        round.gambleAmount = 0;
        round.dealerCard = null;
        round.dealt = new ArrayList<>(deck(Collections.emptyList(), 5).subList(0, 5));
        s.event("pokerDeal", "bet", bet, "cards", BlackjackTable.cards(round.dealt));
    }

    private void draw(GameServer.Session s, JsonObject r) {
        JsonArray heldFlags = r.getAsJsonArray("held");
        if (!playing(s, "pokerDrawError")) {
            return;
        }
        Round round = round(s);
        if (round.dealt == null || heldFlags.size() != 5) {
            s.event("pokerDrawError", "code", ERR_WRONG_STATE, "message", "no cards to draw to");
            return;
        }
        int drawn = 0;
        for (JsonElement held : heldFlags) {
            drawn += held.getAsBoolean() ? 0 : 1;
        }
        List<int[]> replacements = new ArrayList<>();
        long win = 0;
        for (int h = 0; h < round.hands; h++) {
            // every hand draws from its own shuffled copy of the cards left
            List<int[]> deck = deck(round.dealt, drawn);
            List<int[]> hand = new ArrayList<>();
            int next = 0;
            for (int i = 0; i < 5; i++) {
                if (heldFlags.get(i).getAsBoolean()) {
                    hand.add(round.dealt.get(i));
                } else {
                    int[] card = deck.get(next++);
                    hand.add(card);
                    replacements.add(card);
                }
            }
            win += rank(hand).pays(round.coins) * round.coin;
        }
        round.dealt = null;
        round.win = win;
        round.gambleAmount = win;
        if (win > 0) {
            addBalance(s, win);
        }
        s.event("pokerDraw", "win", win, "cards", BlackjackTable.cards(replacements));
        s.sendBalance(win - round.totalBet);
    }

    private void doubleUp(GameServer.Session s, JsonObject r) {
        boolean full = r.get("full").getAsBoolean();
        if (!playing(s, "pokerDoubleUpError")) {
            return;
        }
        Round round = round(s);
        if (round.dealt != null || round.gambleAmount <= 0 || round.dealerCard != null) {
            s.event("pokerDoubleUpError", "code", ERR_WRONG_STATE, "message", "nothing to gamble");
            return;
        }
        if (round.gambleAmount > round.totalBet * DOUBLE_UP_FACTOR) {
            s.event("pokerDoubleUpError", "code", ERR_DOUBLE_UP_LIMIT, "message", "double-up limit reached");
            return;
        }
        if (round.gambleAmount > balance(s)) {
            s.event("pokerDoubleUpError", "code", GameServer.ERR_INSUFFICIENT_FUNDS, "message", "balance " + balance(s));
            return;
        }
        addBalance(s, -round.gambleAmount);
        round.full = full;
        round.gambleDeck = deck(Collections.emptyList(), 5);
        round.dealerCard = round.gambleDeck.remove(0);
        s.event("pokerDoubleUp", "card", BlackjackTable.card(round.dealerCard));
    }

    private void selectCard(GameServer.Session s, JsonObject r) {
        int index = r.get("index").getAsInt();
        if (!playing(s, "pokerSelectError")) {
            return;
        }
        Round round = round(s);
        if (round.dealerCard == null) {
            s.event("pokerSelectError", "code", ERR_WRONG_STATE, "message", "no dealer card");
            return;
        }
        if (index < 1 || index > 4) {
            s.event("pokerSelectError", "code", ERR_BAD_CARD, "message", "card " + index);
            return;
        }
        List<int[]> cards = new ArrayList<>();
        cards.add(round.dealerCard);
        cards.addAll(round.gambleDeck.subList(0, 4));
        long stake = round.gambleAmount;
        int player = cards.get(index)[1];
        int dealer = round.dealerCard[1];
        long half = (long) Math.floor(stake * 1.5f);
        long payout = player > dealer ? (round.full ? 2 * stake : half)
                : player == dealer ? stake : (round.full ? 0 : 2 * stake - half);
        round.dealerCard = null;
        round.gambleDeck = null;
        round.gambleAmount = payout;
        if (payout > 0) {
            addBalance(s, payout);
        }
        s.event("pokerSelect", "payout", payout, "cards", BlackjackTable.cards(cards));
        s.sendBalance(payout - stake);
    }

    private void collect(GameServer.Session s, JsonObject r) {
        if (!playing(s, "pokerCollectError")) {
            return;
        }
        Round round = round(s);
        if (round.dealerCard != null) {
            s.event("pokerCollectError", "code", ERR_WRONG_STATE, "message", "a card is to be picked");
            return;
        }
        round.gambleAmount = 0;
    }

    /** A round left open is reported again when the player logs into the game. */
    void onGameLogin(GameServer.Session s, String loggedInGame) {
        Round round = GAME.equals(loggedInGame) && (s.account != null || s.demoCurrency != null) ? rounds.get(owner(s)) : null;
        if (round == null) {
            return;
        }
        if (round.dealt != null) {
            s.event("pokerState", "bet", round.totalBet, "totalBet", round.totalBet, "win", 0, "coins", round.coins,
                    "gamble", false, "full", false, "cards", BlackjackTable.cards(round.dealt), "hands", round.hands);
        } else if (round.dealerCard != null) {
            List<int[]> dealer = new ArrayList<>();
            dealer.add(round.dealerCard);
            s.event("pokerState", "bet", round.gambleAmount, "totalBet", round.totalBet, "win", round.gambleAmount,
                    "coins", round.coins, "gamble", true, "full", round.full, "cards", BlackjackTable.cards(dealer), "hands", round.hands);
        }
    }
}
