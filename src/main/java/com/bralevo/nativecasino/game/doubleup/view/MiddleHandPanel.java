/*
 * Builds the middle-size multi-hand layout: nine CardHands, five in a first row and four in a
 * second row, each passing clicks to focusHand. The panel's width is the first row's span and its
 * height is the top of the first row, and it is centred horizontally with its y set to middleHandY
 * below the screen top. All hands start hidden, and initFocusHand runs last, once the hands list
 * holds all nine.
 */
package com.bralevo.nativecasino.game.doubleup.view;

import com.badlogic.gdx.Gdx;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.JacksOrBetterDimens;

public class MiddleHandPanel extends HandPanel {

    public MiddleHandPanel(GambleCallback callback) {
        super(callback);
        JacksOrBetterDimens dimens = Services.getChipAssets();
        HandSize type = HandSize.MIDDLE;
        float yShift = dimens.middleYShift;
        for (int i = 0; i < 5; i++) {
            CardHand hand = new CardHand(type, yShift, false);
            addActor(hand);
            // Hand i goes to i * (middleHandCardDistanceX + hand.getWidth()). With 10 and 100, hand
            // 3 is at 330.
            hand.setPosition(i * (dimens.middleHandCardDistanceX + hand.getWidth()),
                    dimens.middleHandFirstRowY);
            hands.add(hand);
            hand.addListener(new FirstRowClickListener(this, hand));
        }
        // Width is measured across the five-hand first row only, from hand 0's left edge to hand
        // 4's right edge.
        setWidth(hands.get(4).getRight() -
                hands.get(0).getX());
        setHeight(hands.get(0).getTop());

        for (int i = 0; i < 4; i++) {
            CardHand hand = new CardHand(type, yShift, false);
            addActor(hand);
            // Second-row hand i starts at middleHandSecondRowX and uses the same step as the first
            // row, at y 0; these are entries 5 to 8 in the hands list.
            hand.setPosition(dimens.middleHandSecondRowX + i * (dimens.middleHandCardDistanceX + hand.getWidth()), 0);
            hands.add(hand);
            hand.addListener(new SecondRowClickListener(this, hand));
        }

        setPosition((int) (Gdx.graphics.getWidth() / 2 - getWidth() / 2),
                (int) (Gdx.graphics.getHeight() - dimens.middleHandY));
        for (CardHand hand : hands) {
            hand.setVisible(false);
        }
        initFocusHand(dimens);
    }
}
