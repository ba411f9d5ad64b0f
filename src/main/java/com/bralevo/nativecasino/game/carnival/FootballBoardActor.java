/*
 * Builds the Football Carnival board as one group: a background image, a five-column, three-row
 * carousel of FootballSymbol values centred on that background, and two overlapping logo images
 * with a FreeGameSpinsPanel pinned to the top of the highlighted one. The group takes its size
 * from the plain logo texture, so every horizontal centring is done against the logo width.
 * setFreeGameMode chooses which logo shows and whether the panel shows. The update and setter
 * methods all write into that one panel. drawFrame draws only the carousel's front layer, wrapped
 * in this group's transform when transform is on.
 */
package com.bralevo.nativecasino.game.carnival;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.FootballCarnivalDimens;
import com.bralevo.nativecasino.game.carnival.popup.FreeGameSpinsPanel;
import com.bralevo.nativecasino.game.symbols.SymbolTextureProvider;
import com.bralevo.nativecasino.game.football.model.FootballSymbol;
import com.bralevo.nativecasino.game.model.SpinStats;
import com.bralevo.nativecasino.game.model.Symbol;
import com.bralevo.nativecasino.game.widget.GameBoardGroup;
import com.bralevo.nativecasino.game.bonus.carousel.CarouselBuilder;
import com.bralevo.nativecasino.game.bonus.carousel.CarouselListener;

import java.util.ArrayList;
import java.util.List;

/** Football Carnival-specific board rendering controller
 *
 * Handles Football logo display, spin counters and Free Game mode indicators */
public class FootballBoardActor extends GameBoardGroup {

    private Image logo;
    private Image logoHighlight;
    private FreeGameSpinsPanel winCounter;

    /**
     * Actors are added in draw order: background, carousel, logo, highlight, panel. The logos and
     * panel therefore sit above the reels, and both logos are made non-touchable so touches pass
     * through them to actors beneath.
     */
    public FootballBoardActor(CarouselListener callback) {
        FootballCarnivalDimens asset = Services.getIconAssets();

        Image background = new Image(FootballCarnivalAssets.getInstance().getTexture("football_carnival/green.png"));
        addActor(background);

        logo = new Image(FootballCarnivalAssets.getInstance().getTexture("football_carnival/logo.png"));
        logoHighlight = new Image(FootballCarnivalAssets.getInstance().getTexture("football_carnival/logo-2.png"));
        // The group takes the plain logo's width and height, and the background and reel area are
        // centred on that width rather than on the background's own width.
        setSize(logo.getWidth(), logo.getHeight());

        background.setPosition((int) (getWidth() / 2f - background.getWidth() / 2f),
                asset.reelsBgY);

        // The reel area width is five symbol columns plus four gaps. For example, symbolWidth 100
        // and reelDistance 10 give 5×100 + 4×10 = 540. Its height is three symbol rows.
        originX = asset.symbolWidth * 5 + asset.reelDistance * 4;
        originY = asset.symbolHeight * 3;

        // The reel area is centred horizontally on the group and vertically on the background.
        // Only x is truncated to a whole pixel.
        float x = (int) (getWidth() / 2 - originX / 2);
        float y = background.getY() + background.getHeight() / 2f - originY / 2;

        final ArrayList<Symbol[]> reelColumns = new ArrayList<Symbol[]>();
        // Each of the five columns gets the full FootballSymbol set as its item list.
        for (int index = 0; index < 5; index++) {
            reelColumns.add(FootballSymbol.values());
        }

        // The carousel is stored in the inherited board field, which drawFrame later draws on its
        // own.
        board  = new CarouselBuilder()
                .setX(x)
                .setY(y)
                .setWidth((float) originX)
                .setHeight((float) originY)
                .setSpacingX(asset.symbolWidth)
                .setOffsetX(asset.symbolHeight)
                .setOffsetY(asset.reelDistance)
                .setBonusItems(FootballSymbol.values())
                .setItemList(reelColumns)
                .setSource(SymbolTextureProvider.getInstance())
                .setDelay(12)
                .setListener(callback)
                .build();
        addActor(board);

        addActor(logo);
        logo.setTouchable(Touchable.disabled);
        // The logo is centred on the group, then moved left by half of freeGameBorderShiftX. The
        // highlight uses the same formula, so the two overlap exactly when their textures have the
        // same width.
        logo.setPosition((int) (getWidth() / 2f - logo.getWidth() / 2f - asset.freeGameBorderShiftX /2),
                asset.freeGameBorderY);

        addActor(logoHighlight);
        logoHighlight.setTouchable(Touchable.disabled);
        logoHighlight.setPosition((int) (getWidth() / 2f - logoHighlight.getWidth() / 2f - asset.freeGameBorderShiftX /2),
                asset.freeGameBorderY);

        winCounter = new FreeGameSpinsPanel((int) logoHighlight.getWidth());
        addActor(winCounter);
        // The panel is as wide as the highlight logo, and its top edge lines up with the logo's
        // top.
        winCounter.setPosition(logoHighlight.getX(), logoHighlight.getTop() - winCounter.getHeight());
    }

    /**
     * Only one logo is visible at a time. The panel's visibility always follows the highlight
     * logo.
     */
    public void setFreeGameMode(boolean toggle) {
        logo.setVisible(!toggle);
        logoHighlight.setVisible(toggle);

        winCounter.setVisible(toggle);
    }

    /**
     * Spin count goes to the panel's multiplier, free spins to spins left and bonus win to win
     * amount.
     */
    public void updateWinDisplay(SpinStats spinStats) {
        winCounter.setMultiplier(spinStats.getSpinCount());
        winCounter.setSpinsLeft(spinStats.getFreeSpins());
        winCounter.setWinAmount(spinStats.getBonusWin());
    }

    /**
     * Shares the panel's win amount with updateWinDisplay, so whichever runs last decides what is
     * shown.
     */
    public void setWinCounter(long win) {
        winCounter.setWinAmount(win);
    }

    /**
     * Shares the panel's spins-left field with updateWinDisplay, so the later call overwrites the
     * earlier one.
     */
    public void setBetAmount(int betAmount) {
        winCounter.setSpinsLeft(betAmount);
    }

    /**
     * Shares the panel's multiplier field with updateWinDisplay, so the later call overwrites the
     * earlier one.
     */
    public void setLinesCount(int linesCount) {
        winCounter.setMultiplier(linesCount);
    }

    /**
     * The two isTransform checks must stay matched, so every applyTransform is followed by
     * resetTransform after the carousel front is drawn.
     */
    public void drawFrame(Batch batch) {
        if (isTransform()) {
            applyTransform(batch, computeTransform());
        }
        // the reels are drawn fully opaque whatever the batch alpha
        Color color = batch.getColor().cpy();
        batch.setColor(color.r, color.g, color.b, 1);

        board.drawFront(batch);
        // The colour was copied before alpha was forced to 1, because the Color returned by
        // getColor can change once setColor is called. Restoring the copy keeps the batch's
        // original tint and alpha for later draws.
        batch.setColor(color);

        if (isTransform()) {
            resetTransform(batch);
        }
    }

}
