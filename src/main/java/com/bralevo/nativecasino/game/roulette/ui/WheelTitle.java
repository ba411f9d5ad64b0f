/*
 * Shows the wheel screen's title and subtitle over a widened background image, with text chosen
 * for each stage of the spin: the default prompt, a launch hint, wrong direction and try again.
 * Every show method sets the styles and text and then calls layoutLabels(), which centres the
 * labels from their glyph widths. slideIn() moves the group up out of view.
 */
package com.bralevo.nativecasino.game.roulette.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;

public class WheelTitle extends Group {
    /**
     * libGDX's Color(int) reads a packed RGBA8888 value; the "Alt" colours are used for the error
     * messages.
     */
    private Color blueTitleColor = new Color(-1697382401);
    private Color grayTitleColor = new Color(-1784567041);
    private Color blueTitleColorAlt = new Color(-481217537);
    private Color grayTitleColorAlt = new Color(-931305985);
    private Image titleBackground = new Image(RouletteResources.getInstance().getTexture("roulette/bg/bg_title_wheel.png"));
    private Label mainLabel;
    private final Label.LabelStyle blueStyle;
    private Label subLabel;
    private final Label.LabelStyle grayStyle;
    private final Label.LabelStyle blueStyleAlt;
    private final Label.LabelStyle grayStyleAlt;

    public WheelTitle() {
        // The background is widened by 20%, and all later centring uses this widened width.
        titleBackground.setWidth(titleBackground.getWidth()*1.2f);
        this.addActor(titleBackground);

        blueStyle = new Label.LabelStyle(RouletteResources.getInstance().getFont("roulette/fonts/wheel_title_blue.ttf"), blueTitleColor);
        mainLabel = new Label(I18nManager.getInstance().translate("SPIN_THE_WHEEL"), blueStyle);
        this.addActor(mainLabel);

        grayStyle = new Label.LabelStyle(RouletteResources.getInstance().getFont("roulette/fonts/wheel_title_gray.ttf"), grayTitleColor);
        subLabel = new Label(I18nManager.getInstance().translate("CHOOSE_THE_DIRECTION_OF_THE_INNER_WHEEL"), grayStyle);
        this.addActor(subLabel);

        blueStyleAlt = new Label.LabelStyle(RouletteResources.getInstance().getFont("roulette/fonts/wheel_title_blue.ttf"), blueTitleColorAlt);
        grayStyleAlt = new Label.LabelStyle(RouletteResources.getInstance().getFont("roulette/fonts/wheel_title_gray.ttf"), grayTitleColorAlt);


        // Only the subtitle gets the texture-set font scale; the main title stays at its font's
        // own size.
        subLabel.setFontScale(Services.getTextureSet().wheelTitleGrayLabelFontScale);
        layoutLabels();
    }

    public void showDefaultText() {
        this.setVisible(true);
        mainLabel.setStyle(blueStyle);
        subLabel.setStyle(grayStyle);
        mainLabel.setText(I18nManager.getInstance().translate("SPIN_THE_WHEEL"));
        subLabel.setText(I18nManager.getInstance().translate("CHOOSE_THE_DIRECTION_OF_THE_INNER_WHEEL"));
        layoutLabels();
        // Only this method places the title at the top centre of the screen; the other show
        // methods leave the position unchanged.
        setPosition((int) (Gdx.graphics.getWidth() / 2 - titleBackground.getWidth() / 2), (int) (Gdx.graphics.getHeight() - titleBackground.getHeight()));
    }

    /**
     * The flag reverses in the text: true asks for an anticlockwise launch and false for a
     * clockwise one.
     */
    public void showLaunchText(boolean clockwise) {
        this.setVisible(true);
        mainLabel.setStyle(blueStyle);
        subLabel.setStyle(grayStyle);
        if (clockwise) {
            mainLabel.setText(I18nManager.getInstance().translate("LAUNCH_THE_BALL_ANTI_CLOCKWISE"));
        } else {
            mainLabel.setText(I18nManager.getInstance().translate("LAUNCH_THE_BALL_CLOCKWISE"));
        }
        subLabel.setText(I18nManager.getInstance().translate("SPIN_THE_BALL_ANYWHERE_ON_THE_OUTER_RIM"));
        layoutLabels();
    }

    /**
     * Uses the alternate colours. true shows the clockwise launch hint and false the anticlockwise
     * one.
     */
    public void showWrongDirectionText(boolean chosenClockwise) {
        this.setVisible(true);
        mainLabel.setStyle(blueStyleAlt);
        subLabel.setStyle(grayStyleAlt);
        mainLabel.setText(I18nManager.getInstance().translate("WRONG_DIRECTION"));
        if (chosenClockwise) {
            subLabel.setText(I18nManager.getInstance().translate("LAUNCH_THE_BALL_CLOCKWISE"));
        } else {
            subLabel.setText(I18nManager.getInstance().translate("LAUNCH_THE_BALL_ANTI_CLOCKWISE"));
        }
        layoutLabels();
    }

    public void showTryAgainText() {
        this.setVisible(true);
        mainLabel.setStyle(blueStyleAlt);
        subLabel.setStyle(grayStyleAlt);
        mainLabel.setText(I18nManager.getInstance().translate("TRY_AGAIN"));
        subLabel.setText(I18nManager.getInstance().translate("SWIPE_IS_TOO_SHORT"));
        layoutLabels();
    }

    public void slideIn() {
        // A y equal to the screen height puts the group's bottom edge on the top of the screen, so
        // the title moves out of view over 0.3 s.
        this.addAction(Actions.moveTo((int) (Gdx.graphics.getWidth() / 2 - titleBackground.getWidth() / 2), Gdx.graphics.getHeight(), 0.3f));
    }

    /**
     * Must run after every setText or style change, because the glyph layout width it centres on
     * depends on both. The main label sits at three quarters of the height less one line height,
     * and the subtitle is centred at one quarter.
     */
    private void layoutLabels() {
        float mainLabelLength = mainLabel.getGlyphLayout().width;
        float subLabelLength = subLabel.getGlyphLayout().width;
        mainLabel.setPosition((int) (titleBackground.getWidth() / 2 - mainLabelLength / 2), (int) (titleBackground.getHeight() * 3 / 4 - blueStyle.font.getLineHeight()));
        subLabel.setPosition((int) (titleBackground.getWidth() / 2 - subLabelLength / 2), (int) (titleBackground.getHeight() * 1 / 4 - subLabel.getHeight() / 2));
    }

}
