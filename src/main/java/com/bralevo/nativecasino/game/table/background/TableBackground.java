/*
 * Draws the table background with its own SpriteBatch. Drawing runs in this order: a full-screen
 * background image, a grid of table tiles, border strips down both sides and along the top and
 * bottom, then the four corners last so they cover the strip ends. resize computes how many tiles
 * and border pieces to draw for a size, one more than fits whole so a partial piece reaches each
 * edge; the constructor runs it for the current screen. scroll shifts everything horizontally
 * through the batch's translation.
 */
package com.bralevo.nativecasino.game.table.background;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.bralevo.nativecasino.game.roulette.ui.RouletteResources;

public class TableBackground
{
    private SpriteBatch batch = new SpriteBatch();
    /**
     * Translation applied to the batch's transform matrix; only x ever changes.
     */
    private Vector3 offset = new Vector3();

    private Texture tableTexture = RouletteResources.getInstance().getTexture("roulette/bg/texture_table.png");
    private Texture rightBorder = RouletteResources.getInstance().getTexture("roulette/bg/right_border.png");
    private Texture leftBorder = RouletteResources.getInstance().getTexture("roulette/bg/left_border.png");
    private Texture bottomBorder = RouletteResources.getInstance().getTexture("roulette/bg/bottom_border.png");
    private Texture topBorder = RouletteResources.getInstance().getTexture("roulette/bg/top_border.png");
    private Texture bottomRightCorner = RouletteResources.getInstance().getTexture("roulette/bg/right_bottom_corner.png");
    private Texture topRightCorner = RouletteResources.getInstance().getTexture("roulette/bg/right_top_corner.png");
    private Texture topLeftCorner = RouletteResources.getInstance().getTexture("roulette/bg/left_top_corner.png");
    private Texture bottomLeftCorner = RouletteResources.getInstance().getTexture("roulette/bg/left_bottom_corner.png");
    private Texture background = RouletteResources.getInstance().getTexture("roulette/bg/bg_blue.jpg");

    private int width;
    private int height;

    private int tileColumns;
    private int tileRows;
    private int leftBorderCount;
    private int rightBorderCount;
    private int bottomBorderCount;
    private int topBorderCount;

    public TableBackground()
    {
        resize(Gdx.graphics.getWidth(),Gdx.graphics.getHeight());
    }

    public void dispose()
    {
        batch.dispose();
    }

    public void scroll(float dy)
    {
        // Subtracting moves the drawing left: scroll(10) shifts everything 10 pixels left.
        offset.x -= dy;
    }

    public void render()
    {
        // Set before begin, so every draw this frame uses the current offset.
        batch.getTransformMatrix().setTranslation(offset);
        batch.begin();
        batch.draw(background, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        // Here y counts columns and x counts rows: the tile at column y and row x is drawn at
        // (textureWidth*y, textureHeight*x).
        for (int y = 0; y < tileColumns; y++)
        {
            for (int x = 0; x < tileRows; x++)
            {
                batch.draw(tableTexture, tableTexture.getWidth()*y, tableTexture.getHeight()*x);
            }
        }

        for (int y = 0; y < leftBorderCount; y++)
        {
            batch.draw(leftBorder, 0, leftBorder.getHeight()*y);
        }

        for (int y = 0; y < rightBorderCount; y++)
        {
            batch.draw(rightBorder, width-rightBorder.getWidth(), rightBorder.getHeight()*y);
        }

        for (int x = 0; x < bottomBorderCount; x++)
        {
            // The bottom strip starts 50 pixels inside the bottom-left corner's width, so the
            // first strip tucks under that corner.
            batch.draw(bottomBorder, bottomLeftCorner.getWidth()-50 + (bottomBorder.getWidth()*x), 0);
        }

        for (int x = 0; x < topBorderCount; x++)
        {
            batch.draw(topBorder, topBorder.getWidth()*x, height-topBorder.getHeight());
        }

        // The corners come after the strips so they are drawn on top of the strip ends.
        batch.draw(bottomRightCorner, width-bottomRightCorner.getWidth(), 0);
        batch.draw(topRightCorner, width-topRightCorner.getWidth(), height-topRightCorner.getHeight());
        batch.draw(topLeftCorner, 0, height-topLeftCorner.getHeight());
        batch.draw(bottomLeftCorner, 0, 0);

        batch.end();
    }

    public void resize(int w, int h)
    {
        width = w;
        height = h;

        // Integer division rounds down, and the extra piece covers the remainder. With w 1280 and
        // a 512-wide texture, 1280/512 = 2, plus 1 gives 3 columns covering 1536 pixels.
        tileColumns = w / tableTexture.getWidth() + 1;
        tileRows = h / tableTexture.getHeight() + 1;

        leftBorderCount = h / leftBorder.getHeight() + 1;
        rightBorderCount = h / rightBorder.getHeight() + 1;

        bottomBorderCount = w / bottomBorder.getWidth() + 1;
        topBorderCount = w / topBorder.getWidth() + 1;
    }
}
