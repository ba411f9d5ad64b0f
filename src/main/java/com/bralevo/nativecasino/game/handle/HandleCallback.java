/*
 * Events a lever drag reports: the pull limit, and each tick.
 */
package com.bralevo.nativecasino.game.handle;

public interface HandleCallback {
  void onLimitReached();

  void onTick();
}
