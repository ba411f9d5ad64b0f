package com.bralevo.nativecasino.game.bonus;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bralevo.nativecasino.game.bigwin.GameAssets;
import com.bralevo.nativecasino.game.bigwin.SlotSounds;

/**
 * Represents the coin slot on the coin game.
 */
public class CoinSlot extends Group {
    /** X position of the coin. */
    private float restX;
    /** Y position of the coin when not visible. */
    private float hiddenY;
    /** Coin image. */
    private Image coinImage;
    /** Drop callback. */
    DropListener callback;

    /**
     * Constructs a new coin slot.
     *
     * @param callback drop callback
     */
    public CoinSlot(DropListener callback) {
        this.callback = callback;
        final Image slotBottom = new Image(GameAssets.getInstance().getTexture("bc3d/coin_placeholder_bottom.png"));
        coinImage = new Image(GameAssets.getInstance().getTexture("bc3d/coin.png"));
        final Image slotTop = new Image(GameAssets.getInstance().getTexture("bc3d/coin_placeholder_top.png"));
        // The coin rests on top of the slot's bottom image.
        float y = slotBottom.getHeight();
        restX = (int) (slotBottom.getWidth() / 2f - coinImage.getWidth() / 2f);
        // One full coin height below the origin, so the coin sits wholly under the slot.
        hiddenY = -coinImage.getHeight();
        coinImage.setPosition(restX, y);
        // Adding order sets draw order: the coin is drawn between the slot's bottom and top
        // images.
        addActor(slotBottom);
        addActor(coinImage);
        addActor(slotTop);
        // Offsets are y + 0.2 × coin height, then y, at 0.5 each. A 100-pixel coin with y 40 gives
        // 60 and 40.
        coinImage.addAction(Actions.forever(Actions.sequence(
                Actions.moveTo(restX, y + 0.2f * coinImage.getHeight(), 0.5f),
                Actions.moveTo(restX, y, 0.5f)
                )));

        coinImage.addListener(new CoinSlotGestureListener(this));
    }

    /**
     * Performs the drop.
     *
     * @param animate true for animation, false for instant disappearance
     */
    public void drop(boolean animate) {
        // The sound plays for both animated and instant drops.
        SlotSounds.getInstance().playInsertCoin();
        coinImage.clearActions();
        if (animate) {
            // Only the animated path notifies the DropListener; the instant path just hides the
            // coin.
            coinImage.addAction(Actions.sequence(Actions.moveTo(restX, hiddenY, 1f), Actions.run(new CoinDropCallback(this))));
        } else {
            coinImage.setPosition(restX, hiddenY);
        }
    }

    @Override
    public void setVisible(boolean visible) {
        coinImage.setVisible(visible);
    }
}
