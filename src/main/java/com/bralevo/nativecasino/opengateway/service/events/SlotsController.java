/*
 * Implements SlotGameController by handing listener registration to a SlotEventBroadcaster and
 * turning each request into one CoreWrapper call. Several methods reach a game-specific call whose
 * name differs from the method's own, so check the target call before relying on a method name.
 */
package com.bralevo.nativecasino.opengateway.service.events;

import com.bralevo.nativecasino.opengateway.service.core.CoreWrapper;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.SpinType;

public class SlotsController implements SlotGameController{

	/**
	 * getBroadcaster exposes this instance, so relays reach the listeners registered through
	 * addListener.
	 */
	private SlotEventBroadcaster broadcaster = new SlotEventBroadcaster();
	private CoreWrapper core;

	public SlotsController(CoreWrapper core) {
		this.core = core;
	}

	public SlotEventBroadcaster getBroadcaster() {
		return broadcaster;
	}

	@Override
	public void addListener(SlotListener listener) {
		broadcaster.addListener(listener);
	}

	@Override
	public void removeListener(SlotListener listener) {
		broadcaster.removeListener(listener);
	}

	@Override
	public void sendSpinRequest(long gameId, int lineBet, int[] extraPaylines, SpinType spinType) {
		// spinType is sent as its toString text, so it must not be null.
		core.slotsSpin(gameId, lineBet, extraPaylines, spinType.toString());
	}

	@Override
	public void spin() {

		// Calls slotsStartBonusGame, not a spin request.
		core.slotsStartBonusGame();
	}

	@Override
	public void sendBonusChoice(String gameId, int bonusId, String selection, int selectionIndex) {
		core.frankieDettoriBonus(gameId, bonusId, selection, selectionIndex);
	}

	@Override
	public void selectBetLevel(int level) {
		// Forwards the level to mayaBonus.
		core.mayaBonus(level);
	}

	@Override
	public void collectWin() {
		core.mayaStartBonus();
	}

	@Override
	public void pickBonusItem(int itemId) {
		core.cloverGoldBonusRequest(itemId);
	}

	@Override
	public void selectOptions(String[] options) {
		core.hotelOfHorrorPickBonus(options);
	}

	@Override
	public void setCoinSize(int coinSize) {
		core.gladiatorColiseumBonusRequest(coinSize);
	}

	@Override
	public void setAutoplay(boolean isMultiplayerMode) {
		// The flag goes to gladiatorJackpotBonusRequest.
		core.gladiatorJackpotBonusRequest(isMultiplayerMode);
	}
}
