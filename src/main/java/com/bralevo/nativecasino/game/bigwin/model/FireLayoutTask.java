/*
 * Runnable that FireEffect.startFires posts through Gdx.app.postRunnable, so placeFires runs on
 * the libGDX thread with the BAR cell indexes and the later reel numbers.
 */
package com.bralevo.nativecasino.game.bigwin.model;

import java.util.List;

class FireLayoutTask implements Runnable {
	final FireEffect owner;
	final List smallCells;
	final List bigCells;
	
	FireLayoutTask(FireEffect fireEffect, List smallCells, List bigCells) {
		this.owner = fireEffect;
		this.smallCells = smallCells;
		this.bigCells = bigCells;
	}

	@Override
	public void run() {
		owner.placeFires(smallCells, bigCells);
	}
}
