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
import com.bralevo.nativecasino.game.videopoker.logic.DealListener;
import com.bralevo.nativecasino.game.gamble.DoubleUpController;
import com.bralevo.nativecasino.game.gamble.GambleController;
import com.bralevo.nativecasino.game.gamble.HandResults;
import com.bralevo.nativecasino.game.videopoker.logic.ResultListener;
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

	HandsControl betControls;

	/**
	 * Children are drawn in the order they are added, so the background goes first and sits under
	 * everything else.
	 */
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
		// x centres the panel: with centerX 960 and a width of 800, x is 560. y centres it in the
		// height left below the top half: (1080 - 500 - 400) / 2 = 90.
		bottomPanel.setBounds(
				(int) (centerX - dimens.bottomScreenHalfWidth / 2.0f),
				(int) ((Gdx.graphics.getHeight() - dimens.topScreenHalfHeight - dimens.bottomScreenHalfHeight) / 2.0f),
				dimens.bottomScreenHalfWidth, dimens.bottomScreenHalfHeight
		);

		chipSelector = new ChipSelector(game);
		addActor(chipSelector);

		gambleTable = new GambleTable(game);
		// The casts pick the overload, so the table is registered twice, once as deal listener and
		// once as result listener.
		game.getState().addListener((DealListener) gambleTable);
		game.getState().addListener((ResultListener) gambleTable);
		gambleTable.setPosition((int) ((bottomPanel.getWidth() / 2.0f) - dimens.mainCardsX), (int) dimens.mainCardsY);
		bottomPanel.addActor(gambleTable);

		paytablePanel = new PaytablePanel();
		bottomPanel.addActor(paytablePanel);
		paytablePanel.setPosition(0.0f, 0.0f);

		gambleText = new Image(GameAssets.getInstance().getTexture("jacks_or_better/GambleText.png"));
		gambleText.setPosition((int) (centerX + dimens.gambleTextX - gambleText.getWidth() / 2.0f), (int) (Gdx.graphics.getHeight() - dimens.gambleTextY - gambleText.getHeight() / 2.0f));
		addActor(gambleText);
		gambleText.setVisible(false);
		gambleText.setOrigin(gambleText.getWidth() / 2.0f, gambleText.getHeight() / 2.0f);

		gambleControl = new BottomPanel(this);
		game.getState().addListener(gambleControl);
		bottomPanel.addActor(gambleControl);
		gambleControl.setPosition(bottomPanel.getWidth() - gambleControl.getWidth() - dimens.bottomPanelRightPadding, 0.0f);

		dealPanel = new GamblePanel(this);
		bottomPanel.addActor(dealPanel);
		dealPanel.setPosition(bottomPanel.getWidth() - dealPanel.getWidth() - dimens.bottomPanelRightPadding, 0.0f);
		dealPanel.setVisible(false);
		game.getState().addListener(dealPanel);

		limitsPanel = new LimitsPanel();
		addActor(limitsPanel);
		game.getState().addListener(limitsPanel);
		limitsPanel.setPosition(centerX - dimens.limitsTableX, height - dimens.paytableY);

		payTable = new PaytableMenu(game, paytablePanel, this);
		addActor(payTable);
		game.getState().addListener(payTable);
		payTable.setPosition(centerX - dimens.paytableX, height - dimens.paytableY);

		betControls = new HandsControl(this, payTable);
		game.getState().addListener(betControls);
		addActor(betControls);
		betControls.setMultiHand(false);

		// Must stay the last step, because only children added before it get the listener. Touches
		// anywhere except the hands control collapse that control.
		for (Actor actor : getChildren()) {
			if (!(actor instanceof HandsControl)) {
				actor.addListener(tableClickListener);
			}
		}
	}

	public void applyBetState(DoubleUpController state) {
		gambleControl.setBetSettings(state.getBetSettings());
		// Columns count from zero: a one-coin bet selects column 0.
		payTable.selectColumn(state.getBetSettings().getCoins() - 1);
		paytablePanel.reset();
		limitsPanel.setMinBet(state.getBetSettings().getMinBet());
		limitsPanel.setMaxBet(state.getBetSettings().getMaxBet());
		limitsPanel.setCoinValue(state.getBetSettings().getCoinValue());
	}

	public void enableDealMode() {
		payTable.enableDealMode();
		limitsPanel.enableDealMode();
	}

	public void enableDrawMode() {
		payTable.enableDrawMode();
		limitsPanel.enableDrawMode();
	}

	public void enableHoldMode() {
		payTable.enableHoldMode();
		limitsPanel.enableHoldMode();
	}

	public void setHandCount(int handCount) {
		betControls.setPaytableShown(false);
		// Any count other than one is treated as multi-hand.
		betControls.setMultiHand(handCount != 1);
		CoreUtils.logMessage(null,"changeNumberOfHands " + handCount);

		if (handCount != 1 && payTable.isVisible()) {
			enableHoldMode();
		}

		if (handCount == 1 && !payTable.isVisible()) {
			enableDealMode();
		}

		chipSelector.setNumberOfHands(handCount);
	}

	public void showBettingPhase() {
		gambleControl.setVisible(false);
		paytablePanel.reset();
		chipSelector.disable();
		chipSelector.clearHighlights();
		gambleTable.reset();
		if (payTable.isVisible()) payTable.collapse();
		limitsPanel.disable();
		limitsPanel.enableDrawMode();
		gambleText.setVisible(true);
		dealPanel.setVisible(true);
	}

	public void showDrawPhase() {
		gambleControl.setVisible(true);
		chipSelector.enable();
		limitsPanel.collapse();
		limitsPanel.enable();

		if (game.getState().getNumberOfHands() == 1) enableDrawMode();
		else payTable.collapse();

		gambleText.setVisible(false);
		dealPanel.setVisible(false);
		applyBetState(game.getState());
	}

	public void resetTable() {
		chipSelector.clearHighlights();
		paytablePanel.reset();

		// Single-hand play keeps the paytable and limits as they are. Only multi-hand play
		// collapses them.
		if (game.getState().getNumberOfHands() != 1) {
			payTable.clearActions();
			limitsPanel.clearActions();
			chipSelector.clearActions();
			payTable.collapse();
			limitsPanel.collapse();
			chipSelector.enable();
		}
	}

	public void discardCards(List mpCards) {
		gambleTable.discard(mpCards);
		chipSelector.setCards(mpCards);
	}

	public void onStart() { }

	public void resetMessage() {
		paytablePanel.reset();
	}

	public void onHandResult(HandResults handResults) {
		// Only the first result is shown, and an empty result list fails here.
		gambleTable.showHeldCards(((RoundResult) handResults.getResults().get(0)).getCards());
	}

	public void onHandsWon(HandResults winningHands) {
		gambleTable.showResult((RoundResult)winningHands.getResults().get(0));
		chipSelector.showResults(winningHands.getResults());
	}

	public void onCardSelected(CardSelection cardSelection) {
		paytablePanel.showSelection(cardSelection);
	}

	public void onLeave() {}

	public void updateCard(PTCCard card, int index) {
		gambleTable.setCard(card, index);
	}

	public void drawReplacementCards(List replacementCardFaces, int cardDeckSequence) {
		gambleTable.drawCards(replacementCardFaces, cardDeckSequence);
	}

	public void onHandRevealed(int number, HandRank handRank) {
		chipSelector.revealHand(number);
		paytablePanel.showHandRank(handRank);
		GameSounds.getInstance().playButtonHold();
	}

	public void onCardsHighlighted(List cards, HandRank handRank) {
		chipSelector.highlightCards(cards);
		gambleTable.highlightCards(cards);
		paytablePanel.showHandRank(handRank);

		// An empty highlight still updates the panels but plays no sound.
		if (cards.size() > 0) {
			GameSounds.getInstance().playButtonHold();
		}
	}

	public void onHandDimmed(int number, HandRank handRank) {
		chipSelector.dimHand(number);
		paytablePanel.showHandRank(handRank);
		GameSounds.getInstance().playButtonUnhold();
	}

	public void onRoundResult(RoundResultData data) {
		chipSelector.setResultHands(data.getNumberOfHands());
		betControls.setNumberOfHands(data.getNumberOfHands());

		// A gamble round switches to the betting layout and shows only the first card, at position
		// 0.
		if (!data.isGamble()) {
			if (data.getNumberOfHands() != 1) {
				payTable.collapse();
				limitsPanel.collapse();
			}
			gambleTable.dealCards(data.getCards());
			chipSelector.setCards(data.getCards());

		} else {
			showBettingPhase();
			gambleTable.showGambleCard((PTCCard) data.getCards().get(0), 0);
		}
	}

	/*
	 SHOW/HIDE PAYTABLE
	 */
	@Override
	public void onShow() {
		// The hands control is flagged when the paytable opens in multi-hand play or with more
		// than one hand.
		boolean mp = (game.getState().isMultiHand() || (game.getState().getNumberOfHands() > 1));
		betControls.setPaytableShown(mp);
	}

	@Override
	public void onHide() {
		betControls.setPaytableShown(false);
	}

	@Override
	public void onClick(ActionButton button) {
		// The sound plays for every button, including ids that have no case below and are ignored.
		GameSounds.getInstance().playButtonSound();
		switch (button.getButtonId()) {
			case 1:
				onDrawPressed();
				break;
			case 2:
				game.showMenu();
				break;
			case 3:
				gambleTable.reset();
				game.gamble();
				break;
			case 4:
				game.getState().getBetSettings().decreaseBet();
				break;
			case 5:
				game.getState().getBetSettings().increaseBet();
				break;
			case 6:
				game.getState().getBetSettings().minBet();
				break;
			case 7:
				gambleTable.reset();
				game.collect();
				break;
			case 9:
				// Only a HandButton may use id 9. The game's hand count is set before the table
				// layout follows it.
				int numberOfHands = ((HandButton) button).getNumberOfHands();
				game.setNumberOfHands(numberOfHands);
				setHandCount(numberOfHands);
				break;
			case 11:
				// Max bet is set first, so the deal that follows uses it.
				game.getState().getBetSettings().maxBet();
				game.deal();
				break;
			case 12:
				// The same button draws after a deal and deals in every other state.
				if (game.getState().getRoundState() ==  RoundState.DEALT) {
					game.draw();
				} else {
					game.deal();
				}
				break;
			case 13:
				game.repeatBet();
				break;
		}
	}

	public void onDrawPressed() {
		// Nothing happens while the hands control is expanded or while the extra paytable
		// condition fails.
		if (betControls.isCollapsed() && (payTable.getActions().size <= 0)) {
			RoundState gameState = game.getState().getRoundState();

			if (payTable.isVisible()) {
				// During a gamble only the paytable changes mode, and the limits panel and chip
				// selector are left alone.
				if (gameState == RoundState.GAMBLE) {
					payTable.enableHoldMode();
				} else {
					enableHoldMode();
					chipSelector.show();
				}
			} else {
				if (gameState == RoundState.GAMBLE) {
					payTable.enableDealMode();
				} else {
					enableDealMode();
					chipSelector.hide();
				}
			}
		}
	}

}
