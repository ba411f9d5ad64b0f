/*
 * Shows a translated "HELD" caption with button code 8. The same background and label style are
 * given for the normal and disabled states, so disabling it changes its state and touchability but
 * not its look.
 */
package com.bralevo.nativecasino.game.button;

import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.game.cheats.GameAssets;

public class HeldButton extends ActionButton {
    public HeldButton() {
        // Disabled state uses the same background as the normal state
        super(
                8,
                I18nManager.getInstance().translate("HELD"),
                "jacks_or_better/controls/btnHeldNormal.png",
                "jacks_or_better/controls/btnHeldPressed.png",
                "jacks_or_better/controls/btnHeldNormal.png",
                GameAssets.getInstance().getHeldButtonLabelStyle(),
                GameAssets.getInstance().getHeldButtonLabelStyle()
        );
    }

    @Override
    protected void fireClick() {

    }
}
