/*
 * Text panel beside the grid showing a translated tip, a translated win caption and the formatted
 * win amount, stacked at fixed fractions of the background height. Only the amount changes after
 * construction, through setAmount.
 */
package com.bralevo.nativecasino.game.templetrove.diamondbonus;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.game.slot.view.TempleTroveGame;

public class BonusInfoPanel extends Group {

    private Label amountLabel;

    public BonusInfoPanel() {
        Image bg = new Image(TempleTroveGame.getInstance().getTexture("temple_trove/bonus/diamond/diamond_bonus_text_bg.png"));
        addActor(bg);
        setSize(bg.getWidth(), bg.getHeight());

        Label tip = new Label(I18nManager.getInstance().translate("DIAMOND_BONUS_TIP"), TempleTroveGame.getInstance().getDiamondBonusTipStyle());
        tip.setWidth(getWidth());
        tip.setWrap(true);
        tip.setAlignment(Align.center); // centered
        // The label spans the whole panel, so x works out to 0 and Align.center centres each
        // wrapped line within it.
        tip.setPosition((int)(getWidth() / 2 - tip.getWidth() / 2), (int)(0.65 * getHeight()));
        addActor(tip);

        Label bonusWin = new Label(I18nManager.getInstance().translate("BONUS_WIN_"), TempleTroveGame.getInstance().getDiamondBonusTipAltStyle());
        bonusWin.setPosition((int)(getWidth() / 2 - bonusWin.getWidth() / 2), (int)(0.25 * getHeight()));
        addActor(bonusWin);

        amountLabel = new Label("1", TempleTroveGame.getInstance().getDiamondBonusWinStyle());
        // Sets the real text and position before the label is added.
        setAmount(0);
        addActor(amountLabel);
    }

    public void setAmount(long amount) {
        amountLabel.setText(MoneyFormatter.getInstance().format(amount));

        amountLabel.setPosition((int)(getWidth() / 2 - amountLabel.getGlyphLayout().width / 2.0f),
                (int)(0.1 * getHeight()));
    }
}
