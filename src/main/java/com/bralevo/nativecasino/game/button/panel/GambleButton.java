/*
 * Provides the gamble button (code 13), with the shared bottom label styles and its own textures.
 * Clicks go to the ButtonClickListener given to the constructor. BottomPanel disables it at
 * creation and enables it only in the states where gambling is offered.
 */
package com.bralevo.nativecasino.game.button.panel;

import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.game.cheats.GameAssets;
import com.bralevo.nativecasino.game.button.ActionButton;
import com.bralevo.nativecasino.game.button.ButtonClickListener;

public class GambleButton extends ActionButton {
    private ButtonClickListener listener;

    public GambleButton(ButtonClickListener listener) {
        super(
                13,
                I18nManager.getInstance().translate("GAMBLE"),
                "jacks_or_better/controls/btnGambleNormal.png",
                "jacks_or_better/controls/btnGamblePressed.png",
                "jacks_or_better/controls/btnGambleDisabled.png",
                GameAssets.getInstance().getBottomButtonLabelStyle(),
                GameAssets.getInstance().getBottomButtonDisabledLabelStyle()
        );

        this.listener = listener;
    }

    @Override
    protected void fireClick() {
        listener.onClick(this);
    }
}
