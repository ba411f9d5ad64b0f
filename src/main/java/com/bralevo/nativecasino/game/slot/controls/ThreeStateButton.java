/*
 * Base for the image buttons on the panels: one Image whose drawable follows state2, showing a
 * Normal, Pressed or Disabled look loaded from three texture paths. ButtonTouchListener moves it
 * between Normal and Pressed and calls onClick. ButtonLongPressListener sets longPressed and calls
 * onLongPress. Subclasses supply onClick and may override onLongPress, while disable and enable
 * change both the state and whether the group can be touched at all.
 */
package com.bralevo.nativecasino.game.slot.controls;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.bralevo.nativecasino.game.core.GameAssetLoader;

public abstract class ThreeStateButton extends Group {

    protected ButtonState state2;

    protected Drawable normalDrawable2;
    protected Drawable pressedDrawable2;
    protected Drawable disabledDrawable2;

    protected final Image image2;
    /**
     * Set by a long press and cleared at each new touch down; while it is true, a release does not
     * click.
     */
    boolean longPressed;

    private final InputListener touchListener = new ButtonTouchListener(this);
    /**
     * A touch held for 0.8 seconds counts as a long press.
     */
    private ActorGestureListener longPressListener = new ButtonLongPressListener(this,
            20.0f, 0.4f, 0.8f, 0.15f);

    public ThreeStateButton(String normalPath, String pressedPath, String disabledPath, GameAssetLoader assets) {
        normalDrawable2 = new TextureRegionDrawable(new TextureRegion(assets.getTexture(normalPath)));
        pressedDrawable2 = new TextureRegionDrawable(new TextureRegion(assets.getTexture(pressedPath)));
        disabledDrawable2 = new TextureRegionDrawable(new TextureRegion(assets.getTexture(disabledPath)));
        image2 = new Image(normalDrawable2);
        addActor(image2);
        state2 = ButtonState.Normal;
        addListener(touchListener);
        addListener(longPressListener);
        // The group takes the normal image's size, which containsPoint tests against.
        setSize(image2.getWidth(), image2.getHeight());
    }

    final boolean containsPoint(float x, float y) {
        // Bounds are in local coordinates and inclusive: with width 100, x 0 and 100 are inside
        // but 100.5 is not.
        return x >= 0 && x <= getWidth() && y >= 0 && y <= getHeight();
    }

    void onTap() {
        image2.setDrawable(normalDrawable2);
        state2 = ButtonState.Normal;
    }

    final void showPressed() {
        state2 = ButtonState.Pressed;
        image2.setDrawable(pressedDrawable2);
    }

    protected abstract void onClick();

    protected void onLongPress() {}

    public void disable() {
        state2 = ButtonState.Disabled;
        // Touchable.disabled keeps scene2d hit testing from picking the group, so neither listener
        // gets touches until enable is called.
        setTouchable(Touchable.disabled);
        image2.setDrawable(disabledDrawable2);
    }

    public void enable() {
        // Resets to Normal from any state, including Pressed.
        state2 = ButtonState.Normal;
        setTouchable(Touchable.enabled);
        image2.setDrawable(normalDrawable2);
    }

    public void setEnabled(boolean enabled) {
        if (enabled) {
            enable();
        } else {
            disable();
        }
    }

}
