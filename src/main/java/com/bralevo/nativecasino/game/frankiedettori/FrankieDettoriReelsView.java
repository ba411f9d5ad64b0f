/*
 * Builds the slot board: a background, a top logo or free-games title, two free-games header
 * labels, five reel backgrounds and a carousel laid over them. The constructor ends in the main
 * layout. showSpinResult switches to the free-games layout and fills both labels, and
 * showMainLayout switches back. setSpinsLeft and setTotalWin change only label text. The fields
 * originX, originY and board are not declared here, so they come from GameBoardGroup.
 */
package com.bralevo.nativecasino.game.frankiedettori;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.FrankieDettoriDimens;
import com.bralevo.nativecasino.game.model.SpinStats;
import com.bralevo.nativecasino.game.widget.GameBoardGroup;
import com.bralevo.nativecasino.game.bonus.carousel.CarouselBuilder;
import com.bralevo.nativecasino.game.bonus.carousel.CarouselListener;
import com.bralevo.nativecasino.game.racetrack.slot.Symbol;
import com.bralevo.nativecasino.game.textures.TextureLoader;
import com.bralevo.nativecasino.game.f.c.racesummary.FreeGamesHeader;

import java.util.ArrayList;
import java.util.List;

public class FrankieDettoriReelsView extends GameBoardGroup {

    private Image logoImage;
    private Image freeGamesTitleImage;

    private FreeGamesHeader spinsLeftLabel;
    private FreeGamesHeader totalWinLabel;

    public FrankieDettoriReelsView(CarouselListener carouselListener) {
        FrankieDettoriDimens d = Services.getDialogAssets();

        // create reels background
        Image mainReelsBg = new Image(FrankieDettoriAssets.getInstance().getTexture("frankie_dettori/main_reels_bg.png"));
        addActor(mainReelsBg);

        // The background size is kept to centre the reel grid inside it.
        float x = mainReelsBg.getWidth();
        float y = mainReelsBg.getHeight();

        // create main top logo
        logoImage = new Image(FrankieDettoriAssets.getInstance().getTexture("frankie_dettori/main_top_logo.png"));
        addActor(logoImage);
        // Centres the logo horizontally on the background and places it mainTopLogoY below the
        // background's top; the (int) casts truncate to whole units.
        logoImage.setPosition((int) (mainReelsBg.getWidth() / 2 - logoImage.getWidth() / 2), (int) (mainReelsBg.getTop() - d.mainTopLogoY));

        // The height runs to the logo's top edge, so the group includes any part of the logo above
        // the background. This call must precede placing the total win label, which uses
        // getWidth().
        setSize(mainReelsBg.getWidth(), logoImage.getTop());

        // create free games title image
        freeGamesTitleImage = new Image(FrankieDettoriAssets.getInstance().getTexture("frankie_dettori/free_games/free_games_title.png"));
        addActor(freeGamesTitleImage);
        freeGamesTitleImage.setPosition((int) (mainReelsBg.getWidth() / 2 - freeGamesTitleImage.getWidth() / 2), (int) (mainReelsBg.getTop() - d.freeGamesLogoY));

        // create spins left label
        spinsLeftLabel = new FreeGamesHeader(I18nManager.getInstance().translate("SPINS_LEFT"));
        addActor(spinsLeftLabel);
        spinsLeftLabel.setPosition(d.slotBgSidePadding, (int) mainReelsBg.getTop());

        // create total win label
        totalWinLabel = new FreeGamesHeader(I18nManager.getInstance().translate("FREE_GAMES_WIN"));
        addActor(totalWinLabel);
        // Right-aligned against the group width set above, with the same side padding the
        // spins-left label uses on the left.
        totalWinLabel.setPosition(getWidth() - totalWinLabel.getWidth() - d.slotBgSidePadding, mainReelsBg.getTop());

        // create reel backgrounds
        originX = d.symbolWidth * 5 + d.reelsDistance * 4;
        originY = d.symbolHeight * 3;

        // Centres the grid in the background, then raises it by slotPaddingBottom. The same cx and
        // cy place both the reel backgrounds and the carousel, so the two line up.
        float cx = (int) (x / 2 - originX / 2);
        float cy = (int) (y / 2 - originY / 2) + d.slotPaddingBottom;
        for (int i = 0; i < 5; ++i) {
            Image reelBg = new Image(FrankieDettoriAssets.getInstance().getTexture("frankie_dettori/reels_bg.png"));
            // Each reel starts one symbol width plus one gap further right; with the numbers
            // above, reel 2 sits at cx + 220.
            reelBg.setPosition(cx + i * (d.symbolWidth + d.reelsDistance), cy);
            addActor(reelBg);
        }

        // create reel
        List<Symbol> scenerySymbols = new ArrayList<Symbol>();
        for (Symbol symbol: Symbol.values()) {
            if (symbol != Symbol.RACE_TRACK) // => don't add the Race Track symbol to the middle reels
                scenerySymbols.add(symbol);
        }

        // Holds one pack per reel, left to right: the outer two draw from every symbol, the middle
        // three from the list without RACE_TRACK. Each toArray call makes its own array.
        ArrayList<com.bralevo.nativecasino.game.model.Symbol[]> packs = new ArrayList<com.bralevo.nativecasino.game.model.Symbol[]>();
        packs.add(Symbol.values());
        packs.add(scenerySymbols.toArray(new com.bralevo.nativecasino.game.model.Symbol[scenerySymbols.size()]));
        packs.add(scenerySymbols.toArray(new com.bralevo.nativecasino.game.model.Symbol[scenerySymbols.size()]));
        packs.add(scenerySymbols.toArray(new com.bralevo.nativecasino.game.model.Symbol[scenerySymbols.size()]));
        packs.add(Symbol.values());

        board = new CarouselBuilder()
                .setX(cx)
                .setY(cy)
                .setWidth(originX)
                .setHeight(originY)
                .setSpacingX(d.symbolWidth)
                .setOffsetX(d.symbolHeight)
                .setOffsetY(d.reelsDistance)
                .setBonusItems(Symbol.values())
                .setItemList(packs)
                .setSource(TextureLoader.getInstance())
                .setDelay(12)
                .setListener(carouselListener)
                .build();

        // Added after the reel backgrounds, so scene2d draws it on top of them.
        addActor(board);

        // show main layout
        showMainLayout();
    }

    /**
     * Clears the board with resetAll before showing the free-games header. Spins left then comes
     * from getFreeSpins and the win from getBonusWin, in trimmed money format.
     */
    public void showSpinResult(SpinStats spinStats) {
        board.resetAll();
        logoImage.setVisible(false);
        freeGamesTitleImage.setVisible(true);
        spinsLeftLabel.setVisible(true);
        totalWinLabel.setVisible(true);
        spinsLeftLabel.setValue(String.valueOf(spinStats.getFreeSpins()));
        totalWinLabel.setValue(MoneyFormatter.getInstance().formatTrimmed(spinStats.getBonusWin()));
    }

    public void showMainLayout() {
        logoImage.setVisible(true);
        freeGamesTitleImage.setVisible(false);
        spinsLeftLabel.setVisible(false);
        totalWinLabel.setVisible(false);
    }

    /**
     * Leaves visibility as it is, so after showMainLayout the new value is set but not shown.
     */
    public void setSpinsLeft(int spinsLeft) {
        spinsLeftLabel.setValue(String.valueOf(spinsLeft));
    }

    public void setTotalWin(long totalWin) {
        totalWinLabel.setValue(MoneyFormatter.getInstance().formatTrimmed(totalWin));
    }

}
