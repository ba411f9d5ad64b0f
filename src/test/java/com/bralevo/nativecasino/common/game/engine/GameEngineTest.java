/*
 * A GameFragment is hosted in a Robolectric activity and given TableGame, which HeadlessGameHost
 * runs; package files are laid through beforeCreate before the game's create starts loading.
 * TableGame loads through TableAssets with itself as listener: onLoadStarted builds the stage and
 * sets ready, onLoadFinished sets loadFailed, and error records the file. Each test starts the
 * game, waits on these flags and on frame counts, then asserts, and stopGame stops the host
 * afterwards.
 */
package com.bralevo.nativecasino.common.game.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.backends.android.AndroidFragmentApplication;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bralevo.nativecasino.R;
import com.bralevo.nativecasino.common.game.BaseGame;
import com.bralevo.nativecasino.game.ui.common.GameFragment;
import com.bralevo.nativecasino.gl.GamePackageFiles;
import com.bralevo.nativecasino.gl.HeadlessGameHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * A game handed to GameFragment runs (headless GL stand-in), loads its files from the game
 * packages through BaseAssetManager, draws, and gets touches; a missing file is reported.
 */
@RunWith(RobolectricTestRunner.class)
public class GameEngineTest {

    /** Hosts GameFragment the way the game activities do (they are its Callbacks). */
    public static class HostActivity extends FragmentActivity implements AndroidFragmentApplication.Callbacks {
        public GameFragment fragment;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout root = new FrameLayout(this);
            // The fragment transaction below adds GameFragment into this id, so the root needs it.
            root.setId(R.id.frame);
            setContentView(root);
            fragment = new GameFragment();
            // commitNow attaches the fragment before onCreate returns, so setup() in start()
            // yields a fragment ready for setGame.
            getSupportFragmentManager().beginTransaction().add(R.id.frame, fragment).commitNow();
        }

        @Override
        public void exit() {
            finish();
        }
    }

    static class TableAssets extends BaseAssetManager {
        TableAssets() {
            // The folder must match the one passed to GamePackageFiles.layFor, or the laid files
            // and the loaded paths differ.
            super("testtable");
        }

        @Override
        protected void loadAssets() {
            // Keeps whatever the base manager queues before the table's own files are added.
            super.loadAssets();
            load("testtable/table_bg.png", Texture.class);
            generateFont("fonts/Brandon_bld.otf", "title_font.ttf", 24, 0xffffea00, 0xff1a5d00, 1, 1, getNumberChars());
        }
    }

    static class TableGame extends BaseGame implements AssetLoadListener {
        final TableAssets assets = new TableAssets();
        Stage stage;
        /**
         * Volatile because the test thread polls flags that the game's callbacks set.
         */
        volatile boolean ready, loadFailed, clicked;
        volatile String failedFile;

        @Override
        public void create() {
            super.create();
            // The game is its own listener, so the callbacks below report the outcome of this
            // load.
            assets.load(this);
        }

        @Override
        public void render() {
            // Nothing is drawn until the manager reports everything loaded; the missing-file test
            // relies on that.
            if (assets.isLoaded()) {
                stage.act(1 / 60f);
                stage.draw();
            }
        }

        @Override
        public void onLoadStarted() {
            stage = new Stage();
            Image table = new Image(assets.getTexture("testtable/table_bg.png"));
            table.setBounds(0, 0, 200, 100);
            table.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    clicked = true;
                }
            });
            stage.addActor(table);
            stage.addActor(new Label("100", new Label.LabelStyle(assets.getFont("title_font.ttf"), Color.WHITE)));
            new YouWinStage(assets).showYouWin(100);
            // Without this the test's touches never reach the table's ClickListener and clicked
            // stays false.
            Gdx.input.setInputProcessor(stage);
            // Set last, so a test that sees ready also sees the stage in place.
            ready = true;
        }

        @Override
        public void onLoadFinished() {
            // The tests read this flag as the failure signal: the missing-file case expects it set
            // and ready unset.
            loadFailed = true;
        }

        @Override
        public void error(AssetDescriptor asset, Throwable throwable) {
            failedFile = asset.fileName;
        }

        @Override
        public void dispose() {
            assets.dispose();
        }
    }

    private HeadlessGameHost host;
    private HostActivity activity;

    @After
    public void stopGame() {
        if (host != null) {
            host.stop();
        }
    }

    private static void layPackageFiles() {
        HeadlessGameHost.beforeCreate(() -> {
            // A throwaway manager only tells layFor which files to lay, and it is disposed at
            // once.
            TableAssets files = new TableAssets();
            GamePackageFiles.layFor(files, "testtable");
            files.dispose();
        });
    }

    private TableGame start() {
        // setup() runs the activity through create, start and resume, so the fragment exists
        // before the game is handed to it.
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        TableGame game = new TableGame();
        activity.fragment.setGame(game);
        host = HeadlessGameHost.current();
        return game;
    }

    @Test
    public void gameLoadsItsPackageFilesRendersAndGetsTouches() throws Exception {
        layPackageFiles();
        TableGame game = start();
        // Returns on either outcome, so a load failure shows up in the assertions below instead of
        // as a 30 s timeout.
        host.awaitUntil(() -> game.ready || game.loadFailed, 30000);
        host.awaitFrames(5, 5000);
        assertTrue("assets loaded", game.ready);
        assertFalse(game.loadFailed);
        assertEquals(Texture.class, game.assets.getTexture("testtable/table_bg.png").getClass());
        assertTrue(game.assets.isLoaded("common/fonts/you_win_fnt.fnt"));

        // The first child of gdx_container is the surface view that forwards touches to the game.
        View gameView = ((ViewGroup) activity.findViewById(R.id.gdx_container)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // a tap at (50, 650) on the 1280x720 surface is (50, 70) in the stage: on the table image
        gameView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 650, 0));
        // The up event 50 ms later at the same point completes the press, which is when
        // ClickListener calls clicked.
        gameView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 50, 650, 0));
        host.awaitFrames(3, 5000);
        assertTrue("touch reached the stage", game.clicked);
    }

    @Test
    public void missingPackageFileIsReportedAndNothingIsDrawn() throws Exception {
        HeadlessGameHost.beforeCreate(() -> {
            TableAssets files = new TableAssets();
            GamePackageFiles.layFor(files, "testtable");
            files.dispose();
            // Deleting the laid texture after layFor makes exactly this one file fail to load.
            new File(GamePackageFiles.root(), "testtable/table_bg.png").delete();
        });
        TableGame game = start();
        host.awaitUntil(() -> game.ready || game.loadFailed, 30000);
        host.awaitFrames(5, 5000);
        assertEquals("testtable/table_bg.png", game.failedFile);
        assertTrue("listener told loading failed", game.loadFailed);
        assertFalse(game.ready);
        assertNotNull(game.assets);
    }
}
