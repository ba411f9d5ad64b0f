/*
 * Favorite toggle built from two overlapping buttons at the group's origin, one for adding and one
 * for removing; refreshButtons shows exactly one of them according to favored. Clicks on either go
 * to TableActions.toggleFavBet, and the shown button changes only when setFavored is called.
 */
package com.bralevo.nativecasino.game.roulette.betting.controls;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.bralevo.nativecasino.common.dimens.RouletteDimens;
import com.bralevo.nativecasino.game.roulette.ui.TableActions;

/**
 * A switch button that toggles the state of the current bet as favorite.
 */
public class FavBetButton extends Group {

    /**
     * Starts false, so the add button is the one shown after construction.
     */
    private boolean favored;

    private final TableActions table;

    private StateButton addButton;

    private StateButton removeButton;

    public FavBetButton(TableActions table, RouletteDimens settings) {
        this.table = table;

        addButton = new AddFavBetButton(this,
                "roulette/buttons/btn_fav_bet_normal.png",
                "roulette/buttons/btn_fav_bet_pressed.png",
                table);
        addActor(addButton);

        removeButton = new RemoveFavBetButton(this,
                "roulette/buttons/btn_fav_bet_added_normal.png",
                "roulette/buttons/btn_fav_bet_added_pressed.png",
                table);
        addActor(removeButton);
        // Runs after both buttons exist, so neither visibility call meets a null field.
        refreshButtons();

        // x is Gdx.graphics.getWidth() minus favButtonPositionX.
        setPosition(Gdx.graphics.getWidth() - settings.favButtonPositionX, settings.favButtonPositionY);
    }

    private void refreshButtons() {
        addButton.setVisible(!favored);
        removeButton.setVisible(favored);
    }

    public void setFavored(boolean favored) {
        this.favored = favored;
        refreshButtons();
    }
}
