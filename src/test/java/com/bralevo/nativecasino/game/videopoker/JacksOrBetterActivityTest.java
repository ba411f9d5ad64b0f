package com.bralevo.nativecasino.game.videopoker;

import static com.bralevo.nativecasino.game.TableSession.card;
import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.bralevo.nativecasino.R;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.game.TableSession;
import com.bralevo.nativecasino.game.button.ActionButton;
import com.bralevo.nativecasino.game.button.HeldButton;
import com.bralevo.nativecasino.game.button.panel.DealButton;
import com.bralevo.nativecasino.game.button.panel.GambleButton;
import com.bralevo.nativecasino.game.cheats.GameAssets;
import com.bralevo.nativecasino.game.cheats.GameScreen;
import com.bralevo.nativecasino.game.cheats.GameTablePanel;
import com.bralevo.nativecasino.game.doubleup.view.AnimatedCard;
import com.bralevo.nativecasino.game.doubleup.view.GambleTable;
import com.bralevo.nativecasino.game.doubleup.view.HandInfoPanel;
import com.bralevo.nativecasino.game.doubleup.view.HandSize;
import com.bralevo.nativecasino.game.gamble2.CollectButton;
import com.bralevo.nativecasino.game.gamble2.JobDoubleButton;
import com.bralevo.nativecasino.game.ui.activities.JacksOrBetterActivity;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jacks or Better started with the lobby's intent and played through its screen: Deal, the
 * paying pair held by the game (shown held on the table), Draw with the held cards, settled by
 * the server stand-in, the drawn cards and the win shown; then the win doubled and collected.
 */
@RunWith(RobolectricTestRunner.class)
public class JacksOrBetterActivityTest {
    private TableSession table;
    private GameTablePanel panel;

    @Before
    public void setUp() throws Exception {
        table = new TableSession("alice", "secret1");
        table.start(JacksOrBetterActivity.class, table.lobbyIntent("jacksorbetter"), GameAssets::getInstance, "jacks_or_better");
        GameScreen screen = (GameScreen) table.host.getGame();
        table.host.awaitUntil(() -> screen.getTableView() != null, 30000);
        panel = screen.getTableView();
    }

    @After
    public void tearDown() {
        table.stop();
    }

    private DealButton dealButton() {
        return table.awaitShown(panel, DealButton.class, b -> b.getTouchable() == Touchable.enabled);
    }

    /** How many of the dealt cards show as held. */
    private int held() {
        return table.host.call(() -> {
            int n = 0;
            for (com.badlogic.gdx.scenes.scene2d.Actor card : TableSession.find(panel, AnimatedCard.class).getParent().getChildren()) {
                n += TableSession.find(card, HeldButton.class) != null ? 1 : 0;
            }
            return n;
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
        assertEquals(2, held());
        table.tap(draw);
        table.host.awaitUntil(() -> table.balance() == 150000 - 25 + 75, 10000);
    }

    @Test
    public void aPairOfJacksIsHeldAndDrawnToThreeJacks() throws Exception {
        drawThreeJacks();
        // the three cards drawn are turned beside the jacks, and the table shows the win
        table.awaitShown(panel, HandInfoPanel.class, p -> true);
        assertEquals(Arrays.asList(new PTCCard(0, 9), new PTCCard(1, 9), new PTCCard(2, 9), new PTCCard(3, 1), new PTCCard(1, 5)), shownCards());
        table.host.awaitUntil(() -> MoneyFormatter.getInstance().format(75).equals(table.shown(R.id.balance)), 5000);
    }

    @Test
    public void theWinIsDoubledByAHigherCardThenCollected() throws Exception {
        drawThreeJacks();
        // dealer 7 of clubs; the card picked (slot 2) is the king of diamonds
        table.server.videoPoker.stack(card(0, 5), card(1, 0), card(1, 11), card(1, 1), card(1, 2));
        table.tap(table.awaitShown(panel, GambleButton.class, b -> b.getTouchable() == Touchable.enabled));
        table.tap(table.awaitShown(panel, JobDoubleButton.class, b -> b.getTouchable() == Touchable.enabled));
        table.host.awaitUntil(() -> table.balance() == 150050 - 75, 10000);
        GambleTable cards = table.awaitShown(panel, GambleTable.class, t -> t.getTouchable() == Touchable.enabled);
        table.tap(table.host.call(() -> TableSession.find(cards, AnimatedCard.class).getParent().getChildren().get(2)), 2, 2);
        // the doubled win can be gambled again or collected
        CollectButton collect = table.awaitShown(panel, CollectButton.class, b -> b.getTouchable() == Touchable.enabled);
        assertEquals(Arrays.asList(new PTCCard(0, 5), new PTCCard(1, 0), new PTCCard(1, 11), new PTCCard(1, 1), new PTCCard(1, 2)), shownCards());
        table.tap(collect);
        table.host.awaitUntil(() -> MoneyFormatter.getInstance().format(150).equals(table.shown(R.id.balance)), 5000);
        assertEquals(150050 - 75 + 150, table.balance());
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
