/*
 * Plays the glow frames once and calls an AnimationFinishedListener when they end; nothing is
 * drawn outside a run begun by start.
 */
package com.bralevo.nativecasino.game.gladiator.coliseum;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.game.gladiator2.GladiatorResources;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class RevealAnimationActor extends Actor {

	private Animation<TextureRegion> animation;
	private AnimationFinishedListener listener;
	private float elapsed;
	private boolean playing;
	
	public RevealAnimationActor() {
		// Each frame lasts 1/22 s, so n frames play for n/22 s; the size comes from the first
		// frame, and BonusCell uses it to centre the glow.
		animation = new Animation<TextureRegion>(1f / 22, new Array(GladiatorResources.getInstance().createGlowRegions()), PlayMode.NORMAL);
		setSize(animation.getKeyFrame(0f).getRegionWidth(), animation.getKeyFrame(0f).getRegionHeight());
	}
	
	/**
	 * Calling again restarts from the first frame and replaces the listener, which must not be
	 * null because act calls it.
	 */
	public void start(AnimationFinishedListener listener) {
		this.listener = listener;
		elapsed = 0;
		playing = true;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (playing) {
			batch.draw(animation.getKeyFrame(elapsed), getX(), getY());
		}
	}

	@Override
	public void act(float delta) {
		if (playing) {
			elapsed += delta;
			if (animation.isAnimationFinished(elapsed)) {
				playing = false;
				listener.onFinished();
			}
		}
	}
	
}
