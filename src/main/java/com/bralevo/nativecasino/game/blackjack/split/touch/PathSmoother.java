/*
 * Contract for turning a raw point path into a smoothed path written into out.
 */
package com.bralevo.nativecasino.game.blackjack.split.touch;

import com.badlogic.gdx.utils.Array;

public interface PathSmoother {

	void smooth(Array path, Array out);

}
