/*
 * Builds a pay-line board on HotNumberBoard and adds a looping reactor animation behind its cells,
 * placed at the centre cell of the reels. The overrides give HotNumberBoard each pay line's
 * texture, a LINE_COLORS string as its label, and the fraction and offset that place its cell.
 * refreshCells and hide toggle the animation's visibility, while startAnimation and stopAnimation
 * play it or rewind it.
 */
package com.bralevo.nativecasino.game.winline.animation;

import com.badlogic.gdx.graphics.Texture;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.IronMan2Dimens;
import com.bralevo.nativecasino.game.marvel.MarvelPayLine;
import com.bralevo.nativecasino.game.ironman2.screen.IronMan2Assets;
import com.bralevo.nativecasino.game.slot.hotnumbers.HotNumberBoard;

public class WinLineActor extends HotNumberBoard {

    /**
     * Holds 25 entries indexed by getLineIndex, so line indices must run from 0 to 24 or
     * getCellLabel throws.
     */
    private static final String[] LINE_COLORS = { "ffde00", "7e00a6", "c46ca3", "ba70f4", "cf2fb0", "50d050", "ec7a49",
                                                  "a9e828", "79de34", "8db51e", "f6b73a", "b30063", "960c08",
                                                  "85ed7c", "e88846", "8580d7", "d54b3a", "e8d086", "9d20a6",
                                                  "3838c3", "ab671d", "688916", "50f0cd", "d2b157", "85d4df" };

    private AnimatedSymbolGroup winAnimation;

    public WinLineActor(int rowCount, int columnCount, float rowSpacing, float columnSpacing) {
        super(rowCount, columnCount, rowSpacing, columnSpacing, MarvelPayLine.values(), IronMan2Assets.getInstance(),
                Services.getTableAssets());

        IronMan2Dimens dimens = Services.getTableAssets();
        winAnimation = new AnimatedSymbolGroup();
        // Centres the animation on 2.5 symbol widths and 1.5 symbol heights, the middle column's
        // middle cell. With symbolWidth 100 and an animation width of 120, x is 250 - 60, which is
        // 190, truncated to int.
        winAnimation.setPosition((int)(dimens.symbolWidth * 2.5f - winAnimation.getWidth() / 2f),
                (int)(dimens.symbolHeight * 1.5f - winAnimation.getHeight() / 2f));
        // Hidden until refreshCells; toBack then keeps it behind the other actors in cellGroup.
        winAnimation.setVisible(false);
        cellGroup.addActor(winAnimation);
        winAnimation.toBack();
    }

    /**
     * Only shows the animation; playback starts separately with startAnimation.
     */
    public void refreshCells() {
        winAnimation.setVisible(true);
    }

    public void hide() {
        winAnimation.setVisible(false);
    }

    public void startAnimation() {
        winAnimation.play();
    }

    /**
     * Stops and rewinds to the first frame but leaves the animation visible; call hide to remove
     * it from view.
     */
    public void stopAnimation() {
        winAnimation.reset();
    }

    @Override
    protected Texture getCellImage(com.bralevo.nativecasino.game.model.PayLine item) {
        return IronMan2Assets.getInstance().getPaylineTexture(item.getLineIndex());
    }

    @Override
    protected String getCellLabel(com.bralevo.nativecasino.game.model.PayLine item) {
        return LINE_COLORS[item.getLineIndex()];
    }

    /**
     * Returns 0.5 for eleven lines, 5/6 for LINE_2, and 2/3 or 1/3 for six lines each. Every other
     * line gets 1/6, and of LINE_1 to LINE_25 only LINE_3 reaches that default.
     */
    @Override
    protected float getCellRow(com.bralevo.nativecasino.game.model.PayLine item) {
        switch ((MarvelPayLine)item) {
        case LINE_1:
        case LINE_4:
        case LINE_5:
        case LINE_18:
        case LINE_19:
        case LINE_20:
        case LINE_21:
        case LINE_22:
        case LINE_23:
        case LINE_24:
        case LINE_25:
            return .5f;
        case LINE_2:
            return 5f / 6f;
        case LINE_6:
        case LINE_8:
        case LINE_10:
        case LINE_12:
        case LINE_14:
        case LINE_16:
            return 2f / 3f;
        case LINE_7:
        case LINE_9:
        case LINE_11:
        case LINE_13:
        case LINE_15:
        case LINE_17:
            return 1f / 3f;
        default:
            return 1f / 6f;
        }
    }

    @Override
    protected float getCellOffset(com.bralevo.nativecasino.game.model.PayLine item, float width) {
        switch ((MarvelPayLine)item) {
        case LINE_1:
        case LINE_2:
        case LINE_3:
        case LINE_24:
        case LINE_25:
            return width / 2f;
        case LINE_6:
        case LINE_10:
        case LINE_16:
        case LINE_18:
        case LINE_21:
        case LINE_22:
        case LINE_4:
        case LINE_9:
        case LINE_15:
        case LINE_13:
            return Services.getTableAssets().winLineWidth;
        default:
            return width - Services.getTableAssets().winLineWidth;
        }
    }
}
