/*
 * Stand-in part of the game server (gameserver.GameServer): the baccarat table. An eight-deck shoe
 * shuffled from a random source (reshuffled when under a quarter is left). After the login to the
 * game ("baccarat") the player hears the credit and the limits of the three positions (tie 1,
 * banker 2, player 3; minPosBet..maxPosBet of the data file's table). "baccaratAddCoins" adds a
 * stake to a position: a position the table has not, a stake over the position's maximum, a total
 * over the table's maximum or over the balance is refused ("baccaratAddCoinError") and the
 * round's stakes are dropped. "baccaratDeal" checks each stake against its position's minimum and
 * the total against the balance, takes the stakes and deals player, banker, player, banker; on a
 * natural (8 or 9) both stand, otherwise the player draws on 0-5 and the banker by the third-card
 * rule (on 0-5 when the player stood; with a player third card: 0-2 always, 3 unless it is an
 * 8, 4 on 2-7, 5 on 4-7, 6 on 6-7, 7 never). Payouts are the client's paytable: player 2x the
 * stake, banker 1.95x (5% commission, cents dropped), tie 9x; on a tie the player and banker stakes
 * come back. Cards go out as [suit, value] codes of PTCCard (value 0 = two ... 12 = ace) in the
 * order dealt. Answers: "baccaratLogin", "baccaratDeal", "baccaratAddCoinError",
 * "baccaratDealError".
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

public class BaccaratTable {

    public static final int ERR_NO_BETS = 5001;
    public static final int ERR_OUTSIDE_LIMITS = 5002;
    public static final int ERR_UNKNOWN_POSITION = 5003;

    static final String GAME = "baccarat";
    static final int TIE = 1, BANKER = 2, PLAYER = 3;
    static final int DECKS = 8;
    static final int ACE = 12;

    private final JsonObject limits;
    private final CardShoe shoe = new CardShoe(DECKS);
    /** Stakes of the round being placed, by session: index = position. */
    private final Map<GameServer.Session, long[]> pending = new ConcurrentHashMap<>();
    /** Sessions whose stakes of this round were refused: their deal is refused too. */
    private final Map<GameServer.Session, Integer> refused = new ConcurrentHashMap<>();

    BaccaratTable(GameServer server, JsonObject limits) {
        this.limits = limits;
        server.on("baccaratAddCoins", this::addCoins);
        server.on("baccaratDeal", this::deal);
    }

    /** Cards are drawn from here; a test may put known cards on top. */
    public void stack(int[]... cards) {
        shoe.stack(cards);
    }

    /** Points of a card: ace 1, ten and faces 0, the others their number. */
    static int points(int[] card) {
        int v = card[1];
        return v == ACE ? 1 : v >= 8 ? 0 : v + 2;
    }

    static int score(List<int[]> hand) {
        int total = 0;
        for (int[] c : hand) {
            total += points(c);
        }
        return total % 10;
    }

    /** The banker's third-card rule; playerThird is null when the player stood. */
    static boolean bankerDraws(int banker, int[] playerThird) {
        if (playerThird == null) {
            return banker <= 5;
        }
        int p = points(playerThird);
        switch (banker) {
            case 0: case 1: case 2: return true;
            case 3: return p != 8;
            case 4: return p >= 2 && p <= 7;
            case 5: return p >= 4 && p <= 7;
            case 6: return p == 6 || p == 7;
            default: return false;
        }
    }

    /** What a position pays back on the outcome (TIE, BANKER or PLAYER), stake included. */
    static long payout(int position, long stake, int outcome) {
        if (position == outcome) {
            switch (position) {
                case PLAYER: return stake * 2;
                case BANKER: return stake * 195 / 100;
                default: return stake * 9;
            }
        }
        return outcome == TIE ? stake : 0;
    }

    long minBet(int position) {
        return limits.get("minPosBet").getAsLong();
    }

    long maxBet(int position) {
        return limits.get("maxPosBet").getAsLong();
    }

    /** After the login to this game: the credit and the limit of each position. */
    void onGameLogin(GameServer.Session s, String game) {
        if (!GAME.equals(game)) {
            return;
        }
        pending.remove(s);
        refused.remove(s);
        JsonArray positions = new JsonArray();
        for (int position = TIE; position <= PLAYER; position++) {
            JsonArray limit = new JsonArray();
            limit.add(position);
            limit.add(minBet(position));
            limit.add(maxBet(position));
            positions.add(limit);
        }
        s.event("baccaratLogin", "credit", balance(s), "limits", positions);
    }

    private void addCoins(GameServer.Session s, JsonObject r) {
        long amount = r.get("amount").getAsLong();
        int position = r.get("position").getAsInt();
        if (!playing(s, "baccaratAddCoinError")) {
            return;
        }
        long[] stakes = pending.computeIfAbsent(s, k -> new long[PLAYER + 1]);
        int code = 0;
        String message = null;
        if (position < TIE || position > PLAYER) {
            code = ERR_UNKNOWN_POSITION;
            message = "no position " + position;
        } else if (amount <= 0 || stakes[position] + amount > maxBet(position)) {
            code = ERR_OUTSIDE_LIMITS;
            message = "stake " + (stakes[position] + amount) + " on position " + position;
        } else {
            long total = amount;
            for (long stake : stakes) {
                total += stake;
            }
            if (total > limits.get("maxBet").getAsLong()) {
                code = ERR_OUTSIDE_LIMITS;
                message = "total " + total;
            } else if (total > balance(s)) {
                code = GameServer.ERR_INSUFFICIENT_FUNDS;
                message = "balance " + balance(s) + " below " + total;
            }
        }
        if (code != 0) {
            pending.remove(s);
            refused.put(s, code);
            s.event("baccaratAddCoinError", "code", code, "message", message);
            return;
        }
        stakes[position] += amount;
    }

    private void deal(GameServer.Session s, JsonObject r) {
        long[] stakes = pending.remove(s);
        Integer refusal = refused.remove(s);
        if (!playing(s, "baccaratDealError")) {
            return;
        }
        if (refusal != null) {
            s.event("baccaratDealError", "code", refusal, "message", "the stakes were refused");
            return;
        }
        long total = 0;
        if (stakes != null) {
            for (int position = TIE; position <= PLAYER; position++) {
                if (stakes[position] != 0 && stakes[position] < minBet(position)) {
                    s.event("baccaratDealError", "code", ERR_OUTSIDE_LIMITS, "message",
                            "stake " + stakes[position] + " on position " + position + " below " + minBet(position));
                    return;
                }
                total += stakes[position];
            }
        }
        if (total == 0) {
            s.event("baccaratDealError", "code", ERR_NO_BETS, "message", "no stake placed");
            return;
        }
        if (total > balance(s)) {
            s.event("baccaratDealError", "code", GameServer.ERR_INSUFFICIENT_FUNDS, "message", "balance " + balance(s) + " below " + total);
            return;
        }
        addBalance(s, -total);

        List<int[]> dealt = new ArrayList<>();
        List<int[]> player = new ArrayList<>();
        List<int[]> banker = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            int[] card = shoe.draw();
            (i % 2 == 0 ? player : banker).add(card);
            dealt.add(card);
        }
        int playerScore = score(player);
        int bankerScore = score(banker);
        if (playerScore < 8 && bankerScore < 8) {
            int[] playerThird = null;
            if (playerScore <= 5) {
                playerThird = shoe.draw();
                player.add(playerThird);
                dealt.add(playerThird);
            }
            if (bankerDraws(bankerScore, playerThird)) {
                int[] card = shoe.draw();
                banker.add(card);
                dealt.add(card);
            }
            playerScore = score(player);
            bankerScore = score(banker);
        }
        int outcome = playerScore > bankerScore ? PLAYER : playerScore < bankerScore ? BANKER : TIE;
        long paid = 0;
        for (int position = TIE; position <= PLAYER; position++) {
            paid += payout(position, stakes[position], outcome);
        }
        addBalance(s, paid);

        JsonArray cards = new JsonArray();
        for (int[] c : dealt) {
            JsonArray card = new JsonArray();
            card.add(c[0]);
            card.add(c[1]);
            cards.add(card);
        }
        s.event("baccaratDeal", "credit", balance(s), "cards", cards, "outcome", outcome, "payout", paid);
        s.sendBalance(paid - total);
    }
}
