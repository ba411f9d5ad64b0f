/*
 * Bottom-bar button with the undo icon and translated "UNDO" caption that calls onUndoLastBet on
 * the handler when activated. The caption uses a configured font scale and linear filtering on its
 * font texture.
 */
package com.bralevo.nativecasino.game.actionbar;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.game.holdem.table.HoldemSounds;
import com.bralevo.nativecasino.game.holdem.table.TableAssets;

public class UndoButton extends ActionButton {

    public UndoButton(ActionHandler handler) {
        super(handler);
        icon = new Image(TableAssets.getInstance().getTexture("casino_holdem/controls/ic_undo.png"));
        label = new Label(I18nManager.getInstance().translate("UNDO"), new Label.LabelStyle(TableAssets.getInstance().getFont(), Color.WHITE));
        label.setFontScale(Services.getCardAssets().undoButtonFontScale);
        // The filter is set on the font's texture, so it applies to every label drawn from that
        // texture.
        label.getStyle().font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        label.setPosition(1, 1);
        addActor(icon);
        addActor(label);
        // The icon and label are assigned above, as this call requires.
        layoutContent();
    }

    @Override
    public void onActivate() {
        // The handler call runs first, then the click sound.
        handler.onUndoLastBet();
        HoldemSounds.getInstance().playClick();
    }
}
