/*
 * Lays out the reel board as a group: a back frame, a five-reel carousel, a front frame with gap
 * markers, the logo and jackpot badge for base play, and multiplier, credits and free-games labels
 * for bonus play. setBonusMode flips between those two decoration sets, the text setters update
 * the labels, and drawBoard lets the stage paint the carousel's front layer on a separate pass
 * using the group's transform.
 */
package com.bralevo.nativecasino.game.gladiator2;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.GladiatorDimens;
import com.bralevo.nativecasino.game.gladiator.GladiatorSymbol;
import com.bralevo.nativecasino.game.gladiator.resources.texture.GladiatorTextureProvider;
import com.bralevo.nativecasino.game.slots.gladiator.coliseumbonus.MultiplierBadge;
import com.bralevo.nativecasino.game.model.SpinStats;
import com.bralevo.nativecasino.game.widget.GameBoardGroup;
import com.bralevo.nativecasino.game.bonus.carousel.CarouselBuilder;
import com.bralevo.nativecasino.game.bonus.carousel.CarouselListener;

import java.util.ArrayList;

public class ReelBoardView extends GameBoardGroup {
    private Image backFrame;
    private Image logo;
    private Image jackpotImage;
    private Label jackpotValue;
    private MultiplierBadge multiplierLabel;
    private MultiplierBadge creditsLabel;
    private Label freeGamesLabel;
    
    public ReelBoardView(CarouselListener listener) {
        GladiatorDimens dimens = Services.getBackgroundAssets();
        backFrame = new Image(GladiatorResources.getInstance().getTexture("gladiator/frame_back.png"));
        setWidth(backFrame.getWidth());
        addActor(backFrame);
        // The reel window spans five symbols and four gaps by three rows; with symbolWidth 200 and
        // reelDistance 20 originX is 1080, and a 1200-wide frame then gives newX = 600 - 540 = 60.
        originX = 5 * dimens.symbolWidth + 4 * dimens.reelDistance;
        originY = 3 * dimens.symbolHeight;
        float newX = (int) (getWidth() / 2.0f - originX / 2);
        float newY = dimens.slotY;
        ArrayList list = new ArrayList<>();
        // One full symbol set per reel, five entries in all.
        for (int i = 0; i < 5; i++) {
        list.add(GladiatorSymbol.values());
        }
        board = new CarouselBuilder()
                .setX(newX)
                .setY(newY)
                .setWidth((float) originX)
                .setHeight((float) originY)
                .setSpacingX(dimens.symbolWidth)
                .setOffsetX(dimens.symbolHeight)
                .setOffsetY(dimens.reelDistance)
                .setBonusItems(GladiatorSymbol.values())
                .setItemList(list)
                .setSource(GladiatorTextureProvider.getInstance())
                .setDelay(12)
                .setListener(listener)
                .build();
        // Added after the back frame and before the front frame, so scene2d draws the reels
        // between the two.
        addActor(board);
        Image slotBackground = new Image(GladiatorResources.getInstance().getTexture("gladiator/frame.png"));
        addActor(slotBackground);
        slotBackground.setPosition((int) (getWidth() / 2f - slotBackground.getWidth() / 2f), dimens.slotBorderY);
        // Both frames ignore touches, so hits over them fall through to the carousel underneath.
        backFrame.setTouchable(Touchable.disabled);
        slotBackground.setTouchable(Touchable.disabled);
        logo = new Image(GladiatorResources.getInstance().getTexture("gladiator/Logo.png"));
        addActor(logo);
        logo.setPosition((int) (getWidth() / 2f - logo.getWidth() / 2f), slotBackground.getTop() - dimens.logoShift);
        jackpotImage = new Image(GladiatorResources.getInstance().getTexture("gladiator/jackpot.png"));
        addActor(jackpotImage);
        // Placed 1.4 image widths in from the right edge: a 1200-wide board and a 200-wide image
        // give x = 920.
        jackpotImage.setPosition((int) (getWidth() - 1.4 * jackpotImage.getWidth()), slotBackground.getTop());
        jackpotValue = new Label(" ", new Label.LabelStyle(GladiatorResources.getInstance().getFont("jackpotValueFont.ttf"), null));
        // Hidden until a value is set without animation; its width matches the jackpot image so
        // the centred text sits over it.
        jackpotValue.setVisible(false);
        addActor(jackpotValue);
        jackpotValue.setWidth(jackpotImage.getWidth());
        jackpotValue.setAlignment(Align.center);
        jackpotValue.setPosition(jackpotImage.getX(), jackpotImage.getY() + dimens.jackpotValueY);
        multiplierLabel = new MultiplierBadge(I18nManager.getInstance().translate("MULTIPLIER"));
        addActor(multiplierLabel);
        // The multiplier badge is centred at 10% of the board width and the credits badge at 90%,
        // both raised above the front frame's top.
        multiplierLabel.setPosition((int) (0.1f * getWidth() - multiplierLabel.getWidth() / 2f),
                (int) (slotBackground.getTop() + multiplierLabel.getHeight() / 2f));
        creditsLabel = new MultiplierBadge(I18nManager.getInstance().translate("CREDITS_WON"));
        addActor(creditsLabel);
        creditsLabel.setPosition((int) (0.9f * getWidth() - creditsLabel.getWidth() / 2f),
                (int) (slotBackground.getTop() + creditsLabel.getHeight() / 2f));
        // The 15 is only initial text; showSpinResult and setFreeGamesCount replace it.
        freeGamesLabel = new Label(15 + " " + I18nManager.getInstance().translate("FREE_GAMES"),
                new Label.LabelStyle(GladiatorResources.getInstance().getFont("freeGamesTitleFont.ttf"), null));
        addActor(freeGamesLabel);
        freeGamesLabel.setWidth(getWidth());
        freeGamesLabel.setAlignment(Align.center);
        freeGamesLabel.setPosition(0f, slotBackground.getTop());
        // Four markers, one per gap between the five reels; marker i is centred in gap i at x =
        // newX + (i+1)*symbolWidth + i*reelDistance + (reelDistance - markerWidth)/2.
        for (int i = 0; i < 4; i++) {
            Image hint = new Image(GladiatorResources.getInstance().getTexture("gladiator/peak-01.png"));
            hint.setPosition((int) ((i + 1) * dimens.symbolWidth + newX + dimens.reelDistance * i + (dimens.reelDistance - hint.getWidth()) / 2f),
                    (int) (dimens.slotBorderY + (slotBackground.getHeight() - hint.getHeight()) / 2));
            addActor(hint);
            hint.setTouchable(Touchable.disabled);
        }
        // The height ends at the logo's top, so the stage centres the whole decorated board rather
        // than just the frame.
        setHeight(logo.getTop());
    }
    
    public void setBonusMode(boolean bonus) {
        logo.setVisible(!bonus);
        jackpotImage.setVisible(!bonus);
        jackpotValue.setVisible(!bonus);
        backFrame.setVisible(!bonus);
        multiplierLabel.setVisible(bonus);
        creditsLabel.setVisible(bonus);
        freeGamesLabel.setVisible(bonus);
    }
    
    /**
     * The multiplier label shows X followed by the spin count, and the credits label the formatted
     * bonus win.
     */
    public void showSpinResult(SpinStats stats) {
        multiplierLabel.setText("X" + stats.getSpinCount());
        freeGamesLabel.setText(stats.getFreeSpins() + " " + I18nManager.getInstance().translate("FREE_GAMES"));
        creditsLabel.setText(MoneyFormatter.getInstance().format(stats.getBonusWin()));
    }
    
    public void setCreditsWon(long value) {
        creditsLabel.setText(MoneyFormatter.getInstance().format(value));
    }

    public void setFreeGamesCount(int count) {
        freeGamesLabel.setText(count + " " + I18nManager.getInstance().translate("FREE_GAMES"));
    }

    /**
     * With animated true the text is still updated but kept hidden; a later setBonusMode(false)
     * shows it again.
     */
    public void setJackpotValue(long value, boolean animated) {
        jackpotValue.setText(MoneyFormatter.getInstance().format(value));
        jackpotValue.setVisible(!animated);
    }
    
    /**
     * Repeats the group's transform handling around the carousel's front layer, so it lands in
     * this group's coordinates even though it is drawn outside the normal draw pass.
     */
    public void drawBoard(Batch batch) {
        if (isTransform()) {
            applyTransform(batch, computeTransform());
        }
        board.drawFront(batch);
        if (isTransform()) {
            resetTransform(batch);
        }
    }
}
