/*
 * Shows three title-and-value pairs for the free-game state: spins left, free-game win and
 * multiplier. Titles sit on the group's y 0 line, and each value is placed just under its title,
 * so the values hang below the group's origin. Values start as placeholder "10" text, and each of
 * the three setters only replaces that text using its own formatting.
 */
package com.bralevo.nativecasino.game.carnival.popup;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.dimens.FootballCarnivalDimens;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.game.carnival.FootballCarnivalAssets;

/**
 * Titles are placed first because each value label is positioned from its title's getX() and
 * getY().
 */
public class FreeGameSpinsPanel extends Group {

    private Label spinsLeftValue;
    private Label spinsLeftTitle;
    private Label multiplierValue;
    private Label multiplierTitle;
    private Label winValue;
    private Label winTitle;

    public FreeGameSpinsPanel (final int width) {

        final FootballCarnivalDimens dimens = Services.getIconAssets();
        setSize (width, dimens.freeGameTitleY);
        
        // Integer division applies to both halves: a width of 801 and a shift of 11 give 400 + 5 =
        // 405.
        final int centerX = width / 2 + dimens.freeGameBorderShiftX / 2;

        spinsLeftTitle = new Label (I18nManager.getInstance().translate ("Spins_Left"), FootballCarnivalAssets.getInstance ().getFreeGameTitleStyle ());
        addActor (spinsLeftTitle);
        // The spins title's left edge is freeGameSpinsLeftX to the left of centerX, and the win
        // title's right edge is the same distance to the right, so the two titles frame the centre
        // symmetrically.
        spinsLeftTitle.setPosition (centerX - dimens.freeGameSpinsLeftX, 0);

        spinsLeftValue = new Label ("10", FootballCarnivalAssets.getInstance ().getFreeGameValueStyle ());
        addActor (spinsLeftValue);
        // The value sits at the title's getY() minus 0.9 of its own getHeight(). The same 0.9
        // factor is used for the win and multiplier values.
        spinsLeftValue.setPosition (spinsLeftTitle.getX (), (int)(spinsLeftTitle.getY () - spinsLeftValue.getHeight ()*0.9f));
        spinsLeftValue.setWidth (spinsLeftTitle.getWidth ());
        // Alignment 1 is libGDX Align.center, so the value text is centred within the width copied
        // from its title.
        spinsLeftValue.setAlignment (1);

        winTitle = new Label (I18nManager.getInstance().translate ("Free_Games_Win"), FootballCarnivalAssets.getInstance ().getFreeGameTitleStyle ());
        winTitle.setPosition ((int)(dimens.freeGameSpinsLeftX + centerX - winTitle.getWidth ()), 0);
        addActor (winTitle);

        winValue = new Label ("10", FootballCarnivalAssets.getInstance ().getFreeGameValueStyle ());
        winValue.setWidth (winTitle.getWidth ());
        winValue.setAlignment (1);
        winValue.setPosition (winTitle.getX (), (int)(winTitle.getY () - winValue.getHeight () * 0.9f));
        addActor (winValue);

        multiplierTitle = new Label (I18nManager.getInstance().translate ("Multiplier"), FootballCarnivalAssets.getInstance ().getFreeGameTitleStyle ());
        // The multiplier title is centred on a point freeGamesMultiplierX to the left of centerX,
        // rather than being edge-aligned like the other two titles.
        multiplierTitle.setPosition ((int)(centerX - dimens.freeGamesMultiplierX - multiplierTitle.getWidth ()/2), 0);
        addActor (multiplierTitle);

        multiplierValue = new Label ("10", FootballCarnivalAssets.getInstance ().getFreeGameValueStyle ());
        multiplierValue.setWidth (multiplierTitle.getWidth ());
        multiplierValue.setAlignment (1);
        multiplierValue.setPosition (multiplierTitle.getX (), (int)(multiplierTitle.getY () - multiplierValue.getHeight () * 0.9f));
        addActor (multiplierValue);

    }

    public void setWinAmount (final long amount) {
        // The amount is formatted with MoneyFormatter.format, not the trimmed format used on the
        // win overlay.
        winValue.setText (MoneyFormatter.getInstance().format (amount));
    }

    public void setSpinsLeft (final int count) {
        spinsLeftValue.setText (String.valueOf (count));
    }

    public void setMultiplier (final int multiplier) {

        // A multiplier of 3 shows as X3.
        multiplierValue.setText (String.format ("X%d", multiplier));
    }

}
