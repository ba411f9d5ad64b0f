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

/**
 * One card slot of a hand; index picks which entry of a RoundResult's bets this view shows.
 */
public class CardView extends Group {

    private HandSize handSize;
    private int index;
    private Image baseImage;
    private Image faceImage;
    private Image overlayImage;
    private Image suitImage;

    public CardView(HandSize handSize, int index) {
        this.handSize = handSize;
        this.index = index;
        baseImage = new Image(GameAssets.getInstance().getCardBackTexture(handSize));
        c(baseImage);
        faceImage = new Image(GameAssets.getInstance().getCardBackTexture(handSize));
        c(faceImage);
        faceImage.a(Actions.c(0.0f));
        overlayImage = new Image(GameAssets.getInstance().getOverTexture(handSize, HandRank.NONE));
        c(overlayImage);
        overlayImage.a(Actions.c(0.0f));
        suitImage = new Image(GameAssets.getInstance().getSuitTexture(PTCCardSuitType.PTCCardSuitTypeHearts, handSize));
        c(suitImage);
        suitImage.a(Actions.c(0.0f));
        d(baseImage.n());
        e(baseImage.o());
    }

    public void setCard(PTCCard card) {
        faceImage.a(new TextureRegionDrawable(new TextureRegion(GameAssets.getInstance().getCardTexture(card, handSize))));
    }

    public void update(RoundResult round, boolean delay) {
        // The bets list needs more than index entries, and that entry must be a PTCCard or the
        // cast fails.
        PTCCard card = (PTCCard) round.getBets().get(index);
        faceImage.a(new TextureRegionDrawable(new TextureRegion(GameAssets.getInstance().getCardTexture(card, handSize))));
        overlayImage.a(new TextureRegionDrawable(new TextureRegion(GameAssets.getInstance().getOverTexture(handSize, round.getState()))));
        suitImage.a(new TextureRegionDrawable(new TextureRegion(GameAssets.getInstance().getSuitTexture(card.getPtcCardSuitType(), handSize))));
        // The overlay gets true for any rank other than NONE, and also for NONE when delay is set;
        // the suit gets true only for a rank other than NONE.
        overlayImage.a(round.getState() != HandRank.NONE || delay);
        suitImage.a(round.getState() != HandRank.NONE);
    }

    public void fadeIn() {
        faceImage.a(Actions.d(0.2f));
        overlayImage.a(Actions.d(0.2f));
        suitImage.a(Actions.d(0.2f));
    }

    public void fadeOut() {
        faceImage.a(Actions.c(0.0f));
        overlayImage.a(Actions.c(0.0f));
        suitImage.a(Actions.c(0.0f));
    }

    /**
     * Touches faceImage only; overlay and suit keep their current state.
     */
    public void revealFace() {
        faceImage.a(Actions.d(0.2f));
    }

    public void dimFace() {
        faceImage.a(Actions.c(0.2f));
    }
    
}
