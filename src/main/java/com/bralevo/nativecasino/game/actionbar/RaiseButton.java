/*
 * Bottom-bar button with the raise icon and translated "RAISE" caption that calls onRaise on the
 * handler when activated. The caption uses a configured font scale.
 */
package com.bralevo.nativecasino.game.actionbar;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.game.holdem.table.HoldemSounds;
import com.bralevo.nativecasino.game.holdem.table.TableAssets;

public class RaiseButton extends ActionButton {

    public RaiseButton(ActionHandler handler) {
        super(handler);
        icon = new Image(TableAssets.getInstance().getTexture("casino_holdem/controls/ic_raise.png"));
        label = new Label(I18nManager.getInstance().translate("RAISE"), new Label.LabelStyle(TableAssets.getInstance().getFont(), Color.WHITE));
        // The scale is set before layoutContent so that the centring below runs after it.
        label.setFontScale(Services.getCardAssets().raiseButtonFontScale);
        label.setPosition(1, 1);
        addActor(icon);
        addActor(label);
        layoutContent();
    }

    @Override
    public void onActivate() {
        // The handler is notified first, then the click sound plays.
        handler.onRaise();
        HoldemSounds.getInstance().playClick();
    }
}
