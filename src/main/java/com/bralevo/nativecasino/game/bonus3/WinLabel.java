/*
 * Shows a formatted money amount right-aligned inside a box the size of its background image.
 * setWin replaces the text and places it again, since its x depends on the text's width.
 */
package com.bralevo.nativecasino.game.bonus3;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.game.slot.view.TempleTroveGame;

public class WinLabel extends Group {

    private Label winText;

    public WinLabel() {

        Image bg = new Image(TempleTroveGame.getInstance().getTexture("temple_trove/bonus/bonus_label_bg.png"));
        addActor(bg);
        setSize(bg.getWidth(), bg.getHeight());

        // The placeholder text only sets the first layout; setWin replaces it.
        winText = new Label("$1,000.00", new LabelStyle(TempleTroveGame.getInstance().getFont("temple_trove/fonts/number_money.fnt"), null));
        addActor(winText);
        // The right edge of the text sits at 90% of the box width, e.g. box 200 and text 90 wide
        // give x = 90; the y uses the same 0.7 glyph-height centring as the attempts box.
        winText.setPosition((float) (int)(0.9f * getWidth() - winText.getGlyphLayout().width), (float) (int)(getHeight()/2f - winText.getGlyphLayout().height*.7f));


    }

    /**
     * x depends on winText.getGlyphLayout().width, so it is recomputed after each text change with
     * the same formula as the constructor.
     */
    public void setWin(long winAmount) {
        // MoneyFormatter turns the long amount into the displayed string.
        winText.setText(MoneyFormatter.getInstance().format(winAmount));
        winText.setPosition((float) (int)(0.9f * getWidth() - winText.getGlyphLayout().width), (float) (int)(getHeight()/2f - winText.getGlyphLayout().height*.7f));
    }
}
