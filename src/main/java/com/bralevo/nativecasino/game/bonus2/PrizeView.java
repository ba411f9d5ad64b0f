/*
 * Tile for one bonus pick result: a cup image when the result is a trophy, otherwise a prize
 * background with the amount as a centred label. The collect-item flag selects the red images over
 * the green ones in both cases. The group's size comes from whichever image is added, and dim
 * lowers its opacity.
 */
package com.bralevo.nativecasino.game.bonus2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.FrankieDettoriDimens;
import com.bralevo.nativecasino.game.frankiedettori.FrankieDettoriAssets;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.frankiedettory.BonusPrizeInfo;

public class PrizeView extends Group {

    public PrizeView(BonusPrizeInfo clickResult, long betPerLine) {
        if (clickResult.isTrophy()) {
            addTrophy(clickResult.isCollectItem());
        } else {
            addPrizeLabel(clickResult, betPerLine);
        }
    }

    private void addPrizeLabel(BonusPrizeInfo clickResult, long betPerLine) {
        Image background = new Image(FrankieDettoriAssets.getInstance().getTexture(clickResult.isCollectItem() ? "frankie_dettori/bonus_game/prize_bonus_red.png" : "frankie_dettori/bonus_game/prize_bonus_green.png"));
        addActor(background);
        setSize(background.getWidth(), background.getHeight());

        FrankieDettoriDimens settings = Services.getDialogAssets();

        // Amount is value × betPerLine; e.g. value 5 with a bet per line of 20 gives 100, which
        // formatTrimmed then formats.
        Label prizeLabel = new Label(MoneyFormatter.getInstance().formatTrimmed(clickResult.getValue() * betPerLine), new Label.LabelStyle(FrankieDettoriAssets.getInstance().getFont("frankie_dettori/fonts/track_bonus_font.fnt"), null));
        addActor(prizeLabel);
        // Centred horizontally; vertically the label's bottom is magicSevenPrizeBonusTextY label
        // heights below the centre, e.g. tile 100, label 20 and factor 0.5 give y = 40.
        prizeLabel.setPosition((int) (getWidth()/2 - prizeLabel.getWidth()/2), (int) (getHeight()/2 - settings.magicSevenPrizeBonusTextY *prizeLabel.getHeight()));
    }

    private void addTrophy(boolean winPick) {
        Image trophyImage = new Image(FrankieDettoriAssets.getInstance().getTexture(winPick ? "frankie_dettori/bonus_game/prize_bonus_red_cup.png" : "frankie_dettori/bonus_game/prize_bonus_green_cup.png"));
        addActor(trophyImage);
        setSize(trophyImage.getWidth(), trophyImage.getHeight());
    }

    public void dim() {
        // Sets alpha to an absolute 0.5, so repeated calls do not darken the tile further.
        Color color = getColor();
        color.a = 0.5f;
        setColor(color);
    }
}
