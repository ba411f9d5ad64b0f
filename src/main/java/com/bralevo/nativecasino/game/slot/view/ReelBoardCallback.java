/*
 * Declares show, hide and reset hooks on top of the shared game callbacks.
 */
package com.bralevo.nativecasino.game.slot.view;

import com.bralevo.nativecasino.game.core.GameCallbacks;

public interface ReelBoardCallback extends GameCallbacks
{
  void onShow();

  void onHide();

  void onReset();

}
