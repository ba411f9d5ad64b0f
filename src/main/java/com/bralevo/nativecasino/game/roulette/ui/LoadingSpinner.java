/*
 * Centred loading spinner built from ten plate-texture frames that starts hidden. startAnimation
 * shows it and starts a SpinnerAnimator thread, which cycles the frames while the actor stays
 * visible. stopAnimation only hides it, and the thread's loop ends at its next visibility check.
 */
package com.bralevo.nativecasino.game.roulette.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

public class LoadingSpinner extends Group{
	Image frameImage;
	Array frames;
	public LoadingSpinner() {
		super();
		frames = new Array();
		for(int i = 0; i < 10; i++){
			frames.add(new TextureRegionDrawable(new TextureRegion(RouletteResources.getInstance().getPlateTexture(i))));
		}
		frameImage = new Image((Drawable) frames.get(0));
		addActor(frameImage);
		// Rounded to whole pixels, centred horizontally, and set at 0.97 of half the screen
		// height, so a little below centre in libGDX's y-up coordinates.
		setPosition((int)(Gdx.graphics.getWidth() / 2 - frameImage.getWidth() / 2), 
				(int)(0.97 * Gdx.graphics.getHeight() / 2 - frameImage.getHeight() / 2));
		setVisible(false);
	}
	
	public void startAnimation(){
		setVisible(true);
		(new Thread(new SpinnerAnimator(this))).start();
	}
	
	public void stopAnimation(){
		setVisible(false);
	}
}
