/*
 * Bottom-bar button with the rebet icon and translated "REBET" caption that calls onRestoreBets on
 * the handler. The label covers the whole background and centres its own wrapped text, so
 * layoutContent is not called; only the icon is positioned directly.
 */
package com.bralevo.nativecasino.game.actionbar;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.game.holdem.table.HoldemSounds;
import com.bralevo.nativecasino.game.holdem.table.TableAssets;

public class RebetButton extends ActionButton {

    public RebetButton(ActionHandler handler) {
        super(handler);
        icon = new Image(TableAssets.getInstance().getTexture("casino_holdem/controls/ic_rebet.png"));
        label = new Label(I18nManager.getInstance().translate("REBET"), new Label.LabelStyle(TableAssets.getInstance().getFont(), Color.WHITE));
        label.setFontScale(Services.getCardAssets().rebetButtonFontScale);
        // The label stays at (1, 1), so the centred text sits one pixel right of and above the
        // background's centre.
        label.setPosition(1, 1);
        label.setWrap(true);
        label.setAlignment(Align.center);
        // With the label the same size as the background, center alignment does the centring that
        // layoutContent does for the other buttons.
        label.setWidth(background.getWidth());
        label.setHeight(background.getHeight());
        label.getStyle().font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        addActor(icon);
        addActor(label);
        // This uses the same formula as layoutContent's icon placement: centred horizontally, with
        // half the icon above the top edge.
        icon.setPosition((int) ((background.getWidth() - icon.getWidth()) / 2), (int) (background.getHeight() - icon.getHeight() / 2));
    }

    @Override
    protected void onActivate() {
        // The handler is notified first, then the click sound plays.
        handler.onRestoreBets();
        HoldemSounds.getInstance().playClick();
    }
}
