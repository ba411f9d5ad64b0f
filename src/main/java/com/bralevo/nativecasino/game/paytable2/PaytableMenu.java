/*
 * Draws a coin-level paytable: a column of hand names and five columns of payouts, one per coin
 * count. Selecting a column marks it and pushes that column's values into the linked PaytablePanel
 * as its counts. A tap on a column goes back to the gamble controller's bet model as a coin count.
 * Show and hide use scale actions, and the listener is told once the animation ends, through the
 * two runnables, or at once by the finish methods. Round state changes turn touch input on or off.
 */
package com.bralevo.nativecasino.game.paytable2;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.JacksOrBetterDimens;
import com.bralevo.nativecasino.game.gamble.DoubleUpController;
import com.bralevo.nativecasino.game.gamble.GambleController;
import com.bralevo.nativecasino.game.gamble.RoundStateListener;
import com.bralevo.nativecasino.game.poker.hand.HandRank;
import com.bralevo.nativecasino.game.poker.hand.PayoutTable;
import com.bralevo.nativecasino.game.cheats.GameAssets;

public class PaytableMenu extends Group implements RoundStateListener, PaytableRowCallback {

	/**
	 * Package-private so ShowRunnable and HideRunnable can reach it when an animation ends.
	 */
	PaytableListener listener;

	/**
	 * Index into columns of the marked coin level; it starts at the first column.
	 */
	int selectedLevel = 0;
	private PaytableRow[] columns;
	private PaytablePanel paytable;
	private GambleController view;

	public PaytableMenu(GambleController view, PaytablePanel paytable, PaytableListener listener) {
		this.view = view;
		this.paytable = paytable;
		this.listener = listener;
		JacksOrBetterDimens config = Services.getChipAssets();

		Image background = new Image(GameAssets.getInstance().getTexture("jacks_or_better/dynamic_paytable/paytableBg.png"));
		addActor(background);

		BitmapFont font = GameAssets.getInstance().getFont("jacks_or_better/fonts/paytable_text.fnt");
		Label.LabelStyle style = new Label.LabelStyle(font, font.getColor());
		float width = background.getWidth();
		// There is one name label for every rank but one, with names taken from the end of
		// HandRank backwards. Row i shows values()[length-1-i], and the rows step down from 82% of
		// the height.
		for (int i = 0; i < HandRank.values().length - 1; ++i) {
			Label rowLabel = new Label(HandRank.values()[HandRank.values().length - 1 - i].getDisplayName(), style);
			addActor(rowLabel);
			rowLabel.setPosition(0.04f * width, (float) (background.getHeight() * (0.82 - (i * config.paytableItemStepY))));
		}

		// Column i takes, from every PayoutTable entry after the first, the payout at coin index
		// i; for example, column 2 holds getPayouts()[2] of values()[1], values()[2] and so on.
		// One array is refilled for each column.
		int[] payouts = new int[PayoutTable.values().length - 1];
		columns = new PaytableRow[5];
		for (int i = 0; i < columns.length; ++i) {
			for (int t = 0; t < payouts.length; ++t) {
				payouts[t] = PayoutTable.values()[t + 1].getPayouts()[i];
			}
			columns[i] = new PaytableRow(i, payouts, i == columns.length - 1, this);
			addActor(columns[i]);
			// x moves right by paytableItemStepX of the width for each column; all columns share
			// one y.
			columns[i].setPosition(config.paytableItemStartX * width + config.paytableItemStepX * width * i, config.paytableItemY);
		}

		columns[selectedLevel].setSelected(true);

		setOrigin((int) (background.getWidth() / 2f), (int) (background.getHeight() / 2f));
	}

	/**
	 * level must lie in 0 to 4. The old column is deselected first so only one stays selected, and
	 * the panel's counts then follow the new column.
	 */
	public void setLevel(int level) {
		columns[selectedLevel].setSelected(false);
		selectedLevel = level;
		columns[selectedLevel].setSelected(true);
		paytable.setCounts(columns[selectedLevel].getValues());
	}

	@Override
	public void onValueSelected(int column) {
		view.getGambleState().getBetModel().setCoins(column + 1);
	}

	/**
	 * Grows in from 30% after a 0.2s delay, and ShowRunnable calls onShow only after the growth
	 * ends.
	 */
	public void animateShow() {
		addAction(Actions.sequence(Actions.scaleTo(0.3f, 0.3f), Actions.delay(0.2f), Actions.show(),
				Actions.scaleTo(1f, 1f, 0.2f), Actions.run(new ShowRunnable(this))));
	}

	/**
	 * Skips the tween and notifies the listener at once.
	 */
	public void finishShow() {
		addAction(Actions.sequence(Actions.scaleTo(1f, 1f), Actions.show()));
		listener.onShow();
	}

	/**
	 * HideRunnable calls onHide only after the shrink and the hide have run.
	 */
	public void animateHide() {
		addAction(Actions.sequence(Actions.scaleTo(0.3f, 0.3f, 0.2f), Actions.hide(), Actions.run(new HideRunnable(this))));
	}

	public void finishHide() {
		addAction(Actions.hide());
		listener.onHide();
	}

	@Override
	public void onStateChanged(DoubleUpController controller)
	{
		// Touch is allowed only while betting or showing a result; states not listed keep the
		// touchability they already had.
		switch (controller.getState()) {
		case BETTING:
		case SHOWING_RESULT:
			setTouchable(Touchable.enabled);
			break;
		case DEALING:
		case DEALT:
		case FINISH_DEALING:
		case GAMBLE:
			setTouchable(Touchable.disabled);
			break;
		default:
			break;
		}
	}
}
