/*
 * Animated sign that, once activated, falls from the top of the screen at half the screen height
 * per second. The first time it drops below limitY it asks the listener isHit; if true it calls
 * onMiss, hides, and launches the floating value label at its right edge, otherwise it keeps
 * falling and calls onHit after leaving the bottom.
 */
package com.bralevo.nativecasino.game.slots.clovergold.bonus;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.game.clovergold.CloverGoldAssets;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class HangingSign {
    private boolean visible, finished, landed;
    private float stateTime;
    private float x, y;
    private BonusInputListener listener;
    private float limitY;
    private Animation<TextureRegion> animation;
    private int screenHeight;
    private float speed;
    private int width;
    private long startValue;
    private FloatingWinLabel label;

    public HangingSign(float y, BonusInputListener listener) {
        this.listener = listener;
        this.limitY = y;

        animation = new Animation<TextureRegion>(
                0.03f,
                new Array<>(CloverGoldAssets.getInstance().getCoinFrames()),
                Animation.PlayMode.LOOP)
        ;

        screenHeight = Gdx.graphics.getHeight();
        // Example: on a 1000-pixel screen it moves -500 per second, reaching a limitY of 200 in
        // 1.6 s.
        speed = -screenHeight * 0.5f;
        // The first frame's region height serves as the sign's width for centring and for getLeft
        // and getRight.
        width = animation.getKeyFrame(0).getRegionHeight();

        label = new FloatingWinLabel(y);
    }

    public void activate(float x, long value) {
        this.startValue = value;
        this.x = x - width / 2;
        this.y = screenHeight;
        this.stateTime = 0;
        this.finished = false;
        this.landed = false;
        this.visible = true;
    }

    public void deactivate() {
        this.visible = false;
    }

    public float getLeft() {
        return x;
    }

    public float getRight() {
        return x + width;
    }

    public void update(float delta) {
        // The label advances even while the sign is hidden, so it keeps rising after a catch.
        label.act(delta);
        if (!visible) {
            return;
        }
        stateTime += delta;
        if (finished) {
            return;
        }
        y += speed * delta;
        // landed makes the landing test run once per drop; after that the else branch waits until
        // the whole sign is below y = -width.
        if (y < limitY && !landed) {
            checkLanding();
        } else if (y < -width) {
            listener.onHit();
            visible = false;
        }
    }

    private void checkLanding() {
        finished = listener.isHit();
        landed = true;
        if (finished) {
            listener.onMiss();
            visible = false;
            label.show(startValue, x + width);
        }
    }

    public void draw(Batch batch) {
        if (visible) {
            batch.draw(animation.getKeyFrame(stateTime), x, y);
        }
        label.draw(batch);
    }
}
