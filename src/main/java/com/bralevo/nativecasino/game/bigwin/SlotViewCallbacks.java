/*
 * Callbacks the game logic uses to drive the slot screen; SlotGameView implements them, mostly by
 * toggling and updating its child actors.
 */
package com.bralevo.nativecasino.game.bigwin;

import com.bralevo.nativecasino.game.spin2.SpinResult;
import com.bralevo.nativecasino.game.fruit.FruitSymbol;
import com.bralevo.nativecasino.game.model.WinLine;

public interface SlotViewCallbacks {

	void resetIndicators();

	void showWinInfo();

	void showTip();

	void hideTip();

	/**
	 * In SlotGameView, i becomes the wild indicator's count and f the delay in seconds.
	 */
	void scheduleReveal(int i, FruitSymbol spinResult, float f);

	void showFreeSpinsWin(long winAmount);

	void onSpinResult(long totalWin, long lineWins);

	void showSpinTotals(long winAmount, long totalWin, int freeSpins);

	void showWildChoosing(FruitSymbol spinResult);

	void showWin(WinLine selectedLine);

	void showBigWin(SpinResult spinResult, BigWinPopupCallback trigger);

	/**
	 * SlotGameView sets spins enabled for either value.
	 */
	void setSpinnable(boolean spinnable);

	void setLines(int lines);

	void setAutoSpin(boolean selected);

	void setAutoSpinActive(boolean selected);

	void setCoinsVisible(boolean selected);

}
