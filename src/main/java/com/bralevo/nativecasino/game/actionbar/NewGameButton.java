/*
 * Bottom-bar button that calls onNewRound on the handler. Its caption is split over two labels,
 * translated "NEW" and "GAME", which share one font. layoutContent places the icon, then the
 * constructor positions the two labels again by hand as a stacked pair.
 */
package com.bralevo.nativecasino.game.actionbar;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.game.holdem.table.HoldemSounds;
import com.bralevo.nativecasino.game.holdem.table.TableAssets;

public class NewGameButton extends ActionButton {

    /**
     * Second caption line; the inherited label holds the first.
     */
    private Label gameLabel;

    public NewGameButton(ActionHandler handler) {
        super(handler);
        icon = new Image(TableAssets.getInstance().getTexture("casino_holdem/controls/ic_new_game.png"));
        BitmapFont font = TableAssets.getInstance().getFont();
        // Sets linear filtering on the font's texture, which affects every label drawn from that
        // texture.
        font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        label = new Label(I18nManager.getInstance().translate("NEW"), new Label.LabelStyle(font, Color.WHITE));
        gameLabel = new Label(I18nManager.getInstance().translate("GAME"), new Label.LabelStyle(font, Color.WHITE));
        label.setPosition(1, 1);
        gameLabel.setPosition(1, 1);
        addActor(icon);
        addActor(label);
        addActor(gameLabel);
        // Only the icon position from this call is kept; both label positions are replaced below.
        layoutContent();

        // Two-line caption: "NEW" above, "GAME" below
        label.setPosition((float) (int) ((background.getWidth() - label.getWidth()) / 2),
                (float) (int) ((background.getHeight() - label.getHeight() + 0.6f * gameLabel.getHeight()) / 2));

        // With a background height of 100 and both labels 30 high, "NEW" lands at (100 − 30 + 18)
        // / 2 = 44 and "GAME" at (100 − 30 − 24) / 2 = 23, so the two lines are 21 pixels apart.
        gameLabel.setPosition((float) (int) ((background.getWidth() - gameLabel.getWidth()) / 2),
                (float) (int) ((background.getHeight() - label.getHeight() - 0.8f * gameLabel.getHeight()) / 2));

    }

    @Override
    protected void onActivate() {
        // The handler call comes before the click sound.
        handler.onNewRound();
        HoldemSounds.getInstance().playClick();
    }
}
