/*
 * Last step of AnimatedCard.replaceCard's sequence, flipping the new card after its slot-based
 * delay.
 */
package com.bralevo.nativecasino.game.doubleup.view;

class FlipAfterReplaceTask implements Runnable {
        
    final AnimatedCard owner;
        
    FlipAfterReplaceTask(AnimatedCard owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.startFlip();
    }
}
