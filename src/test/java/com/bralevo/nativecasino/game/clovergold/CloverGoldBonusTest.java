/*
 * Runs the Clover Gold coin-pick bonus inside a GameFragment on a headless host, with BonusTable
 * as the game. create starts loading CloverGoldAssets and lays the package files, and the
 * load-start callback builds the BonusStage and attaches the SpinTracker to it, to this listener
 * and to a controller stub. The test waits for that, gives the tracker three payouts and a bet,
 * then reports three coin catches through onPause. The stub records each pick in heard, so the
 * test can check both the order of the picks and the tracker's total of payout times bet.
 */
package com.bralevo.nativecasino.game.clovergold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.bralevo.nativecasino.R;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.game.BaseGame;
import com.bralevo.nativecasino.common.game.engine.AssetLoadListener;
import com.bralevo.nativecasino.game.model.AutoPlayMode;
import com.bralevo.nativecasino.game.slotframework.SlotControlsTest;
import com.bralevo.nativecasino.game.slots.clovergold.bonus.BonusStage;
import com.bralevo.nativecasino.game.slots.clovergold.bonus.ControlMode;
import com.bralevo.nativecasino.game.spin3.SpinTracker;
import com.bralevo.nativecasino.game.stage.reel.BonusVideoView;
import com.bralevo.nativecasino.game.ui.common.GameFragment;
import com.bralevo.nativecasino.game.TableSession;
import com.bralevo.nativecasino.gl.GamePackageFiles;
import com.bralevo.nativecasino.gl.HeadlessGameHost;
import com.bralevo.nativecasino.gl.texture.TextureRenderer;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.SpinType;
import com.bralevo.nativecasino.opengateway.service.events.SlotGameController;
import com.bralevo.nativecasino.opengateway.service.events.SlotListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The leprechaun coin-pick bonus of Clover Gold in a game run by GameFragment (headless GL
 * stand-in), its files loaded by CloverGoldAssets: SpinTracker drives the BonusStage with the
 * payouts the server sent, each caught coin is sent as a pick and paid payout x bet,.
 */
@RunWith(RobolectricTestRunner.class)
public class CloverGoldBonusTest {

    /** The bonus part of Clover Gold's screen: assets, bonus stage and tracker. */
    static class BonusTable extends BaseGame implements AssetLoadListener, SpinListener {
        /**
         * Written by the controller stub and the asset error callback, and read by the test
         * thread. The copy-on-write list lets the assertions read it while callbacks may still be
         * adding to it.
         */
        final List<String> heard = new CopyOnWriteArrayList<>();
        final SpinTracker tracker = new SpinTracker();
        CloverGoldAssets assets;
        BonusStage stage;
        /**
         * Volatile so that the test thread's wait sees flags set by the game callbacks.
         */
        volatile boolean ready, failed, complete;

        /** The gateway side the tracker sends the picks to. */
        final SlotGameController service = new SlotGameController() {
            @Override public void spin() { }
            @Override public void setAutoplay(boolean enable) { }
            @Override public void setCoinSize(int coinSize) { }
            @Override public void addListener(SlotListener l) { }
            @Override public void collectWin() { }
            // Only pickBonusItem leaves a trace; every other call the tracker may make on this
            // controller is ignored.
            @Override public void pickBonusItem(int num) { heard.add("pick " + num); }
            @Override public void removeListener(SlotListener listener) { }
            @Override public void sendSpinRequest(long bet, int coinSize, int[] coins, SpinType type) { }
            @Override public void selectBetLevel(int betLevel) { }
            @Override public void selectOptions(String[] options) { }
            @Override public void sendBonusChoice(String gameId, int lineId, String symbol, int level) { }
        };

        @Override
        public void create() {
            super.create();
            assets = CloverGoldAssets.getInstance();
            // Registers this table for the load callbacks before the package files are laid.
            assets.load(this);
            try {
                GamePackageFiles.layQueued(assets, "clover_gold");
            } catch (java.io.IOException e) {
                // create cannot throw checked exceptions, so a failure to lay the files is
                // rethrown unchecked.
                throw new RuntimeException(e);
            }
        }

        @Override
        public void render() {
            // The stage stays null until onLoadStarted builds it, so nothing is acted on or drawn
            // before then. Each frame advances a fixed 1/60 s.
            if (assets.isLoaded() && stage != null) {
                stage.act(1 / 60f);
                stage.draw();
            }
        }

        @Override
        public void onLoadStarted() {
            BonusVideoView video = new BonusVideoView(org.robolectric.RuntimeEnvironment.getApplication(),
                    new TextureRenderer(), Services.getFontAssets(), assets);
            stage = new BonusStage(video);
            tracker.attach(this, stage, service);
            // ready is set only after the tracker is attached, so the test never drives a tracker
            // that has no stage.
            ready = true;
        }

        @Override public void onLoadFinished() { failed = true; }
        /**
         * Each missing file is listed in heard, so the message of the load assertion names it.
         */
        @Override public void error(AssetDescriptor asset, Throwable throwable) { heard.add("missing " + asset.fileName); }
        @Override public void onSpinComplete() { complete = true; }
        @Override public void onSpinStart() { }
        @Override public void onSpinEnd() { }
        @Override public void onAutoSpinStart() { }
        @Override public void onAutoSpinEnd() { }
        @Override public void onBetChanged() { }
        @Override public void onBalanceChanged() { }
        @Override public void setViewContext(AutoPlayMode mode) { }
    }

    private HeadlessGameHost host;

    @After
    public void stopGame() {
        if (host != null) {
            host.stop();
        }
    }

    @Test
    public void collectedCoinsArePickedAndPaidPayoutTimesBet() throws Exception {
        // the game's package as the lobby downloads it (the squirrel's ears sheet, cut into squares)
        TableSession.download(TableSession.game("clovergold"));
        // the bonus background video: a one-second clip for every file
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The host activity holds a GameFragment in R.id.frame. Handing it the game lets the
        // headless host run it, and HeadlessGameHost.current returns that host.
        SlotControlsTest.HostActivity activity = Robolectric.buildActivity(SlotControlsTest.HostActivity.class).setup().get();
        BonusTable game = new BonusTable();
        ((GameFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame)).setGame(game);
        host = HeadlessGameHost.current();
        // Waits up to 30000 ms. If loading never started, the following assertion fails and shows
        // the contents of heard.
        host.awaitUntil(() -> game.ready || game.failed, 30000);
        assertTrue("bonus loaded " + game.heard, game.ready);

        // host.call runs the block on the game's host and expects a value back, hence the return
        // null.
        host.call(() -> {
            // the payouts the bonus notification brought, then the bonus starts on a bet of 20
            game.tracker.setPayouts(0, 0, new ArrayList<Object>(Arrays.asList(1.5, 2.0, 0.5)));
            game.tracker.begin(20);
            game.stage.onControlSelected(ControlMode.Gestures);
            return null;
        });
        assertTrue(game.stage.isEnabled());
        assertTrue(game.tracker.isSpinning());

        // three coins collected, reported as BonusGame reports a coin landing on the leprechaun
        for (int i = 0; i < 3; i++) {
            // Each onPause call reports one caught coin and sends the next pick index, first 0,
            // then 1, then 2.
            host.call(() -> {
                game.tracker.onPause();
                return null;
            });
        }
        assertEquals(Arrays.asList("pick 0", "pick 1", "pick 2"), game.heard);
        // 1.5 x 20 + 2.0 x 20 + 0.5 x 20 = 30 + 40 + 10 = 80.
        assertEquals(30 + 40 + 10, game.tracker.getTotalWin());
    }
}
