/*
 * Builds an overlay that starts hidden and announces the free games won after a race. It holds a
 * large cup with its free-game count, two captions, a continue button and a column of three small
 * cups on the right. selectHorse shows the overlay and reorders the small cups by the horses list.
 * It then hides the small cup for the winning position and copies that cup's image and payout into
 * the large display.
 */
package com.bralevo.nativecasino.game.f.c.racetrack;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.game.frankiedettori.FrankieDettoriAssets;
import com.bralevo.nativecasino.game.frankiedettori.GameSounds;
import com.bralevo.nativecasino.game.f.c.buttons.ContinueButton;

import java.util.List;

public class FreeGamesPanel extends Group {

    /**
     * Free-game counts in the same order as the gold, silver and bronze cups and as the regions
     * indexed in selectHorse.
     */
    private String[] payouts = new String[] { "35", "15", "10" };

    private Label valueLabel;
    private Image cupImage;

    private Array<HorseCupItem> cups;

    private ContinueButton continueButton;

    public FreeGamesPanel(float w, float h, FreeGamesListener listener) {
        super();
        setSize(w, h);

        continueButton = new FreeGamesContinueButton(this, listener);

        Label freeGamesLabel = new Label(I18nManager.getInstance().translate("FREE_GAMES"), new Label.LabelStyle(FrankieDettoriAssets.getInstance().getFont("frankie_dettori/fonts/free_win.fnt"),null));

        valueLabel = new Label("35", new Label.LabelStyle(FrankieDettoriAssets.getInstance().getFont("frankie_dettori/fonts/free_win_number.fnt"),null));
        cupImage = new Image(FrankieDettoriAssets.getInstance().getTexture("frankie_dettori/free_games/gold_cup.png"));

        Label youWinLabel = new Label(I18nManager.getInstance().translate("YOU_WIN"), new Label.LabelStyle(FrankieDettoriAssets.getInstance().getFont("frankie_dettori/fonts/free_win.fnt"),null));

        // Children are centered horizontally and stacked upward at fractions of the height;
        // casting to int keeps them on whole pixels.
        continueButton.setPosition((int)(w/2 - continueButton.getWidth()/2), (int)(continueButton.getHeight() * 0.2f));
        addActor(continueButton);

        freeGamesLabel.setPosition((int)(w/2 - freeGamesLabel.getWidth()/2), (int)(h*0.14f));
        addActor(freeGamesLabel);

        valueLabel.setPosition((int)(w/2 - valueLabel.getWidth()/2), (int)(h*0.32f));
        addActor(valueLabel);

        cupImage.setPosition((int)(w/2 - cupImage.getWidth()/2), (int)(h*0.5f));
        addActor(cupImage);

        youWinLabel.setPosition((int)(w/2 - youWinLabel.getWidth()/2), (int)(h*0.74f));
        addActor(youWinLabel);

        cups = new Array<HorseCupItem>();
        cups.add(new HorseCupItem(this, "frankie_dettori/free_games/gold_cup.png", payouts[0]));
        cups.add(new HorseCupItem(this, "frankie_dettori/free_games/silver_cup.png", payouts[1]));
        cups.add(new HorseCupItem(this, "frankie_dettori/free_games/bronze_cup.png", payouts[2]));

        for (HorseCupItem item : cups) {
            addActor(item);
        }

        // The first stack uses the first cup's size for every row; row i sits (2 - i) cup heights
        // above a 1.2-button-height gap, so the gold cup starts on top.
        for (int i = 0; i < cups.size; i++) {
            HorseCupItem item = cups.get(i);
            item.setPosition((int)(getWidth() - cups.get(0).getWidth()*1.2), (int)(cups.get(0).getHeight() * (2 - i) + continueButton.getHeight() * 1.2f));
        }

        // Stays hidden until selectHorse is called.
        setVisible(false);
    }

    /**
     * horses must hold the Integers 1, 2 and 3, because indexOf boxes each number and the index it
     * finds selects a cup. Example: horses [2, 3, 1] with pos 1 puts the bronze cup in the top
     * row, hidden, gold in the middle and silver at the bottom, then shows region 2 and payout
     * "10".
     */
    public void selectHorse(List horses, int pos) {
        if (pos != 1 && pos != 2 && pos != 3)
            throw new IllegalArgumentException("selectedHorse must 1, 2 or 3");

        setVisible(true);

        GameSounds.getInstance().playRaceWin();

        float w = cups.get(0).getWidth(),
                h = cups.get(0).getHeight();

        for (int i = 0; i < cups.size; i++) {
            HorseCupItem item = cups.get(horses.indexOf(i + 1));
            item.setPosition((int)(getWidth() - w*1.2), (int)(continueButton.getHeight() * 1.2f + h * (2 - i)));
            // The row for the winning position is hidden because the large cup already shows it.
            item.setVisible(i + 1 != pos);
        }

        int elementPos = horses.indexOf(pos);

        cupImage.setDrawable(new TextureRegionDrawable(FrankieDettoriAssets.getInstance().getCupRegions()[elementPos]));
        valueLabel.setText(payouts[elementPos]);
    }

}
