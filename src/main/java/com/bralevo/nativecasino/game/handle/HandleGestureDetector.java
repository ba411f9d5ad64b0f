/*
 * Extends the gesture detector so that every touch-up first releases the lever spinner. It then
 * runs the normal gesture handling.
 */
package com.bralevo.nativecasino.game.handle;

import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.input.GestureDetector.GestureListener;

class HandleGestureDetector extends GestureDetector {
  final HandleScene handle;

  HandleGestureDetector(HandleScene handle, float halfTapSquareSize, float tapCountInterval,
      float longPressSeconds, float maxFlingDelay, GestureListener listener) {
    super(halfTapSquareSize, tapCountInterval, longPressSeconds, maxFlingDelay, listener);
    this.handle = handle;
  }

  @Override
  public boolean touchUp(int x, int y, int pointer, int button) {
    // The release runs before the gesture logic, so the lever springs back even when no pan or
    // fling is recognised.
    handle.spinner.release();
    return super.touchUp(x, y, pointer, button);
  }
}
