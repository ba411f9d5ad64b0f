package com.bralevo.nativecasino.game.videopoker;

import static com.bralevo.nativecasino.game.TableSession.card;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.bralevo.nativecasino.R;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.game.TableSession;
import com.bralevo.nativecasino.game.button.ActionButton;
import com.bralevo.nativecasino.game.button.HeldButton;
import com.bralevo.nativecasino.game.button.panel.BetButton;
import com.bralevo.nativecasino.game.button.panel.CoinsPanel;
import com.bralevo.nativecasino.game.button.panel.DealButton;
import com.bralevo.nativecasino.game.button.panel.GambleButton;
import com.bralevo.nativecasino.game.cheats.GameAssets;
import com.bralevo.nativecasino.game.cheats.GameScreen;
import com.bralevo.nativecasino.game.cheats.GameTablePanel;
import com.bralevo.nativecasino.game.doubleup.view.AnimatedCard;
import com.bralevo.nativecasino.game.doubleup.view.CardHand;
import com.bralevo.nativecasino.game.doubleup.view.GambleTable;
import com.bralevo.nativecasino.game.doubleup.view.HandInfoPanel;
import com.bralevo.nativecasino.game.doubleup.view.HandSize;
import com.bralevo.nativecasino.game.gamble2.CollectButton;
import com.bralevo.nativecasino.game.gamble2.JobDoubleButton;
import com.bralevo.nativecasino.game.hands.HandButton;
import com.bralevo.nativecasino.game.paytable2.LimitsPanel;
import com.bralevo.nativecasino.game.paytable2.PaytablePanel;
import com.bralevo.nativecasino.game.poker.hand.HandRank;
import com.bralevo.nativecasino.game.ui.activities.JacksOrBetterActivity;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jacks or Better started with the lobby's intent and played through its screen: Deal, the
 * paying pair held by the game (shown held on the table), Draw with the held cards, settled by
 * the server stand-in, the drawn cards and the win shown; then the win doubled and collected.
 * Coin size, bet one, the number of hands and bet max chosen on the table and staked on the
 * server, the limits panel following the bet, the paytable lighting the hands won, and a stake
 * over the balance refused.
 */
@RunWith(RobolectricTestRunner.class)
public class JacksOrBetterActivityTest {
    private TableSession table;
    private GameTablePanel panel;

    @Rule
    public final TestName test = new TestName();

    @Before
    public void setUp() throws Exception {
        // carol has 5000 on her account, alice 150000
        table = test.getMethodName().contains("OverTheBalance") ? new TableSession("carol", "c4rol99") : new TableSession("alice", "secret1");
        table.start(JacksOrBetterActivity.class, table.lobbyIntent("jacksorbetter"), GameAssets::getInstance, "jacks_or_better");
        GameScreen screen = (GameScreen) table.host.getGame();
        // the game loads its few hundred files a step a frame
        table.host.awaitUntil(() -> screen.getTableView() != null, 60000);
        panel = screen.getTableView();
        // the table's answer to the number of hands (coin sizes, double-up factor) lets the player in
        LimitsPanel limits = table.awaitShown(panel, LimitsPanel.class, p -> true);
        table.host.awaitUntil(() -> table.host.call(() -> values(limits)).get(2).equals(MoneyFormatter.getInstance().format(25 * 50)), 10000);
    }

    @After
    public void tearDown() {
        table.stop();
    }

    private DealButton dealButton() {
        return table.awaitShown(panel, DealButton.class, b -> b.getTouchable() == Touchable.enabled);
    }

    /** The slots of the dealt cards that show as held. */
    private List<Integer> held() {
        return table.host.call(() -> {
            List<Integer> held = new ArrayList<>();
            for (Actor card : TableSession.find(panel, AnimatedCard.class).getParent().getChildren()) {
                if (TableSession.find(card, HeldButton.class) != null) {
                    held.add(card.getZIndex());
                }
            }
            return held;
        });
    }

    /** A player's tap on the face of the dealt card in that slot. */
    private void tapCard(int slot) {
        table.tap(table.host.call(() -> ((Group) TableSession.find(panel, AnimatedCard.class).getParent().getChildren().get(slot)).getChildren().get(0)));
    }

    /** The slots whose face every hand of the multi-hand panel shows. */
    private List<Integer> shownOnEveryHand() {
        return table.host.call(() -> {
            List<Integer> shown = new ArrayList<>();
            for (int slot = 0; slot < 5; slot++) {
                boolean all = true;
                for (Actor hand : TableSession.find(panel, CardHand.class).getParent().getChildren()) {
                    all &= !hand.isVisible() || ((Group) ((Group) hand).getChildren().get(slot)).getChildren().get(1).getColor().a == 1;
                }
                if (all) {
                    shown.add(slot);
                }
            }
            return shown;
        });
    }

    /** Deal J J 2 5 9, the jacks held by the game, draw J 3 7: three jacks pay 3 coins of 25. */
    private void drawThreeJacks() throws Exception {
        table.server.videoPoker.stack(card(0, 9), card(1, 9), card(2, 0), card(3, 3), card(0, 7),
                card(2, 9), card(3, 1), card(1, 5));
        table.tap(dealButton());
        table.host.awaitUntil(() -> table.balance() == 150000 - 25, 10000);
        // once the cards are turned the button draws; the jacks are held
        ActionButton draw = dealButton();
        assertEquals(Arrays.asList(0, 1), held());
        table.tap(draw);
        table.host.awaitUntil(() -> table.balance() == 150000 - 25 + 75, 10000);
    }

    @Test
    public void theWinIsDoubledByAHigherCardThenCollected() throws Exception {
        drawThreeJacks();
        // the three cards drawn are turned beside the jacks, and the table shows the win
        table.awaitShown(panel, HandInfoPanel.class, p -> true);
        assertEquals(Arrays.asList(new PTCCard(0, 9), new PTCCard(1, 9), new PTCCard(2, 9), new PTCCard(3, 1), new PTCCard(1, 5)), shownCards());
        table.host.awaitUntil(() -> MoneyFormatter.getInstance().format(75).equals(table.shown(R.id.total_win)), 5000);
        // dealer 7 of clubs; the card picked (slot 2) is the king of diamonds
        table.server.videoPoker.stack(card(0, 5), card(1, 0), card(1, 11), card(1, 1), card(1, 2));
        table.tap(table.awaitShown(panel, GambleButton.class, b -> b.getTouchable() == Touchable.enabled));
        JobDoubleButton doubleUp = table.awaitShown(panel, JobDoubleButton.class, b -> b.getTouchable() == Touchable.enabled);
        // the limits panel turns to the gamble: the win banked, doubled to 150 or half-doubled to 112
        MoneyFormatter money = MoneyFormatter.getInstance();
        assertEquals(Arrays.asList("BANK", money.format(75), "DOUBLE TO", money.format(150), "DOUBLE HALF TO", money.format(112)),
                table.host.call(() -> texts(TableSession.find(panel, LimitsPanel.class)).subList(1, 7)));
        table.tap(doubleUp);
        table.host.awaitUntil(() -> table.balance() == 150050 - 75, 10000);
        GambleTable cards = table.awaitShown(panel, GambleTable.class, t -> t.getTouchable() == Touchable.enabled);
        table.tap(table.host.call(() -> TableSession.find(cards, AnimatedCard.class).getParent().getChildren().get(2)), 2, 2);
        // the doubled win can be gambled again or collected
        CollectButton collect = table.awaitShown(panel, CollectButton.class, b -> b.getTouchable() == Touchable.enabled);
        assertEquals(Arrays.asList(new PTCCard(0, 5), new PTCCard(1, 0), new PTCCard(1, 11), new PTCCard(1, 1), new PTCCard(1, 2)), shownCards());
        table.tap(collect);
        table.host.awaitUntil(() -> MoneyFormatter.getInstance().format(150).equals(table.shown(R.id.total_win)), 5000);
        assertEquals(150050 - 75 + 150, table.balance());
    }

    /**
     * On 4 hands, dealt J J 2 5 9: the game holds the jacks; taps release the first jack, hold the
     * 5, and hold then release the 9. Each hand draws 3: J 5 kept make two pair, nothing, three
     * fives, jacks: 2 + 3 + 1 coins of 25.
     */
    @Test
    public void cardsAreHeldAndReleasedByTapsOnEveryHand() throws Exception {
        chooseHands("4 HANDS");
        table.server.videoPoker.stack(card(0, 9), card(1, 9), card(2, 0), card(3, 3), card(0, 7),
                card(2, 3), card(3, 9), card(1, 0), card(0, 11), card(1, 1), card(2, 5),
                card(0, 3), card(1, 3), card(2, 6), card(2, 9), card(0, 2), card(1, 4));
        table.tap(dealButton());
        ActionButton draw = dealButton();
        assertEquals(Arrays.asList(0, 1), held());
        tapCard(0);
        tapCard(3);
        tapCard(4);
        assertEquals(Arrays.asList(1, 3, 4), held());
        tapCard(4);
        assertEquals(Arrays.asList(1, 3), held());
        table.host.awaitUntil(() -> shownOnEveryHand().equals(Arrays.asList(1, 3)), 5000);
        table.tap(draw);
        table.host.awaitUntil(() -> table.balance() == 150000 - 100 + 150, 10000);
        table.host.awaitUntil(() -> MoneyFormatter.getInstance().format(150).equals(table.shown(R.id.total_win)), 10000);
        assertEquals(Arrays.asList(new PTCCard(2, 3), new PTCCard(1, 9), new PTCCard(3, 9), new PTCCard(3, 3), new PTCCard(1, 0)), shownCards());
    }

    /** The player's button of that code, once it takes touches. */
    private ActionButton button(int code) {
        return table.awaitShown(panel, ActionButton.class, b -> b.getCode() == code && b.getTouchable() == Touchable.enabled);
    }

    /** The hands list opened and the count picked from it; the game takes touches again once the table answered. */
    private void chooseHands(String label) {
        table.tap(table.awaitShown(panel, HandButton.class, b -> b.getTouchable() == Touchable.enabled));
        table.tap(table.awaitShown(panel, HandButton.class, b -> label.equals(texts(b).get(0))));
        table.host.awaitUntil(() -> table.host.call(() -> ((InputMultiplexer) Gdx.input.getInputProcessor()).getProcessors().size > 0), 10000);
    }

    @Test
    public void handsCoinSizeAndBetsAreChosenAndAStakeOverTheBalanceIsRefused() throws Exception {
        // one hand of one coin of 25: the limits panel shows the table's limits for it
        LimitsPanel limits = table.awaitShown(panel, LimitsPanel.class, p -> true);
        MoneyFormatter money = MoneyFormatter.getInstance();
        assertEquals(Arrays.asList(money.format(25), money.format(500), money.format(1250)), table.host.call(() -> values(limits)));
        // a coin size up, then one coin more: 2 coins of 50, the double-up limit follows
        table.tap(button(5));
        table.tap(button(6));
        table.host.awaitUntil(() -> table.host.call(() -> values(limits)).get(2).equals(money.format(5000)), 5000);
        assertEquals(Arrays.asList(money.formatTrimmed(50), "2"), table.host.call(() -> Arrays.asList(
                texts(TableSession.find(panel, CoinsPanel.class)).get(2), texts(TableSession.find(panel, BetButton.class)).get(1))));

        // dealt K K 5 5 2, the pairs held, 9 drawn: two pair pays 4 coins of 50, shown on the paytable
        table.server.videoPoker.stack(card(0, 11), card(1, 11), card(2, 3), card(3, 3), card(0, 0), card(1, 7));
        table.tap(dealButton());
        table.host.awaitUntil(() -> table.balance() == 5000 - 100, 10000);
        table.tap(dealButton());
        table.host.awaitUntil(() -> table.balance() == 5000 - 100 + 200, 10000);
        table.host.awaitUntil(() -> table.host.call(this::ranksShown).equals(Arrays.asList(HandRank.TWO_PAIR)), 10000);
        assertTrue(table.host.call(() -> texts(TableSession.find(panel, PaytablePanel.class))).contains("1 x 4"));

        // 25 hands at the maximum bet would stake 6250: refused by the game, no cards are dealt
        chooseHands("25 HANDS");
        table.tap(button(11));
        table.host.awaitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.You_have_insufficient_funds_to_place_this_bet), message.getText().toString());
        assertEquals(Touchable.enabled, table.host.call(() -> TableSession.find(panel, DealButton.class).getTouchable()));
        assertEquals(5100, table.balance());

        // 4 hands: the paytable button opens the paytable and the limits for 4 hands of up to 5 coins
        chooseHands("4 HANDS");
        assertNull(table.host.call(() -> TableSession.find(panel, LimitsPanel.class)));
        table.tap(button(1));
        LimitsPanel fourHands = table.awaitShown(panel, LimitsPanel.class, p -> true);
        assertEquals(Arrays.asList(money.format(100), money.format(2000), money.format(50000)), table.host.call(() -> values(fourHands)));
        // at the maximum bet: 5 coins of 50 on each, the hands paid 3 + 1 + 2 + 1 times 5 coins
        table.server.videoPoker.stack(card(0, 9), card(1, 9), card(2, 0), card(3, 3), card(0, 7),
                card(2, 9), card(3, 1), card(1, 5), card(2, 2), card(3, 4), card(1, 6),
                card(0, 0), card(3, 0), card(2, 11), card(2, 1), card(1, 3), card(0, 10));
        table.tap(button(11));
        table.host.awaitUntil(() -> table.balance() == 5100 - 1000, 10000);
        table.tap(dealButton());
        table.host.awaitUntil(() -> table.balance() == 5100 - 1000 + 1750, 10000);
        // the hands are shown one after another: the second jacks or better counts 2 hands of 5 coins
        table.host.awaitUntil(() -> table.host.call(() -> texts(TableSession.find(panel, PaytablePanel.class))).contains("2 x 5"), 10000);
        assertEquals(Arrays.asList(HandRank.JACKS_OR_BETTER, HandRank.TWO_PAIR, HandRank.THREE_OF_A_KIND), table.host.call(this::ranksShown));
    }

    /** The texts of the labels under root, in order. */
    private static List<String> texts(Actor root) {
        List<String> texts = new ArrayList<>();
        if (root instanceof Label) {
            texts.add(((Label) root).getText().toString());
        } else if (root instanceof Group) {
            for (Actor child : ((Group) root).getChildren()) {
                texts.addAll(texts(child));
            }
        }
        return texts;
    }

    /** The minimum bet, maximum bet and double-up limit the limits panel shows. */
    private static List<String> values(LimitsPanel limits) {
        List<String> texts = texts(limits);
        return Arrays.asList(texts.get(4), texts.get(6), texts.get(8));
    }

    /** The hand ranks the paytable highlights (its row images, in rank order after the picture). */
    private List<HandRank> ranksShown() {
        List<HandRank> shown = new ArrayList<>();
        PaytablePanel paytable = TableSession.find(panel, PaytablePanel.class);
        for (HandRank rank : HandRank.values()) {
            if (rank != HandRank.NONE && paytable.getChildren().get(rank.getStrength()).isVisible()) {
                shown.add(rank);
            }
        }
        return shown;
    }

    /** The cards the table's five big cards show. */
    private List<PTCCard> shownCards() {
        return table.host.call(() -> {
            List<PTCCard> shown = new ArrayList<>();
            for (Actor card : TableSession.find(panel, AnimatedCard.class).getParent().getChildren()) {
                Texture face = ((TextureRegionDrawable) TableSession.find(card, Image.class).getDrawable()).getRegion().getTexture();
                for (int code = 0; code < 52; code++) {
                    PTCCard each = new PTCCard(code / 13, code % 13);
                    if (GameAssets.getInstance().getCardTexture(each, HandSize.BIG) == face) {
                        shown.add(each);
                    }
                }
            }
            return shown;
        });
    }
}
