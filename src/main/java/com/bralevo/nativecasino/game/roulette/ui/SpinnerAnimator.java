package com.bralevo.nativecasino.game.roulette.ui;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

class SpinnerAnimator implements Runnable{
	final LoadingSpinner spinner;
	
	SpinnerAnimator(LoadingSpinner aSpinner) {
		spinner = aSpinner;
	}

	@Override
	public void run() {
		// isVisible() is rechecked only after a whole cycle of ten frames plus one extra pause: 11
		// × 150 ms = 1.65 s. An interrupt is printed and the loop carries on.
		while(spinner.isVisible()){
			for(int i = 0; i < 10; i++){
				spinner.frameImage.setDrawable((Drawable) spinner.frames.get(i));
				try {
					Thread.sleep(150);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			try {
				Thread.sleep(150);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		spinner.stopAnimation();
	}
}
