/*
 * Builds the small multi-hand layout: 24 CardHands in three rows of eight, each passing clicks to
 * focusHand. The panel is sized to one row's width and the top row's top edge, centred
 * horizontally with its y set to smallHandY below the screen top, and all hands start hidden
 * before initFocusHand runs.
 */
package com.bralevo.nativecasino.game.doubleup.view;

import com.badlogic.gdx.Gdx;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.JacksOrBetterDimens;

public class SmallHandPanel extends HandPanel {

    public SmallHandPanel(GambleCallback callback) {
        super(callback);
        JacksOrBetterDimens dimens = Services.getChipAssets();
        HandSize type = HandSize.SMALL;
        float yShift = dimens.smallYShift;
        // Three rows of eight hands, filled from the top row down
        for (int i = 0; i < 24; i++) {
            CardHand hand = new CardHand(type, yShift, false);
            addActor(hand);
            // Column is i % 8 and row is i / 8 counted from the top, so hand 10 is in column 2 of
            // the middle row, at y 1 * (smallHandCardDistanceY + height).
            hand.setPosition((i % 8) * (dimens.smallHandCardDistanceX + hand.getWidth()),
                    (2 - (i / 8)) * (dimens.smallHandCardDistanceY + hand.getHeight()));
            hands.add(hand);
            hand.addListener(new SmallHandClickListener(this, hand));
        }
        // Height is the top of hand 0, which sits in the top row, so it covers all three rows.
        setWidth(hands.get(7).getRight() -
                hands.get(0).getX());
        setHeight(hands.get(0).getTop());

        setPosition((int) (Gdx.graphics.getWidth() / 2 - getWidth() / 2),
                (int) (Gdx.graphics.getHeight() - dimens.smallHandY));
        for (CardHand hand : hands) {
            hand.setVisible(false);
        }
        initFocusHand(dimens);
    }
}
