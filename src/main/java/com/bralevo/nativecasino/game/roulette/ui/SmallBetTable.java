/*
 * Draws a small clickable copy of the betting area that marks where bets lie and, separately, the
 * winning number, and slides aside when tapped. Chip images added by setBetChips and
 * showWinningNumber are tracked in actors, so clearChips removes them without touching the area
 * images or buttons. Each chip's spot comes from CompactTable's cell position for its bet, scaled
 * into the area inside the paddings. One ClickListener on the whole group shows the pressed image
 * while touched and toggles between VISIBLE and HIDE, moving the group with a 0.3 second action.
 */
package com.bralevo.nativecasino.game.roulette.ui;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.SnapshotArray;
import com.bralevo.nativecasino.common.dimens.RouletteDimens;
import com.bralevo.nativecasino.game.roulette.RouletteSoundPlayer;
import com.bralevo.nativecasino.game.roulette3.RouletteBet;
import com.bralevo.nativecasino.game.roulette3.RouletteBets;
import com.bralevo.nativecasino.game.roulette.bets.street.BetType;
import com.bralevo.nativecasino.game.roulette.bets.street.StraightBet;
import com.bralevo.nativecasino.game.roulette.ui.table.CompactTable;

public class SmallBetTable extends Group {
    /**
     * Only chip images live here, so clearing it leaves the area images and buttons in the group.
     */
    private SnapshotArray<Actor> actors = new SnapshotArray<Actor>();
    TableVisibility visibility;
    RouletteDimens settings;
    Image areaNormal;
    Image areaPressed;
    private Image hideButton;
    private Image showButton;

    /**
     * Attached to the group, so a touch on any child, chips and buttons included, bubbles here and
     * presses and toggles the table.
     */
    private ClickListener clickListener = new ClickListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            areaNormal.setVisible(false);
            areaPressed.setVisible(true);
            return super.touchDown(event, x, y, pointer, button);
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            areaNormal.setVisible(true);
            areaPressed.setVisible(false);
            super.touchUp(event, x, y, pointer, button);
        }

        @Override
        public void clicked(InputEvent event, float x, float y) {
            RouletteSoundPlayer.getInstance().playClick();
            if (visibility == TableVisibility.HIDE) {
                setVisibility(TableVisibility.VISIBLE);
                addAction(Actions.moveTo(settings.smallBetTablePositionX, settings.smallBetTablePositionY, 0.3F));
            } else {
                setVisibility(TableVisibility.HIDE);
                // Slides left until only a strip as wide as smallBetTableBtnWidth remains at x 0
                // or beyond; e.g. area width 300 and button width 40 move the group to x = -260.
                addAction(Actions.moveTo(-areaNormal.getWidth() + settings.smallBetTableBtnWidth, settings.smallBetTablePositionY, 0.3F));
            }
        }
    };

    public SmallBetTable(RouletteDimens settings) {
        this.settings = settings;

        areaNormal = new Image(RouletteResources.getInstance().getTexture("roulette/small_betting_area.png"));
        addActor(areaNormal);

        // Added after areaNormal, so it draws on top when shown; it starts hidden.
        areaPressed = new Image(RouletteResources.getInstance().getTexture("roulette/small_betting_area.png"));
        addActor(areaPressed);
        areaPressed.setVisible(false);

        hideButton = new Image(RouletteResources.getInstance().getTexture("roulette/icons/ic_hide_betting_area.png"));
        hideButton.setPosition(settings.smallBetTableBtnPositionX, settings.smallBetTableBtnPositionY);
        addActor(hideButton);

        // Sits at the hide button's position; setVisibility shows exactly one of the two.
        showButton = new Image(RouletteResources.getInstance().getTexture("roulette/icons/ic_show_betting_area.png"));
        showButton.setPosition(settings.smallBetTableBtnPositionX, settings.smallBetTableBtnPositionY);
        addActor(showButton);

        setPosition(settings.smallBetTablePositionX, settings.smallBetTablePositionY);

        // Must come after both buttons exist, since setVisibility sets their visibility.
        setVisibility(TableVisibility.VISIBLE);

        addListener(clickListener);
    }

    public void setBetChips(RouletteBets bets) {
        // Removes the previous chips, including any win chip, before adding one chip per bet, so
        // repeated calls don't stack.
        clearChips();

        for (RouletteBet chip : (Iterable<RouletteBet>) bets)
            addBetChip(chip.getField());
    }

    /**
     * The win chip is added beside the current chips and stays until the next setBetChips clears
     * it.
     */
    public void showWinningNumber(int number) {
        addWinChip(StraightBet.forNumber(number));
    }

    private void clearChips() {
        // removeActor only takes the image out of the group; the list itself is emptied after the
        // loop.
        for (Actor actor : actors)
            removeActor(actor);

        actors.clear();
    }

    private void addBetChip(BetType bet) {
        Actor image = createChipImage();
        Vector2 chipPos = getChipPosition(bet);
        // Centres the image on the cell point and truncates to whole units, e.g. point (100.5, 50)
        // with a 20 by 20 chip gives (90, 40).
        image.setPosition((int) (chipPos.x - image.getWidth() / 2.0f), (int) (chipPos.y - image.getHeight() / 2.0f));
        addActor(image);
        actors.add(image);
    }

    private void addWinChip(BetType bet) {
        Actor image = createWinChipImage();
        Vector2 chipPos = getChipPosition(bet);
        image.setPosition((int) (chipPos.x - image.getWidth() / 2.0f), (int) (chipPos.y - image.getHeight() / 2.0f));
        addActor(image);
        actors.add(image);
    }

    private Image createChipImage() {
        return new Image(RouletteResources.getInstance().getTexture("roulette/bet_chip_wheel.png"));
    }

    private Image createWinChipImage() {
        return new Image(RouletteResources.getInstance().getTexture("roulette/bet_chip_wheel_win.png"));
    }

    // Scales the bet's cell position on the full table grid down to the small table area.
    private Vector2 getChipPosition(BetType bet) {
        // e.g. cell x 7, area width 280 and left padding 10 give 7 / 14 * 280 + 10 = 150.
        float x = CompactTable.getCellPosition(bet).x / 14.0f * getAreaWidth() + settings.smallBetTablePaddingLeft;
        float y = CompactTable.getCellPosition(bet).y / 4.64f * getAreaHeight() + settings.smallBetTablePaddingBottom;
        return new Vector2(x, y);
    }

    private float getAreaWidth() {
        // The area image's width less both side paddings; chip x positions are scaled into this
        // span.
        return areaNormal.getWidth() - settings.smallBetTablePaddingLeft - settings.smallBetTablePaddingRight;
    }

    private float getAreaHeight() {
        return areaNormal.getHeight() - settings.smallBetTablePaddingBottom - settings.smallBetTablePaddingTop;
    }

    private void setVisibility(TableVisibility visibility) {
        this.visibility = visibility;
        hideButton.setVisible(visibility == TableVisibility.VISIBLE);
        showButton.setVisible(visibility == TableVisibility.HIDE);
    }
}
