/*
 * Receives card-animation events, where clazz names the kind of animation that finished, such as a
 * deal move.
 */
package com.bralevo.nativecasino.game.baccarat;

import com.bralevo.nativecasino.game.baccarat3.BaccaratCard;

public interface AnimationListener {
    void onCardAnimationFinished(BaccaratCard card, Class clazz);

    void onAnimationFinished(Class clazz);
}
