/*
 * Keeps the bonus coins as a column that grows downward from the top of the screen, and updates
 * and draws them in insertion order. dropCoin places each new coin one coin height below the last;
 * once that would go below zero, all current coins start falling and CoinDropTask adds the new
 * coin after a delay.
 */
package com.bralevo.nativecasino.game.slots.clovergold.bonus;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.game.clovergold.CloverGoldAssets;

public class CoinStack {
    TextureRegion coinRegion;
    float coinWidth;
    float coinHeight;
    float halfWidth;
    float halfHeight;
    Array<CoinBonus> coins;

    public CoinStack() {
        coinRegion = new TextureRegion(
                CloverGoldAssets.getInstance().getTexture("clover_gold/bonus/bonus_coin_over.png")
        );
        coinWidth = coinRegion.getRegionWidth();
        coinHeight = coinRegion.getRegionHeight();
        halfWidth = coinWidth / 2;
        halfHeight = coinHeight / 2;
        coins = new Array<>();
    }

    public void dropCoin(long amount, boolean collected) {
        CoinBonus coin = new CoinBonus(this, amount, collected);

        float y;
        if (coins.size != 0) {
             // Each coin's y is the last coin's getY() minus the new coin's getHeight(); the first
             // starts from the screen height.
             y = coins.get(coins.size - 1).getY() - coin.getHeight();
        } else {
            y = Gdx.graphics.getHeight() - coin.getHeight();
        }

        // Example with an 800-pixel screen and 100-pixel coins: y runs 700, 600, down to 0, then
        // -100 starts the fall and CoinDropTask places the coin at -100 + 100 = 0 about two thirds
        // of a second later.
        if (y < 0) {
            for (CoinBonus current: coins) {
                current.startFalling();
            }
            Timer.schedule(new CoinDropTask(this, coin, y),
                    0.6666667f);
        } else {
            // x is 30% of the coin's width, the same as in CoinDropTask, so coins line up in one
            // column.
            coin.setPosition((int) (coin.getWidth() * 0.3f), y);
            coins.add(coin);
        }
    }

    /**
     * Empties the list, so the next dropCoin starts again from the top of the screen.
     */
    public void clear() {
        coins.clear();
    }

    public void update(float delta) {
        for (CoinBonus current: coins) {
            current.act(delta);
        }
    }

    public void draw(Batch batch, float parentAlpha) {
        for (CoinBonus current: coins) {
            current.draw(batch, parentAlpha);
        }
    }
}
