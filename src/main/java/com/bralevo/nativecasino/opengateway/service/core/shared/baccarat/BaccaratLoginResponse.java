/*
 * Holds a player's credit and per-position bet limits from a baccarat login, and looks up limits
 * by BaccaratBetPosition or by its numeric index. Its constructor is private. BaccaratBetPosition
 * maps indices 1 to 10 to bet kinds. Only the first three constants set a win multiplier and name
 * key; the rest keep a multiplier of 1 and a null key.
 */
package com.bralevo.nativecasino.opengateway.service.core.shared.baccarat;

import com.bralevo.nativecasino.opengateway.service.core.shared.common.Limits;

import java.util.ArrayList;
import java.util.List;

public class BaccaratLoginResponse {

    /**
     * A raw List holding BaccaratLimit entries. toString and getLimits cast it unchecked, so any
     * other element type fails when it is iterated.
     */
    private final List limitsList;
    private final long credit;

    private BaccaratLoginResponse(long credit, ArrayList limitsList) {
        this.limitsList = limitsList;
        this.credit = credit;
    }

    /**
     * Prints a header, the credit, then one line per limit using the enum constant's name, for
     * example "BaccaratBetTie Min = 10 Max = 500; ".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BaccaratLoginResponse").append("\n");
        sb.append("Credit = ").append(credit).append("\n");
        for (BaccaratLimit baccaratLimit : (List<BaccaratLimit>) limitsList) {
            sb.append(baccaratLimit.position)
                    .append(" Min = ").append(baccaratLimit.limits.getMinBet())
                    .append(" Max = ").append(baccaratLimit.limits.getMaxBet())
                    .append("; ").append("\n");
        }
        return sb.toString();
    }

    public long getCreadit() {
        return credit;
    }

    /**
     * Scans the list in order and returns the first entry whose position matches. It returns null
     * when the login carried no limit for that position, so callers must handle null.
     */
    public Limits getLimits(BaccaratBetPosition position) {
        for (BaccaratLimit limit : (List<BaccaratLimit>) limitsList) {
            if (limit.position == position) {
                return limit.limits;
            }

        }
        return null;
    }

    /**
     * byIndex runs before any lookup. For example, 2 resolves to BaccaratBetBankerWin, while 0 or
     * 11 throws IllegalArgumentException instead of returning null.
     */
    public Limits getLimits(int position) {
        return getLimits(BaccaratBetPosition.byIndex(position));
    }

    public enum BaccaratBetPosition {

        BaccaratBetTie(1, 9.0f, "TIE"),
        BaccaratBetBankerWin(2, 1.95f, "BANKER"),
        BaccaratBetPlayerWin(3, 2.0f, "Player"),
        BaccaratBetProgressive(4),
        BaccaratBetPlayerPair(5),
        BaccaratBetBankerPair(6),
        BaccaratBetEitherPair(7),
        BaccaratBetPerfectPair(8),
        BaccaratBetSmall(9),
        BaccaratBetBig(10);

        private final int index;
        /**
         * Stays null for every constant built with the one- or two-argument constructor, which is
         * every constant from BaccaratBetProgressive on.
         */
        private String readableNameKey = null;
        /**
         * Defaults to 1 for constants that don't pass a multiplier, so a win on one of them
         * returns exactly the stake.
         */
        private float winMultiplier = 1;

        BaccaratBetPosition(int index) {
            this.index = index;
        }

        BaccaratBetPosition(int index, float winMultiplier) {
            this.index = index;
            this.winMultiplier = winMultiplier;
        }

        BaccaratBetPosition(int index, float winMultiplier, String readableNameKey) {
            this.index = index;
            this.winMultiplier = winMultiplier;
            this.readableNameKey = readableNameKey;
        }

        public float getWinMultiplier() {
            return winMultiplier;
        }

        /**
         * Linear search over all ten constants, comparing the stored index rather than the
         * ordinal. Index 1 is BaccaratBetTie even though its ordinal is 0.
         */
        public static BaccaratBetPosition byIndex(int index) {
            for (BaccaratBetPosition position : values()) {
                if (position.getIndex() == index) {
                    return position;
                }
            }
            throw new IllegalArgumentException("There is no position matching given index");
        }

        public int getIndex() {
            return index;
        }

        public String getNameKey() {
            return readableNameKey;
        }
    }

}
