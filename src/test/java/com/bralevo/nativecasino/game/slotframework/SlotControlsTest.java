/*
 * Runs the slot controls headless: a host activity holds GameFragment, the test gives it a
 * SlotTable game, and HeadlessGameHost renders frames on its own game thread. SlotTable loads the
 * testslot package and builds the ControlsStage once loading starts, making it the input
 * processor. It answers the controls' callbacks by changing a Clover Gold engine's lines and coin
 * bet and showing the result on the left panel, or by recording "spin" and autoplay modes in
 * heard. Every read or touch of an actor goes through host.call on the game thread, and each tap
 * waits two frames so the panel reflects the change. heard and the ready and failed flags are
 * written on the game thread and read on the test thread, hence the concurrent list and volatile
 * fields.
 */
package com.bralevo.nativecasino.game.slotframework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.backends.android.AndroidFragmentApplication;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.R;
import com.bralevo.nativecasino.common.dimens.SlotDimens;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.common.format.Resolution;
import com.bralevo.nativecasino.common.game.BaseGame;
import com.bralevo.nativecasino.common.game.engine.AssetLoadListener;
import com.bralevo.nativecasino.common.game.engine.SoundPlayer;
import com.bralevo.nativecasino.game.clovergold.model.ScatterEvaluator;
import com.bralevo.nativecasino.game.clovergold.model.SlotGame;
import com.bralevo.nativecasino.game.core.GameAssetLoader;
import com.bralevo.nativecasino.game.core.GameCallbacks;
import com.bralevo.nativecasino.game.model.AutoPlayMode;
import com.bralevo.nativecasino.game.model.SlotEngine;
import com.bralevo.nativecasino.game.slot.controls.ControlsStage;
import com.bralevo.nativecasino.game.slot.controls.LineBetButton;
import com.bralevo.nativecasino.game.slot.controls.LinesButton;
import com.bralevo.nativecasino.game.slot.controls.MaxBetButton;
import com.bralevo.nativecasino.game.slot.controls.TotalBetButton;
import com.bralevo.nativecasino.game.ui.common.GameFragment;
import com.bralevo.nativecasino.gl.GamePackageFiles;
import com.bralevo.nativecasino.gl.HeadlessGameHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The slot controls (ControlsStage: left panel with lines, line bet, max bet and total bet; right
 * panel with the spin/autoplay handle) in a game run by GameFragment (headless GL stand-in), their
 * files loaded by GameAssetLoader from the game packages. The game answers the controls the way the
 * slot screens do (GameCallbacks: lines, line bet and max bet change the engine's bet and the panel
 * shows it; the handle spins or starts autoplay).
 */
@RunWith(RobolectricTestRunner.class)
public class SlotControlsTest {

    /** Hosts GameFragment the way the game activities do. */
    public static class HostActivity extends FragmentActivity implements AndroidFragmentApplication.Callbacks {
        /**
         * Set in onCreate and read by startGame to hand the fragment its game.
         */
        GameFragment fragment;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout root = new FrameLayout(this);
            // The id lets the fragment transaction place GameFragment in this frame.
            root.setId(R.id.frame);
            setContentView(root);
            fragment = new GameFragment();
            // commitNow attaches the fragment before onCreate returns, so it exists as soon as
            // setup() hands back the activity.
            getSupportFragmentManager().beginTransaction().add(R.id.frame, fragment).commitNow();
        }

        @Override
        public void exit() {
            // Finishes the activity when the libGDX fragment asks to exit.
            finish();
        }
    }

    /** A slot table of Clover Gold's engine with coin bets 1, 2, 5 and 10 on 25 lines. */
    static class SlotTable extends BaseGame implements GameCallbacks, AssetLoadListener {
        /**
         * Coin bets of 1, 2, 5 and 10; the panel starts at 25 lines with a coin of 1, a total of
         * 25.
         */
        final SlotEngine engine = new ScatterEvaluator(new SlotGame(), new ArrayList(Arrays.asList(1L, 2L, 5L, 10L)));
        final List<String> heard = new CopyOnWriteArrayList<>();
        GameAssetLoader assets;
        ControlsStage controls;
        /**
         * ready is set in onLoadStarted and failed in onLoadFinished; startGame waits for either
         * and passes only if ready is set.
         */
        volatile boolean ready, failed;

        @Override
        public void create() {
            super.create();
            // The loader reads the testslot package at BIG resolution and reports to this game
            // through AssetLoadListener.
            assets = new GameAssetLoader("testslot", new SlotDimens(Resolution.BIG));
            assets.load(this);
            try {
                // Runs after load(this); the IOException is rethrown unchecked because create
                // cannot declare it.
                GamePackageFiles.layQueued(assets, "testslot");
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void render() {
            // Nothing is drawn before loading and the controls exist.
            if (assets.isLoaded() && controls != null) {
                // A fixed 1/60 s step per frame makes each awaited frame advance the controls'
                // actions by the same amount, whatever the real frame time.
                controls.act(1 / 60f);
                controls.draw();
            }
        }

        @Override
        public void onLoadStarted() {
            // Built once loading has started; showBet fills the left panel before ready lets the
            // test read it.
            controls = new ControlsStage(this, assets, new SoundPlayer(assets), AutoPlayMode.featureModes());
            Gdx.input.setInputProcessor(controls);
            showBet();
            ready = true;
        }

        @Override
        public void onLoadFinished() {
            failed = true;
        }

        @Override
        public void error(AssetDescriptor asset, Throwable throwable) {
            // Missing files are collected in heard, which startGame prints if the controls never
            // become ready.
            heard.add("missing " + asset.fileName);
        }

        void showBet() {
            // Called after every engine change so the panel's labels show the engine's line bet,
            // total bet and line count.
            controls.getLeftPanel().update(engine.getBet(), engine.getTotalBet(), engine.getLineCount());
        }

        /**
         * One callback raises the line count, one moves to the next coin bet and one selects the
         * maximum bet; the first test sees these effects after tapping the lines, line bet and max
         * bet buttons.
         */
        @Override public void onSpinStart() { engine.increaseLines(); showBet(); }
        @Override public void onSpinEnd() { engine.nextBet(); showBet(); }
        @Override public void onAutoSpinStart() { engine.selectMaxBet(); showBet(); }
        @Override public void onAutoSpinEnd() { heard.add("spin"); }
        @Override public void onBetChanged() { }
        @Override public void onBalanceChanged() { }
        /**
         * Records the chosen mode and hides the options, which the handle test checks through the
         * first child's visibility.
         */
        @Override public void setViewContext(AutoPlayMode mode) {
            heard.add("autoplay " + mode);
            controls.getRightPanel().hideOptions();
        }
    }

    private HeadlessGameHost host;
    private SlotTable game;

    @Before
    public void startGame() {
        // setup() takes the activity through create, start and resume, so its fragment is attached
        // before the game is set.
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        game = new SlotTable();
        activity.fragment.setGame(game);
        host = HeadlessGameHost.current();
        // Waits up to 30 seconds for loading to either start or finish.
        host.awaitUntil(() -> game.ready || game.failed, 30000);
        assertTrue("controls loaded " + game.heard, game.ready);
    }

    @After
    public void stopGame() {
        host.stop();
    }

    /**
     * Searches only the group's direct children and returns the first of the type; a missing
     * control fails the test with an AssertionError.
     */
    private <T extends Actor> T find(Group group, Class<T> type) {
        for (Actor actor : group.getChildren()) {
            if (type.isInstance(actor)) {
                return type.cast(actor);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * The text of a button's first Label child, or null if it has none.
     */
    private static String text(Group button) {
        for (Actor actor : button.getChildren()) {
            if (actor instanceof Label) {
                return ((Label) actor).getText().toString();
            }
        }
        return null;
    }

    /** A touch on the middle of the actor, delivered to it as the stage delivers a hit. */
    public static void touch(Actor actor, InputEvent.Type type) {
        // The middle is converted to stage coordinates because a stage hit carries stage
        // coordinates, and listeners read them from the event.
        Vector2 middle = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        InputEvent event = new InputEvent();
        event.setType(type);
        event.setStage(actor.getStage());
        event.setStageX(middle.x);
        event.setStageY(middle.y);
        event.setPointer(0);
        event.setButton(0);
        // fired at the actor, not through the stage's input, whose release would end a touch focus
        event.setTouchFocus(false);
        // fire runs the actor's and its ancestors' listeners in the capture and bubble phases
        // without a hit test.
        actor.fire(event);
    }

    private void tap(Actor actor) {
        // Both touches run on the game thread; the two frames that follow let the game act on the
        // tap and redraw.
        host.call(() -> {
            touch(actor, InputEvent.Type.touchDown);
            touch(actor, InputEvent.Type.touchUp);
            return null;
        });
        host.awaitFrames(2, 5000);
    }

    private String shown(Class<? extends Group> button) {
        // Labels are read on the game thread, which owns the actors.
        return host.call(() -> text(find(game.controls.getLeftPanel(), button)));
    }

    @Test
    public void linesLineBetAndMaxBetChangeTheTotalBetShown() {
        MoneyFormatter money = MoneyFormatter.getInstance();
        assertEquals("25", shown(LinesButton.class));
        assertEquals(money.format(25), shown(TotalBetButton.class));

        // After one tap on the lines button the test expects 1 line and a total of 1 × 1 = 1.
        tap(host.call(() -> find(game.controls.getLeftPanel(), LinesButton.class)));
        assertEquals("1", shown(LinesButton.class));
        assertEquals(money.format(1), shown(TotalBetButton.class));

        tap(host.call(() -> find(game.controls.getLeftPanel(), LineBetButton.class)));
        // The line bet is shown trimmed, the total in full: a coin of 2 on 1 line totals 2.
        assertEquals(money.formatTrimmed(2), shown(LineBetButton.class));
        assertEquals(money.format(2), shown(TotalBetButton.class));

        // Maximum bet returns to 25 lines with a coin of 10: 25 × 10 = 250.
        tap(host.call(() -> find(game.controls.getLeftPanel(), MaxBetButton.class)));
        assertEquals("25", shown(LinesButton.class));
        assertEquals(money.formatTrimmed(10), shown(LineBetButton.class));
        assertEquals(money.format(250), shown(TotalBetButton.class));
    }

    @Test
    public void aTapOnTheHandleSpinsAndHoldingItOffersAutoplay() {
        Actor handle = host.call(() -> {
            Group panel = game.controls.getRightPanel();
            // The handle is the right panel's last child.
            return panel.getChildren().get(panel.getChildren().size - 1);
        });
        // A plain tap only records "spin".
        tap(handle);
        assertEquals(Arrays.asList("spin"), game.heard);

        // held past the long press: the options slide out and the release does not spin
        host.call(() -> {
            touch(handle, InputEvent.Type.touchDown);
            return null;
        });
        // Waits up to 5 seconds for the options, the panel's first child, to appear while the
        // touch is held.
        host.awaitUntil(() -> host.call(() -> game.controls.getRightPanel().getChildren().get(0).isVisible()), 5000);
        host.call(() -> {
            touch(handle, InputEvent.Type.touchUp);
            return null;
        });
        // Releasing after the long press adds nothing to heard.
        assertEquals(Arrays.asList("spin"), game.heard);

        // a tap while the options are out starts autoplay with the selected option (until feature)
        tap(handle);
        // The tap now records the autoplay mode instead of "spin", and the options are hidden
        // again.
        assertEquals(Arrays.asList("spin", "autoplay " + AutoPlayMode.UNTIL_FEATURE), game.heard);
        assertFalse(host.call(() -> game.controls.getRightPanel().getChildren().get(0).isVisible()));
    }
}
