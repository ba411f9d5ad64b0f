package com.bralevo.nativecasino.game.slotframework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.bralevo.nativecasino.common.game.BaseGame;
import com.bralevo.nativecasino.game.bonus.carousel.CarouselBuilder;
import com.bralevo.nativecasino.game.bonus.carousel.CarouselListener;
import com.bralevo.nativecasino.game.bonus.carousel.SwipeCarousel;
import com.bralevo.nativecasino.game.clovergold.model.ReelSymbol;
import com.bralevo.nativecasino.game.clovergold.model.ScatterEvaluator;
import com.bralevo.nativecasino.game.clovergold.model.SlotGame;
import com.bralevo.nativecasino.game.model.SlotEngine;
import com.bralevo.nativecasino.game.model.Symbol;
import com.bralevo.nativecasino.game.widget.GameBoardGroup;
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
 * The five reels (SwipeCarousel of ReelStrips, built by CarouselBuilder) in a game run by
 * GameFragment (headless GL stand-in), as the slot screens drive them through GameBoardGroup: a
 * spin starts them (reset), the result of the spin stops them one after another (setSymbols), and
 * a spin that fails is ended at once (endReveal, as the screens recover from a spin error).
 */
@RunWith(RobolectricTestRunner.class)
public class SlotReelsTest {

    /** The reel view of a slot screen: a GameBoardGroup around the reels. */
    static class ReelsView extends GameBoardGroup {
        ReelsView(SwipeCarousel reels) {
            board = reels;
            addActor(reels);
        }
    }

    /** Clover Gold's symbols on five reels; the reels report each reel that stops. */
    static class ReelsGame extends BaseGame implements CarouselListener {
        final List<String> stopped = new CopyOnWriteArrayList<>();
        Stage stage;
        ReelsView reels;

        @Override
        public void create() {
            super.create();
            Pixmap pixmap = new Pixmap(100, 100, Pixmap.Format.RGBA8888);
            Texture texture = new Texture(pixmap);
            ArrayList<Symbol[]> strips = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                strips.add(ReelSymbol.values());
            }
            SwipeCarousel carousel = new CarouselBuilder()
                    .setX(0).setY(0).setWidth(540).setHeight(300)
                    .setSpacingX(100).setOffsetX(100).setOffsetY(10).setDelay(8)
                    .setBonusItems(ReelSymbol.values()).setItemList(strips)
                    .setSource(symbol -> texture).setListener(this)
                    .build();
            stage = new Stage();
            reels = new ReelsView(carousel);
            stage.addActor(reels);
        }

        @Override
        public void render() {
            stage.act(1 / 60f);
            stage.draw();
        }

        @Override public void onFling() { }
        @Override public void onItemPicked(int index) { stopped.add(String.valueOf(index)); }
        @Override public void onLastPicked() { stopped.add("last"); }
    }

    private HeadlessGameHost host;
    private ReelsGame game;
    private int[] result;

    @Before
    public void startGame() {
        SlotControlsTest.HostActivity activity = Robolectric.buildActivity(SlotControlsTest.HostActivity.class).setup().get();
        game = new ReelsGame();
        activity.fragment.setGame(game);
        host = HeadlessGameHost.current();
        host.awaitUntil(() -> game.reels != null, 10000);
        SlotEngine engine = new ScatterEvaluator(new SlotGame(), new ArrayList(Arrays.asList(5L)));
        ArrayList stops = new ArrayList(Arrays.asList(20, 6, 13, 20, 2));
        engine.spin(stops);
        result = engine.getReelResults();
    }

    @After
    public void stopGame() {
        host.stop();
    }

    private void onGame(Runnable task) {
        host.call(() -> {
            task.run();
            return null;
        });
    }

    @Test
    public void theResultStopsTheReelsOneAfterAnother() {
        onGame(() -> game.reels.reset());
        host.awaitFrames(20, 5000);
        assertEquals("reels spin until the result is in", 0, game.stopped.size());
        onGame(() -> game.reels.setSymbols(result));
        host.awaitUntil(() -> game.stopped.contains("last"), 15000);
        assertEquals(Arrays.asList("0", "1", "2", "3", "4", "last"), game.stopped);
    }

    @Test
    public void aFailedSpinEndsAtOnceAndTheNextSpinRuns() {
        onGame(() -> game.reels.reset());
        host.awaitFrames(5, 5000);
        onGame(() -> game.reels.getBoard().endReveal());
        host.awaitFrames(60, 5000);
        assertTrue(game.stopped.isEmpty());
        // the reels are at rest: the next spin starts and stops as usual
        onGame(() -> {
            game.reels.reset();
            game.reels.setSymbols(result);
        });
        host.awaitUntil(() -> game.stopped.contains("last"), 15000);
        assertEquals(Arrays.asList("0", "1", "2", "3", "4", "last"), game.stopped);
    }
}
