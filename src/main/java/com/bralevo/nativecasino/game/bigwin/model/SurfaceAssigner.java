/*
 * Runnable that placeFires starts on a new thread; it attaches the small and large fire surfaces
 * to the matching FireEffect media players.
 */
package com.bralevo.nativecasino.game.bigwin.model;

import android.view.Surface;

class SurfaceAssigner implements Runnable {
	final FireEffect owner;
	final Surface smallSurface;
	final Surface bigSurface;
	
	SurfaceAssigner(FireEffect fireEffect, Surface smallSurface, Surface bigSurface) {
		this.owner = fireEffect;
		this.smallSurface = smallSurface;
		this.bigSurface = bigSurface;
	}

	@Override
	public void run() {
		// Reads the players from the owner when it runs, not when it is built.
		owner.smallPlayer.setSurface(smallSurface);
		owner.bigPlayer.setSurface(bigSurface);
	}
}
