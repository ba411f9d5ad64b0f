package com.bralevo.nativecasino.game.doubleup.view;

import com.badlogic.gdx.Gdx;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.JacksOrBetterDimens;

/**
 * Three big hands with overlays, each placed relative to the one built before it.
 */
public class BigHandPanel extends HandPanel {

    public BigHandPanel(GambleCallback host) {
        super(host);
        JacksOrBetterDimens dimens = Services.getDimens();
        CardHand panelHand;
        panelHand = new CardHand(HandSize.BIG, dimens.bigHandYShift, true);
        c(panelHand);
        hands.a(panelHand);
        panelHand = new CardHand(HandSize.BIG, dimens.bigHandYShift, true);
        c(panelHand);
        // Hands two and three are offset from the previous hand's q() by bigHandCardDistanceX, so
        // the hands must be built in this order.
        panelHand.b(hands.a(0).q() + dimens.bigHandCardDistanceX);
        hands.a(panelHand);
        panelHand = new CardHand(HandSize.BIG, dimens.bigHandYShift, true);
        c(panelHand);
        panelHand.b(hands.a(1).q() + dimens.bigHandCardDistanceX);
        hands.a(panelHand);
        e(hands.a(0).o());
        d(hands.a(hands.b - 1).q() - hands.a(0).l());
        // x is half the width minus half of n(), e.g. 1280 and 900 give 190; y is the height minus
        // bigHandY.
        a((int) (Gdx.b.getWidth() / 2 - n() / 2), (int) (Gdx.b.getHeight() - dimens.bigHandY));
        for (CardHand hand : hands) {
            hand.a(false);
        }
    }

}
