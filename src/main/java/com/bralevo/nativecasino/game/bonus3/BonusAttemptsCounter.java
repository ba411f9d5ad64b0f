/*
 * Builds a box that shows a translated attempts caption and a number beside it, sized to its
 * background image. Only the number changes afterwards, through setAttempts.
 */
package com.bralevo.nativecasino.game.bonus3;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.game.slot.view.TempleTroveGame;

public class BonusAttemptsCounter extends Group {

    private Label attemptsValueLabel;

    public BonusAttemptsCounter() {

        Image labelBg = new Image(TempleTroveGame.getInstance().getTexture("temple_trove/bonus/bonus_label_bg.png"));
        addActor(labelBg);
        // The group takes the background's size, so the label positions below are fractions of the
        // image's size.
        setSize(labelBg.getWidth(), labelBg.getHeight());
        Label attemptsLabel = new Label(I18nManager.getInstance().translate("Attempts_"), new LabelStyle(TempleTroveGame.getInstance().getFont("temple_trove/fonts/attempts_font.fnt"), null));
        addActor(attemptsLabel);
        // Coordinates are cast to int to land on whole pixels; subtracting 0.7 of the glyph height
        // puts the text near the vertical middle.
        attemptsLabel.setPosition((float) (int) (0.1f * getWidth()), (float) (int)(getHeight()/2f - attemptsLabel.getGlyphLayout().height*.7f));

        // The "4" is only shown until the first setAttempts call.
        attemptsValueLabel = new Label("4", new LabelStyle(TempleTroveGame.getInstance().getFont("temple_trove/fonts/number_money.fnt"), null));
        addActor(attemptsValueLabel);
        // The value starts after the caption's width plus 15% of the box width, e.g. box 200 and
        // caption 80 give x = 80 + 30 = 110.
        attemptsValueLabel.setPosition((float) (int)(attemptsLabel.getWidth() + 0.15f * getWidth()), (float) (int)(getHeight()/2f - attemptsValueLabel.getGlyphLayout().height*.7f));
    }


    /**
     * Only the text is replaced, and the x position set in the constructor is kept.
     */
    public void setAttempts(int attempts) {
        attemptsValueLabel.setText(String.valueOf(attempts));
    }
}
