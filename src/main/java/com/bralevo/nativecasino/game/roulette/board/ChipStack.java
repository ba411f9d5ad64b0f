/*
 * Keeps the running bet total on one zone, together with the single chip actor that displays it.
 * Each add or remove recomputes the chip. The old actor is taken off its parent, and a new one is
 * created only when the new total needs a different chip value.
 */
package com.bralevo.nativecasino.game.roulette.board;

import com.bralevo.nativecasino.game.roulette.bets.street.BetType;
import com.bralevo.nativecasino.game.roulette.chips.Chip;
import com.bralevo.nativecasino.game.roulette.chips.ChipValue;

public class ChipStack {
    private Chip chip;
    private long amount;
    private BetType table;

    public ChipStack(BetType table) {
        this.table = table;
    }

    public BetType getTable() {
        return this.table;
    }

    public void addAmount(long addedAmount) {
        this.amount += addedAmount;
        updateChip();
    }

    public void removeAmount(long removedAmount) {
        this.amount -= removedAmount;
        updateChip();
    }

    /**
     * The chip is always detached from its parent here and never re-added, so showing it again is
     * up to the caller. At amount zero the detached chip stays referenced.
     */
    private void updateChip() {
        if(this.chip != null) {
            this.chip.remove();
        }
        if(this.amount != 0) {
            ChipValue neededChipValue = ChipValue.fromAmount(this.amount);
            if(this.chip == null || this.chip.getChipValue() != neededChipValue) {
                this.chip = neededChipValue.createChip();
            }
            this.chip.setAmount(this.amount);
        }
    }

    public Chip getChip() {
        return this.chip;
    }

    public long getAmount() {
        return this.amount;
    }

    /**
     * Drops the reference without removing the chip actor from its parent.
     */
    public void clear() {
        this.amount = 0;
        this.chip = null;
    }
}
