/*
 * A row of five CardViews with an optional centred info overlay, used for each hand in a HandPanel
 * and for its focus copy. update stores the round and passes it to every view and to the overlay.
 * select and deselect then fade the faces in or out, and select reads the stored round, so update
 * must come first.
 */
package com.bralevo.nativecasino.game.doubleup.view;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.game.gamble.RoundResult;
import com.bralevo.nativecasino.game.poker.hand.HandRank;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;

import java.util.List;

public class CardHand extends Group {

    private Array<CardView> cards = new Array<>();
    private boolean withOverlay;
    private HandInfoPanel overlay;
    private boolean selected;
    private RoundResult round;

    public CardHand(HandSize handSize, float xShift, boolean withOverlay) {
        this.withOverlay = withOverlay;
        CardView card;
        final int cardCount = 5;
        for (int i = 0; i < cardCount; ++i) {
            card = new CardView(handSize, i);
            cards.add(card);
            addActor(card);
            // Each card sits xShift to the right of the previous one, e.g. a shift of 30 gives x
            // values of 0, 30, 60, 90 and 120.
            card.setX(xShift * i);
        }
        // With 100-wide cards and a shift of 30, the width is 120 + 100 = 220.
        setWidth(cards.get(cardCount - 1).getRight() - cards.get(0).getX());
        setHeight(cards.get(0).getHeight());
        // The centred origin makes HandPanel's scale actions grow and shrink the hand about its
        // middle.
        setOrigin(getWidth() / 2, getHeight() / 2);
        if (withOverlay) {
            this.overlay = new HandInfoPanel();
            overlay.setPosition((int) (getWidth() / 2 - overlay.getWidth() / 2), (int) (getHeight() / 2 - overlay.getHeight() / 2));
            addActor(overlay);
            overlay.setVisible(false);
        }
    }

    public void setCards(List cardList) {
        CardView view;
        // Fills views from the front; more than five entries throws, and fewer leave the remaining
        // views unchanged.
        for (int i = 0; i < cardList.size(); ++i) {
            view = cards.get(i);
            view.setCard((PTCCard) cardList.get(i));
        }
    }

    public void revealCardAt(int index) {
        cards.get(index).revealFace();
    }

    public void dimCardAt(int index) {
        cards.get(index).dimFace();
    }

    public void update(RoundResult round, boolean delay) {
        this.round = round;
        for (int i = 0; i < cards.size; ++i) {
            cards.get(i).update(round, delay);
        }

        if (withOverlay) {
            overlay.setGameResult(round);
        }

    }

    public void select() {
        this.selected = true;
        for (CardView card : cards) {
            card.fadeIn();
        }

        if (withOverlay) {
            // The overlay shows only for a result other than HandRank.NONE.
            overlay.setVisible(round.getState() != HandRank.NONE);
        }
    }

    public void deselect() {
        this.selected = false;
        for (CardView card : cards) {
            card.fadeOut();
        }

        if (withOverlay) {
            overlay.setVisible(false);
        }
    }

    public boolean isSelected() {
        return selected;
    }

    public RoundResult getRound() {
        return this.round;
    }
    
}
