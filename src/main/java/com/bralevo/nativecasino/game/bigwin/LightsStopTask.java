package com.bralevo.nativecasino.game.bigwin;

/**
 * When run, stops the WildChooser's video controller and nothing else.
 */
class LightsStopTask implements Runnable {
	final WildChooser wildChooser;

	LightsStopTask(WildChooser wildChooser) {
		this.wildChooser = wildChooser;
	}

	@Override
	public void run() {
		wildChooser.videoController.stopCycleLight();
	}
}
