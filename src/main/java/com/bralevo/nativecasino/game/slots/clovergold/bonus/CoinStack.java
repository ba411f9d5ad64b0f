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
                CloverGoldAssets.getInstance().loadTexture("clover_gold/bonus/bonus_coin_over.png")
        );
        coinWidth = coinRegion.r();
        coinHeight = coinRegion.s();
        halfWidth = coinWidth / 2;
        halfHeight = coinHeight / 2;
        coins = new Array<>();
    }

    public void dropCoin(long amount, boolean collected) {
        CoinBonus coin = new CoinBonus(this, amount, collected);

        float y;
        if (coins.b != 0) {
             // Each coin's y is the last coin's m() minus the new coin's o(); the first starts
             // from the screen height.
             y = coins.a(coins.b - 1).m() - coin.o();
        } else {
            y = Gdx.b.getHeight() - coin.o();
        }

        // Past the bottom, existing coins shift first and the new coin is added 0.67 s later.
        if (y < 0) {
            for (CoinBonus current: coins) {
                current.shiftDown();
            }
            Timer.b(new CoinDropTask(this, coin, y),
                    0.6666667f);
        } else {
            coin.a((int) (coin.n() * 0.3f), y);
            coins.a(coin);
        }
    }

    public void clear() {
        coins.d();
    }

    public void update(float delta) {
        for (CoinBonus current: coins) {
            current.a(delta);
        }
    }

    public void draw(Batch batch, float parentAlpha) {
        for (CoinBonus current: coins) {
            current.a(batch, parentAlpha);
        }
    }
}
