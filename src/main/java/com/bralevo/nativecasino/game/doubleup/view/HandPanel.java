/*
 * Base panel holding a row of CardHands plus an optional enlarged focus copy, driven by
 * ChipSelector. Subclasses fill hands and call initFocusHand. The animate, pulse and settle
 * methods only queue show, hide and scale actions, while the card methods forward to every hand.
 * dealSequence schedules one DealTask per hand on the libGDX Timer. focusHand copies a selected
 * hand's round into focusHand and zooms it from that hand's place to the panel centre.
 */
package com.bralevo.nativecasino.game.doubleup.view;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.common.dimens.JacksOrBetterDimens;
import com.bralevo.nativecasino.game.cheats.GameSounds;

import java.util.List;

public class HandPanel extends Group {

    /**
     * Null until initFocusHand runs; animateIn, animateOut and hideFocus check for null, while
     * focusHand needs it set.
     */
    protected CardHand focusHand;
    protected Array<CardHand> hands = new Array<>();
    GambleCallback host;

    /**
     * Ratio of a hand's size to focusHand's size, set in initFocusHand and used as the zoom's
     * starting scale; it is 0 before then.
     */
    protected float scaleX;
    protected float scaleY;

    public HandPanel(GambleCallback host) {
        this.host = host;
    }

    public void animateIn() {
        if (focusHand != null) {
            focusHand.setVisible(false);
        }
        for (CardHand hand : hands) {
            // Hands shrink to 0.3 over 0.2 s and then hide, and the panel hides after the same 0.2
            // s.
            hand.addAction(Actions.sequence(Actions.scaleTo(0.3f, 0.3f, 0.2f), Actions.hide()));
        }
        addAction(Actions.delay(0.2f, Actions.hide()));
    }

    public void animateOut() {
        if (focusHand != null) {
            focusHand.setVisible(false);
        }
        for (CardHand hand : hands) {
            hand.addAction(Actions.hide());
        }
        addAction(Actions.hide());
    }

    public void pulseHands() { 
        addAction(Actions.show());
        for (CardHand hand : hands) {
            // Hands snap to 0.1, wait 0.2 s, then show and grow to full size over 0.2 s, so each
            // hand takes 0.4 s in all.
            hand.addAction(Actions.sequence(Actions.scaleTo(0.1f, 0.1f), Actions.delay(0.2f), Actions.show(), Actions.scaleTo(1.0f, 1.0f, 0.2f)));
            
        }
    }

    public void settleHands() {
        addAction(Actions.show());
        for (CardHand hand : hands) {
            // Instant version of pulseHands: hands are at full scale and shown at once.
            hand.addAction(Actions.sequence(Actions.scaleTo(1.0f, 1.0f), Actions.show()));
        }
    }

    public void hideFocus() {
        if (focusHand != null) {
            focusHand.setVisible(false);
        }
        for (CardHand hand : hands) {
            // CardHand.deselect fades the faces out instantly and hides each overlay.
            hand.deselect();
        }
    }

    @Override
    public void clearActions() {
        super.clearActions();
        for (CardHand hand : hands) {
            hand.clearActions();
        }
    }

    public void setCards(List cards) {
        for (CardHand hand : hands) {
            hand.setCards(cards);
        }
    }

    // Hands are shown one after another, each slightly later than the previous one.
    public void dealSequence(List cards) {
        // A list of n entries deals n - 1 hands, with hand i using entry i + 1 after 0.075 s times
        // i. Four entries start hands 0, 1 and 2 at 0, 0.075 and 0.15 s. The list must hold no
        // more than hands.size + 1 entries.
        for (int i = 0; i < cards.size() - 1; ++i) {
            Timer.schedule(new DealTask(this, i, cards), 0.075f * i);
        }
    }

    public void revealCardAt(int index) {
        for (CardHand hand : hands) {
            hand.revealCardAt(index);
        }
    }

    public void dimCardAt(int index) {
        for (CardHand hand : hands) {
            hand.dimCardAt(index);
        }
    }

    protected void initFocusHand(JacksOrBetterDimens dimens) {
        focusHand = new CardHand(HandSize.BIG, dimens.bigHandYShift, true);
        addActor(focusHand);
        focusHand.setVisible(false);
        // A click on the zoomed hand hides it again.
        focusHand.addListener(new CloseFocusListener(this));
        // Needs at least one hand in hands. The ratios compare that hand's getWidth() and
        // getHeight() with focusHand's, e.g. 300 over 600 gives 0.5.
        scaleX = hands.get(0).getWidth() / focusHand.getWidth();
        scaleY = hands.get(0).getHeight() / focusHand.getHeight();
    }

    protected void focusHand(CardHand srcHand) {
        if (srcHand.isSelected()) {
            GameSounds.getInstance().playCardZoomIn();
            // Kept hidden while it is reloaded and moved, so the previous round is not shown at
            // the new place.
            focusHand.setVisible(false);
            focusHand.update(srcHand.getRound(), false);
            focusHand.select();
            // The target is the centred bottom-left corner, e.g. a 900-wide panel and a 600-wide
            // focus hand give x 150; with the centred origin, scaling to 1 ends centred.
            int x = (int) (getWidth() / 2 - focusHand.getWidth() / 2);
            int y = (int) (getHeight() / 2 - focusHand.getHeight() / 2);
            focusHand.setScale(scaleX, scaleY);
            // Align value 1 is center, so the zoom starts on the source hand's middle at that
            // hand's size.
            focusHand.setPosition(srcHand.getX(1), srcHand.getY(1), 1);
            focusHand.setVisible(true);
            focusHand.addAction(
                    Actions.parallel(
                            Actions.moveTo(x, y, 0.2f),
                            Actions.scaleTo(1.0f, 1.0f, 0.2f)
                    )
            );
        }
    }

    
}
