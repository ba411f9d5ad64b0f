package com.bralevo.nativecasino.game.templetrove.diamondbonus;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.game.slot.view.TempleTroveGame;

/**
 * Panel showing a tip, a bonus-win caption and the formatted win amount.
 */
public class BonusInfoPanel extends Group {

    private Label amountLabel;

    public BonusInfoPanel() {
        Image bg = new Image(TempleTroveGame.getInstance().getTexture("temple_trove/bonus/diamond/diamond_bonus_text_bg.png"));
        c(bg);
        c(bg.n(), bg.o());

        Label tip = new Label(I18nManager.getInstance().translate("DIAMOND_BONUS_TIP"), TempleTroveGame.getInstance().getTipLabelStyle());
        tip.d(n());
        tip.c(true);
        tip.e(1); // centered
        tip.a((int)(n() / 2 - tip.n() / 2), (int)(0.65 * o()));
        c(tip);

        Label bonusWin = new Label(I18nManager.getInstance().translate("BONUS_WIN_"), TempleTroveGame.getInstance().getBonusWinLabelStyle());
        bonusWin.a((int)(n() / 2 - bonusWin.n() / 2), (int)(0.25 * o()));
        c(bonusWin);

        amountLabel = new Label("1", TempleTroveGame.getInstance().getAmountLabelStyle());
        // The "1" text is replaced at once by the formatted zero amount.
        setAmount(0);
        c(amountLabel);
    }

    /**
     * Re-centres after every change, since formatted amounts differ in length.
     */
    public void setAmount(long amount) {
        amountLabel.a(MoneyFormatter.getInstance().format(amount));

        amountLabel.a((int)(n() / 2 - amountLabel.H().a / 2.0f),
                (int)(0.1 * o()));
    }
}
