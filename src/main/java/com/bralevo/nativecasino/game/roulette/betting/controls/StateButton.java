package com.bralevo.nativecasino.game.roulette.betting.controls;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;
import com.bralevo.nativecasino.game.roulette.ui.RouletteResources;

/**
 * Abstract button that consists of up to three images for different states and is able to process input.
 * The disabled image is optional and the button will work in two states mode (normal and pressed) if
 * that image is not specified when creating the button.
 */
public abstract class StateButton extends Group {

    /**
     * Package-visible so ButtonInputListener can read it. Change it only through setState so the
     * images and applyDisabled stay in step.
     */
    ButtonState state = ButtonState.NORMAL;

    private final InputListener inputListener = new ButtonInputListener(this);

    protected Image normalImage;

    private Image pressedImage;

    private Image disabledImage;


    /**
     * Two-state constructor: disabledImage stays null, and refreshImages skips it.
     */
    protected StateButton(String normalImage, String pressedImage) {

        this.normalImage = new Image(RouletteResources.getInstance().getTexture(normalImage));
        this.normalImage.setScaling(Scaling.fillX);
        addActor(this.normalImage);
        setSize(this.normalImage.getWidth(), this.normalImage.getHeight());

        this.pressedImage = new Image(RouletteResources.getInstance().getTexture(pressedImage));
        this.pressedImage.setScaling(Scaling.fillX);
        addActor(this.pressedImage);

        // Applies the initial NORMAL state to the images before the listener is attached.
        refreshImages();
        addListener(inputListener);
    }

    /**
     * refreshImages runs again because disabledImage did not exist when the two-argument
     * constructor ran.
     */
    protected StateButton(String normalImage, String pressedImage, String disabledImage) {
        this(normalImage, pressedImage);

        this.disabledImage = new Image(RouletteResources.getInstance().getTexture(disabledImage));
        this.disabledImage.setScaling(Scaling.fillX);
        addActor(this.disabledImage);
        setSize(this.disabledImage.getWidth(), this.disabledImage.getHeight());
        refreshImages();

    }

    /**
     * Every state image receives the same width and height as the button itself.
     */
    @Override
    public void setBounds(float x, float y, float width, float height) {
        // Resize all state images together with the button
        normalImage.setSize(width, height);
        pressedImage.setSize(width, height);
        disabledImage.setSize(width, height);
        super.setBounds(x, y, width, height);
    }

    protected abstract void onClick();

    /**
     * Apply visual effect for disabled state (optional).
     *
     * @param disabled whether the button is disabled
     */
    protected abstract void applyDisabled(boolean disabled);

    /**
     * Inclusive on all four edges: x is checked against 0 and getWidth(), y against 0 and
     * getHeight().
     */
    boolean containsPoint(float x, float y){
        return x>=0 && x<=getWidth() && y>=0 && y<=getHeight();
    }

    /**
     * applyDisabled runs on every state change, so subclasses must handle both true and false.
     */
    public void setState(ButtonState state) {
        this.state = state;
        refreshImages();
        applyDisabled(state == ButtonState.DISABLED);
    }

    private void refreshImages() {
        normalImage.setVisible(state == ButtonState.NORMAL);
        pressedImage.setVisible(state == ButtonState.PRESSED);
        if (disabledImage !=null) {
            disabledImage.setVisible(state == ButtonState.DISABLED);
        }
    }

}
