/*
 * A gamble card drawn as a scene2d group: the card image, a result frame and a suit badge are
 * stacked in that order, with one of two button panels below them. dealTo and replaceCard each
 * queue a timed action sequence that ends in startFlip. After that, act steps through the flip
 * frames every frame, and on the last one it swaps in the face texture and reports the slot to the
 * host. CardClickListener reads slot, faceUp and selectable directly. CardResetTask rewrites card,
 * revealed and stateTime between the drop and the rise of a replacement.
 */
package com.bralevo.nativecasino.game.doubleup.view;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.bralevo.nativecasino.game.gamble.RoundResult;
import com.bralevo.nativecasino.game.poker.hand.HandRank;
import com.bralevo.nativecasino.game.cheats.GameAssets;
import com.bralevo.nativecasino.game.cheats.GameSounds;
import com.bralevo.nativecasino.game.button.ActionButton;
import com.bralevo.nativecasino.game.button.HeldButton;
import com.bralevo.nativecasino.game.button.HoldButton;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;

public class AnimatedCard extends Group {

    /**
     * Its drawable stays a TextureRegionDrawable whose region is swapped for the back, the flip
     * frames and the face; act, startFlip, showCard and CardResetTask all cast to that type.
     */
    Image cardImage;
    private Image frameImage;
    private Image suitImage;
    /**
     * Non-null only while a flip runs; act clears it after the last frame, so the reveal step runs
     * once per flip.
     */
    private Animation<TextureRegion> flipAnimation;
    float stateTime;
    private ActionButton frontPanel;
    private ActionButton backPanel;
    private GambleCallback host;
    private Vector2 position;
    int slot;
    boolean selectable;
    PTCCard card;
    boolean faceUp = false;
    /**
     * Set when a flip finishes and cleared by CardResetTask; while it is true, startFlip does
     * nothing.
     */
    boolean revealed = false;

    public AnimatedCard(PTCCard card, GambleCallback host) {
        this.card = card;
        this.host = host;
        cardImage = new Image(new TextureRegionDrawable(new TextureRegion(GameAssets.getInstance().getCardBackTexture(HandSize.BIG))));
        frameImage = new Image(GameAssets.getInstance().getOverTexture(HandSize.BIG, HandRank.NONE));
        suitImage = new Image(GameAssets.getInstance().getSuitTexture(card.getPtcCardSuitType(), HandSize.BIG));
        // The frame and suit stay hidden until showBet.
        frameImage.setVisible(false);
        suitImage.setVisible(false);
        frontPanel = new HoldButton();
        backPanel = new HeldButton();
        // Integer division after the cast, e.g. 161 - 100 gives 30; y is minus half the panel's
        // getHeight().
        frontPanel.setPosition((int) (cardImage.getWidth() - frontPanel.getWidth()) / 2, (int) -frontPanel.getHeight() / 2);
        backPanel.setPosition((int) (cardImage.getWidth() - backPanel.getWidth()) / 2, (int) -backPanel.getHeight() / 2);
        setPanelsEnabled(false);
        addActor(cardImage);
        addActor(frameImage);
        addActor(suitImage);
        // Only frontPanel becomes a child here; setFaceUp swaps it with backPanel, and
        // setPanelsEnabled(false) above hides both.
        addActor(frontPanel);
        addListener(new CardClickListener(this, host));
    }

    public AnimatedCard(GambleCallback host) {
        // Uses a PTCCard built from (0, 0) until assignCard, showCard or CardResetTask sets
        // another card.
        this(new PTCCard(0, 0), host);
    }

    @Override
    public void act(float delta) {
        if (flipAnimation != null) {
            // Key frames are read as looping, but the finished check below ends the flip once
            // stateTime reaches the frame count times 0.03 s, e.g. 0.3 s for ten frames.
            stateTime += delta;
            ((TextureRegionDrawable) cardImage.getDrawable()).setRegion(flipAnimation.getKeyFrame(stateTime, true));
            if (flipAnimation.isAnimationFinished(stateTime)) {
                revealed = true;
                flipAnimation = null;
                Texture texture = GameAssets.getInstance().getCardTexture(card, HandSize.BIG);
                // Shifts by a quarter of the size change before resizing to the face texture, e.g.
                // a 180 by 252 image becoming 200 by 280 moves by -5 and -7.
                cardImage.moveBy(
                        (-texture.getWidth() + cardImage.getWidth()) / 4.0f,
                        (-texture.getHeight() + cardImage.getHeight()) / 4.0f
                );
                cardImage.setSize(texture.getWidth(), texture.getHeight());
                ((TextureRegionDrawable) cardImage.getDrawable())
                        .setRegion(new TextureRegion(texture));
                // Runs only once the face is showing, so the host gets the slot once per flip.
                host.onCardSelected(slot);
            }
        }
        // Runs the actions queued by dealTo, replaceCard and setFaceUp on this group and its
        // children.
        super.act(delta);
    }

    void setFaceUp(boolean faceUp) {
        if (faceUp != this.faceUp) {
            // The offset is 5% of getHeight(), e.g. 10 for 200, and is applied only when faceUp
            // changes.
            cardImage.addAction(Actions.moveBy(0.0f, cardImage.getHeight() * (faceUp ? 0.05f : -0.05f), 0.1f));
        }
        this.faceUp = faceUp;
        // Face up shows backPanel and face down shows frontPanel; removing a panel that is not a
        // child does nothing, so the swap runs on every call.
        removeActor(faceUp ? frontPanel : backPanel);
        addActor(faceUp ? backPanel : frontPanel);
    }

    void startFlip() {
        // Skipped once revealed, so a second flip needs CardResetTask to clear revealed first.
        if (!revealed) {
            TextureRegion[] frames = GameAssets.getInstance().getCardFrames(card);
            // Each frame lasts 0.03 s; getCardFrames must return at least one frame, since
            // frames[0] sizes the image.
            flipAnimation = new Animation<TextureRegion>(0.03f, frames);
            ((TextureRegionDrawable) cardImage.getDrawable()).setRegion(flipAnimation.getKeyFrames()[0]);
            cardImage.moveBy(
                    (-frames[0].getRegionWidth() + cardImage.getWidth()) / 4.0f,
                    (-frames[0].getRegionHeight() + cardImage.getHeight()) / 4.0f
            );
            cardImage.setSize(frames[0].getRegionWidth(), frames[0].getRegionHeight());
        }
    }

    void replaceCard(PTCCard card) {
        // Drops 200 px in 0.1 s, swaps the card and back texture while down, and rises again. It
        // then waits 0.2 s plus 0.1 s per slot before flipping, e.g. 0.5 s for slot 3, so the
        // cards turn in slot order.
        addAction(Actions.sequence(
                Actions.moveBy(0.0f, -200.0f, 0.1f),
                Actions.run(new CardResetTask(this, card)),
                Actions.moveBy(0.0f, 200.0f, 0.1f),
                Actions.delay(0.2f + slot * 0.1f),
                Actions.run(new FlipAfterReplaceTask(this))
        ));
    }

    boolean isFaceUp() {
        return faceUp;
    }

    void dealTo(int slot, Vector2 position) {
        GameSounds.getInstance().playCardSlide();
        this.slot = slot;
        this.position = position;
        // Starts at the right screen edge on the target row.
        setPosition(Gdx.graphics.getWidth(), position.y);
        // Slot n waits 0.05n s and snaps to 45 degrees. It then slides in over 0.25 s while
        // turning back over 0.3 s, and waits 0.1n s more before flipping; slot 2 waits 0.1 s and
        // then 0.2 s.
        addAction(Actions.sequence(
                Actions.delay(0.05f * slot),
                Actions.rotateTo(45.0f),
                Actions.parallel(
                        Actions.rotateBy(-45.0f, 0.3f),
                        Actions.moveTo(position.x, position.y, 0.25f)
                ),
                Actions.delay(0.1f * slot),
                Actions.run(new FlipAfterDealTask(this))
        ));
    }

    /**
     * Places the card at once, with no action and no flip.
     */
    void moveTo(int slot, Vector2 position) {
        this.slot = slot;
        this.position = position;
        setPosition(position.x, position.y);
    }

    /**
     * Changes only the card and not the image; the next startFlip or showBet uses it.
     */
    void assignCard(PTCCard card) {
        this.card = card;
    }

    void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /**
     * Shows the face at once, without a flip, a resize or setting revealed.
     */
    void showCard(PTCCard card) {
        this.card = card;
        Texture texture = GameAssets.getInstance().getCardTexture(this.card, HandSize.BIG);
        ((TextureRegionDrawable) cardImage.getDrawable()).setRegion(new TextureRegion(texture));
    }

    void showBet(RoundResult result) {
        frameImage.setDrawable(new TextureRegionDrawable(new TextureRegion(GameAssets.getInstance().getOverTexture(HandSize.BIG, result.getState()))));
        suitImage.setDrawable(new TextureRegionDrawable(new TextureRegion(GameAssets.getInstance().getSuitTexture(card.getPtcCardSuitType(), HandSize.BIG))));
        frameImage.setVisible(true);
        // The suit badge appears only for a result other than HandRank.NONE, while the frame
        // always shows.
        suitImage.setVisible(result.getState() != HandRank.NONE);
    }

    public void setPanelsEnabled(boolean enabled) {
        backPanel.setVisible(enabled);
        frontPanel.setVisible(enabled);
    }

}
