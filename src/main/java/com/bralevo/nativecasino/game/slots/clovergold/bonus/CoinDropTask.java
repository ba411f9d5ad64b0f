package com.bralevo.nativecasino.game.slots.clovergold.bonus;

import com.badlogic.gdx.utils.Timer;

class CoinDropTask extends Timer.Task {
    final CoinStack owner;
    final CoinBonus coin;
    final float targetY;

    CoinDropTask(CoinStack owner, CoinBonus coin, float targetY) {
        this.owner = owner;
        this.coin = coin;
        this.targetY = targetY;
    }
    @Override
    public void run() {
        // Placed one getHeight() above the computed y, after the other coins have shifted.
        coin.setPosition((int) (coin.getWidth() * 0.3f), targetY + coin.getHeight());
        owner.coins.add(coin);
    }
}
