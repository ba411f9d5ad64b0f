package com.bralevo.nativecasino.game.bonus;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.dimens.BurningCherryDimens;
import com.bralevo.nativecasino.common.format.ColorUtils;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.game.bigwin.GameAssets;

/**
 * Displays the total bet amount.
 */
public class TotalBetDisplay extends Group {
    /** {@link BurningCherryDimens} shorthand. */
    private BurningCherryDimens config = Services.getButtonAssets();
    /** Currency symbol. */
    private Label currencyLabel = new Label("$0", new Label.LabelStyle(GameAssets.getInstance().getFont("bc3d/fonts/total_bet_numbers_currency.fnt"), Color.WHITE));
    /** Total bet amount .*/
    private Label amountLabel = new Label("$0", new Label.LabelStyle(GameAssets.getInstance().getFont("total_bet_numbers.ttf"), ColorUtils.fromArgb(0xfffff600)));

    /**
     * Constructs a new total-bet display.
     */
    public TotalBetDisplay() {
        addActor(currencyLabel);
        addActor(amountLabel);
        // Lifts the currency label by a third of its text height, cut to whole pixels.
        currencyLabel.setPosition(0, (int) (currencyLabel.getGlyphLayout().height / 3f));
        // Replaces the "$0" placeholders with formatter output straight away.
        setTotal(0);
    }

    /**
     * Sets the current total bet amount.
     *
     * @param total the total bet amount
     */
    public void setTotal(long total) {
        final String currencySymbol2 = MoneyFormatter.getInstance().getCurrencySymbol2();
        final String totalStr = MoneyFormatter.getInstance().format(total);
        currencyLabel.setText(currencySymbol2);
        // The formatted total must begin with the currency symbol. Its leading symbol-length
        // characters are cut off, and a string shorter than the symbol throws
        // StringIndexOutOfBoundsException.
        amountLabel.setText(totalStr.substring(currencySymbol2.length()));
        // Repositioned on every update because the symbol's width can change.
        amountLabel.setPosition(currencyLabel.getGlyphLayout().width, 0);
    }

    /**
     * Returns the width of the display.
     *
     * @return the width
     */
    @Override
    public float getWidth() {
        // Sum of both labels' text widths rather than the group's stored width.
        return amountLabel.getGlyphLayout().width + currencyLabel.getGlyphLayout().width;
    }

}
