/*
 * Bottom-bar button that calls onDoubleBets on the handler. The caption layout depends on the
 * configured regulation. For the Italian and Spain_EU values it stacks two labels, translated
 * "REBET" and "X2". For any other value it uses one wrapped label, translated "REBET_x2", as wide
 * as the button. layoutContent is not called, so the icon and labels are placed directly in the
 * constructor.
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
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;
import com.bralevo.nativecasino.opengateway.service.log.Regulation2;

public class Rebet2xButton extends ActionButton {

    /**
     * Set only in the two-line branch; it stays null otherwise.
     */
    Label secondLine;

    public Rebet2xButton(ActionHandler handler) {
        super(handler);
        icon = new Image(TableAssets.getInstance().getTexture("casino_holdem/controls/ic_rebet_2x.png"));
        addActor(icon);
        // This matches layoutContent's icon placement, except the coordinates are not truncated to
        // whole pixels.
        icon.setPosition((background.getWidth() - icon.getWidth()) / 2, background.getHeight() - icon.getHeight() / 2);

        // Italian and Spanish regulations use a two-line caption
        if (ConfigManager.getRegulation() == Regulation2.Italian ||
                ConfigManager.getRegulation() == Regulation2.Spain_EU
                ) {
            label = new Label(I18nManager.getInstance().translate("REBET"),
                    new Label.LabelStyle(TableAssets.getInstance().getFont(), Color.WHITE));
            secondLine = new Label(I18nManager.getInstance().translate("X2"),
                    new Label.LabelStyle(TableAssets.getInstance().getFont(), Color.WHITE));

            // Only the first line gets the configured scale; secondLine keeps the font's normal
            // size.
            label.setFontScale(Services.getCardAssets().rebet2xButtonFontScale);
            addActor(label);
            addActor(secondLine);
            label.setAlignment(Align.center);
            secondLine.setAlignment(Align.center);
            // With a background height of 100 and both labels 30 high, the first line goes to (100
            // − 30 + 15) / 2 = 42 and the second to (100 − 30 − 15) / 2 = 27; the .5 remainders
            // are truncated.
            label.setPosition((float) (int) ((background.getWidth() - label.getWidth()) / 2),
                    (float) (int) ((background.getHeight() - label.getHeight() + secondLine.getHeight() * 0.5f) / 2)
            );
            secondLine.setPosition((float) (int) ((background.getWidth() - secondLine.getWidth()) / 2),
                    (float) (int) ((background.getHeight() - label.getHeight() - secondLine.getHeight() * 0.5f) / 2)
            );

        } else {
            label = new Label(I18nManager.getInstance().translate("REBET_x2"),
                    new Label.LabelStyle(TableAssets.getInstance().getFont(), Color.WHITE));
            label.setFontScale(Services.getCardAssets().rebet2xButtonFontScale);
            addActor(label);

            label.setAlignment(Align.center);
            // Wrapping within the background width keeps a long translation inside the button.
            label.setWrap(true);
            label.setWidth(background.getWidth());
            label.getStyle().font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

            // The label is as wide as the background, so x is 0. The height difference is
            // truncated before an integer division, so a difference of 71 gives y = 35.
            label.setPosition((float) (int) ((background.getWidth() - label.getWidth()) / 2),
                    (float) ((int) (background.getHeight() - label.getHeight()) / 2));
        }
    }

    @Override
    public void onActivate() {
        // The handler call runs before the click sound.
        handler.onDoubleBets();
        HoldemSounds.getInstance().playClick();
    }

}
