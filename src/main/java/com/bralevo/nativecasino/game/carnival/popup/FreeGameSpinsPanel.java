package com.bralevo.nativecasino.game.carnival.popup;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.dimens.FootballCarnivalDimens;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.game.carnival.FootballCarnivalAssets;

/**
 * Titles are placed first because each value label is positioned from its title's l() and m().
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
        c (width, dimens.freeGameTitleY);
        
        // Both halves use integer division. Width 800 with freeGameBorderShiftX 31 gives 400 + 15
        // = 415, so the odd unit of the shift is lost.
        final int centerX = width / 2 + dimens.freeGameBorderShiftX / 2;

        spinsLeftTitle = new Label (I18nManager.getInstance().translate ("Spins_Left"), FootballCarnivalAssets.getInstance ().getFreeGameTitleStyle ());
        c (spinsLeftTitle);
        spinsLeftTitle.a (centerX - dimens.freeGameSpinsLeftX, 0);

        // "10" is only the initial text until setSpinsLeft is called.
        spinsLeftValue = new Label ("10", FootballCarnivalAssets.getInstance ().getFreeGameValueStyle ());
        c (spinsLeftValue);
        // The value sits at the title's m() minus 0.9 of its own o(). The same 0.9 factor is used
        // for the win and multiplier values.
        spinsLeftValue.a (spinsLeftTitle.l (), (int)(spinsLeftTitle.m () - spinsLeftValue.o ()*0.9f));
        spinsLeftValue.d (spinsLeftTitle.n ());
        spinsLeftValue.e (1);

        winTitle = new Label (I18nManager.getInstance().translate ("Free_Games_Win"), FootballCarnivalAssets.getInstance ().getFreeGameTitleStyle ());
        winTitle.a ((int)(dimens.freeGameSpinsLeftX + centerX - winTitle.n ()), 0);
        c (winTitle);

        winValue = new Label ("10", FootballCarnivalAssets.getInstance ().getFreeGameValueStyle ());
        winValue.d (winTitle.n ());
        winValue.e (1);
        winValue.a (winTitle.l (), (int)(winTitle.m () - winValue.o () * 0.9f));
        c (winValue);

        multiplierTitle = new Label (I18nManager.getInstance().translate ("Multiplier"), FootballCarnivalAssets.getInstance ().getFreeGameTitleStyle ());
        multiplierTitle.a ((int)(centerX - dimens.freeGamesMultiplierX - multiplierTitle.n ()/2), 0);
        c (multiplierTitle);

        multiplierValue = new Label ("10", FootballCarnivalAssets.getInstance ().getFreeGameValueStyle ());
        multiplierValue.d (multiplierTitle.n ());
        multiplierValue.e (1);
        multiplierValue.a (multiplierTitle.l (), (int)(multiplierTitle.m () - multiplierValue.o () * 0.9f));
        c (multiplierValue);

    }

    /**
     * The amount goes through the shared MoneyFormatter rather than being shown as a raw long.
     */
    public void setWinAmount (final long amount) {
        winValue.a (MoneyFormatter.getInstance().format (amount));
    }

    public void setSpinsLeft (final int count) {
        spinsLeftValue.a (String.valueOf (count));
    }

    /**
     * Example: 3 is shown as X3.
     */
    public void setMultiplier (final int multiplier) {

        multiplierValue.a (String.format ("X%d", multiplier));
    }

}
