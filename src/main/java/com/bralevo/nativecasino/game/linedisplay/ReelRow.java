/*
 * Builds one payline's on-screen row. The line texture is cut into a slice under each reel,
 * dividers between reels, and end pieces left and right, all placed on one shared y. One
 * ReelAnimation per reel sits at the height of the row the line crosses on that reel. showReels
 * then switches each reel between its animated square and the plain slice beneath it. Reel x
 * offsets come from the dimension config and are measured from the screen center minus
 * reelCenterX.
 */
package com.bralevo.nativecasino.game.linedisplay;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.common.dimens.BurningCherryDimens;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.game.bigwin.GameAssets;
import com.bralevo.nativecasino.game.fruit.StandardPayline;
import com.bralevo.nativecasino.game.model.PayLine;

/**
 * Displays a payline as slices of its line texture with an animated square on each reel.
 */
public class ReelRow extends Group {

    public ReelRow(PayLine line) {
        BurningCherryDimens config = Services.getButtonAssets();

        // Horizontal origin for the reel offsets; integer division halves the screen width, e.g.
        // 1280 / 2 - 40 = 600.
        float x0 = Gdx.graphics.getWidth() / 2 - config.reelCenterX;

        reels = new Array<ReelAnimation>();
        placeholders = new Array<Image>();

        int[] linePositions = line.getPositions();

        Texture lineTexture = GameAssets.getInstance().
                getLineTexture(line.getLineIndex());

        // Centers the line texture on the line's y by subtracting half of lineTexture.getHeight(),
        // then truncates to whole pixels.
        float y = (int)(
                yForLine((StandardPayline) line, config) - lineTexture.getHeight() / 2);

        // Center x offsets of the five reels relative to x0, symmetric around the middle reel;
        // linePositions may hold at most five entries.
        float[] x = {
                -(config.distanceBetweenCenterReels + config.distanceBetweenSideReels),
                -config.distanceBetweenCenterReels,
                0,
                config.distanceBetweenCenterReels,
                (config.distanceBetweenCenterReels + config.distanceBetweenSideReels)
        };
        // Width of a reel's line slice, 78% of the square's width. It is kept after the loop for
        // the end pieces and stays 0 there if linePositions is empty.
        int reelW = 0;
        for(int i = 0; i < linePositions.length; ++i) {
            ReelAnimation reel = new ReelAnimation(line);
            // Each square is centered on its reel's x and on the height of the row it crosses on
            // that reel.
            reel.setPosition(
                    (int) (x[i] + x0 - reel.getWidth() / 2),
                    (int) (yForRow(linePositions[i], config) - reel.getHeight() / 2));
            reels.add(reel);

            /* add reel placeholder */
            reelW = (int)(reel.getWidth() * .78f);

            // Texture x is offset by half of lineTexture.getWidth(), so the texture's middle lines
            // up with x0, e.g. -200 + 1000 / 2 - 156 / 2 = 222.
            TextureRegion reelSlice = new TextureRegion(lineTexture,
                    (int)(x[i] + lineTexture.getWidth() / 2 - reelW / 2),
                    0,
                    reelW,
                    lineTexture.getHeight());

            Image reelImage = new Image(reelSlice);

            reelImage.setPosition(x[i] + x0 - reelW / 2, y);
            addActor(reelImage);

            /* add placholder */
            placeholders.add(reelImage);

            // The last reel has no divider after it; breaking here also keeps x[i + 1] inside the
            // array.
            if (i + 1 == linePositions.length) {
                break;
            }

            /* add divider */
            TextureRegion divider = new TextureRegion(lineTexture,
                    (int)(x[i] + lineTexture.getWidth() / 2 + reelW / 2),
                    0,
                    (int)((x[i + 1] + lineTexture.getWidth() / 2 - reelW / 2) -
                            (x[i] + lineTexture.getWidth() / 2 + reelW / 2)),
                    lineTexture.getHeight());

            // The divider covers the gap between this reel's slice and the next one's, with width
            // (x[i+1] - x[i]) - reelW. For example, x 0 and 200 with reelW 156 give 44 pixels,
            // starting at texture x 500 + 78 = 578 for a 1000-wide texture.
            Image dividerImage = new Image(divider);
            dividerImage.setPosition(x[i] + x0 + reelW / 2, y);
            addActor(dividerImage);
        }

        // The left end piece runs from texture x 0 to the start of the first reel slice and is
        // placed at the texture's left edge relative to x0.
        TextureRegion leftSlice = new TextureRegion(lineTexture,
                (int)(x[0] + lineTexture.getWidth() / 2 - reelW / 2), lineTexture.getHeight());
        Image leftImage = new Image(leftSlice);
        leftImage.setPosition(x0 - lineTexture.getWidth() / 2, y);
        addActor(leftImage);

        // The right end piece starts after the fifth reel's slice and takes the rest of the
        // texture width; it always uses x[4].
        float ds = x[4] + lineTexture.getWidth() / 2 + reelW / 2;
        TextureRegion rightSlice = new TextureRegion(
                lineTexture, (int)ds, 0, (int)(lineTexture.getWidth() - ds),
                lineTexture.getHeight());
        Image rightImage = new Image(rightSlice);
        rightImage.setPosition(x[4] + x0 + reelW / 2, y);
        addActor(rightImage);

        // Squares are added last so they are drawn over the line slices.
        for(ReelAnimation reel : reels) {
            addActor(reel);
        }
    }

    /**
     * Maps a cell position to a row height by position % 3: 0 is top, 2 is bottom, and anything
     * else is center. For example, position 7 gives center.
     */
    private float yForRow(int position, BurningCherryDimens config) {

        float y;

        int row = position % 3;

        switch (row) {
        case 0:
            y = config.reelTopY;
            break;

        case 2:
            y = config.reelBottomY;
            break;

        default:
            y = config.reelCenterY;
            break;
        }

        return y;
    }

    /**
     * The first reelsCount reels show their animated square and hide their slice, and the rest do
     * the opposite, so 0 shows the plain line and 5 animates every reel.
     */
    public void showReels(int reelsCount) {

        for(int i = 0; i < reels.size; ++i) {
            reels.get(i).setVisible(i < reelsCount);
            placeholders.get(i).setVisible(i >= reelsCount);
        }
    }

    /**
     * Picks the height the whole line texture is centered on, one of five config heights; lines
     * not listed fall back to center. The constructor casts its PayLine to StandardPayline, so
     * other PayLine types throw ClassCastException there.
     */
    private float yForLine(StandardPayline line, BurningCherryDimens config) {

        float y;

        switch (line) {
        case LINE_2:
            y = config.reelTopY;
            break;

        case LINE_6:
        case LINE_12:
        case LINE_14:
        case LINE_16:
            y = config.reelTopCenterY;
            break;

        case LINE_1:
        case LINE_4:
        case LINE_5:
        case LINE_8:
        case LINE_9:
        case LINE_10:
        case LINE_11:
        case LINE_18:
        case LINE_19:
        case LINE_20:
        case LINE_21:
        case LINE_22:
        case LINE_23:
        case LINE_24:
        case LINE_25:
            y = config.reelCenterY;
            break;

        case LINE_7:
        case LINE_13:
        case LINE_15:
        case LINE_17:
            y = config.reelBottomCenterY;
            break;

        case LINE_3:
            y = config.reelBottomY;
            break;

        default:
            y = config.reelCenterY;
            break;
        }

        return y;
    }

    private Array<ReelAnimation> reels;
    /**
     * One slice per reel, in the same order as reels, so index i pairs them in showReels.
     */
    private Array<Image> placeholders;

}
