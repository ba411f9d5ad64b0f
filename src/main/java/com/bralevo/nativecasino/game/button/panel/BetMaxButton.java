/*
 * Provides the max-bet button (code 11), whose translated caption is centred at 60% of the
 * background width instead of the middle. Clicks go to the ButtonClickListener given to the
 * constructor.
 */
package com.bralevo.nativecasino.game.button.panel;

import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.game.cheats.GameAssets;
import com.bralevo.nativecasino.game.button.ActionButton;
import com.bralevo.nativecasino.game.button.ButtonClickListener;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

public class BetMaxButton extends ActionButton {
    private ButtonClickListener listener;

    public BetMaxButton(ButtonClickListener listener) {
        super(
                11,
                I18nManager.getInstance().translate("BET_MAX"),
                "jacks_or_better/controls/btnBetMaxNormal.png",
                "jacks_or_better/controls/btnBetMaxPressed.png",
                "jacks_or_better/controls/btnBetMaxDisabled.png",
                GameAssets.getInstance().getBottomButtonLabelStyle(),
                GameAssets.getInstance().getBottomButtonDisabledLabelStyle()
        );

        this.listener = listener;
    }

    @Override
    protected void fireClick() {
        listener.onClick(this);
    }

    @Override
    protected int getTextX() {
        // Runs during the base constructor, before listener is set, and uses only inherited
        // fields. A 250-wide background and 60-wide text give 150 - 30 = 120.
        return (int)(background.getWidth()*0.6f - new GlyphLayout(caption.getStyle().font, caption.getText()).width/2);
    }
}
