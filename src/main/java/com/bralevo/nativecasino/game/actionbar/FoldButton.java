/*
 * Bottom-bar button with the fold icon and translated "FOLD" caption that calls onCancelRound on
 * the handler when activated. The caption uses a configured font scale.
 */
package com.bralevo.nativecasino.game.actionbar;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.game.holdem.table.HoldemSounds;
import com.bralevo.nativecasino.game.holdem.table.TableAssets;

public class FoldButton extends ActionButton {

    public FoldButton(ActionHandler handler) {
        super(handler);
        icon = new Image(TableAssets.getInstance().getTexture("casino_holdem/controls/ic_fold.png"));
        label = new Label(I18nManager.getInstance().translate("FOLD"), new Label.LabelStyle(TableAssets.getInstance().getFont(), Color.WHITE));
        label.setPosition(1, 1);

        // The scale is applied before layoutContent, so the centring runs after it.
        label.setFontScale(Services.getCardAssets().foldButtonFontScale);

        addActor(icon);
        addActor(label);
        layoutContent();
    }

    @Override
    public void onActivate() {
        // The handler is notified first, then the click sound plays.
        handler.onCancelRound();
        HoldemSounds.getInstance().playClick();
    }
}
