/*
 * Shows a translated "HOLD" caption with button code 10. The same background and label style are
 * given for the normal and disabled states, so disabling it changes its state and touchability but
 * not its look.
 */
package com.bralevo.nativecasino.game.button;

import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.game.cheats.GameAssets;

public class HoldButton extends ActionButton {
    public HoldButton() {
        // Disabled state uses the same background as the normal state
        super(
                10,
                I18nManager.getInstance().translate("HOLD"),
                "jacks_or_better/controls/btnHoldNormal.png",
                "jacks_or_better/controls/btnHoldPressed.png",
                "jacks_or_better/controls/btnHoldNormal.png",
                GameAssets.getInstance().getHoldButtonLabelStyle(),
                GameAssets.getInstance().getHoldButtonLabelStyle()
        );
    }

    @Override
    protected void fireClick() {

    }
}
