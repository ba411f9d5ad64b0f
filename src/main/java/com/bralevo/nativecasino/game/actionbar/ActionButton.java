/*
 * Base for the bottom-bar buttons: a scene2d group with a background image that switches between
 * normal and pressed textures, plus an icon and a label that subclasses create. The constructor
 * loads the textures, adds the background, sizes the group to it and attaches an
 * ActionButtonListener. That listener calls pressDown, resetToNormal and containsPoint, then
 * onActivate on a release. Subclasses must assign icon and label before they call layoutContent.
 */
package com.bralevo.nativecasino.game.actionbar;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Scaling;
import com.bralevo.nativecasino.game.holdem.table.TableAssets;

public abstract class ActionButton extends Group {

    /**
     * Bound to this instance, so every touch callback changes only this button's state and
     * drawable.
     */
    private final InputListener listener = new ActionButtonListener(this);
    private Drawable normalDrawable;
    private Drawable pressedDrawable;
    private Drawable disabledDrawable;
    protected final Image background;
    protected ButtonState state;
    protected Label label;
    protected Image icon;
    protected ActionHandler handler;

    public ActionButton(ActionHandler handler) {
        this.handler = handler;
        normalDrawable = new TextureRegionDrawable(new TextureRegion(TableAssets.getInstance().getTexture("casino_holdem/controls/btn.png")));
        pressedDrawable = new TextureRegionDrawable(new TextureRegion(TableAssets.getInstance().getTexture("casino_holdem/controls/btn_pressed.png")));
        disabledDrawable = new TextureRegionDrawable(new TextureRegion(TableAssets.getInstance().getTexture("casino_holdem/controls/btn_disabled.png")));

        background = new Image(normalDrawable);
        background.setScaling(Scaling.fillX);
        addActor(background);
        addListener(listener);
        // The group takes the background's size here; containsPoint later tests touches against
        // these bounds.
        setSize(background.getWidth(), background.getHeight());
        state = ButtonState.Normal;
    }

    @Override
    public float getWidth() {
        return background.getWidth();
    }

    public void layoutContent() {
        // The icon is centred horizontally with its vertical middle on the background's top edge,
        // so half of it sits above the button. The label is centred vertically using the font's
        // line height, not the label's own height. Both positions are truncated to whole pixels,
        // and the method throws if icon or label is still null.
        icon.setPosition((int) ((background.getWidth() - icon.getWidth()) / 2), (int) (background.getHeight() - icon.getHeight() / 2));
        label.setPosition((float) (int) ((background.getWidth() - label.getWidth()) / 2), (float) (int) ((background.getHeight() - label.getStyle().font.getLineHeight()) / 2));
    }

    final void resetToNormal() {
        background.setDrawable(normalDrawable);
        state = ButtonState.Normal;
    }

    final void pressDown() {
        state = ButtonState.Pressed;
        background.setDrawable(pressedDrawable);
    }

    /**
     * Coordinates are local to the button and the edges are inclusive: for a 200-wide button, x =
     * 200 is inside and 200.5 is not.
     */
    final boolean containsPoint(float x, float y) {
        return x >= 0 && x <= getWidth() && y >= 0 && y <= getHeight();
    }

    /**
     * Runs only when a press is released inside the button; each subclass forwards it to a handler
     * method and plays a click.
     */
    protected abstract void onActivate();

}
