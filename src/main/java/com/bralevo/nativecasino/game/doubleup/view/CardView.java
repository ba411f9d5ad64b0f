/*
 * One card slot in a hand, stacking back, face, result frame and suit images sized to the back.
 * The face, frame and suit start fully transparent. update loads them from a round and sets frame
 * and suit visibility by rank. fadeIn, fadeOut, revealFace and dimFace then change only alpha, so
 * a hidden image stays hidden whatever its alpha.
 */
package com.bralevo.nativecasino.game.doubleup.view;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.bralevo.nativecasino.game.gamble.RoundResult;
import com.bralevo.nativecasino.game.poker.hand.HandRank;
import com.bralevo.nativecasino.game.cheats.GameAssets;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard.PTCCardSuitType;

public class CardView extends Group {

    private HandSize handSize;
    /**
     * Position in the hand, used to pick this card from round.getBets().
     */
    private int index;
    private Image baseImage;
    private Image faceImage;
    private Image overlayImage;
    private Image suitImage;

    public CardView(HandSize handSize, int index) {
        this.handSize = handSize;
        this.index = index;
        baseImage = new Image(GameAssets.getInstance().getCardBackTexture(handSize));
        addActor(baseImage);
        faceImage = new Image(GameAssets.getInstance().getCardBackTexture(handSize));
        addActor(faceImage);
        // A zero-length fade sets alpha to 0 on the first act, so the back shows through.
        faceImage.addAction(Actions.fadeOut(0.0f));
        overlayImage = new Image(GameAssets.getInstance().getOverTexture(handSize, HandRank.NONE));
        addActor(overlayImage);
        overlayImage.addAction(Actions.fadeOut(0.0f));
        suitImage = new Image(GameAssets.getInstance().getSuitTexture(PTCCardSuitType.PTCCardSuitTypeHearts, handSize));
        addActor(suitImage);
        suitImage.addAction(Actions.fadeOut(0.0f));
        setWidth(baseImage.getWidth());
        setHeight(baseImage.getHeight());
    }

    public void setCard(PTCCard card) {
        faceImage.setDrawable(new TextureRegionDrawable(new TextureRegion(GameAssets.getInstance().getCardTexture(card, handSize))));
    }

    public void update(RoundResult round, boolean delay) {
        // The bets list needs at least index + 1 entries, each a PTCCard.
        PTCCard card = (PTCCard) round.getBets().get(index);
        faceImage.setDrawable(new TextureRegionDrawable(new TextureRegion(GameAssets.getInstance().getCardTexture(card, handSize))));
        overlayImage.setDrawable(new TextureRegionDrawable(new TextureRegion(GameAssets.getInstance().getOverTexture(handSize, round.getState()))));
        suitImage.setDrawable(new TextureRegionDrawable(new TextureRegion(GameAssets.getInstance().getSuitTexture(card.getPtcCardSuitType(), handSize))));
        // The frame shows for a ranked result or when delay is true, as DealTask passes it; the
        // suit shows only for a ranked result.
        overlayImage.setVisible(round.getState() != HandRank.NONE || delay);
        suitImage.setVisible(round.getState() != HandRank.NONE);
    }

    public void fadeIn() {
        faceImage.addAction(Actions.fadeIn(0.2f));
        overlayImage.addAction(Actions.fadeIn(0.2f));
        suitImage.addAction(Actions.fadeIn(0.2f));
    }

    public void fadeOut() {
        // Fading out is instant, while fading in takes 0.2 s.
        faceImage.addAction(Actions.fadeOut(0.0f));
        overlayImage.addAction(Actions.fadeOut(0.0f));
        suitImage.addAction(Actions.fadeOut(0.0f));
    }

    public void revealFace() {
        faceImage.addAction(Actions.fadeIn(0.2f));
    }

    public void dimFace() {
        faceImage.addAction(Actions.fadeOut(0.2f));
    }
    
}
