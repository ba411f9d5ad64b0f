/*
 * Runs the bonus mini-game as one full-screen actor that builds and owns every piece of the scene
 * and drives each piece itself, since an Actor has no children. BonusStage calls begin, then
 * scheduleDrop for each round; scheduleDrop queues timer tasks that fire the rainbow, the
 * squirrelTimer lightning and the falling sign held in hook. Each frame act moves ropeInput from
 * tilt or touch input and advances all parts, while hook asks back through isHit, onHit and
 * onMiss, which forward to the BonusCallback. draw paints the pieces in a fixed back-to-front
 * order.
 */
package com.bralevo.nativecasino.game.slots.clovergold.bonus;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.CloverGoldDimens;
import com.bralevo.nativecasino.game.clovergold.CloverGoldAssets;
import com.bralevo.nativecasino.game.clovergold.CloverGoldSounds;
import com.bralevo.nativecasino.game.stage.reel.BonusVideoView;

import java.util.Random;

public class BonusGame extends Actor implements BonusInputListener {
    BonusCallback callback;
    /**
     * Null until setMode is called; act reacts only when it equals Accelerometer, and
     * GestureClickListener only when it equals Gestures.
     */
    public ControlMode mode;
    Random random;
    private Image background;
    private Image hill;
    private Image hover;
    LightningBolt squirrelTimer;
    LightningFlash hangingSign;
    private CoinStack coins;
    private PrizeDisplay prize;
    private SquirrelActor squirrel;
    private BonusVideoView stage;
    HangingSign hook;
    Leprechaun ropeInput;
    RainbowAnimation rainbow;


    public BonusGame(BonusVideoView stage) {
        this.stage = stage;

        // The actor spans the whole screen so its bounds, and with them GestureClickListener,
        // catch a touch anywhere.
        setSize(Gdx.graphics.getWidth(),
                Gdx.graphics.getHeight());

        CloverGoldDimens settings = Services.getFontAssets();

        // Seeded from the clock, so drop positions and delays differ between runs; PlaceCoinTask
        // also draws from it.
        random = new Random(System.currentTimeMillis());

        background = new Image(
                CloverGoldAssets.getInstance().getTexture("clover_gold/bonus/bonus_bg.jpg")
        );
        background.setPosition(
                (int) (Gdx.graphics.getWidth() / 2 - background.getWidth() / 2), 0
        );
        rainbow = new RainbowAnimation(settings.rainbowY);
        squirrelTimer = new LightningBolt();
        hangingSign = new LightningFlash();
        ropeInput = new Leprechaun();
        // hook falls to the y of ropeInput's bucket and reports back to this game through
        // BonusInputListener.
        hook = new HangingSign(ropeInput.getBucketY(), this);

        hill = new Image(CloverGoldAssets.getInstance().getTexture("clover_gold/bonus/bonus_hill_over.png"));
        hill.setPosition(Gdx.graphics.getWidth() / 2 + settings.bonusHillX, settings.bonusHillY);

        hover = new Image(CloverGoldAssets.getInstance().getTexture("clover_gold/bonus/bonus-hover.png"));
        hover.setPosition(
                (int) (Gdx.graphics.getWidth() / 2 - hover.getWidth() / 2), 0
        );

        coins = new CoinStack();

        prize = new PrizeDisplay();
        prize.setPosition(
                (int) (Gdx.graphics.getWidth() / 2 - prize.getWidth() / 2),
                0
        );

        squirrel = new SquirrelActor();
        squirrel.setPosition(Gdx.graphics.getWidth() / 2 + settings.squirrelX, settings.squirrelY);

        addListener(new GestureClickListener(this));
    }

    /**
     * Needed before any round: onHit, onMiss and ResultCallback2 all use the callback stored here,
     * and showPrize(0) resets the prize display.
     */
    public void begin(BonusCallback callback) {
        this.callback = callback;
        stage.playVideo();
        ropeInput.show();
        showPrize(0);
    }

    public void setMode(ControlMode mode) {
        this.mode = mode;
    }

    public void scheduleDrop(long timestamp) {
        float minX = ropeInput.getLeftWayCenterX();
        float maxX = ropeInput.getRightWayCenterX();

        // x is uniform between the two way centres; the rainbow and the lightning each get an
        // independent delay in [0, 3) seconds.
        float x = random.nextFloat() * (maxX - minX) + minX;
        float rainbowTimeout = random.nextFloat() * 3;
        float bucketTimeout = random.nextFloat() * 3;

        // The sign starts when the rainbow animation ends, at the same x: with rainbowTimeout 1.2
        // and a 0.8 s animation, ShowWinTask fires at 2.0 s. timestamp travels unchanged into
        // hook.activate as the sign's value.
        float winTimeout = rainbowTimeout + rainbow.getAnimationDuration();

        Timer.schedule(
                new ShowRainbowTask(this, x),
                rainbowTimeout
        );

        // The bounds go in as (maxX, minX); PlaceCoinTask's arithmetic turns that order back into
        // a value from minX to maxX.
        Timer.schedule(
                new PlaceCoinTask(this, maxX, minX),
                bucketTimeout
        );

        Timer.schedule(
                new ShowWinTask(this, x, timestamp),
                winTimeout);
    }

    public void showIntro() {
        Timer.schedule(
                new ResultTask(this),
                2.0f);
    }

    public void addCoin(long value, boolean collected) {
        coins.dropCoin(value, collected);
    }

    public void showPrize(long value) {
        prize.setPrize(value);
    }

    /**
     * Strict bounds: with hook left 300 and right 420, a ropeInput centre of 350 is a hit but
     * exactly 420 is not.
     */
    @Override
    public boolean isHit() {
        float midX = ropeInput.getCenterX();
        return midX > hook.getLeft() && midX < hook.getRight();
    }

    /**
     * Called by hook when the sign drops below its own negative width without isHit having been
     * true at the bucket line.
     */
    @Override
    public void onHit() {
        CloverGoldSounds.getInstance().playCoinNotCollected();
        callback.onStart();
    }

    /**
     * Called by hook once, when isHit is true as the sign first passes the bucket line; the
     * floating value label appears at the same time.
     */
    @Override
    public void onMiss() {
        CloverGoldSounds.getInstance().playCoinCollected();
        callback.onPause();
    }

    /**
     * Pauses the stage video and removes every coin from the stack.
     */
    public void finish() {
        stage.pauseVideo();
        coins.clear();
    }

    /**
     * Rotations 0 and 90 return the accelerometer Y as read, 180 and 270 return it negated, and
     * any other value also returns it as read.
     */
    private float readTilt() {
        switch (Gdx.input.getRotation()) {
            case 0:
            case 90:
                return Gdx.input.getAccelerometerY();
            case 180:
            case 270:
                return -Gdx.input.getAccelerometerY();
        }
        return Gdx.input.getAccelerometerY();
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        ropeInput.update(delta);
        hook.update(delta);

        coins.update(delta);
        squirrel.act(delta);
        rainbow.advance(delta);
        squirrelTimer.advance(delta);
        hangingSign.advance(delta);

        // A dead zone of 1 either way: a tilt of -2.5 presses left, 2.5 presses right and 0.6
        // releases ropeInput.
        if (mode == ControlMode.Accelerometer) {
            float rotY = readTilt();
            if (Math.abs(rotY) > 1) {
                if (rotY < 0) {
                    ropeInput.pressLeft();
                } else {
                    ropeInput.pressRight();
                }
            } else {
                ropeInput.release();
            }
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        background.draw(batch, parentAlpha);

        // The batch is ended so stage.onBonusDone() runs with no batch drawing in progress; ending
        // also flushes the background, and everything after begin() lands on top of both.
        batch.end();
        stage.onBonusDone();
        batch.begin();

        // Layers run back to front: ropeInput, coins, rainbow, squirrelTimer, hangingSign, hill,
        // squirrel, the falling sign, the hover overlay and the prize panel last.
        ropeInput.draw(batch);

        coins.draw(batch, parentAlpha);

        rainbow.draw(batch);

        squirrelTimer.draw(batch);

        hangingSign.draw(batch);

        hill.draw(batch, parentAlpha);

        squirrel.draw(batch, parentAlpha);

        hook.draw(batch);

        hover.draw(batch, parentAlpha);

        prize.draw(batch, parentAlpha);
    }
}
