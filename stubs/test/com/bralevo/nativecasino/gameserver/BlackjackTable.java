/*
 * Stand-in part of the game server (gameserver.GameServer): the blackjack table. A six-deck shoe
 * shuffled from a random source (reshuffled when under a quarter is left); "blackjackBet" takes the
 * stake of the first seat slot, "blackjackDeal" checks it against the table limits of the data
 * file and the player's balance, takes it and deals player, dealer, player, dealer (the second
 * dealer card face down); "blackjackInput" plays the player's hands: hit 2, stand 3, double 4,
 * split 5 (one split, split aces take one card each), insurance 8 (half the stake, only as the first
 * action over a dealer ace), surrender 9 (first action, half back), even money 12 (blackjack over a
 * dealer ace, paid 1:1). The dealer peeks for blackjack under an ace or ten, draws to 17 and stands on
 * all 17s; blackjack pays 3:2, insurance 2:1. Every stake is checked against the balance and the
 * round is settled into it. The hands are Fifth (10) and its split FifthSplit (11), the split hand
 * played first; -1 means no hand is left. An open round stays with the account (listed among its
 * broken games until settled) and is reported again ("bjState") when the player logs into the
 * game; a broken game the data file lists is a round at the table's minimum stake, dealt then.
 * Cards go out as [suit, value] codes of PTCCard (value 0 = two ... 12 = ace).
 * Answers: "bjDeal", "bjInputRequired", "bjInput", "bjFinish", "bjState" and the errors
 * "bjBetError", "bjDealError", "bjInputError".
 */
package com.bralevo.nativecasino.gameserver;

import static com.bralevo.nativecasino.gameserver.CardShoe.addBalance;
import static com.bralevo.nativecasino.gameserver.CardShoe.balance;
import static com.bralevo.nativecasino.gameserver.CardShoe.playing;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BlackjackTable {

    public static final int ERR_NO_BETS = 4001;
    public static final int ERR_OUTSIDE_LIMITS = 4002;
    public static final int ERR_ROUND_OPEN = 4003;
    public static final int ERR_NO_ROUND = 4004;
    public static final int ERR_NOT_ALLOWED = 4005;

    static final int HIT = 2, STAND = 3, DOUBLE = 4, SPLIT = 5, INSURANCE = 8, SURRENDER = 9, EVEN_MONEY = 12;
    static final int FIFTH = 10, FIFTH_SPLIT = 11, NONE = -1;
    static final int DECKS = 6;
    static final int ACE = 12;

    /** One player hand. */
    static final class Hand {
        final int index;
        final List<int[]> cards = new ArrayList<>();
        long stake;
        boolean done;

        Hand(int index, long stake) {
            this.index = index;
            this.stake = stake;
        }
    }

    /** One round, kept until it is settled. */
    static final class Round {
        final long id;
        /** Play order: after a split the split hand comes first. */
        final List<Hand> hands = new ArrayList<>();
        final List<int[]> dealer = new ArrayList<>();
        /** Every player card in the order dealt, and the actions played, for the restore. */
        final List<int[]> dealt = new ArrayList<>();
        final List<Integer> actions = new ArrayList<>();
        long insurance;
        boolean peeked;

        Round(long id) {
            this.id = id;
        }

        Hand current() {
            for (Hand h : hands) {
                if (!h.done) {
                    return h;
                }
            }
            return null;
        }

        long total() {
            long total = insurance;
            for (Hand h : hands) {
                total += h.stake;
            }
            return total;
        }
    }

    private final String game;
    private final JsonObject limits;
    private final CardShoe shoe = new CardShoe(DECKS);
    private final Map<GameServer.Session, Long> pendingStakes = new ConcurrentHashMap<>();
    /** Open rounds by account (by session while playing in demo). */
    private final Map<Object, Round> rounds = new ConcurrentHashMap<>();
    private long nextRoundId = 1;

    BlackjackTable(GameServer server, String game, JsonObject limits) {
        this.game = game;
        this.limits = limits;
        server.on("blackjackBet", this::bet);
        server.on("blackjackDeal", this::deal);
        server.on("blackjackInput", this::input);
    }

    /** Cards are drawn from here; a test may put known cards on top. */
    public void stack(int[]... cards) {
        shoe.stack(cards);
    }

    static int score(List<int[]> cards) {
        int total = 0;
        boolean ace = false;
        for (int[] c : cards) {
            total += c[1] == ACE ? 1 : Math.min(10, c[1] + 2);
            ace |= c[1] == ACE;
        }
        return ace && total + 10 <= 21 ? total + 10 : total;
    }

    static boolean isBlackjack(List<int[]> cards, boolean unsplit) {
        return unsplit && cards.size() == 2 && score(cards) == 21;
    }

    private Object owner(GameServer.Session s) {
        return s.account != null ? s.account : s;
    }

    private void bet(GameServer.Session s, JsonObject r) {
        JsonArray bets = r.getAsJsonArray("bets");
        long stake = bets.size() > 0 ? bets.get(0).getAsLong() : 0;
        if (!playing(s, "bjBetError")) {
            return;
        }
        if (rounds.containsKey(owner(s))) {
            s.event("bjBetError", "code", ERR_ROUND_OPEN, "message", "a round is open");
        } else if (stake <= 0) {
            s.event("bjBetError", "code", ERR_NO_BETS, "message", "no stake");
        } else if (stake < limits.get("minBet").getAsLong() || stake > limits.get("maxBet").getAsLong()) {
            s.event("bjBetError", "code", ERR_OUTSIDE_LIMITS, "message", "stake " + stake);
        } else if (stake > balance(s)) {
            s.event("bjBetError", "code", GameServer.ERR_INSUFFICIENT_FUNDS, "message", "balance " + balance(s) + " below " + stake);
        } else {
            pendingStakes.put(s, stake);
        }
    }

    private void deal(GameServer.Session s, JsonObject r) {
        Long stake = pendingStakes.remove(s);
        if (!playing(s, "bjDealError")) {
            return;
        }
        if (rounds.containsKey(owner(s))) {
            s.event("bjDealError", "code", ERR_ROUND_OPEN, "message", "a round is open");
            return;
        }
        if (stake == null) {
            s.event("bjDealError", "code", ERR_NO_BETS, "message", "no stake placed");
            return;
        }
        if (stake > balance(s)) {
            s.event("bjDealError", "code", GameServer.ERR_INSUFFICIENT_FUNDS, "message", "balance " + balance(s) + " below " + stake);
            return;
        }
        addBalance(s, -stake);
        Round round = open(s, stake);
        Hand hand = round.hands.get(0);

        JsonArray bets = new JsonArray();
        bets.add(stake);
        s.event("bjDeal", "credit", balance(s), "round", round.id, "bets", bets, "player", cards(hand.cards),
                "dealer", card(round.dealer.get(0)));
        int up = round.dealer.get(0)[1];
        if (up != ACE) {
            // a ten peeks at once; under an ace the peek waits for the insurance decision
            peek(s, round);
        } else {
            proceed(s, round);
        }
    }

    /** A new round of the player at that stake: player, dealer, player, dealer (the hole card). */
    private Round open(GameServer.Session s, long stake) {
        Round round;
        synchronized (this) {
            round = new Round(nextRoundId++);
        }
        Hand hand = new Hand(FIFTH, stake);
        round.hands.add(hand);
        give(round, hand, shoe.draw());
        round.dealer.add(shoe.draw());
        give(round, hand, shoe.draw());
        round.dealer.add(shoe.draw());
        rounds.put(owner(s), round);
        if (s.account != null && !s.account.brokenGames.contains(game)) {
            // an open round is what the lobby lists as a broken game
            s.account.brokenGames.add(game);
        }
        return round;
    }

    private void give(Round round, Hand hand, int[] card) {
        hand.cards.add(card);
        round.dealt.add(card);
    }

    /** The dealer checks the hole card: a blackjack ends the round. */
    private void peek(GameServer.Session s, Round round) {
        round.peeked = true;
        if (isBlackjack(round.dealer, true) || isBlackjack(round.hands.get(0).cards, true)) {
            finish(s, round, false);
        } else {
            proceed(s, round);
        }
    }

    /** Asks for the next hand's action, or plays the dealer when no hand is left. */
    private void proceed(GameServer.Session s, Round round) {
        Hand next = round.current();
        if (next == null) {
            finish(s, round, true);
        } else {
            s.event("bjInputRequired", "hand", next.index);
        }
    }

    private void input(GameServer.Session s, JsonObject r) {
        int action = r.get("action").getAsInt();
        if (!playing(s, "bjInputError")) {
            return;
        }
        Round round = rounds.get(owner(s));
        Hand hand = round == null ? null : round.current();
        if (hand == null) {
            s.event("bjInputError", "code", ERR_NO_ROUND, "message", "no hand to play");
            return;
        }
        boolean first = round.actions.isEmpty() && round.hands.size() == 1 && hand.cards.size() == 2;
        boolean insuranceTime = !round.peeked;
        if (insuranceTime && action != INSURANCE && action != EVEN_MONEY) {
            // any other first action declines the insurance: the dealer peeks before it is played
            round.peeked = true;
            if (isBlackjack(round.dealer, true)) {
                finish(s, round, false);
                return;
            }
        }
        switch (action) {
            case HIT:
                take(s, round, hand, action, false);
                break;
            case STAND:
                hand.done = true;
                answer(s, round, action, new ArrayList<>());
                break;
            case DOUBLE:
                if (hand.cards.size() != 2) {
                    refuse(s, "double needs two cards");
                } else if (charge(s, hand.stake)) {
                    hand.stake *= 2;
                    take(s, round, hand, action, true);
                }
                break;
            case SPLIT:
                split(s, round, hand);
                break;
            case INSURANCE:
                if (!insuranceTime || !first) {
                    refuse(s, "insurance is not offered");
                } else if (charge(s, hand.stake / 2)) {
                    round.insurance = hand.stake / 2;
                    round.actions.add(action);
                    s.event("bjInput", "hand", hand.index, "action", action, "cards", new JsonArray());
                    peek(s, round);
                }
                break;
            case SURRENDER:
                if (!first) {
                    refuse(s, "surrender only as the first action");
                } else {
                    hand.done = true;
                    round.actions.add(action);
                    long back = hand.stake / 2;
                    hand.stake -= back;
                    addBalance(s, back);
                    s.event("bjInput", "hand", NONE, "action", action, "cards", new JsonArray());
                    finish(s, round, false);
                }
                break;
            case EVEN_MONEY:
                if (!insuranceTime || !first || !isBlackjack(hand.cards, true)) {
                    refuse(s, "even money is not offered");
                } else {
                    hand.done = true;
                    round.actions.add(action);
                    s.event("bjInput", "hand", NONE, "action", action, "cards", new JsonArray());
                    // paid 1:1 whatever the dealer holds
                    settle(s, round, 2 * hand.stake);
                }
                break;
            default:
                refuse(s, "unknown action " + action);
        }
    }

    private void refuse(GameServer.Session s, String why) {
        s.event("bjInputError", "code", ERR_NOT_ALLOWED, "message", why);
    }

    /** Takes an extra stake from the balance, or answers the input error. */
    private boolean charge(GameServer.Session s, long amount) {
        if (amount > balance(s)) {
            s.event("bjInputError", "code", GameServer.ERR_INSUFFICIENT_FUNDS, "message", "balance " + balance(s) + " below " + amount);
            return false;
        }
        addBalance(s, -amount);
        return true;
    }

    /** One card to the hand; the hand ends on a bust, on 21 or after a double. */
    private void take(GameServer.Session s, Round round, Hand hand, int action, boolean last) {
        int[] card = shoe.draw();
        give(round, hand, card);
        round.actions.add(action);
        if (last || score(hand.cards) >= 21) {
            hand.done = true;
            if (action == HIT && round.current() != null) {
                // recorded as a stand, so that a restored round moves on to the other hand too
                round.actions.add(STAND);
            }
        }
        List<int[]> cards = new ArrayList<>();
        cards.add(card);
        answer(s, round, action, cards);
    }

    private void answer(GameServer.Session s, Round round, int action, List<int[]> cards) {
        if (action == STAND) {
            round.actions.add(action);
        }
        Hand next = round.current();
        s.event("bjInput", "hand", next == null ? NONE : next.index, "action", action, "cards", cards(cards));
        proceed(s, round);
    }

    private void split(GameServer.Session s, Round round, Hand hand) {
        if (round.hands.size() != 1 || hand.cards.size() != 2
                || score(hand.cards.subList(0, 1)) != score(hand.cards.subList(1, 2))) {
            refuse(s, "split needs a pair");
            return;
        }
        if (!charge(s, hand.stake)) {
            return;
        }
        round.actions.add(SPLIT);
        Hand other = new Hand(FIFTH_SPLIT, hand.stake);
        other.cards.add(hand.cards.remove(1));
        round.hands.add(0, other);
        List<int[]> cards = new ArrayList<>();
        cards.add(shoe.draw());
        cards.add(shoe.draw());
        hand.cards.add(cards.get(0));
        other.cards.add(cards.get(1));
        round.dealt.addAll(cards);
        for (Hand h : round.hands) {
            h.done = hand.cards.get(0)[1] == ACE || score(h.cards) == 21;
        }
        Hand next = round.current();
        s.event("bjInput", "hand", next == null ? NONE : next.index, "action", SPLIT, "cards", cards(cards));
        proceed(s, round);
    }

    /** Plays the dealer (unless told not to or no hand stands), pays every hand and closes the round. */
    private void finish(GameServer.Session s, Round round, boolean dealerDraws) {
        boolean standing = false;
        for (Hand h : round.hands) {
            standing |= score(h.cards) <= 21 && !isBlackjack(h.cards, round.hands.size() == 1);
        }
        if (dealerDraws && standing) {
            while (score(round.dealer) < 17) {
                round.dealer.add(shoe.draw());
            }
        }
        int dealer = score(round.dealer);
        boolean dealerBlackjack = isBlackjack(round.dealer, true);
        long payout = dealerBlackjack ? 3 * round.insurance : 0;
        boolean surrendered = round.actions.contains(SURRENDER);
        for (Hand h : round.hands) {
            int player = score(h.cards);
            boolean blackjack = isBlackjack(h.cards, round.hands.size() == 1);
            if (surrendered || player > 21) {
                continue;
            } else if (blackjack && dealerBlackjack) {
                payout += h.stake;
            } else if (blackjack) {
                payout += 5 * h.stake / 2;
            } else if (dealerBlackjack) {
                continue;
            } else if (dealer > 21 || player > dealer) {
                payout += 2 * h.stake;
            } else if (player == dealer) {
                payout += h.stake;
            }
        }
        settle(s, round, payout);
    }

    private void settle(GameServer.Session s, Round round, long payout) {
        rounds.remove(owner(s));
        if (s.account != null) {
            s.account.brokenGames.remove(game);
        }
        addBalance(s, payout);
        s.event("bjFinish", "round", round.id, "dealer", cards(round.dealer.subList(1, round.dealer.size())),
                "payout", payout, "balance", balance(s));
        s.sendBalance(payout - round.total());
    }

    /** After the login to this game: the open round of the player, as it stands. */
    void onGameLogin(GameServer.Session s, String loggedInGame) {
        Round round = game.equals(loggedInGame) ? rounds.get(owner(s)) : null;
        if (round == null && game.equals(loggedInGame) && s.account != null && s.account.brokenGames.contains(game)) {
            // a broken game of the data file: the round left before this server ran, dealt now at
            // the table's minimum stake (taken back then: the file's balance is after it); its
            // dealer has peeked under a ten already
            round = open(s, limits.get("minBet").getAsLong());
            round.peeked = round.dealer.get(0)[1] != ACE;
        }
        if (round == null) {
            return;
        }
        JsonArray bets = new JsonArray();
        for (int i = round.hands.size() - 1; i >= 0; i--) {
            bets.add(round.hands.get(i).stake);
        }
        JsonArray actions = new JsonArray();
        for (int a : round.actions) {
            actions.add(a);
        }
        List<int[]> dealer = new ArrayList<>();
        dealer.add(round.dealer.get(0));
        s.event("bjState", "totalBet", round.total(), "bets", bets, "actions", actions, "player", cards(round.dealt),
                "dealer", cards(dealer));
        proceed(s, round);
    }

    static JsonArray card(int[] c) {
        JsonArray a = new JsonArray();
        a.add(c[0]);
        a.add(c[1]);
        return a;
    }

    static JsonArray cards(List<int[]> cards) {
        JsonArray a = new JsonArray();
        for (int[] c : cards) {
            a.add(card(c));
        }
        return a;
    }
}
