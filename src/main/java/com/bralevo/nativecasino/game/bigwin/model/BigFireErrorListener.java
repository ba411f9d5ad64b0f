/*
 * Logs errors from the large fire video player, tagging each line with the FireEffect class name
 * and the large fire asset path.
 */
package com.bralevo.nativecasino.game.bigwin.model;

import android.media.MediaPlayer;
import android.util.Log;

class BigFireErrorListener implements MediaPlayer.OnErrorListener {
	final FireEffect owner;
	
	BigFireErrorListener(FireEffect fireEffect) {
		this.owner = fireEffect;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		Log.v(FireEffect.class.getSimpleName(), owner.bigFirePath + " media player error: what = " + what + " extra = " + extra);
		// Returning false marks the error as unhandled, so MediaPlayer goes on to call its
		// completion listener.
		return false;
	}
}
