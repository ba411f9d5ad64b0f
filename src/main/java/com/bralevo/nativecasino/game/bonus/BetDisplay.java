/*
 * Shows the bet as two labels, a raised currency symbol followed by the amount. setBet splits the
 * formatted bet into those two parts, shrinks the amount when both together are wider than the
 * configured bet width, and re-centres the group around the configured bet position.
 */
package com.bralevo.nativecasino.game.bonus;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.dimens.BurningCherryDimens;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.game.bigwin.GameAssets;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

/**
 * Displays the current bet.
 */
public class BetDisplay extends Group {
    /** {@link BurningCherryDimens} shorthand. */
    private BurningCherryDimens config = Services.getButtonAssets();
    /** Bet currency label. */
    private Label currencyLabel = new Label("$", new Label.LabelStyle(GameAssets.getInstance().getFont("bc3d/fonts/bet_currency.fnt"), Color.WHITE));
    /** Bet amount label. */
    private Label betLabel = new Label("$10", new Label.LabelStyle(GameAssets.getInstance().getFont("bc3d/fonts/bet.fnt"), Color.WHITE));

    /**
     * Constructs a new bet display.
     */
    public BetDisplay() {
        // The symbol is lifted by half its glyph height so it sits above the amount's baseline.
        currencyLabel.setPosition(0, (int) (currencyLabel.getGlyphLayout().height / 2f));
        // The amount starts where the symbol's label ends.
        betLabel.setPosition(currencyLabel.getWidth(), 0);
        addActor(betLabel);
        addActor(currencyLabel);
    }

    /**
     * Sets the bet value.
     *
     * @param bet the bet value
     */
    public void setBet(long bet) {
        final String currencySymbol2 = MoneyFormatter.getInstance().getCurrencySymbol2();
        final String totalStr = MoneyFormatter.getInstance().formatTrimmed(bet);
        // The formatted string is expected to begin with the currency symbol, because its first
        // currencySymbol2.length() characters are cut off to leave only the amount.
        betLabel.setText(totalStr.substring(currencySymbol2.length()));
        currencyLabel.setText(currencySymbol2);
        // Lays out the symbol now so its glyph width matches the new symbol before the amount is
        // placed after it.
        currencyLabel.layout();

        betLabel.setPosition(currencyLabel.getGlyphLayout().width, 0);
        // Resets the scale before measuring, so the width below is the natural width and an
        // earlier shrink does not compound.
        betLabel.setFontScale(1);
        betLabel.layout();

        GlyphLayout bounds = betLabel.getGlyphLayout();
        float width = currencyLabel.getGlyphLayout().width + bounds.width;
        if (width > config.betWidth) {
            // Example: a betWidth of 100 and a combined width of 125 give a font scale of 0.8.
            betLabel.setFontScale(config.betWidth / width);
        } else {
            betLabel.setFontScale(1);
        }
        float height = bounds.height;
        // The x position is half the screen width plus betX, minus half of the amount width plus
        // one and a half symbol widths.
        setPosition((int) (Gdx.graphics.getWidth() / 2 + config.betX - (currencyLabel.getGlyphLayout().width * 1.5f + betLabel.getGlyphLayout().width) / 2f), (int) (config.betY - height / 2f));
    }
}
