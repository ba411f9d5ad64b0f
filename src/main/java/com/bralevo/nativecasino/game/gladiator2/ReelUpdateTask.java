/*
 * Timer task that, when run, writes a captured free-games count into the owning stage's reel board
 * label.
 */
package com.bralevo.nativecasino.game.gladiator2;

import com.badlogic.gdx.utils.Timer;

class ReelUpdateTask extends Timer.Task {
    final int freeGames;
    final GameStage stage;

    ReelUpdateTask(GameStage rootStage, int val) {
        super();
        this.stage = rootStage;
        this.freeGames = val;
    }

    @Override
    public void run() {
        stage.reelBoard.setFreeGamesCount(freeGames);
    }
}
