/*
 * Builds a clickable scene2d group from a background image and a centred text label, with separate
 * looks for the normal, pressed and disabled states. The constructor loads the three background
 * textures from GameAssets, stacks the background and caption, sizes the group to the background
 * and attaches a ButtonInputListener. That listener reads and writes the protected state,
 * drawables, caption and fontScale directly. It calls onPress and onRelease as hooks and then
 * fireClick, which each subclass implements to report the click.
 */
package com.bralevo.nativecasino.game.button;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Scaling;
import com.bralevo.nativecasino.game.cheats.GameAssets;

/**
 * Base button class
 */
public abstract class ActionButton extends Group {
    /**
     * Created with this button as its owner; the constructor attaches it so touches drive the
     * press visuals and the click dispatch.
     */
    private final InputListener pressListener = new ButtonInputListener(this);

    private Label.LabelStyle normalStyle;
    private Label.LabelStyle disabledStyle;

    /**
     * Identifier set by each subclass and read through getCode, so one shared click listener can
     * tell the buttons apart.
     */
    private int code = 0;
    /**
     * Multiplier for the caption size; while pressed the caption is drawn at 0.94 of it, so a
     * scale of 1.2 gives 1.128, and on release it returns to 1.2.
     */
    protected float fontScale = 1.0f;

    protected Drawable normalDrawable;
    protected Drawable pressedDrawable;
    protected Drawable disabledDrawable;

    protected final Image background;
    protected Label caption;

    /**
     * ButtonInputListener changes this on every press and release, and a press is accepted only
     * while it is Normal.
     */
    protected ButtonState state;

    /**
     * Creates button with onclick functionality
     *
     * @param code            button id, available through getCode()
     * @param text            text on button
     * @param normalBGPath    path to normal state background
     * @param pressedBGPath   path to pressed state background
     * @param disabledBGPath  path to disabled state background
     * @param normalStyle     normal Label style
     * @param disabledStyle   disable Label style
     */
    public ActionButton(int code, String text, String normalBGPath, String pressedBGPath, String disabledBGPath, Label.LabelStyle normalStyle, Label.LabelStyle disabledStyle) {
        this.code = code;
        this.normalStyle = normalStyle;
        this.disabledStyle = disabledStyle;

        normalDrawable = new TextureRegionDrawable(new TextureRegion(GameAssets.getInstance().getTexture(normalBGPath)));
        pressedDrawable = new TextureRegionDrawable(new TextureRegion(GameAssets.getInstance().getTexture(pressedBGPath)));
        disabledDrawable = new TextureRegionDrawable(new TextureRegion(GameAssets.getInstance().getTexture(disabledBGPath)));

        // The Image takes its size from the normal drawable, and the group's own size is copied
        // from it further down.
        background = new Image(normalDrawable);
        background.setScaling(Scaling.fillX);
        addActor(background);

        // The caption starts empty and must exist before setText, because setText measures its
        // glyph layout to centre it.
        caption = new Label("", normalStyle);
        addActor(caption);

        setText(text);

        addListener(pressListener);

        // The button's size is the normal background's size, so all three textures are expected to
        // match it.
        setWidth(background.getWidth());
        setHeight(background.getHeight());

        state = ButtonState.Normal;
    }

    public int getCode() {
        return code;
    }

    public void setText(String text) {
        caption.setText(text);
        caption.setPosition(getTextX(), getTextY());
    }

    protected int getTextX() {
        // Centres the text horizontally: a 200-wide background with 80-wide text gives x = 60.
        return (int)((background.getWidth() - caption.getGlyphLayout().width)/2);
    }

    protected int getTextY() {
        // Puts the caption's y at half the background height, so a height of 80 gives 40.
        return (int)(background.getHeight()/2);
    }

    protected void onRelease() {}
    protected void onPress() {}

    /**
     * Changes button state
     */
    public void disable() {
        // Disabled also blocks presses in ButtonInputListener, which only reacts to the Normal
        // state.
        state = ButtonState.Disabled;
        // Stops the group from receiving touches at all while disabled.
        setTouchable(Touchable.disabled);
        background.setDrawable(disabledDrawable);
        caption.setStyle(disabledStyle);
    }

    /**
     * Changes button state
     */
    public void enable() {
        // Resets to Normal from any state, including Pressed, and restores the normal background
        // and caption style.
        state = ButtonState.Normal;
        setTouchable(Touchable.enabled);
        background.setDrawable(normalDrawable);
        caption.setStyle(normalStyle);
    }

    /**
     * Called when button invoked
     */
    protected abstract void fireClick();
}
