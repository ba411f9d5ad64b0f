/*
 * Runs at the end of resetRound's arc deal, re-enabling the chip panel and bet spots and then
 * playing the place-bets sound.
 */
package com.bralevo.nativecasino.game.baccarat;

class EnableBetsTask implements Runnable {
    final BaccaratCommandHandler owner;

    EnableBetsTask(BaccaratCommandHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.enableBets();
        BaccaratLoader.getInstance().playPlaceBets();
    }
}
