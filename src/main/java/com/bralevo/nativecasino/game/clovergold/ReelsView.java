/*
 * Builds the reel area of the slot screen: a background image, a five-column carousel of
 * ReelSymbol items laid out from CloverGoldDimens, and a border image. Actors are added in drawing
 * order, so the board sits above the background and below the border. The carousel gets the
 * caller's CarouselListener and uses ReelStopStrategy's shared instance as its source.
 */
package com.bralevo.nativecasino.game.clovergold;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.CloverGoldDimens;
import com.bralevo.nativecasino.game.clovergold.model.ReelSymbol;
import com.bralevo.nativecasino.game.clovergold.view.reels.ReelStopStrategy;
import com.bralevo.nativecasino.game.widget.GameBoardGroup;
import com.bralevo.nativecasino.game.bonus.carousel.CarouselBuilder;
import com.bralevo.nativecasino.game.bonus.carousel.CarouselListener;

import java.util.ArrayList;

public class ReelsView extends GameBoardGroup {

    public ReelsView(CarouselListener listener) {
        super();
        CloverGoldDimens fontAssets = Services.getFontAssets();

        Image reelsBg = new Image(CloverGoldAssets.getInstance().getTexture("clover_gold/reels_bg.png"));
        addActor(reelsBg);
        // The group takes the background's size, and the horizontal centring below is measured
        // against it.
        setSize(reelsBg.getWidth(), reelsBg.getHeight());

        originX = fontAssets.slotWidth;
        // The board is three symbols tall.
        originY = fontAssets.symbolHeight * 3;
        // Centres the board and then adds slotXShift; the int cast drops any fraction. Example:
        // width 1000, slotWidth 800, shift 10 gives 500 - 400 + 10 = 110.
        float x = (int) (getWidth() / 2.0F - originX / 2 + fontAssets.slotXShift);
        float y = fontAssets.slotY;

        // Spare width split over the four gaps between five columns, with integer division:
        // slotWidth 800 and symbolWidth 150 give (800 - 750) / 4 = 12.
        int xOffset = (originX - fontAssets.symbolWidth * 5) / 4;
        ArrayList<com.bralevo.nativecasino.game.model.Symbol[]> symbols = new ArrayList<>();
        // Each column gets its own full array of ReelSymbol constants, since values() returns a
        // new array on every call.
        for (int col = 0; col < 5; col++){
            symbols.add(ReelSymbol.values());
        }

        board = new CarouselBuilder()
                .setX(x)
                .setY(y)
                .setWidth(originX)
                .setHeight(fontAssets.slotHeight)
                .setSpacingX(fontAssets.symbolWidth)
                .setOffsetX(fontAssets.symbolHeight)
                .setOffsetY(xOffset)
                .setSpacingY(fontAssets.reelsShiftY)
                .setPadding(fontAssets.symbolBottomPadding)
                .setBonusItems(ReelSymbol.values())
                .setItemList(symbols)
                .setSource(ReelStopStrategy.getInstance())
                .setDelay(12)
                .setListener(listener)
                .build();
        addActor(board);

        Image reelsBorder = new Image(CloverGoldAssets.getInstance().getTexture("clover_gold/reels_border.png"));
        addActor(reelsBorder);
        // Drawn over the board but ignores touches, so input reaches the reels beneath it.
        reelsBorder.setTouchable(Touchable.disabled);
        // Moved down by the same reelsShiftY that the carousel receives through setSpacingY.
        reelsBorder.setY((float)-fontAssets.reelsShiftY);
    }
}
