/*
 * Turns a steep fling with negative vertical velocity into an onFling callback; the horizontal
 * component only measures steepness.
 */
package com.bralevo.nativecasino.game.bonus.carousel;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

class FlingListener extends ActorGestureListener {
    final SwipeCarousel carousel;
    final CarouselListener picker;

    FlingListener(SwipeCarousel carousel, CarouselListener picker) {
        this.carousel = carousel;
        this.picker = picker;
    }

    @Override
    public void fling(InputEvent event, float velocityX, float velocityY, int button) {
        // Example: vx 100 and vy -500 give a ratio of -5, so onFling fires. With vx zero the ratio
        // is infinite and passes, unless vy is also zero, which gives NaN and fails.
        float ratio = velocityY / velocityX;
        if (Math.abs(ratio) > 4 && velocityY < 0) {
            picker.onFling();
        }
    }
}
