/*
 * Handles dragging one chip onto one or more bet spots. canDrop defers to the spot's canBet, and
 * an accepted drop reports the bet to the spot's callback before the chip is added. Each finished
 * drop plays the chip-move sound.
 */
package com.bralevo.nativecasino.game.baccarat2;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.bralevo.nativecasino.common.chipselection.Chip;
import com.bralevo.nativecasino.common.chipselection.ChipBoard;
import com.bralevo.nativecasino.common.chipselection.ChipDragAndDrop;
import com.bralevo.nativecasino.common.chipselection.ChipHolder;
import com.bralevo.nativecasino.game.baccarat.BaccaratLoader;

public class BetDropZone extends ChipDragAndDrop {

    public BetDropZone(Chip chip, ChipHolder holder, ChipBoard... boards) {
        super(chip, holder, boards);
        setCancelTouchFocus(false);
    }
    @Override
    protected void onChipDropped(Chip chip, Actor target) {
        // Every board given to the constructor must be a BetSpot, or this cast fails.
        BetSpot spot = (BetSpot) target;
        spot.getTable().onBetAdded(chip.getValue(), spot.getPosition().getIndex());
        spot.addChip(chip);
    }

    @Override
    protected boolean canDrop(Chip chip, Actor target) {
        return ((BetSpot) target).canBet(chip);
    }

    @Override
    public void onDropFinished() {
        BaccaratLoader.getInstance().playChipMove();
    }
}
