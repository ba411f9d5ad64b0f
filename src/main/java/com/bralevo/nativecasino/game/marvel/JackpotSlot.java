/*
 * Adds jackpot tracking to the slot engine and uses the Marvel wild and scatter symbols.
 * activateJackpot sets the flag and stores the info. Deactivating only clears the flag, so the
 * info stays readable until clearJackpotInfo drops it.
 */
package com.bralevo.nativecasino.game.marvel;

import com.bralevo.nativecasino.game.model.GameConfig;
import com.bralevo.nativecasino.game.model.SlotEngine;
import com.bralevo.nativecasino.opengateway.service.core.shared.jackpot.MarvelJackpotGameResponseInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.FreeSpinsInfo;

import java.util.List;

public class JackpotSlot extends SlotEngine {

  private boolean jackpotActive;
  private MarvelJackpotGameResponseInfo jackpotInfo;

  public JackpotSlot(GameConfig config, List paylines) {
    super(config, paylines);
    // Sets the engine's inherited wild and scatter fields once the base constructor has run.
    wildSymbol = MarvelSymbol.WILD;
    scatterSymbol = MarvelSymbol.SCATTER;
  }

  public void activateJackpot(MarvelJackpotGameResponseInfo jackpotInfo) {
    this.jackpotActive = true;
    this.jackpotInfo = jackpotInfo;
  }

  public void deactivateJackpot() {
    // The stored jackpotInfo is left in place here.
    this.jackpotActive = false;
  }

  public void clearJackpotInfo() {
    this.jackpotInfo = null;
  }

  public boolean isJackpotActive() {
    return jackpotActive;
  }

  public MarvelJackpotGameResponseInfo getJackpotInfo() {
    // Null before the first activation and after clearJackpotInfo.
    return jackpotInfo;
  }

  @Override
  public void restoreFreeSpins(FreeSpinsInfo fsInfo) {
    super.restoreFreeSpins(fsInfo);
    // An even, non-zero count below the awarded number of free spins is advanced by one.
    if (spinStats.getSpinCount() < config.getFreeSpinsAwarded() &&
        spinStats.getSpinCount() % 2 == 0 && spinStats.getSpinCount() != 0) {
      spinStats.incrementSpinCount();
    }
  }
}
