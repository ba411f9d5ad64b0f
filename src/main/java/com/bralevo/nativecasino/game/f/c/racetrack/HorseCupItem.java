/*
 * Small cup tile for the free-games panel: a cup image with a free-games caption and the payout
 * value stacked over it, all centered horizontally.
 */
package com.bralevo.nativecasino.game.f.c.racetrack;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.game.frankiedettori.FrankieDettoriAssets;

class HorseCupItem extends Group {

    final FreeGamesPanel owner;

    public HorseCupItem(FreeGamesPanel owner, String path, String value) {
        super();

        this.owner = owner;

        Image cupImage = new Image(FrankieDettoriAssets.getInstance().getTexture(path));
        Label valueLabel = new Label(value, new Label.LabelStyle(FrankieDettoriAssets.getInstance().getFont("frankie_dettori/fonts/free_win_small_number.fnt"),null));
        Label freeGamesLabel = new Label(I18nManager.getInstance().translate("FREE_GAMES"), new Label.LabelStyle(FrankieDettoriAssets.getInstance().getFont("frankie_dettori/fonts/free_win_small.fnt"),null));

        addActor(cupImage);
        addActor(freeGamesLabel);
        addActor(valueLabel);

        // The tile is as wide as the wider of cup and caption but only as tall as the cup; a
        // 100-wide cup and a 140-wide caption give width 140 and put the cup at x 20.
        setWidth(Math.max(cupImage.getWidth(), freeGamesLabel.getWidth()));
        setHeight(cupImage.getHeight());

        freeGamesLabel.setPosition((int)(this.getWidth()/2 - freeGamesLabel.getWidth()/2), 0);
        cupImage.setPosition((int)(this.getWidth()/2 - cupImage.getWidth()/2), 0 );
        // The value sits just above the caption, and both draw over the cup because they were
        // added after it.
        valueLabel.setPosition((int)(this.getWidth()/2 - valueLabel.getWidth()/2), (int)freeGamesLabel.getHeight());
    }

}
