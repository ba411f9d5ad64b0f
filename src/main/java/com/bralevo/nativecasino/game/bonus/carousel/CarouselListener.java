/*
 * Callbacks that a SwipeCarousel and its fling gesture report to their owner.
 */
package com.bralevo.nativecasino.game.bonus.carousel;

public interface CarouselListener {
    void onFling();

    void onLastPicked();

    void onItemPicked(int index);
}
