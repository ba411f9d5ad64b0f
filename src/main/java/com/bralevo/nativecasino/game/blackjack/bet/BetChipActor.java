/*
 * Connects chip dragging to a BetPlace, which is passed to the base class as the drop target.
 * canDrop asks the BetPlace whether the chip may be bet. A drop adds the chip to it, refreshing
 * its label and playing the placed sound, and a finished drop plays the chip move sound.
 */
package com.bralevo.nativecasino.game.blackjack.bet;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.bralevo.nativecasino.common.chipselection.Chip;
import com.bralevo.nativecasino.common.chipselection.ChipDragAndDrop;
import com.bralevo.nativecasino.common.chipselection.ChipHolder;
import com.bralevo.nativecasino.game.blackjack.BlackjackSoundManager;

/**
 * Drag and drop handling for chips dropped onto a {@link BetPlace}.
 */
class BetChipActor extends ChipDragAndDrop {

    private BetPlace betPlace;

    public BetChipActor( Chip chip, BetPlace betPlace, ChipHolder holder ) {
        super(chip, holder, betPlace);
        this.betPlace = betPlace;
    }

    @Override
    protected void onChipDropped( Chip chip, Actor target ) {
        betPlace.addChip(chip);
    }

    @Override
    protected boolean canDrop( Chip chip, Actor target ) {
        return betPlace.canBet(chip);
    }

    @Override
    public void onDropFinished() {
        BlackjackSoundManager.getInstance().playChipMove();
    }
}
