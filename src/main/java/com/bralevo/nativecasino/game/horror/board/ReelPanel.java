/*
 * Builds the five-reel, three-row carousel board with a framing overlay on top. The overlay's size
 * sets the group's size, and the reel area is placed inside it from dimension settings. The built
 * carousel and then the overlay are added in that order, so the overlay draws above the reels.
 */
package com.bralevo.nativecasino.game.horror.board;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.HotelOfHorrorDimens;
import com.bralevo.nativecasino.game.hotelofhorror.board.texture.TextureProvider;
import com.bralevo.nativecasino.game.hotelofhorror.model.Symbol;
import com.bralevo.nativecasino.game.widget.GameBoardGroup;
import com.bralevo.nativecasino.game.bonus.carousel.CarouselBuilder;
import com.bralevo.nativecasino.game.bonus.carousel.CarouselListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Group with reels.
 */
public class ReelPanel extends GameBoardGroup {

    public ReelPanel(CarouselListener listener) {
        HotelOfHorrorDimens config = Services.getAvatarAssets();
        HotelOfHorrorAssets assets = HotelOfHorrorAssets.getInstance();
        Image r = new Image(assets.getTexture("hotel_of_horror/bg_main_hover.png"));
        // The group takes the overlay image's size, so the later centering and top-anchored
        // placement depend on that texture.
        setSize(r.getWidth(), r.getHeight());
        // Reel area size is kept in the inherited fields: five symbol widths plus four gaps, by
        // three symbol heights; with symbolWidth 100, reelDistance 10 and symbolHeight 120 that is
        // 540 by 360.
        originX = config.symbolWidth * 5 + config.reelDistance * 4;
        originY = config.symbolHeight * 3;

        // These locals shadow the fields and hold the area's corner, centered horizontally and
        // truncated to whole pixels, with slotY below the top; for a 600-wide group the x is
        // (int)(300 - 270) = 30.
        float originX = (int) (getWidth() / 2.f - this.originX / 2);
        float originY = getHeight() - config.slotY - this.originY;

        ArrayList<com.bralevo.nativecasino.game.model.Symbol[]> reels = new ArrayList<>();
        // Each of the five reels gets every Symbol value as its strip.
        for (int i = 0; i < 5; ++i)
            reels.add(Symbol.values());

        board = new CarouselBuilder()
                .setX(originX).setY(originY)
                .setWidth((float) this.originX).setHeight((float) this.originY)

                .setSpacingX(config.symbolWidth).setOffsetX(config.symbolHeight)
                .setOffsetY(config.reelDistance)
                .setItemWidth(config.scissorsPaddingBottom).setItemHeight(config.scissorsPaddingTop)

                .setBonusItems(Symbol.values()).setItemList(reels)
                .setSource(TextureProvider.getInstance())
                .setDelay(12)
                .setListener(listener)
                .build();

        addActor(board);
        addActor(r);
        // The overlay is added last so it draws over the board, and is made untouchable so touches
        // reach the actors beneath it.
        r.setTouchable(Touchable.disabled);
    }

}
