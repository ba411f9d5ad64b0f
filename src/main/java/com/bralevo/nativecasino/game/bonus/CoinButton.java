package com.bralevo.nativecasino.game.bonus;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.bralevo.nativecasino.game.bigwin.GameAssets;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Represents a coin button for the coin game.
 */
public class CoinButton extends Group {
    /**
     * Animation clocks. pressTime restarts at touch down, releaseTime at touch up, and both at
     * disable.
     */
    float pressTime = 0f;
    float releaseTime = 0f;
    /**
     * Set by the long-press listener and read on click to choose onLongSelect over onSelect.
     */
    boolean panned;
    TouchState state = TouchState.None;

    /** Press animation. */
    private Animation<TextureRegion> pressAnimation;
    /** Release animation. */
    private Animation<TextureRegion> releaseAnimation;
    /** Current coin image. */
    private Image frameImage;
    /** Image for disabled state. */
    private Image disabledImage;
    boolean enabled = false;
    /** Touch listener for long press. */
    private ActorGestureListener longPressListener = new CoinLongPressListener(this, 20, 0.4f, 0.8f, 0.15f);
    /** Touch listener for click action. */
    private ClickListener clickListener = new CoinClickListener(this);
    /** Listener of coin selection for the game. */
    CoinSelectListener listener;
    /** Index of the coin. */
    int coinIndex;

    /**
     * Constructs a new coin button.
     *
     * @param coinName coin name
     * @param listener coin selection listener for game
     * @param coinIndex index of the coin
     */
    public CoinButton(String coinName, CoinSelectListener listener, int coinIndex) {
        this.listener = listener;
        this.coinIndex = coinIndex;

        // Both animations run at 0.025 s per frame and do not loop.
        pressAnimation = new Animation<TextureRegion>(0.025f, GameAssets.getInstance().getFirstFrames(coinName), Animation.PlayMode.NORMAL);
        pressAnimation.setPlayMode(Animation.PlayMode.NORMAL);
        releaseAnimation = new Animation<TextureRegion>(0.025f, GameAssets.getInstance().getMiddleFrames(coinName), Animation.PlayMode.NORMAL);
        pressAnimation.setPlayMode(Animation.PlayMode.NORMAL);
        frameImage = new Image(pressAnimation.getKeyFrames()[0]);
        addActor(frameImage);
        disabledImage = new Image(GameAssets.getInstance().getLastFrame(coinName));
        addActor(disabledImage);
        addListener(clickListener);
        addListener(longPressListener);
        // Starts disabled, so the disabled image shows until enabled.
        setEnabled(false);
    }

    /**
     * Updates the button.
     *
     * @param delta delta time
     */
    @Override
    public void act(float delta) {
        if (state != TouchState.None) {
            // The press animation always plays to its end, even after a quick tap.
            if (!pressAnimation.isAnimationFinished(pressTime)) {
                pressTime += delta;
                frameImage.setDrawable(new TextureRegionDrawable(pressAnimation.getKeyFrame(pressTime, false)));
            }

            // The release animation starts only after the press finishes. Being non-looping, it
            // then holds its last frame.
            if (state == TouchState.TouchUp && pressAnimation.isAnimationFinished(pressTime)) {
                releaseTime += delta;
                frameImage.setDrawable(new TextureRegionDrawable(releaseAnimation.getKeyFrame(releaseTime, false)));
            }
        }
        super.act(delta);
    }

    /**
     * Enables or disables the button.
     *
     * @param enabled true if enabled, false otherwise
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        disabledImage.setVisible(!enabled);
        frameImage.setVisible(enabled);

        // Disabling resets frame, clocks, state and the long-press flag so the next enable starts
        // clean.
        if (!enabled) {
            frameImage.setDrawable(new TextureRegionDrawable(pressAnimation.getKeyFrames()[0]));
            pressTime = 0;
            releaseTime = 0;
            state = TouchState.None;
            panned = false;
        }
    }
}
