/*
 * Starts the shake animation on both shake views, then reposts itself every 5000 ms until
 * FeaturedFragment removes it from the handler.
 */
package com.bralevo.nativecasino.new_lobby;

class ShakeRunnable implements Runnable {
    final FeaturedFragment featured;

    ShakeRunnable(FeaturedFragment featured) {
        this.featured = featured;
    }

    @Override
    public void run() {
        featured.shakeView.startAnimation(featured.shakeAnimation);
        featured.shakeTextView.startAnimation(featured.shakeAnimation);
        featured.handler.postDelayed(featured.shakeRunnable, 5000);
    }
}
