/*
 * Builds the chip-selection strip: a stretched glass background centred horizontally at the
 * configured y, with one front actor per chip except ORANGE and PURPLE laid out in a row. Each
 * chip is wired as a drag source to every bet spot through a BetDropZone. Each spot also gets this
 * panel as its holder, so taps use the selected chip. setChip moves the single selection
 * background onto the chosen chip, and hideChips and showChips slide the panel and toggle touch.
 */
package com.bralevo.nativecasino.game.baccarat2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;
import com.bralevo.nativecasino.common.chipselection.Chip;
import com.bralevo.nativecasino.common.chipselection.ChipActor;
import com.bralevo.nativecasino.common.chipselection.ChipHolder;
import com.bralevo.nativecasino.common.dimens.BaccaratDimens;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.game.baccarat.BaccaratAssets;
import com.bralevo.nativecasino.game.baccarat.BaccaratLoader;

import java.util.List;

public class ChipsPanel extends Group implements ChipHolder {

    private Vector2 position;
    private Chip selectedChip;
    private Image selectedBg;

    public ChipsPanel(List tableSites) {
            BaccaratDimens styles = Services.getScreenAssets();
            Image glass = new Image(BaccaratAssets.getInstance().getTexture("baccarat/glass_chips_bg.png"));
            glass.setScaling(Scaling.stretch);
            addActor(glass);
            setHeight(glass.getHeight());
            selectedBg = new Image(BaccaratAssets.getInstance().getTexture("baccarat/selected_chip_bg.png"));
            // Centring: a screen width of 1280 and a glass.getWidth() of 600 give posX = 640 - 300
            // = 340.
            int posX = (int) (Gdx.graphics.getWidth() / 2 - glass.getWidth() / 2);
            int posY = (int) styles.chipsPanelY;
            position = new Vector2(posX, posY);
            setPosition(position.x, position.y);
            float chipWidth = Chip.WHITE.getFront().getWidth();
            // The offset centres a row of five chip widths inside the glass; chipWidth comes from
            // WHITE, while each column steps by its own actor's width.
            int offset = (int) ((glass.getWidth() - chipWidth * 5) / 2);
            int column = 0;
            for (Chip chip : Chip.values()) {
                if (chip == Chip.ORANGE || chip == Chip.PURPLE) {
                    continue;
                }
                    ChipActor actor = chip.getFront();
                    actor.setHolder(this);
                    // Tapping and dragging both depend on this wiring, so a spot left out of
                    // tableSites gets no chip source and no holder.
                    for (Object s : tableSites) {
                        BetSpot site = (BetSpot) s;
                        site.setPanel(this);
                        new BetDropZone(chip, this, site);
                    }
                    int x = (int) (offset + column * actor.getWidth());
                    int y = (int) ((glass.getHeight() / 2) - actor.getHeight() / 2);
                    actor.setPosition(x, y);
                    addActor(actor);
                    column++;
            }
            // WHITE starts selected, so getChip has a value from the start.
            this.selectedChip = Chip.WHITE;
            selectedChip.getFront().addActorAt(0, selectedBg);
    }

    @Override
    public void setChip(Chip chip) {
        BaccaratLoader.getInstance().playChipSelect();
        this.selectedChip = chip;
        // addActorAt detaches selectedBg from its previous parent, so only the newest chip shows
        // the background.
        chip.getFront().addActorAt(0, selectedBg);
    }

    @Override
    public Chip getChip() {
        return selectedChip;
    }

    public static long getMaxBet() {
        // BetSpot.canBet uses this as the minimum balance that must remain after placed bets.
        return 100;
    }

    public void hideChips() {
        // Slides down by getHeight() over 0.2 s and disables touch; showChips returns to the stored
        // position.
        addAction(Actions.moveTo(position.x, position.y - getHeight(), .2f));
        setTouchable(Touchable.disabled);
    }

    public void showChips() {
        addAction(Actions.moveTo(position.x, position.y, .2f));
        setTouchable(Touchable.enabled);
    }

}
