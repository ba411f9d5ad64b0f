/*
 * X slots for dealt cards, three per side, 6 units apart and mirrored about 0.
 */
package com.bralevo.nativecasino.game.animation;

public abstract class SpreadOffsets {
public static final float[] LEFT_OFFSETS = {-17, -11, -5},
							RIGHT_OFFSETS = {5, 11, 17};
}
