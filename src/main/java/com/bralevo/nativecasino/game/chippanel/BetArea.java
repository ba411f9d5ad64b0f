/*
 * A chip board for one bet position of the table. It takes chips from a click, a drag drop or a
 * posted retry, and it checks each chip in canPlaceChip against the balance, the bets already made
 * and a per-position amount. It reports added bets and new totals to the BetCallback. A BetTooltip
 * child shows the amount or the round result, and the Ante and AA areas hide displays while an AA
 * bet exists. setChipPanel must be called before any click, because the selected chip is read from
 * that panel.
 */
package com.bralevo.nativecasino.game.chippanel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.common.chipselection.BetCallback;
import com.bralevo.nativecasino.common.chipselection.Chip;
import com.bralevo.nativecasino.common.chipselection.ChipActor;
import com.bralevo.nativecasino.common.chipselection.ChipBoard;
import com.bralevo.nativecasino.common.chipselection.ChipHolder;
import com.bralevo.nativecasino.common.chipselection.ChipSize;
import com.bralevo.nativecasino.game.holdem.round.BetPosition;
import com.bralevo.nativecasino.game.holdem.round.BetTracker;
import com.bralevo.nativecasino.game.holdem.round.Outcome;
import com.bralevo.nativecasino.game.holdem.round.Payout;
import com.bralevo.nativecasino.game.holdem.table.HoldemSounds;
import com.bralevo.nativecasino.game.holdem.table.TableAssets;
import com.bralevo.nativecasino.game.hand.feedback.BetTooltip;

public class BetArea extends ChipBoard {
    /**
     * Source of the selected chip; it stays null until setChipPanel is called, and placeChip does
     * nothing while it is null.
     */
    ChipHolder chipPanel;
    private BetTracker betInfo;
    BetPosition betType;
    /**
     * Area whose display this area toggles when it is the AA bet; it may be null.
     */
    private BetArea pairedArea;
    private BetTooltip amountDisplay;
    /**
     * Passed to showAmount as the active flag; setActive(false) also hides the display.
     */
    private boolean active;

    /**
     * Shared functionality of different chip adding methods
     */
    void placeChip(final Chip value, final boolean delayed) {
        // The checks and the reported value both use the panel's selected chip, and
        // layoutChips(true) restacks the chips before the bet is reported.
        if(chipPanel != null && chipPanel.getChip() != null && canPlaceChip(chipPanel.getChip(), delayed)) {
        	super.addChip(value);
	        layoutChips(true);
	        callback.onBetAdded(chipPanel.getChip().getValue(), betType.getIndex());
	    	HoldemSounds.getInstance().playChipPlaced();
        }
    }

    /**
     * Sizes the area to one white chip actor from the factory and centers it on position, rounded
     * to whole pixels; a 60x60 chip at (300, 200) puts the bottom-left corner at (270, 170).
     */
    public BetArea(final BetPosition type, ChipSize chipSize, final Vector2 position, final BetCallback callback, final BetTracker info, final BetArea paired) {
    	super(callback, new ChipActorFactory(chipSize), false);
        this.betInfo = info;
        Actor backTexture = factory.create(Chip.WHITE);
        setWidth(backTexture.getWidth());
        setHeight(backTexture.getHeight());
        setPosition((int)(position.x - getWidth() / 2), (int)(position.y - getHeight() / 2));
        this.betType = type;
        this.pairedArea = paired;
        amountDisplay = new BetTooltip(TableAssets.getInstance(), betType);
        addActor(amountDisplay);
        excludedActors.add(amountDisplay);
        active = true;
        // The RaiseBet display starts hidden, and onAmountChanged never shows an amount for it.
        if (betType != BetPosition.RaiseBet) {
        	amountDisplay.animateVisibility(true);
        }

        /**
         * Click to place chip
         */
        clickListener = new BetAreaClickListener(this);
        addListener(clickListener);
    }

    /**
     * Adds the chip, refreshes the board and reports the new bet
     */
    @Override
    public void addChip(final Chip value) {
        // This path runs no checks; the drag tasks call it only after canBet has passed.
        super.addChip(value);
        refresh();
        callback.onBetAdded(chipPanel.getChip().getValue(), betType.getIndex());
    	HoldemSounds.getInstance().playChipPlaced();
    }

    /**
     * Nothing is shown when the board is cleared
     */
    @Override
    public void onClear() {
    }

    @Override
    protected int getMaxChips() {
        // The limit handed to setLimit is the position's index value.
        return this.betType.getIndex();
    }

    public BetPosition getBetType() {
        return betType;
    }

    @Override
    protected void onAmountChanged(long newAmount) {
        callback.onTotalChanged(newAmount, betType.getIndex());
        if (betType != BetPosition.RaiseBet) {
        	amountDisplay.showAmount(newAmount, active);
        }
        // Ante hides its own display while an AA bet exists, and AA toggles the paired area's
        // display instead.
        if (betType == BetPosition.AnteBet) {
        	updateDisplayVisibility();
        } else 
        if (betType == BetPosition.AABet) {
        	updatePairedArea(newAmount);
        }
    }

    @Override
    public void clearChips() {
    	super.clearChips();
        // Reports the total after clearing, so the callback sees the emptied amount.
        callback.onTotalChanged(getTotal(), betType.getIndex());
        amountDisplay.setVisible(false);
    }

	@Override
	protected float getChipSpacing() {
		return 0.1f;
	}

	/**
	 * Returns false on the first rule that fails, and fires that rule's callback side effect.
	 */
	public boolean canPlaceChip(Chip chip, boolean delayedAllowed) {
        boolean result = true;
		// The task later calls placeChip with delayed false, which skips this reserve check and
		// applies only the rules below.
		if (delayedAllowed && isInsufficientFunds(chip)) {
            /**
             * Show message asynchronously
             */
            callback.post(new DelayedBetTask(this, chip));
            result = false;
		} else {
			// If less than one white chip is left once current bets are counted, no chip fits;
			// betting is re-enabled only when nothing is bet yet.
			if (callback.getBalance() - betInfo.getTotalBet() < ChipPanel.getWhiteChipValue()) {
				callback.setEnabled(betInfo.getTotalBet() == 0);
				result = false;
			} else
	        if (callback.getBalance() - (chip.getValue() + betInfo.getTotalBet()) < 0) {
	            callback.reset();
				result = false;
	        } else
	        if (chip.getValue() + betInfo.getTotalBet() > callback.amountAt(betType.getIndex())) {
	            callback.setLimit(getMaxChips());
				result = false;
	        }
		}
		return result;
	}

	@Override
	public boolean canBet(Chip chip) {
		return canPlaceChip(chip, true);
	}

    @Override
    public void onChipAdded(ChipActor actor) {
        /**
         * Nothing to do when a chip actor is added
         */
    }

    /**
     * Check if bet added will be more than player can afford
     */
    private boolean isInsufficientFunds(Chip chip) {
    	// The reserve doubles the ante: balance 100, bets 10, chip 5, ante 10 gives remaining 85
    	// against a required (10 + 5) * 2 = 30, so funds suffice.
    	long sideBet = chip.getValue() + betInfo.getTotalBet();
        long remaining = callback.getBalance() - sideBet;
        long required = 0;
        if (betType == BetPosition.AnteBet) {
            required = (betInfo.getAnteBet() + chip.getValue()) * 2;
        } else 
        if (betType == BetPosition.AABet) {
            required = (betInfo.getAnteBet()) * 2;
        }
        return remaining < required;
    }

	public void setChipPanel(ChipPanel chipPanel) {
		this.chipPanel = chipPanel;
	}
	
	/**
	 * Move chip actors up
	 */
	public void moveChipsUp() {
		for (ChipActor actor: (java.util.List<ChipActor>) getChipActors()) {
			// Moves x by as much as y rises to the top of the screen, so the chip leaves on a
			// 45-degree diagonal over 0.8 s, then is removed.
			actor.addAction(Actions.sequence(
					Actions.moveTo(actor.getX() + Gdx.graphics.getHeight() - actor.getY(), Gdx.graphics.getHeight(), 0.8f),
					Actions.removeActor()));
		}
	}

	/**
	 * Move chip actors down
	 */
	public void moveChipsDown() {
		for (ChipActor actor: (java.util.List<ChipActor>) getChipActors()) {
			// Drops each chip by its own height over 0.4 s, then removes it.
			actor.addAction(Actions.sequence(
					Actions.moveTo(actor.getX(), actor.getY() - actor.getHeight(), 0.4f),
					Actions.removeActor()));
		}
	}

	/**
	 * Sets whether the bet area is active
	 */
	public void setActive(boolean on) {
		this.active = on;
		if (!on) {
			amountDisplay.setVisible(false);
		}
	}

	public void withdrawBet(long amount) {
		// Lowers the total by amount through setTotalBet, which leads back to onAmountChanged.
		setTotalBet(getTotal() - amount);
	}
	
	public void setPayoutVisible(boolean on) {
		amountDisplay.animateVisibility(on);
	}

	/**
	 * Hide the paired area's display while this area holds a bet, show it otherwise
	 */
	private void updatePairedArea(long newAmount) {
		if (pairedArea != null) {
			if (newAmount > 0) {
				pairedArea.setPayoutVisible(false);
			} else {
				pairedArea.setPayoutVisible(true);
			}
		}
	}

	/**
	 * Hide the display while an AA bet is placed, show it otherwise
	 */
	private void updateDisplayVisibility() {
		if (betInfo.getAABet() > 0) {
			amountDisplay.animateVisibility(false);
		} else {
			amountDisplay.animateVisibility(true);
		}
	}

	/**
	 * Show payout message for the given result
	 */
	public void onRoundResult(Payout payout) {
		// A win replaces the total with the payout amount, a tie only shows the message, and other
		// outcomes change nothing.
		if (payout.getOutcome() == Outcome.WIN) {
			setTotalBet(payout.getAmount());
			amountDisplay.showMessage(String.format("%1$s: %2$s", 
					I18nManager.getInstance().translate("WIN"),
					MoneyFormatter.getInstance().formatTrimmed(payout.getAmount())));
		} else 
		if (payout.getOutcome() == Outcome.TIE) {
			amountDisplay.showMessage(String.format("%1$s: %2$s", 
					I18nManager.getInstance().translate("PUSH"),
					MoneyFormatter.getInstance().formatTrimmed(payout.getAmount())));
		}
	}
}
