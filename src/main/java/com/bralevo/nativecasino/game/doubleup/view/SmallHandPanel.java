package com.bralevo.nativecasino.game.doubleup.view;

import com.badlogic.gdx.Gdx;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.JacksOrBetterDimens;

/**
 * Twenty-four small hands laid out from dimens, with the panel placed using the screen size and
 * smallHandY.
 */
public class SmallHandPanel extends HandPanel {

    public SmallHandPanel(GambleCallback callback) {
        super(callback);
        JacksOrBetterDimens dimens = Services.getDimens();
        HandSize type = HandSize.SMALL;
        float yShift = dimens.smallYShift;
        // Three rows of eight hands, filled from the top row down
        for (int i = 0; i < 24; i++) {
            CardHand hand = new CardHand(type, yShift, false);
            c(hand);
            // Hand i is in column i % 8 and row 2 - i / 8. Hand 10 lands in column 2, row 1, and
            // hands 0 to 7 get the largest y.
            hand.a((i % 8) * (dimens.smallHandCardDistanceX + hand.n()),
                    (2 - (i / 8)) * (dimens.smallHandCardDistanceY + hand.o()));
            hands.a(hand);
            hand.a(new SmallHandClickListener(this, hand));
        }
        // Uses hands 0 and 7, the two ends of one row.
        d(((CardHand) hands.a(7)).q() -
                ((CardHand) hands.a(0)).l());
        e(((CardHand) hands.a(0)).p());

        a((int) (Gdx.b.getWidth() / 2 - n() / 2),
                (int) (Gdx.b.getHeight() - dimens.smallHandY));
        for (CardHand hand : hands) {
            hand.a(false);
        }
        applyDimens(dimens);
    }
}
