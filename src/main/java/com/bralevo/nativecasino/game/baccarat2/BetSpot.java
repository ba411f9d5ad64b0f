/*
 * Represents one baccarat bet position as a chip board with a pulsing highlight image and an
 * amount label. Bets arrive through BetClickListener taps on the highlight or BetDropZone drops,
 * and canBet gates both by checking balance and limits against the BaccaratGameService behind the
 * callback. addChip and onAmountChanged keep the label and the callback's totals in step. At round
 * end, settle shows a win or push amount, or animates lost chips off screen and clears them
 * through ResetAction.
 */
package com.bralevo.nativecasino.game.baccarat2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bralevo.nativecasino.common.chipselection.BetCallback;
import com.bralevo.nativecasino.common.chipselection.Chip;
import com.bralevo.nativecasino.common.chipselection.ChipActor;
import com.bralevo.nativecasino.common.chipselection.ChipBoard;
import com.bralevo.nativecasino.common.chipselection.ChipHolder;
import com.bralevo.nativecasino.common.chipselection.ChipSize;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.game.baccarat.BaccaratAssets;
import com.bralevo.nativecasino.game.baccarat.ChipActorFactory;
import com.bralevo.nativecasino.game.baccarat.BaccaratLoader;
import com.bralevo.nativecasino.game.baccarat3.BaccaratGameService;
import com.bralevo.nativecasino.game.digits.AmountLabel;
import com.bralevo.nativecasino.opengateway.service.core.shared.baccarat.BaccaratLoginResponse;

import java.util.List;

public class BetSpot extends ChipBoard {

	private final BaccaratLoginResponse.BaccaratBetPosition position;
	private final Image image;
	/**
	 * Repeats forever: one second fading in, then one second fading out.
	 */
	private final Action pulse = Actions.repeat(-1, Actions.sequence(Actions.fadeIn(1), Actions.fadeOut(1)));
	private final AmountLabel amountLabel;
	private BaccaratGameService bettingTable;
	/**
	 * Supplies the selected chip for taps and stays null until ChipsPanel calls setPanel.
	 */
	ChipHolder holder;

	public BaccaratLoginResponse.BaccaratBetPosition getPosition() {
		return position;
	}

	public BetSpot(BaccaratLoginResponse.BaccaratBetPosition position,
			ChipSize chipSize, Vector2 pos, BetCallback callback) {
			super(callback, new ChipActorFactory(chipSize), true);
		this.position = position;
		// The callback must be a BaccaratGameService, otherwise this cast throws.
		this.bettingTable = (BaccaratGameService) callback;
		setPosition(pos.x, pos.y);
		Texture tex = null;
		switch (chipSize) {
			case LARGE:
				tex = BaccaratAssets.getInstance().getTexture("baccarat/selected_big.png");
				break;
			case MIDDLE:
				tex = BaccaratAssets.getInstance().getTexture("baccarat/selected_middle.png");
				break;
			case SMALL:
				tex = BaccaratAssets.getInstance().getTexture("baccarat/selected_small.png");
				break;
		}
		image = new Image(tex);
		image.setPosition(0, 8);
		addActor(image);
		image.addAction(this.pulse);
		amountLabel = new AmountLabel(BaccaratAssets.getInstance());
		addActor(amountLabel);
		excludedActors.add(amountLabel);
		excludedActors.add(image);
		// The listener sits on the highlight image, which setTouchable shows only while the spot
		// is enabled.
		clickListener = new BetClickListener(this, callback, position);
		image.addListener(clickListener);
	}

	@Override
	protected float getChipSpacing() {
		return 0.1f;
	}

	@Override
	protected int getMaxChips() {
		return position.getIndex();
	}


	@Override
	protected void onAmountChanged(long newAmount) {
		callback.onTotalChanged(newAmount, position.getIndex());
		// A zero total hides the label instead of showing an empty amount.
		if (newAmount == 0){
			amountLabel.setVisible(false);
		}else {
			amountLabel.setAmount(newAmount);
		}
	}

	@Override
	public void onChipAdded(ChipActor tip) {
		tip.setPosition(0, 0);
	}

	@Override
	public void addChip(Chip chip) {
		super.addChip(chip);
		refresh();
		BaccaratLoader.getInstance().playChipPlaced();
		amountLabel.setAmount(getTotal());
	}

	// Accepts the chip only when neither the balance nor the position limit is exceeded
	@Override
	public boolean canBet(Chip chip) {
		 boolean result = false;
		 // The checks run in order, and each failing one notifies the callback and rejects the
		 // chip: a remaining balance below getMaxBet, then a chip that would overdraw the balance,
		 // then a spot total above callback.amountAt. Example: balance 500, placed bets 50, chip
		 // 25, spot total 0 and amountAt 1000 give 450 ≥ 100, 425 ≥ 0 and 25 ≤ 1000, so the chip
		 // is accepted.
		 if (callback.getBalance() - bettingTable.getBetAmount() < ChipsPanel.getMaxBet()) {
			 callback.setEnabled(bettingTable.getBetAmount() == 0);
		 } else if (callback.getBalance() - (chip.getValue() + bettingTable.getBetAmount()) < 0) {
			 callback.reset();
		 } else if (chip.getValue() + getTotal() > callback.amountAt(position.getIndex())) {
			 callback.setLimit(getMaxChips());
		 } else {
			 result = true;
		 }
		 return result;
	}

	@Override
	public void clearChips() {
		super.clearChips();
		amountLabel.setVisible(false);
	}

	@Override
	public void onClear() {
	}

	// Shows the win or push amount, or sweeps the lost chips away; returns the next animation slot
	public int settle(BaccaratLoginResponse.BaccaratBetPosition status, int index) {
		long total = getTotal();
		// An empty spot leaves index unchanged and shows nothing.
		if (total != 0) {
			// A tie result on a tie bet matches this first branch, so it is paid as a win rather
			// than a push.
			if (status == position) {
				setTotalBet(calculatePayout(status));
				amountLabel.setText(I18nManager.getInstance().translate("WIN") + String.format(": %s", MoneyFormatter.getInstance().format((long) (total* position.getWinMultiplier()))));
			} else if (status == BaccaratLoginResponse.BaccaratBetPosition.BaccaratBetTie) {
				setTotalBet(calculatePayout(status));
				amountLabel.setText(I18nManager.getInstance().translate("PUSH") + String.format(": %s", MoneyFormatter.getInstance().format(total)));
			} else {
				amountLabel.setVisible(false);
				// Each losing spot waits 0.4 s longer than the previous one. Its chips then rise
				// by the screen height minus the spot's y over 0.4 s before ResetAction clears
				// them.
				for (ChipActor chip : (List<ChipActor>) getChipActors()) {
					chip.addAction(Actions.sequence(Actions.delay(index * .4f), 
					Actions.moveBy(0, Gdx.graphics.getHeight() - getY(), .4f),
					new ResetAction(this)));
				}
				index++;
			}
		}
		return index;
	}

	public long calculatePayout(BaccaratLoginResponse.BaccaratBetPosition status) {
		long total = 0;
		if (status == position) {
			// The product is truncated, so a total of 150 with a multiplier of 1.95 yields 292.
			total = (long) (getTotal() * position.getWinMultiplier());
		} else if (status == BaccaratLoginResponse.BaccaratBetPosition.BaccaratBetTie) {
			total = getTotal();
		}
		return total;
	}

	@Override
	public void setTouchable(Touchable enabled) {
		image.setVisible(enabled == Touchable.enabled);		
		super.setTouchable(enabled);
	}

	public void setPanel(ChipsPanel panel) {
		this.holder = panel;
	}

	public BetCallback getTable() {
		return callback;
	}

	public void reduceBet(long step) {
		setTotalBet(getTotal() - step);
	}
}
