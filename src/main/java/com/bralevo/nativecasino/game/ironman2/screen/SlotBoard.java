/*
 * Scene2D group that lays out the reel area, with the reel background, a power bar above it, a
 * hidden free-spins bar and a carousel of five reels built from every MarvelSymbol. The carousel
 * reports to the game screen passed in. setSpinStats and clearResult swap which bar is visible:
 * free-spin stats show the info bar in place of the power bar, and clearing restores it.
 */
package com.bralevo.nativecasino.game.ironman2.screen;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.IronMan2Dimens;
import com.bralevo.nativecasino.game.widget.GameBoardGroup;
import com.bralevo.nativecasino.game.bonus.carousel.CarouselBuilder;
import com.bralevo.nativecasino.game.model.SpinStats;
import com.bralevo.nativecasino.game.ironman2.SlotGameScreen;
import com.bralevo.nativecasino.game.ironman2.marvel.JackpotValues;
import com.bralevo.nativecasino.game.marvel.MarvelSymbol;
import com.bralevo.nativecasino.game.ironman2.screen.texture.GameTextureProvider;

import java.util.ArrayList;

public class SlotBoard extends GameBoardGroup {

    private FreeSpinsBarView infoBar;
    private PowerBarView reelFrame;

    public SlotBoard(SlotGameScreen gameScreen) {
        IronMan2Dimens d = Services.getTableAssets();
        Image reelBg = new Image(IronMan2Assets.getInstance().getTexture("iron_man2/reel_bg.png"));
        addActor(reelBg);

        float reelW = reelBg.getWidth(), reelH = reelBg.getHeight();

        reelFrame = new PowerBarView();
        addActor(reelFrame);
        // The power bar sits barY below the top edge of the reel background, and the group's
        // height is then taken from the bar's top, so the bar can reach above the reels.
        reelFrame.setPosition(0, reelH - d.barY);

        setWidth(reelBg.getWidth());
        setHeight(reelFrame.getTop());

        infoBar = new FreeSpinsBarView();
        addActor(infoBar);
        infoBar.setVisible(false);
        int reelsX = d.slotPaddingLeft;
        int reelsY = d.slotPaddingBottom;
        // The reel area is the background size less the padding on both sides: a 1000-wide
        // background with 20 left padding gives 1000 - 40 = 960.
        originX = (int) (reelW - reelsX * 2);
        originY = (int) (reelH - reelsY * 2);

        // Five entries, one per reel, each allowing every MarvelSymbol value.
        ArrayList<com.bralevo.nativecasino.game.model.Symbol[]> anticipations = new ArrayList<com.bralevo.nativecasino.game.model.Symbol[]>();
        for (int i = 0; i < 5; i++) {
            anticipations.add(MarvelSymbol.values());
        }

        board = new CarouselBuilder().setX((float) reelsX)
                .setY((float) reelsY).setWidth((float) originX).setHeight((float) originY)
                .setSpacingX(d.symbolWidth).setOffsetX(d.symbolHeight)
                .setOffsetY(0).setBonusItems(MarvelSymbol.values()).setItemList(anticipations)
                .setSource(GameTextureProvider.getInstance()).setDelay(12)
                .setListener(gameScreen).build();
        addActor(board);
    }

    /**
     * Resets the carousel, shows the info bar in place of the power bar and fills it: free spins
     * go to setBalance, spin count to setWinAmount and bonus win to setJackpot.
     */
    public void setSpinStats(SpinStats spinStats) {
        board.resetAll();
        reelFrame.setVisible(false);
        infoBar.setVisible(true);
        setBalance(spinStats.getFreeSpins());
        setWinAmount(spinStats.getSpinCount());
        setJackpot(spinStats.getBonusWin());
    }

    /**
     * Only the bar visibility is reversed here; the info bar keeps its last values until
     * setSpinStats sets them again.
     */
    public void clearResult() {
        infoBar.setVisible(false);
        reelFrame.setVisible(true);
    }

    public void setBalance(int spinsLeft) {
        infoBar.setSpinsCount(spinsLeft);
    }

    public void setWinAmount(int multiplier) {
        infoBar.setMultiplier(multiplier);
    }

    public void setJackpot(long win) {
        infoBar.setCreditsWon(win);
    }

    public void setJackpotInfo(JackpotValues paylines) {
        reelFrame.setValues(paylines);
    }
}
