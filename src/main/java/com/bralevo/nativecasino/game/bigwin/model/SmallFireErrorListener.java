/*
 * Logs errors from the small fire video player, tagging each line with the FireEffect class name
 * and the small fire asset path.
 */
package com.bralevo.nativecasino.game.bigwin.model;

import android.media.MediaPlayer;
import android.util.Log;

class SmallFireErrorListener implements MediaPlayer.OnErrorListener {
	final FireEffect owner;
	
	SmallFireErrorListener(FireEffect fireEffect) {
		this.owner = fireEffect;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// Logs with the small fire asset path; returning false leaves the error unhandled, so the
		// completion listener is still called.
		Log.v(FireEffect.class.getSimpleName(), owner.smallFirePath + " media player error: what = " + what + " extra = " + extra);
		return false;
	}
}
