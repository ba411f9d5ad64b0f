/*
 * Stand-in part of the game server (gameserver.GameServer), shared by its card tables: a shoe of
 * several 52-card decks shuffled from a random source, reshuffled when under a quarter is left,
 * with known cards a test may put on top; and the stake side of a table's session: the balance
 * (real or demo) a stake is checked against and a round is settled into, and the refusal of a
 * request from a session that is not logged in. Cards are [suit, value] codes of PTCCard
 * (value 0 = two ... 12 = ace).
 */
package com.bralevo.nativecasino.gameserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class CardShoe {
    static final int ACE = 12;

    private final int decks;
    private final SecureRandom random = new SecureRandom();
    private final List<int[]> cards = new ArrayList<>();

    CardShoe(int decks) {
        this.decks = decks;
    }

    /** Known cards on top, the first drawn first. */
    synchronized void stack(int[]... top) {
        refill();
        for (int i = top.length - 1; i >= 0; i--) {
            cards.add(top[i]);
        }
    }

    synchronized int[] draw() {
        refill();
        return cards.remove(cards.size() - 1);
    }

    private void refill() {
        if (cards.size() < decks * 13) {
            cards.clear();
            for (int d = 0; d < decks; d++) {
                for (int suit = 0; suit < 4; suit++) {
                    for (int value = 0; value <= ACE; value++) {
                        cards.add(new int[] {suit, value});
                    }
                }
            }
            Collections.shuffle(cards, random);
        }
    }

    /** The session's balance: the demo balance in fun play, else the account's. */
    static long balance(GameServer.Session s) {
        return s.demoCurrency != null ? s.demoBalance : s.account.balance;
    }

    static void addBalance(GameServer.Session s, long delta) {
        if (s.demoCurrency != null) {
            s.demoBalance += delta;
        } else {
            s.account.balance += delta;
        }
    }

    /** False, with the error event answered, for a session neither logged in nor in fun play. */
    static boolean playing(GameServer.Session s, String error) {
        if (s.account == null && s.demoCurrency == null) {
            s.event(error, "code", GameServer.ERR_NOT_LOGGED_IN, "message", "not logged in");
            return false;
        }
        return true;
    }
}
