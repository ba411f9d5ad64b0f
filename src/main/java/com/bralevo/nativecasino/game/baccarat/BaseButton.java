/*
 * Base for the bottom-panel buttons: a Group whose background image switches between up, pressed
 * and disabled textures as the ButtonState changes. Touch handling lives in ButtonInputListener,
 * which reads state and the drawables and calls showPressed, resetToNormal and onClick. Subclasses
 * must assign icon and label before layoutContent, enable, disable or setDimmed run, since all
 * four use both.
 */
package com.bralevo.nativecasino.game.baccarat;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Scaling;

public abstract class BaseButton extends Group {

    private final InputListener inputListener = new ButtonInputListener(this);

    /**
     * Package-private so ButtonInputListener can restore the up look on release without changing
     * state.
     */
    Drawable upDrawable;
    private Drawable pressedDrawable;
    private Drawable disabledDrawable;

    protected final Image background;
    protected final BottomPanelListener callback;
    protected ButtonState state;

    protected Label label;
    protected Image icon;

    protected BaseButton(BottomPanelListener callback) {
        super();
        this.callback = callback;

        // All three textures come from BaccaratAssets, so its loadAssets must have loaded them
        // before any button is built.
        upDrawable = new TextureRegionDrawable(new TextureRegion(BaccaratAssets.getInstance().getTexture("baccarat/btn.png")));
        pressedDrawable = new TextureRegionDrawable(new TextureRegion(BaccaratAssets.getInstance().getTexture("baccarat/btn_pressed.png")));
        disabledDrawable = new TextureRegionDrawable(new TextureRegion(BaccaratAssets.getInstance().getTexture("baccarat/btn_disabled.png")));

        background = new Image(upDrawable);
        background.setScaling(Scaling.fillX);
        addActor(background);
        addListener(inputListener);
        // The group takes the background's size, so hit tests and layout use the texture's
        // dimensions.
        setSize(background.getWidth(), background.getHeight());
        state = ButtonState.Normal;
    }

    protected abstract void onClick();

    @Override
    public float getWidth() {
        return background.getWidth();
    }

    public void layoutContent() {
        // Positions are truncated to int so they land on whole pixels; the label is centred
        // vertically by the font's line height, not by the label's own height.
        icon.setPosition((int) ((background.getWidth() - icon.getWidth()) / 2), (int) (background.getHeight() - icon.getHeight() / 2));
        label.setPosition((int) ((background.getWidth() - label.getWidth()) / 2), (int) ((background.getHeight() - label.getStyle().font.getLineHeight()) / 2));
    }

    final void resetToNormal() {
        background.setDrawable(upDrawable);
        state = ButtonState.Normal;
    }

    final void showPressed() {
        state = ButtonState.Pressed;
        background.setDrawable(pressedDrawable);
    }

    /**
     * Bounds are inclusive, from 0 up to getWidth() and getHeight(), in the button's own
     * coordinates.
     */
    final boolean isHit(float x, float y) {
        return x >= 0 && x <= getWidth() && y >= 0 && y <= getHeight();
    }

    public void disable() {
        state = ButtonState.Disabled;
        // Touchable.disabled keeps touch events from the listener; the Disabled state also makes
        // touchDown refuse a touch.
        setTouchable(Touchable.disabled);
        background.setDrawable(disabledDrawable);
        setDimmed(true);
    }

    public void enable() {
        state = ButtonState.Normal;
        setTouchable(Touchable.enabled);
        background.setDrawable(upDrawable);
        setDimmed(false);
    }

    protected void setDimmed(boolean dimmed) {
        // Scales only the RGB channels, to 0.6, so icon and label look greyed while alpha stays 1.
        float alpha = dimmed ? .6f : 1f;
        icon.setColor(alpha, alpha, alpha, 1f);
        label.setColor(alpha, alpha, alpha, 1f);
    }
}
