/*
 * Bottom-bar button with the deal icon and translated "DEAL" caption that calls onDealConfirmed on
 * the handler when activated.
 */
package com.bralevo.nativecasino.game.actionbar;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.game.holdem.table.HoldemSounds;
import com.bralevo.nativecasino.game.holdem.table.TableAssets;

public class DealButton extends ActionButton {

    public DealButton(ActionHandler handler) {
        super(handler);
        icon = new Image(TableAssets.getInstance().getTexture("casino_holdem/controls/ic_deal.png"));
        label = new Label(I18nManager.getInstance().translate("DEAL"), new Label.LabelStyle(TableAssets.getInstance().getFont(), Color.WHITE));
        label.setPosition(1, 1);
        addActor(icon);
        addActor(label);
        // The icon and label must be assigned before this call, which would otherwise throw.
        layoutContent();
    }

    @Override
    public void onActivate() {
        // The handler call runs first, then the click sound.
        handler.onDealConfirmed();
        HoldemSounds.getInstance().playClick();
    }
}
