package com.bralevo.nativecasino.game.blackjack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.bralevo.nativecasino.R;
import com.bralevo.nativecasino.common.activity.utils.VisibilityDialog;
import com.bralevo.nativecasino.common.chipselection.Chip;
import com.bralevo.nativecasino.common.format.AppPreferences;
import com.bralevo.nativecasino.game.MenuItem;
import com.bralevo.nativecasino.game.TableSession;
import com.bralevo.nativecasino.game.slotframework.SlotGameStart;
import com.bralevo.nativecasino.game.ui.activities.BlackjackActivity;
import com.bralevo.nativecasino.gl.HeadlessGameHost;
import com.bralevo.nativecasino.launch.LobbyLaunch;
import com.bralevo.nativecasino.lobby.dialogs.DialogType2;
import com.bralevo.nativecasino.lobby.games.NativeGame;
import com.bralevo.nativecasino.opengateway.service.core.shared.blackjack.BlackjackActionType;
import com.bralevo.nativecasino.opengateway.service.core.shared.blackjack.HandIndexType;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * Blackjack as the lobby starts it (the intent with the table's limits), the table running in the
 * headless GL stand-in against the game server stand-in: the tutorial, chips on the bet place,
 * the deal tap, the actions the gesture panel sends, the round settled into the balance; and
 * alice's broken round, from the lobby's broken-game dialog.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the hints are drawn into bitmaps sized by their text
public class BlackjackActivityTest {
    private TableSession table;
    private LobbyLaunch lobby;
    private SlotGameStart<BlackjackActivity> start;
    private HeadlessGameHost host;
    private BlackjackActivity activity;
    private BlackjackScreen screen;

    @Before
    public void setUp() throws Exception {
        // a new install: its preferences (the tutorial shows on the first three starts)
        ReflectionHelpers.setStaticField(AppPreferences.class, "instance", null);
    }

    @After
    public void tearDown() {
        if (table != null) {
            table.stop();
        }
        if (start != null) {
            start.close();
        } else if (lobby != null) {
            lobby.close();
        }
    }

    /** Clubs of the given values (0 = two ... 8 = ten, 11 = king, 12 = ace). */
    private static int[][] clubs(int... values) {
        int[][] cards = new int[values.length][];
        for (int i = 0; i < values.length; i++) {
            cards[i] = new int[] {0, values[i]};
        }
        return cards;
    }

    /** The game started from the lobby's intent, loaded, its tutorial on screen. */
    private void startGame() throws Exception {
        // a player with no round left open (alice has one: see the last test)
        table = new TableSession("dave", "d4ve2024");
        activity = table.start(BlackjackActivity.class, table.lobbyIntent("blackjack3"), BlackjackAssetLoader::getInstance, "bj_ace");
        shown(table.host);
    }

    /** The game loaded, its tutorial on screen. */
    private void shown(HeadlessGameHost game) {
        host = game;
        screen = (BlackjackScreen) host.getGame();
        host.awaitUntil(() -> activity.findViewById(R.id.tutorial_container).getVisibility() == View.VISIBLE, 30000);
    }

    /** The tutorial's four pages tapped through: the table opens. */
    private void skipTutorial() {
        ViewPager pages = activity.findViewById(R.id.tutorial_pager);
        for (int i = 0; i < 4; i++) {
            ShadowLooper.idleMainLooper();
            pages.getChildAt(0).performClick();
        }
    }

    private void tap(Actor actor) {
        table.tap(actor, 4, 4);
    }

    /** Chips of one value on the bet place, then a tap on the table's right side: the deal. */
    private void bet(Chip chip, int times) {
        tap(chip.getFront());
        for (int i = 0; i < times; i++) {
            tap(screen.bettingPanel.getBetPlace());
        }
        long down = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 900, 400, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 900, 400, 0));
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
    }

    /** A finished gesture of the action panel, once the cards have landed and the panel is on. */
    private void act(BlackjackActionType action) {
        host.awaitUntil(() -> (Boolean) ReflectionHelpers.getField(screen.betPanel, "active"), 10000);
        send(action);
    }

    /** The action as the gesture panel sends it. */
    private void send(BlackjackActionType action) {
        host.call(() -> {
            screen.onActionSent(action);
            return null;
        });
    }

    private void awaitRoundEnd() {
        host.awaitUntil(() -> screen.gameState.getState() == GameState.ROUND_FINISHED, 20000);
    }

    @Test
    public void aRoundIsBetDealtHitStoodAndPaid() throws Exception {
        startGame();
        skipTutorial();
        assertEquals(View.GONE, activity.findViewById(R.id.tutorial_container).getVisibility());
        // player 10 6, dealer 9 (hole 7); a hit draws 3 (19); the dealer's 16 draws a 10
        table.server.blackjack.stack(clubs(8, 7, 4, 5, 1, 8));
        bet(Chip.BLUE, 1);
        assertEquals(1000, screen.bettingPanel.getBetPlace().getTotal());
        table.host.awaitUntil(() -> screen.handManager.getHand(HandIndexType.Fifth).getVisibleCards().size() == 2, 10000);
        assertEquals(149000, table.balance());
        // the hit as a player makes it: a finger drawn down the table's right side (its label shows)
        table.host.awaitUntil(() -> (Boolean) ReflectionHelpers.getField(screen.betPanel, "active"), 10000);
        table.swipe(new Vector2(960, 200), new Vector2(960, 260), new Vector2(960, 420), new Vector2(960, 600), new Vector2(960, 600));
        table.host.awaitUntil(() -> screen.handManager.getHand(HandIndexType.Fifth).getVisibleCards().size() == 3, 10000);
        assertEquals(19, screen.handManager.getHand(HandIndexType.Fifth).getLayout().getTotal());
        ViewGroup overlay = ReflectionHelpers.getField(activity, "overlay");
        View hitLabel = ReflectionHelpers.getField(overlay, "bubbleView");
        // the stand: a finger drawn to the right, once the hit's label has faded; that label goes
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        table.host.awaitUntil(() -> (Boolean) ReflectionHelpers.getField(screen.betPanel, "active"), 10000);
        table.swipe(new Vector2(640, 400), new Vector2(700, 400), new Vector2(860, 400), new Vector2(1060, 400), new Vector2(1060, 400));
        awaitRoundEnd();
        ShadowLooper.idleMainLooper();
        assertEquals(-1, overlay.indexOfChild(hitLabel));
        assertEquals(151000, table.balance());
        assertEquals(151000, screen.gameState.getCreditBalance());
    }

    @Test
    public void doubleTakesOneCardForTwiceTheStake() throws Exception {
        startGame();
        skipTutorial();
        // player 5 6, dealer 10 (hole 8); the double draws a 10: 21 against 18
        table.server.blackjack.stack(clubs(3, 8, 4, 6, 8));
        bet(Chip.BLUE, 1);
        act(BlackjackActionType.Double);
        awaitRoundEnd();
        assertEquals(152000, table.balance());
    }

    @Test
    public void aSplitPairPlaysTwoHands() throws Exception {
        startGame();
        skipTutorial();
        // player 8 8, dealer 6 (hole 10); the split draws 3 and 2; the dealer's 16 draws a 10
        table.server.blackjack.stack(clubs(6, 4, 6, 8, 1, 0, 8));
        bet(Chip.BLUE, 1);
        act(BlackjackActionType.Split);
        table.host.awaitUntil(() -> screen.isSplitActive() && screen.handManager.getHand(HandIndexType.FifthSplit) != null, 10000);
        act(BlackjackActionType.Stand);
        // the split hand stood, play moves to the first hand (no cards move: the panel is sent to)
        table.host.awaitUntil(() -> screen.currentHand == HandIndexType.Fifth, 10000);
        send(BlackjackActionType.Stand);
        awaitRoundEnd();
        assertEquals(152000, table.balance());
    }

    @Test
    public void insuranceOverADealerAcePaysOnTheDealersBlackjack() throws Exception {
        startGame();
        skipTutorial();
        // player 10 9, dealer ace (hole king): the stake is lost, the insurance of 500 paid 2:1
        table.server.blackjack.stack(clubs(8, 12, 7, 11));
        bet(Chip.BLUE, 1);
        act(BlackjackActionType.Insurance);
        awaitRoundEnd();
        assertEquals(150000, table.balance());
    }

    @Test
    public void insuranceSwipedOverADealerAceWithoutBlackjackPlaysTheRoundToItsEnd() throws Exception {
        startGame();
        skipTutorial();
        // player 10 9, dealer ace (hole 7): the insurance of 500 is lost, the 19 beats the 18
        table.server.blackjack.stack(clubs(8, 12, 7, 5));
        bet(Chip.BLUE, 1);
        host.awaitUntil(() -> (Boolean) ReflectionHelpers.getField(screen.betPanel, "active"), 10000);
        // down over the dealer's ace, a third of the screen and more: insurance taken
        table.swipe(new Vector2(640, 150), new Vector2(640, 180), new Vector2(640, 300), new Vector2(640, 420), new Vector2(640, 500));
        host.awaitUntil(() -> table.balance() == 148500, 10000);
        act(BlackjackActionType.Stand);
        awaitRoundEnd();
        assertEquals(150500, table.balance());
        assertEquals(150500, screen.gameState.getCreditBalance());
    }

    @Test
    public void chipsOverTheTableMaximumAreRefused() throws Exception {
        startGame();
        skipTutorial();
        // the table's maximum is 10000: the fifth 2500 chip does not go on
        tap(Chip.GREEN.getFront());
        for (int i = 0; i < 5; i++) {
            tap(screen.bettingPanel.getBetPlace());
        }
        assertEquals(10000, screen.bettingPanel.getBetPlace().getTotal());
        assertTrue(screen.gameState.getState() == GameState.BETTING);
        assertEquals(150000, table.balance());
    }

    @Test
    public void thePaytableOpensFromTheMenuAndCloses() throws Exception {
        startGame();
        ListView menu = activity.findViewById(R.id.left_drawer);
        int position = MenuItem.getEnabledItems().indexOf(MenuItem.PAYTABLE);
        menu.performItemClick(menu.getAdapter().getView(position, null, menu), position, position);
        ShadowLooper.idleMainLooper();
        Dialog paytable = ShadowDialog.getLatestDialog();
        assertTrue(paytable.isShowing());
        paytable.findViewById(R.id.paytable_close).performClick();
        assertFalse(paytable.isShowing());
    }

    @Test
    public void aliceBrokenRoundFromTheLobbyIsRestoredWithItsCardsAndPlayedToItsEnd() throws Exception {
        lobby = new LobbyLaunch();
        NativeGame blackjack = (NativeGame) lobby.game("blackjack3");
        lobby.download(blackjack);
        // the round she left, at the table's minimum of 100: player 10 9, dealer 9 (hole 7); the
        // dealer's 16 draws a 10
        lobby.server.blackjack.stack(clubs(8, 7, 7, 5, 8));
        lobby.login("alice", "secret1");
        LobbyLaunch.await(() -> ShadowDialog.getLatestDialog() instanceof VisibilityDialog
                && ((VisibilityDialog) ShadowDialog.getLatestDialog()).getParent() == DialogType2.BROKEN_GAME, 10);
        ShadowDialog.getLatestDialog().findViewById(R.id.proceed_game_btn).performClick();
        LobbyLaunch.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.limits_list) != null, 10);
        ShadowDialog.getLatestDialog().findViewById(R.id.limits_join_button).performClick();
        Intent intent = lobby.nextStarted(10);
        assertTrue(intent.getBooleanExtra("isBrokenGame", false));
        start = new SlotGameStart<>(lobby, intent, BlackjackActivity.class, TableSession.packageFiles(BlackjackAssetLoader::getInstance, "bj_ace"));
        activity = start.game.get();
        shown(start.host);
        skipTutorial();
        // restored with its cards
        host.awaitUntil(() -> screen.handManager.getHand(HandIndexType.Fifth).getVisibleCards().size() == 2
                && screen.handManager.getDealerHand().getVisibleCards().size() == 1, 10000);
        assertEquals(19, screen.handManager.getHand(HandIndexType.Fifth).getLayout().getTotal());
        act(BlackjackActionType.Stand);
        awaitRoundEnd();
        assertEquals(150200, start.balance());
        assertEquals(150200, screen.gameState.getCreditBalance());
    }
}
