/*
 * Logs MediaPlayer errors of the cycle-light player at verbose level.
 */
package com.bralevo.nativecasino.game.bigwin.model;

import android.media.MediaPlayer;
import android.util.Log;

class LightErrorListener implements MediaPlayer.OnErrorListener {
	final CycleLightPlayer owner;

	LightErrorListener(CycleLightPlayer owner) {
		this.owner = owner;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		Log.v(CycleLightPlayer.class.getSimpleName(), "bc3d/video/cycle_light_animation.mp4 media player error: what = " + what + " extra = " + extra);
		// Returning false reports the error as unhandled, so Android then calls the player's
		// completion listener if one is set.
		return false;
	}
}
