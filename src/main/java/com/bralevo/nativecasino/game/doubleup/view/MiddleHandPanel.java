package com.bralevo.nativecasino.game.doubleup.view;

import com.badlogic.gdx.Gdx;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.JacksOrBetterDimens;

/**
 * Nine middle-size hands: five in a top row at middleHandFirstRowY, and four in a row at y 0
 * shifted by middleHandSecondRowX.
 */
public class MiddleHandPanel extends HandPanel {

    public MiddleHandPanel(GambleCallback callback) {
        super(callback);
        JacksOrBetterDimens dimens = Services.getDimens();
        HandSize type = HandSize.MIDDLE;
        float yShift = dimens.middleYShift;
        for (int i = 0; i < 5; i++) {
            CardHand hand = new CardHand(type, yShift, false);
            c(hand);
            // Hand i goes to i * (middleHandCardDistanceX + hand.n()). With 10 and 100, hand 3 is
            // at 330.
            hand.a(i * (dimens.middleHandCardDistanceX + hand.n()),
                    dimens.middleHandFirstRowY);
            // Indices 0 to 4 are the top row, and 5 to 8 the bottom row.
            hands.a(hand);
            hand.a(new FirstRowClickListener(this, hand));
        }
        // Uses hands 0 and 4, the two ends of the top row.
        d(((CardHand) hands.a(4)).q() -
                ((CardHand) hands.a(0)).l());
        e(((CardHand) hands.a(0)).p());

        for (int i = 0; i < 4; i++) {
            CardHand hand = new CardHand(type, yShift, false);
            c(hand);
            hand.a(dimens.middleHandSecondRowX + i * (dimens.middleHandCardDistanceX + hand.n()), 0);
            hands.a(hand);
            hand.a(new SecondRowClickListener(this, hand));
        }

        a((int) (Gdx.b.getWidth() / 2 - n() / 2),
                (int) (Gdx.b.getHeight() - dimens.middleHandY));
        for (CardHand hand : hands) {
            hand.a(false);
        }
        applyDimens(dimens);
    }
}
