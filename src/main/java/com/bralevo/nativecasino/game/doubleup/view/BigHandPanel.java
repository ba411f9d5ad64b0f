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
        JacksOrBetterDimens dimens = Services.getChipAssets();
        CardHand panelHand;
        panelHand = new CardHand(HandSize.BIG, dimens.bigHandYShift, true);
        addActor(panelHand);
        hands.add(panelHand);
        panelHand = new CardHand(HandSize.BIG, dimens.bigHandYShift, true);
        addActor(panelHand);
        // Hands two and three are offset from the previous hand's getRight() by
        // bigHandCardDistanceX, so the hands must be built in this order.
        panelHand.setX(hands.get(0).getRight() + dimens.bigHandCardDistanceX);
        hands.add(panelHand);
        panelHand = new CardHand(HandSize.BIG, dimens.bigHandYShift, true);
        addActor(panelHand);
        panelHand.setX(hands.get(1).getRight() + dimens.bigHandCardDistanceX);
        hands.add(panelHand);
        setHeight(hands.get(0).getHeight());
        setWidth(hands.get(hands.size - 1).getRight() - hands.get(0).getX());
        // x is half the width minus half of getWidth(), e.g. 1280 and 900 give 190; y is the height
        // minus bigHandY.
        setPosition((int) (Gdx.graphics.getWidth() / 2 - getWidth() / 2), (int) (Gdx.graphics.getHeight() - dimens.bigHandY));
        for (CardHand hand : hands) {
            hand.setVisible(false);
        }
    }

}
