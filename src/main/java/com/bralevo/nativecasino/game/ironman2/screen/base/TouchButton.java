/*
 * Image-and-label button group that loads three background textures and two label fonts from the
 * game's asset singleton and attaches two listeners to itself. ButtonPressListener handles the
 * press look and onClick, while ButtonTapListener reports long presses through onTap. Both
 * listeners read and write the package-private tapped flag and the state, image, label and
 * drawable fields here. The group is sized to the normal background, and a new button starts in
 * the Normal state.
 */
package com.bralevo.nativecasino.game.ironman2.screen.base;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.bralevo.nativecasino.game.ironman2.screen.IronMan2Assets;

public abstract class TouchButton extends Group {
    private final InputListener pressListener;
    private ActorGestureListener tapListener;
    /**
     * Set by a long press and cleared on each new touch-down; while it is true, the release skips
     * onClick.
     */
    boolean tapped;
    protected Drawable disabledDrawable;
    protected Label label;
    protected Label.LabelStyle normalLabelStyle;
    protected Drawable normalDrawable;
    protected final Image image;
    protected Label.LabelStyle pressedLabelStyle;
    protected Drawable pressedDrawable;
    protected ButtonState state;

    public TouchButton(String backgroundPath, String pressedBackgroundPath, String disabledBackgroundPath, String labelText, String normalLabelFontPath, String pressedLabelFontPath) {
        // A long press fires after 0.8 seconds, and the tap square has a half-size of 20 units.
        this.tapListener = new ButtonTapListener(this, 20.0f, 0.4f, 0.8f, 0.15f);
        this.pressListener = new ButtonPressListener(this);
        this.normalDrawable = new TextureRegionDrawable(new TextureRegion(IronMan2Assets.getInstance().getTexture(backgroundPath)));
        this.pressedDrawable = new TextureRegionDrawable(new TextureRegion(IronMan2Assets.getInstance().getTexture(pressedBackgroundPath)));
        this.disabledDrawable = new TextureRegionDrawable(new TextureRegion(IronMan2Assets.getInstance().getTexture(disabledBackgroundPath)));
        this.image = new Image(this.normalDrawable);
        addActor(this.image);
        // The group takes the size of the normal background, and the label is centered against
        // that size below.
        setWidth(this.image.getWidth());
        setHeight(this.image.getHeight());
        BitmapFont normalLabelFont = IronMan2Assets.getInstance().getFont(normalLabelFontPath);
        BitmapFont pressedLabelFont = IronMan2Assets.getInstance().getFont(pressedLabelFontPath);
        this.normalLabelStyle = new Label.LabelStyle(normalLabelFont, normalLabelFont.getColor());
        this.pressedLabelStyle = new Label.LabelStyle(pressedLabelFont, pressedLabelFont.getColor());
        this.label = new Label(labelText, this.normalLabelStyle);
        addActor(this.label);
        // Both coordinates are truncated to whole pixels. For example, a 100-high button with
        // 20-high text puts the label's bottom edge at 50 - 14 = 36.
        this.label.setPosition((float) ((int) ((getWidth() - this.label.getWidth()) / 2.0f)), (float) ((int) ((getHeight() / 2.0f) - (this.label.getGlyphLayout().height * 0.7f))));
        this.state = ButtonState.Normal;
        // The press listener is added first, so it sees each touch before the gesture listener
        // does.
        addListener(this.pressListener);
        addListener(this.tapListener);
    }

    /**
     * Called on a long press; it does nothing by default.
     */
    protected void onTap() {
    }

    /**
     * Called on the release of a press that was not a long press.
     */
    protected abstract void onClick();
}
