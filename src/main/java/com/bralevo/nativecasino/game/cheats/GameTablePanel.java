/*
 * Builds and drives the main game table. The constructor assembles the background, chip selector,
 * card table, paytables, limits panel and hands control, and registers several of them as state or
 * step listeners on the controller's gamble state. The public methods then switch the view between
 * betting, draw and result layouts, onClick maps numeric button codes to controller calls, and
 * paytable show and hide events toggle the hands control. Every child added in the constructor
 * except the hands control also collapses the hands control when touched.
 */
package com.bralevo.nativecasino.game.cheats;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.JacksOrBetterDimens;
import com.bralevo.nativecasino.game.poker.hand.HandRank;
import com.bralevo.nativecasino.game.gamble.CardSelection;
import com.bralevo.nativecasino.game.gamble.RoundStateListener;
import com.bralevo.nativecasino.game.gamble.DoubleUpController;
import com.bralevo.nativecasino.game.gamble.GambleController;
import com.bralevo.nativecasino.game.gamble.HandResults;
import com.bralevo.nativecasino.game.gamble.GambleStepListener;
import com.bralevo.nativecasino.game.gamble.RoundResult;
import com.bralevo.nativecasino.game.gamble.RoundResultData;
import com.bralevo.nativecasino.game.gamble.RoundState;
import com.bralevo.nativecasino.game.button.ActionButton;
import com.bralevo.nativecasino.game.button.ButtonClickListener;
import com.bralevo.nativecasino.game.gamble2.GamblePanel;
import com.bralevo.nativecasino.game.hands.HandButton;
import com.bralevo.nativecasino.game.hands.HandsControl;
import com.bralevo.nativecasino.game.button.panel.BottomPanel;
import com.bralevo.nativecasino.game.doubleup.view.ChipSelector;
import com.bralevo.nativecasino.game.doubleup.view.GambleTable;
import com.bralevo.nativecasino.game.paytable2.LimitsPanel;
import com.bralevo.nativecasino.game.paytable2.PaytableListener;
import com.bralevo.nativecasino.game.paytable2.PaytableMenu;
import com.bralevo.nativecasino.game.paytable2.PaytablePanel;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

import java.util.List;

public class GameTablePanel extends Group implements ButtonClickListener, PaytableListener {

	/**
	 * One listener instance shared by the children it is attached to; it collapses betControls on
	 * any touch without consuming the event.
	 */
	private ClickListener tableClickListener;

	private GambleController game;

	private Group bottomPanel;

	private Image gambleText;
	private ChipSelector chipSelector;
	private GambleTable gambleTable;
	private PaytablePanel paytablePanel;

	private BottomPanel gambleControl;
	private GamblePanel dealPanel;
	private LimitsPanel limitsPanel;
	private PaytableMenu payTable;

	/**
	 * Package-visible because the table click listener calls resetHands on it.
	 */
	HandsControl betControls;

	public GameTablePanel(GambleController game) {
		this.tableClickListener = new TableClickListener(this);

		this.game = game;

		JacksOrBetterDimens dimens = Services.getChipAssets();

		int centerX = Gdx.graphics.getWidth() / 2;
		int height = Gdx.graphics.getHeight();

		Actor background = new BackgroundActor();
		addActor(background);

		bottomPanel = new Group();
		addActor(bottomPanel);

		bottomPanel.setHeight(dimens.bottomScreenHalfHeight);
		bottomPanel.setWidth(dimens.bottomScreenHalfWidth);
		// Sets the same size again along with the position: centred horizontally, and vertically
		// centred in the space below the top half, e.g. (1080 - 540 - 400) / 2 = 70 for a
		// 1080-pixel screen.
		bottomPanel.setBounds(
				(int) (centerX - dimens.bottomScreenHalfWidth / 2.0f),
				(int) ((Gdx.graphics.getHeight() - dimens.topScreenHalfHeight - dimens.bottomScreenHalfHeight) / 2.0f),
				dimens.bottomScreenHalfWidth, dimens.bottomScreenHalfHeight
		);

		chipSelector = new ChipSelector(game);
		addActor(chipSelector);

		gambleTable = new GambleTable(game);
		// The casts require the table to implement both listener interfaces, so it hears
		// round-state changes and gamble steps.
		game.getGambleState().addStateListener((RoundStateListener) gambleTable);
		game.getGambleState().addStepListener((GambleStepListener) gambleTable);
		gambleTable.setPosition((int) ((bottomPanel.getWidth() / 2.0f) - dimens.mainCardsX), (int) dimens.mainCardsY);
		bottomPanel.addActor(gambleTable);

		paytablePanel = new PaytablePanel();
		bottomPanel.addActor(paytablePanel);
		paytablePanel.setPosition(0.0f, 0.0f);

		gambleText = new Image(GameAssets.getInstance().getTexture("jacks_or_better/GambleText.png"));
		// Centres the image on the point (centerX + gambleTextX, height - gambleTextY); the int
		// casts snap it to whole pixels.
		gambleText.setPosition((int) (centerX + dimens.gambleTextX - gambleText.getWidth() / 2.0f), (int) (Gdx.graphics.getHeight() - dimens.gambleTextY - gambleText.getHeight() / 2.0f));
		addActor(gambleText);
		gambleText.setVisible(false);
		// The centred origin makes any scaling or rotation pivot on the image's middle.
		gambleText.setOrigin(gambleText.getWidth() / 2.0f, gambleText.getHeight() / 2.0f);

		gambleControl = new BottomPanel(this);
		game.getGambleState().addStateListener(gambleControl);
		bottomPanel.addActor(gambleControl);
		gambleControl.setPosition(bottomPanel.getWidth() - gambleControl.getWidth() - dimens.bottomPanelRightPadding, 0.0f);

		dealPanel = new GamblePanel(this);
		bottomPanel.addActor(dealPanel);
		// The deal panel takes the same right-aligned spot as gambleControl; the phase methods
		// show only one of the two at a time.
		dealPanel.setPosition(bottomPanel.getWidth() - dealPanel.getWidth() - dimens.bottomPanelRightPadding, 0.0f);
		dealPanel.setVisible(false);
		game.getGambleState().addStepListener(dealPanel);

		limitsPanel = new LimitsPanel();
		addActor(limitsPanel);
		game.getGambleState().addStepListener(limitsPanel);
		limitsPanel.setPosition(centerX - dimens.limitsTableX, height - dimens.paytableY);

		payTable = new PaytableMenu(game, paytablePanel, this);
		addActor(payTable);
		game.getGambleState().addStateListener(payTable);
		payTable.setPosition(centerX - dimens.paytableX, height - dimens.paytableY);

		betControls = new HandsControl(this, payTable);
		game.getGambleState().addStateListener(betControls);
		addActor(betControls);
		betControls.setPaytableVisible(false);

		// Runs last so that every actor added above gets the listener; actors added later would
		// not.
		for (Actor actor : getChildren()) {
			if (!(actor instanceof HandsControl)) {
				actor.addListener(tableClickListener);
			}
		}
	}

	public void update(DoubleUpController state) {
		gambleControl.applyBetState(state.getBetModel());
		// Paytable levels start at zero, so 5 coins select level 4.
		payTable.setLevel(state.getBetModel().getCoins() - 1);
		paytablePanel.clearHighlights();
		limitsPanel.setMinBet(state.getBetModel().getMinimumWin());
		limitsPanel.setMaxBet(state.getBetModel().getMaximumWin());
		limitsPanel.setDoubleUpLimit(state.getBetModel().getSelectedWin());
	}

	public void enableDealMode() {
		payTable.animateShow();
		limitsPanel.animateIn();
	}

	public void enableDrawMode() {
		payTable.finishShow();
		limitsPanel.settle();
	}

	public void enableHoldMode() {
		payTable.animateHide();
		limitsPanel.animateOut();
	}

	/**
	 * The hands control's paytable toggle appears only for multi-hand play. A single hand shows
	 * the paytable and multi-hand hides it, each change made only when the visibility differs,
	 * e.g. going from one hand to three while the paytable is visible runs enableHoldMode.
	 */
	public void setHandCount(int handCount) {
		betControls.setPaytableActive(false);
		betControls.setPaytableVisible(handCount != 1);
		CoreUtils.logMessage(null,"changeNumberOfHands " + handCount);

		if (handCount != 1 && payTable.isVisible()) {
			enableHoldMode();
		}

		if (handCount == 1 && !payTable.isVisible()) {
			enableDealMode();
		}

		chipSelector.selectChip(handCount);
	}

	/**
	 * Switches to the gamble layout: the bet controls and chip focus are hidden, the card table is
	 * reset, the paytable is hidden at once, and the gamble text and deal panel appear.
	 */
	public void showBettingPhase() {
		gambleControl.setVisible(false);
		paytablePanel.clearHighlights();
		chipSelector.animateOutCurrent();
		chipSelector.hideCurrentFocus();
		gambleTable.prepareHand();
		if (payTable.isVisible()) payTable.finishHide();
		limitsPanel.showDoubleUpLayout();
		limitsPanel.settle();
		gambleText.setVisible(true);
		dealPanel.setVisible(true);
	}

	/**
	 * Reverses showBettingPhase and ends with update, so the limits and bet controls reflect the
	 * current bet model.
	 */
	public void showDrawPhase() {
		gambleControl.setVisible(true);
		chipSelector.settleCurrent();
		limitsPanel.stopActions();
		limitsPanel.showBetLayout();

		// A single hand settles the paytable in its shown state; more hands hide it at once.
		if (game.getGambleState().getHandCount() == 1) enableDrawMode();
		else payTable.finishHide();

		gambleText.setVisible(false);
		dealPanel.setVisible(false);
		update(game.getGambleState());
	}

	public void resetTable() {
		chipSelector.hideCurrentFocus();
		paytablePanel.clearHighlights();

		// For multi-hand play, pending actions are cleared first so that a running animation
		// cannot undo the forced hidden and settled state.
		if (game.getGambleState().getHandCount() != 1) {
			payTable.clearActions();
			limitsPanel.clearActions();
			chipSelector.clearActions();
			payTable.finishHide();
			limitsPanel.stopActions();
			chipSelector.settleCurrent();
		}
	}

	public void dealCards(List mpCards) {
		gambleTable.discardCards(mpCards);
		chipSelector.setCurrentCards(mpCards);
	}

	public void onStart() { }

	public void resetMessage() {
		paytablePanel.clearHighlights();
	}

	public void showPayouts(HandResults handResults) {
		// Only the first hand's result is shown on the card table, so the list must hold at least
		// one hand.
		gambleTable.fillUnheldCards(((RoundResult) handResults.getHands().get(0)).getBets());
	}

	public void highlightPayouts(HandResults winningHands) {
		gambleTable.showResult((RoundResult)winningHands.getHands().get(0));
		chipSelector.dealCurrent(winningHands.getHands());
	}

	public void showHandWin(CardSelection cardSelection) {
		paytablePanel.showWin(cardSelection);
	}

	public void endRound() {}

	public void showCard(PTCCard card, int index) {
		gambleTable.revealCard(card, index);
	}

	public void showCards(List replacementCardFaces, int cardDeckSequence) {
		gambleTable.drawReplacementCards(replacementCardFaces, cardDeckSequence);
	}

	public void showHold(int number, HandRank handRank) {
		chipSelector.revealCurrentAt(number);
		paytablePanel.selectHand(handRank);
		GameSounds.getInstance().playButtonHold();
	}

	public void showCards(List cards, HandRank handRank) {
		chipSelector.revealCurrentChips(cards);
		gambleTable.highlightCards(cards);
		paytablePanel.selectHand(handRank);

		// The hold sound plays only when at least one card is highlighted.
		if (cards.size() > 0) {
			GameSounds.getInstance().playButtonHold();
		}
	}

	public void showRelease(int number, HandRank handRank) {
		chipSelector.dimCurrentAt(number);
		paytablePanel.selectHand(handRank);
		GameSounds.getInstance().playButtonUnhold();
	}

	/**
	 * Rebuilds the table when a saved round resumes: a normal round deals the saved cards to the
	 * table and chip selector, while a gamble round shows the betting layout and puts the first
	 * saved card in position 0.
	 */
	public void restore(RoundResultData data) {
		chipSelector.selectChip(data.getHandCount());
		betControls.selectHandCount(data.getHandCount());

		if (!data.isGamble()) {
			if (data.getHandCount() != 1) {
				payTable.finishHide();
				limitsPanel.stopActions();
			}
			gambleTable.dealCards(data.getCards());
			chipSelector.setCurrentCards(data.getCards());

		} else {
			showBettingPhase();
			gambleTable.updateCard((PTCCard) data.getCards().get(0), 0);
		}
	}

	/*
	 SHOW/HIDE PAYTABLE
	 */
	@Override
	public void onShow() {
		// Multi-hand play is detected either by the flag or by a hand count above one.
		boolean mp = (game.getGambleState().isMultiHand() || (game.getGambleState().getHandCount() > 1));
		betControls.setPaytableActive(mp);
	}

	@Override
	public void onHide() {
		betControls.setPaytableActive(false);
	}

	@Override
	public void onClick(ActionButton button) {
		GameSounds.getInstance().playButtonSound();
		// Codes with no case here, such as 8 or 10, only play the click sound.
		switch (button.getCode()) {
			case 1:
				onDrawPressed();
				break;
			case 2:
				game.resetGame();
				break;
			case 3:
				gambleTable.prepareHand();
				game.enableGamble();
				break;
			case 4:
				game.getGambleState().getBetModel().selectPreviousBet();
				break;
			case 5:
				game.getGambleState().getBetModel().selectNextBet();
				break;
			case 6:
				game.getGambleState().getBetModel().cycleCoins();
				break;
			case 7:
				gambleTable.prepareHand();
				game.disableGamble();
				break;
			case 9:
				// Code 9 must come from a HandButton, since the cast would fail on any other
				// button.
				int numberOfHands = ((HandButton) button).getHandValue();
				game.startGamble(numberOfHands);
				setHandCount(numberOfHands);
				break;
			case 11:
				game.getGambleState().getBetModel().setMaxCoins();
				game.placeBet();
				break;
			case 12:
				// The same button finishes a dealt hand, and in any other state places a new bet.
				if (game.getGambleState().getState() ==  RoundState.DEALT) {
					game.finishDeal();
				} else {
					game.placeBet();
				}
				break;
			case 13:
				game.takeWin();
				break;
		}
	}

	/**
	 * Toggles the paytable only while the hands control is collapsed and the paytable has no
	 * running actions, so presses during an animation are ignored. In the GAMBLE state only the
	 * paytable moves; in any other state the limits panel and the chip selector move with it.
	 */
	public void onDrawPressed() {
		if (betControls.isCollapsed() && (payTable.getActions().size <= 0)) {
			RoundState gameState = game.getGambleState().getState();

			if (payTable.isVisible()) {
				if (gameState == RoundState.GAMBLE) {
					payTable.animateHide();
				} else {
					enableHoldMode();
					chipSelector.pulseCurrent();
				}
			} else {
				if (gameState == RoundState.GAMBLE) {
					payTable.animateShow();
				} else {
					enableDealMode();
					chipSelector.animateInCurrent();
				}
			}
		}
	}

}
