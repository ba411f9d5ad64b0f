/*
 * Hands the preload task's two card lists to the handler's animator in the same order, then starts
 * the deal animation.
 */
package com.bralevo.nativecasino.game.baccarat;

class StartDealTask implements Runnable {
    final PreloadTask task;

    StartDealTask(PreloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.owner.animator.setCards(
                task.leftCards,
                task.rightCards);
        task.owner.animator.start();
    }
}
