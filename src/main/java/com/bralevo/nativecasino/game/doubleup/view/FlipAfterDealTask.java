/*
 * Last step of AnimatedCard.dealTo's action sequence, starting the flip once the card has slid in.
 */
package com.bralevo.nativecasino.game.doubleup.view;

class FlipAfterDealTask implements Runnable {
        
    final AnimatedCard owner;
        
    FlipAfterDealTask(AnimatedCard owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.startFlip();
    }

}
