/*
 * Tooltip shown beside a bet spot with either a formatted amount or a text message. It starts
 * hidden and ignores touches. Both show methods place it the same way: a RaiseBet tip sits to the
 * right of its parent, and any other tip sits to the left of the parent's origin, lowered by a
 * third of the frame height.
 */
package com.bralevo.nativecasino.game.hand.feedback;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.bralevo.nativecasino.common.game.engine.BaseAssetManager;
import com.bralevo.nativecasino.common.ui.tip.PriceTip;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.CasinoHoldemDimens;
import com.bralevo.nativecasino.game.holdem.round.BetPosition;

public class BetTooltip extends PriceTip {

    private CasinoHoldemDimens style;

    private BetPosition betType;

    public BetTooltip(BaseAssetManager assetManager, BetPosition betType) {
        super(assetManager);
        this.style = Services.getCardAssets();
        this.betType = betType;
        setTouchable(Touchable.disabled);
        setVisible(false);
    }

    /**
     * Only changes the frame's alpha: true fades it to half opacity and false restores full
     * opacity. The visible flag is left untouched.
     */
    public void animateVisibility(boolean value) {
        if (value) {
            frame.addAction(Actions.alpha(0.5f));
        } else {
            frame.addAction(Actions.alpha(1.0f));
        }
    }

    /**
     * Shows the formatted amount beside the bet spot; a zero amount hides the tip.
     * 
     * @param amount the amount to show
     * @param animation whether a non-zero amount is shown
     */
    public void showAmount(double amount, boolean animation) {
        // An exact zero hides the tip. A non-zero amount with animation false changes nothing, so
        // the tip keeps whatever it showed before.
        if (amount == 0) {
            setVisible(false);
        } else if (animation) {
            setVisible(true);
            showDefault();
            // The amount is cast to long before formatting, so any fraction is dropped; for
            // example 12.75 is shown as 12.
            setPrice(MoneyFormatter.getInstance().formatTrimmed((long)amount));

            // The gap is tipNinePatch pixels either way. On the left side the frame's width is
            // subtracted so its right edge ends that gap before the parent's origin. A frame 60
            // high is lowered to y = -20.
            if (betType == BetPosition.RaiseBet) {
                setPosition((int)(getParent().getWidth() + style.tipNinePatch),
                        (int)(-frame.getHeight() / 3.0f));
            } else {
                setPosition((int)(-frame.getWidth() - style.tipNinePatch),
                        (int)(-frame.getHeight() / 3.0f));
            }
        }
    }

    public void showMessage(String message) {
        setVisible(true);
        // Full alpha is restored here because animateVisibility may have left the frame at half
        // opacity.
        frame.addAction(Actions.alpha(1.0f));
        showTertiary();
        setPrice(message);

        if (betType == BetPosition.RaiseBet) {
            setPosition((int)getParent().getWidth() + style.tipNinePatch,
                    (int)(-frame.getHeight() / 3.0f));
        } else {
            setPosition((int)(-frame.getWidth() - style.tipNinePatch),
                    (int)(-frame.getHeight() / 3.0f));
        }
    }
}
