/*
 * Base for the per-frame card animations: each subclass fixes its destination in its constructor,
 * then update is called once per frame and changes the card's transform directly, returning
 * ANIMATING until it reports DORMANCY. Speeds are read from fastMode only when an animation is
 * built, so switching the flag affects later animations, not running ones.
 */
package com.bralevo.nativecasino.game.blackjack.animation;

import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.math.Vector3;
import com.bralevo.nativecasino.game.blackjack.cards.CardState;

public abstract class Animation2 {
	/**
	 * When set, movement and flip speed double and the per-frame flip lift rises from 0.3 to 1.
	 */
	public static boolean fastMode = false;

	public static final Vector3 dealerTarget = new Vector3(-8, 0, 0);
	public static final Vector3 flipTarget = new Vector3(-8, 0, 0);
	public static final Vector3 zeroTarget = new Vector3(0, 0, 0);
	public static final Vector3 playerHandOffset = new Vector3(0, 0, 3);
	public static final Vector3 splitHandOffset = new Vector3(0, 0, -4);
	public static final Vector3 cornerPosition = new Vector3(5, 0f, -9);


	protected boolean finished;
	protected Vector3 currentPosition = new Vector3();
	protected float rotationStep = 0;
	protected float moveSpeed = 1.0f;
	protected float flipSpeed = 6;
	/**
	 * Also the vertical step applied per frame during a flip; its sign turns from raising to
	 * lowering halfway through.
	 */
	protected float flipDirection = 1;
	protected float flipAngle = 0;
	protected boolean flipStarted = false;
	protected float flipProgress = 0;
	protected float spinCount = 0;
	protected Vector3 initialTransform = new Vector3();
	protected Vector3 destination = new Vector3();
	protected Vector3 velocity = new Vector3();
	protected Vector3 targetOffset;
	protected float rotationAngle = 90;
	protected final ModelInstance modelInstance;
	protected final int index;
	private final AnimationType animationType;

	protected Animation2(ModelInstance card, int index, AnimationType animationType) {
		modelInstance = card;
		this.index = index;
		this.animationType = animationType;

		moveSpeed = fastMode ? 2.0f : 1.0f;
		flipDirection = fastMode ? 1 : 0.3f;
		flipSpeed = fastMode ? 12 : 6;
	}

	/**
	 * Advances the animation by one step.
	 *
	 * @return DORMANCY once the animation is complete, ANIMATING otherwise.
	 */
	public abstract CardState update();

	/**
	 * The comparison is strict, so a delta exactly equal to range still counts as out of range and
	 * a full step is taken.
	 */
	protected boolean isWithinRange(float value, float range) {
		if (Math.abs(value) < range) {
			return true;
		}
		return false;
	}

	abstract void setDestination(Vector3 targetOffset);

	public AnimationType getType() {
		return animationType;
	}

}
