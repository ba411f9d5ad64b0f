/*
 * Poker hand ranks plus a NOT_QUALIFIED state; each display name is a translation looked up by the
 * constant's name.
 */
package com.bralevo.nativecasino.game.hand.feedback;

import com.bralevo.nativecasino.common.format.I18nManager;

public enum HandRank {

    NOT_QUALIFIED, HIGH_CARD, ROYAL_FLUSH, STRAIGHT_FLUSH, FOUR_OF_A_KIND, FULL_HOUSE, FLUSH, STRAIGHT, THREE_OF_A_KIND, TWO_PAIR, ONE_PAIR;

    public String getDisplayName() {
        return I18nManager.getInstance().translate(name());
    }
}
