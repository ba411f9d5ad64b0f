/*
 * Posted by dealCards onto the render thread. When run, it asks the asset singleton to preload
 * both card lists, passing a StartDealTask that reads this task's fields to begin the deal.
 */
package com.bralevo.nativecasino.game.baccarat;

import java.util.List;

class PreloadTask implements Runnable {
    final BaccaratCommandHandler owner;
    final List leftCards;
    final List rightCards;

    PreloadTask(BaccaratCommandHandler owner, List leftCards, List rightCards) {
        this.owner = owner;
        this.leftCards = leftCards;
        this.rightCards = rightCards;
    }

    @Override
    public void run() {
        // Start the dealing process once the cards are loaded.
        BaccaratAssets.getInstance().preloadCards(
                leftCards,
                rightCards,
                new StartDealTask(this));
    }
}
