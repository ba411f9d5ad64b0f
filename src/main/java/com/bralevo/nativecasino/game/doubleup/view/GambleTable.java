/*
 * Scene2d group that lays out and animates a row of five cards for both the poker round and the
 * double-up gamble, with a hand-info ticker over the middle card and tip, dealer and player
 * labels. The controller drives it through onStateChanged and onStepChanged, which set touch
 * input, card panels, labels and tip text for each phase, while the game calls discardCards,
 * dealCards, fillUnheldCards, showResult and the gamble methods. A card's position in cardGroup's
 * children is its index, so every index-based method relies on resetCards or dealCards having
 * added exactly five AnimatedCards in slot order. Deferred work runs through Scene2d actions
 * (DealHandTask, CardRefreshTask) and a libGDX Timer (ResultTimerTask).
 */
package com.bralevo.nativecasino.game.doubleup.view;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.badlogic.gdx.utils.SnapshotArray;
import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.JacksOrBetterDimens;
import com.bralevo.nativecasino.game.poker.hand.HandRank;
import com.bralevo.nativecasino.game.gamble.DoubleUpController;
import com.bralevo.nativecasino.game.gamble.GambleOutcome;
import com.bralevo.nativecasino.game.gamble.GambleStepListener;
import com.bralevo.nativecasino.game.gamble.RoundResult;
import com.bralevo.nativecasino.game.gamble.RoundStateListener;
import com.bralevo.nativecasino.game.cheats.GameAssets;
import com.bralevo.nativecasino.game.cheats.GameSounds;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;

import java.util.List;

public class GambleTable extends Group implements GambleStepListener, RoundStateListener {

    /**
     * Fixed clip area in the table's local coordinates; draw turns it into screen scissors every
     * frame, so a card slid 400 pixels left of slot 0 during a discard ends up beyond the left
     * edge at -100 and is cut off.
     */
    private final Rectangle clipBounds = new Rectangle(-100, -100, 2700, 900);
    /**
     * Output of calculateScissors, refilled on each draw so no new rectangle is made per frame.
     */
    private final Rectangle scissorArea = new Rectangle();
    final Group cardGroup;
    /**
     * Slot origins for the five cards: slot i sits at i * mainCardsXShift with y 0, so with a
     * shift of 200 slot 3 is at x 600.
     */
    private final Vector2[] cardPositions = new Vector2[5];
    private final HandInfoPanel handInfo;
    /**
     * Width of the big card-back texture, used as the card width when centring labels and the info
     * panel on a slot.
     */
    private float tableWidth;
    private Label tipLabel;
    private Label dealerLabel;
    private Label playerLabel;
    /**
     * Slot the player picked in the gamble; selectCard sets it and the OpeningCards step resets it
     * to -1.
     */
    private int selectedIndex = -1;
    /**
     * Package-visible so ResultTimerTask can call it; every AnimatedCard made here also receives
     * it.
     */
    GambleCallback listener;

    public GambleTable(GambleCallback listener) {
        this.listener = listener;
        handInfo = new HandInfoPanel();
        cardGroup = new Group();
        addActor(cardGroup);

        addActor(handInfo);

        JacksOrBetterDimens dimens = Services.getChipAssets();
        for (int i = 0; i < cardPositions.length; i++) {
            cardPositions[i] = new Vector2(i * dimens.mainCardsXShift, 0);
        }
        // cardY is the big card height, used to put the dealer and player labels on top of the
        // cards.
        float cardY = GameAssets.getInstance().getCardBackTexture(HandSize.BIG).getHeight();
        tableWidth = GameAssets.getInstance().getCardBackTexture(HandSize.BIG).getWidth();
        // Centres the info panel over the middle slot (index 2); the int casts keep the position
        // on whole pixels.
        handInfo.setPosition((int) (cardPositions[2].x + (tableWidth - handInfo.getWidth()) / 2),
                (int) (cardPositions[2].y + (cardY - handInfo.getHeight()) / 2));
        handInfo.setVisible(false);
        // Fills the row with five placeholder cards so index-based calls find actors from the
        // start.
        resetCards();

        tipLabel = new Label(
                I18nManager.getInstance().translate("PLACE_YOUR_BET_AND_TAP_DEAL"),
                new Label.LabelStyle(
                        GameAssets.getInstance().getFont("jacks_or_better/fonts/tip_font.fnt"),
                        Color.WHITE));
        tipLabel.setPosition(2, 1);
        // The label spans from slot 0's left edge to slot 4's right edge and is lowered by 0.72 of
        // its own height so it sits just under the cards.
        tipLabel.setWidth(cardPositions[4].x + tableWidth);
        tipLabel.setPosition(0, -0.72f * tipLabel.getHeight());
        addActor(tipLabel);

        dealerLabel = new Label(I18nManager.getInstance().translate("DEALER"),
                new Label.LabelStyle(GameAssets.getInstance().getFont("jacks_or_better/fonts/gamble_font.fnt"),
                Color.WHITE));
        // Centred over slot 0, the dealer's slot in the gamble; it stays hidden until the
        // SelectingCard step.
        dealerLabel.setPosition((int) (tableWidth / 2f - dealerLabel.getWidth() / 2), cardY);
        addActor(dealerLabel);
        dealerLabel.setVisible(false);

        playerLabel = new Label(I18nManager.getInstance().translate("PLAYER"),
                new Label.LabelStyle(
                        GameAssets.getInstance()
                                .getFont("jacks_or_better/fonts/gamble_font.fnt"),
                        Color.WHITE));
        // Starts centred over slot 2; selectCard later moves it over whichever slot is picked.
        playerLabel.setPosition((int) (cardPositions[2].x + tableWidth / 2f - dealerLabel.getWidth() / 2),
                cardY);
        addActor(playerLabel);
        playerLabel.setVisible(false);

        // The table ignores touches until the DEALT state or the SelectingCard step enables them.
        setTouchable(Touchable.disabled);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Clip the table's children to a fixed area around the cards
        batch.flush();
        ScissorStack.calculateScissors(getStage().getCamera(), batch.getTransformMatrix(),
                clipBounds, scissorArea);
        ScissorStack.pushScissors(scissorArea);
        super.draw(batch, parentAlpha);
        // Flush again before popping so the children's batched sprites are still clipped.
        batch.flush();
        ScissorStack.popScissors();
    }

    /**
     * Hides the ticker, slides every card to slot 0 and then 400 pixels left over 0.3 s in total,
     * and queues DealHandTask to clear and deal the given cards.
     */
    public void discardCards(List cards) {
        handInfo.setVisible(false);
        for (Actor actor : cardGroup.getChildren()) {
            actor.addAction(Actions.sequence(
                    Actions.moveTo(cardPositions[0].x, cardPositions[0].y, 0.2f),
                    Actions.moveBy(-400, 0, 0.1f)));
        }
        GameSounds.getInstance().playCardSlideAll();
        // The 0.3 s delay matches the 0.2 + 0.1 s slide, so the new deal starts as the old cards
        // leave the clip area.
        addAction(Actions.parallel(Actions.delay(0.3f, Actions.run(new DealHandTask(this, cards)))));
    }

    /**
     * Adds five new AnimatedCards for the given cards and animates each one to its slot; cardGroup
     * must already be empty, as DealHandTask makes it, or the new cards land at indices 5 to 9.
     */
    public void dealCards(List cards) {
        // Any count other than five throws before an actor is added.
        if (cards.size() != 5) {
            throw new IllegalArgumentException("Cards count should be 5");
        }
        for (int i = 0; i < 5; i++) {
            AnimatedCard card = new AnimatedCard((PTCCard) cards.get(i), listener);
            cardGroup.addActor(card);
            card.dealTo(i, cardPositions[i]);
        }
    }

    /**
     * Shows new faces on the existing five card actors in index order without dealing again; a
     * count other than five throws.
     */
    public void updateCards(List cards) {
        if (cards.size() != 5) {
            throw new IllegalArgumentException("Cards count should be 5");
        }
        SnapshotArray<Actor> actors = cardGroup.getChildren();
        for (int i = 0; i < 5; i++) {
            AnimatedCard actor = (AnimatedCard) actors.get(i);
            PTCCard card = (PTCCard) cards.get(i);
            actor.showCard(card);
        }
    }

    /**
     * Replaces all cards with five empty AnimatedCards placed straight at their slots and hides
     * the ticker.
     */
    public void resetCards() {
        cardGroup.clear();
        handInfo.setVisible(false);
        for (int i = 0; i < 5; i++) {
            AnimatedCard card = new AnimatedCard(listener);
            cardGroup.addActor(card);
            card.moveTo(i, cardPositions[i]);
        }
    }

    /**
     * The list here holds Integer indices, not cards: contains(index) boxes the int, so for [0, 3]
     * the first and fourth cards get setFaceUp(true), the flag fillUnheldCards later reads as
     * held; other cards keep their flag.
     */
    public void highlightCards(List cards) {
        int index = 0;
        for (Actor actor : cardGroup.getChildren()) {
            AnimatedCard card = (AnimatedCard) actor;
            if (cards.contains(index)) {
                card.setFaceUp(true);
            }
            index++;
        }
    }

    /**
     * Treats the face-up flag as the held mark: held cards have it cleared, and every other card
     * gets the entry at its own index through replaceCard, so the list must reach every unheld
     * slot.
     */
    public void fillUnheldCards(List cards) {
        int held = 0;
        int index = 0;
        for (Actor actor : cardGroup.getChildren()) {
            AnimatedCard card = (AnimatedCard) actor;
            if (card.isFaceUp()) {
                card.setFaceUp(false);
                held++;
            } else {
                card.replaceCard((PTCCard) cards.get(index));
            }
            index++;
        }
        // Nothing is redrawn when all cards are held, so report back after a short delay
        if (held == 5) {
            // ResultTimerTask then calls listener.onDelayElapsed(0) once, 0.5 seconds later.
            Timer.schedule(new ResultTimerTask(this), 0.5f);
        }
    }

    /**
     * Passes the result to every card, then shows the ticker only for a ranked hand; for
     * HandRank.NONE the ticker keeps its current visibility.
     */
    public void showResult(RoundResult result) {
        for (Actor actor : cardGroup.getChildren()) {
            ((AnimatedCard) actor).showBet(result);
        }
        if (result.getState() != HandRank.NONE) {
            handInfo.setGameResult(result);
            handInfo.setVisible(true);
        }
    }

    /**
     * Starts a gamble pick with fresh placeholder cards that are all selectable, except slot 0,
     * the dealer's card, whose touch is turned off.
     */
    public void prepareHand() {
        resetCards();
        for (Actor card : cardGroup.getChildren()) {
            ((AnimatedCard) card).setSelectable(true);
        }
        cardGroup.getChildren().get(0).setTouchable(Touchable.disabled);
    }

    /**
     * Assigns the card to the actor at index and flips it; index must be 0 to 4.
     */
    public void revealCard(PTCCard card, int index) {
        AnimatedCard actor = (AnimatedCard) cardGroup.getChildren().get(index);
        actor.assignCard(card);
        actor.startFlip();
    }

    /**
     * Shows the card on one slot without the flip that revealCard starts.
     */
    public void updateCard(PTCCard card, int index) {
        ((AnimatedCard) cardGroup.getChildren().get(index)).showCard(card);
    }

    /**
     * Gives new cards to slots 1 to 4 except the player's pick and flips each one 0.1 s times its
     * slot later, so they open left to right; for a pick of 2, slots 1, 3 and 4 flip at 0.1, 0.3
     * and 0.4 s, and slot 0 is never touched.
     */
    public void drawReplacementCards(List cards, int dxSelGambleNumber) {
        SnapshotArray<Actor> actors = cardGroup.getChildren();
        for (int i = 1; i < 5; i++) {
            if (i != dxSelGambleNumber) {
                AnimatedCard actor = (AnimatedCard) actors.get(i);
                // The list is read by slot index, so it needs entries up to position 4.
                actor.assignCard((PTCCard) cards.get(i));
                addAction(Actions.sequence(
                        Actions.delay(0.1f * i),
                        Actions.run(new CardRefreshTask(this, actor))));
            }
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Records the pick, moves the player label over that slot and blocks further touches; with a
     * card width of 150 and a label 74 wide, index 3 at x 600 puts the label at 600 + 75 - 37 =
     * 638.
     */
    public void selectCard(int index) {
        selectedIndex = index;
        playerLabel.setX((int) (cardPositions[index].x + tableWidth / 2f -
                dealerLabel.getWidth() / 2));
        playerLabel.setVisible(true);
        setTouchable(Touchable.disabled);
    }

    /**
     * Turns every card's panels on or off together.
     */
    private void setCardsEnabled(boolean enabled) {
        for (Actor actor : cardGroup.getChildren()) {
            AnimatedCard card = (AnimatedCard) actor;
            card.setPanelsEnabled(enabled);
        }
    }

    private void hideLabels() {
        dealerLabel.setVisible(false);
        playerLabel.setVisible(false);
    }

    /**
     * Maps each controller state to touch, card panel, label and tip settings; only DEALT turns
     * touch and card panels on, and GAMBLE only blocks touch, leaving labels and tip to
     * onStepChanged.
     */
    @Override
    public void onStateChanged(DoubleUpController controller) {
        switch (controller.getState()) {
            case BETTING:
                setTouchable(Touchable.disabled);
                setCardsEnabled(false);
                hideLabels();
                tipLabel.setVisible(true);
                tipLabel.setText(I18nManager.getInstance().translate("PLACE_YOUR_BET_AND_TAP_DEAL"));
                break;
            case DEALING:
                setTouchable(Touchable.disabled);
                setCardsEnabled(false);
                hideLabels();
                tipLabel.setVisible(false);
                break;
            case DEALT:
                setTouchable(Touchable.enabled);
                setCardsEnabled(true);
                hideLabels();
                tipLabel.setVisible(false);
                break;
            case FINISH_DEALING:
                setTouchable(Touchable.disabled);
                setCardsEnabled(false);
                hideLabels();
                tipLabel.setVisible(false);
                break;
            case SHOWING_RESULT:
                setTouchable(Touchable.disabled);
                setCardsEnabled(false);
                hideLabels();
                tipLabel.setVisible(true);
                // While a win is pending the tip offers the gamble; otherwise it asks for the next
                // bet.
                tipLabel.setText(controller.isPending() ?
                        I18nManager.getInstance().translate("GAMBLE_OR_PLAY_AGAIN") :
                        I18nManager.getInstance().translate("PLACE_YOUR_BET_AND_TAP_DEAL"));
                break;
            case GAMBLE:
                setTouchable(Touchable.disabled);
                break;
            default:
                break;
        }
    }

    /**
     * Updates the tip and labels for each gamble step; touch is turned on only in SelectingCard,
     * and other steps leave everything as it was.
     */
    @Override
    public void onStepChanged(DoubleUpController controller) {
        switch (controller.getStep()) {
            case ChoosingMode:
                setTouchable(Touchable.disabled);
                tipLabel.setText(I18nManager.getInstance().translate("CHOOSE_DOUBLE_OR_DOUBLE_HALF"));
                break;
            case SelectingCard:
                setTouchable(Touchable.enabled);
                tipLabel.setText(I18nManager.getInstance().translate("PICK_A_HIGHER_CARD"));
                playerLabel.setVisible(false);
                dealerLabel.setVisible(true);
                break;
            case OpeningCards:
                // Clears the pick once the cards open, so the next gamble starts with no
                // selection.
                selectedIndex = -1;
                setTouchable(Touchable.disabled);
                // When canAffordGamble returns true the limit message is shown before any outcome
                // is checked; a result that is neither PlayerWin nor Push empties the tip.
                if (controller.canAffordGamble()) {
                    tipLabel.setText(I18nManager.getInstance().translate("DOUBLE_UP_LIMIT_REACHED"));
                } else if (controller.getGambleOutcome() == GambleOutcome.PlayerWin) {
                    tipLabel.setText(String.format("%s: %s",
                            I18nManager.getInstance().translate("YOU_WIN"),
                            MoneyFormatter.getInstance().format(controller.getNetWin())
                    ));
                } else if (controller.getGambleOutcome() == GambleOutcome.Push) {
                    tipLabel.setText(I18nManager.getInstance().translate("PUSH"));
                } else {
                    tipLabel.setText("");
                }
                break;
            default:
                break;
        }
    }
}
