/*
 * Draws every bet spot of a CompactTable on each frame. Outlines go through a ShapeRenderer in
 * grid units, while chip icons, labels and the selection overlay go through a SpriteBatch in
 * pixels. resize stores the pixel size of one cell in cellWidth and cellHeight, and grid
 * coordinates are multiplied by these for the batch. pan moves the camera for the outlines and
 * shifts the batch transform by the matching pixel amount, so both layers stay aligned. Textures
 * obtained from RouletteResources are not disposed here.
 */
package com.bralevo.nativecasino.game.roulette2;

import com.bralevo.nativecasino.game.roulette.ui.table.CompactTable;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.ColorUtils;
import com.bralevo.nativecasino.game.roulette.ui.RouletteResources;

public class BoardRenderer {

    private SpriteBatch batch;
    private ShapeRenderer shapeRenderer;
    /**
     * Shows 19 by 8 units so that one unit is one table cell. Only shapeRenderer uses it.
     */
    private final OrthographicCamera camera;
    private CompactTable table;
    private int width;
    private int height;
    private float cellWidth;
    private float cellHeight;
    /**
     * Cell width over height in pixels. cellInset uses it so rounded corners have equal pixel
     * reach both ways: on a 1920x1080 screen the aspect is about 0.749, cellInset about 0.374
     * rows, and both come to about 50.5 px.
     */
    private float cellAspect;
    private Texture redChip;
    private Texture blackChip;
    private Texture greenChip;
    private Texture redDiamond;
    private Texture blackDiamond;
    private float cellInset;
    private float insetScale = .5f;
    /**
     * Pixel offset for the batch transform. It moves opposite to the camera so sprites track the
     * outlines.
     */
    private Vector3 cameraPosition = new Vector3();

    public BoardRenderer(CompactTable table) {
        batch = new SpriteBatch();
        shapeRenderer = new ShapeRenderer();
        this.table = table;

        camera = new OrthographicCamera(19, 8);
        this.camera.position.set(9.5F, 4f, 0.0F);
        this.camera.update();
        this.shapeRenderer.setProjectionMatrix(this.camera.combined);

        float lineWidth = 2;
        // glLineWidth sets global GL state and is called only here, not on each draw.
        Gdx.gl20.glLineWidth(lineWidth / this.camera.zoom);

        redChip = RouletteResources.getInstance().getTexture("roulette/icons/ic_red_circle.png");
        blackChip = RouletteResources.getInstance().getTexture("roulette/icons/ic_black_circle.png");
        greenChip = RouletteResources.getInstance().getTexture("roulette/icons/ic_green_circle.png");
        redDiamond = RouletteResources.getInstance().getTexture("roulette/icons/ic_red_rombus.png");
        blackDiamond = RouletteResources.getInstance().getTexture("roulette/icons/ic_black_rombus.png");
        // Sets cell sizes and the batch projection for the current screen; resize must be called
        // again whenever the screen changes.
        resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
    }

    public void resize(int sw, int sh) {
        width = sw;
        height = sh;
        cellWidth = width / 19f;
        cellHeight = height / 8f;
        cellAspect = cellWidth / cellHeight;
        cellInset = insetScale * cellAspect;
        // The batch draws in screen pixels, independent of the grid camera used for shapes.
        batch.getProjectionMatrix().setToOrtho2D(0, 0, sw, sh);
    }

    public void resetCamera() {
        // Clears both the batch offset and the camera translation so the two layers stay in step.
        cameraPosition.set(0, 0, 0);
        this.camera.position.set(9.5F, 4f, 0.0F);
        this.camera.update();
    }

    public void pan(float deltaX) {
        cameraPosition.x -= deltaX;
        // deltaX is in pixels, and multiplying by 19 over the screen width converts it to grid
        // units. A 100 px pan on a 1900 px screen moves the camera 1 unit and the batch -100 px,
        // so both layers shift the same way on screen.
        camera.translate((deltaX * 19) / Gdx.graphics.getWidth(), 0, 0);
        this.camera.update();
    }

    public void draw() {
        shapeRenderer.setProjectionMatrix(camera.combined);
        batch.getTransformMatrix().setTranslation(cameraPosition);
        // Both renderers stay open for the whole loop and are ended after it in reverse order.
        shapeRenderer.begin(ShapeType.Line);
        batch.begin();
        // Unchecked cast: every element must be a BetSpot or the loop throws ClassCastException.
        Iterable<BetSpot> spots = (Iterable<BetSpot>) table.getBetSpots();
        for (BetSpot spot : spots) {
            Bet bet = spot.getBet();
            Rectangle area = spot.getBounds();
            float x = spot.getPosition().x;
            float y = spot.getPosition().y;
            // Every spot gets the same outline color, rebuilt on each iteration.
            shapeRenderer.setColor(ColorUtils.fromArgb(0x71c3fdL));
            switch (bet.getType()) {
                // The bottom edge stops insetScale short and the right edge starts cellInset up.
                // The shapeRenderer.curve call spans the gap between those two ends.
                case _2to1_FIRST_ROW:
                    shapeRenderer.line(x, y, x+1-insetScale, y);
                    shapeRenderer.line(x + 1, y + cellInset, x + 1, y + 1);
                    shapeRenderer.curve(
                            x + 1 - insetScale, y,
                            x + 1, y,
                            x + 1, y + cellInset,
                            x + 1, y + cellInset,
                            100);
                    break;
                // Mirrors the first-row case on the top edge, with the rounded corner at the top
                // right.
                case _2to1_THIRD_ROW:
                    shapeRenderer.line(x, y + 1, x +1 -insetScale, y+1);
                    shapeRenderer.line(x + 1, y + 1 - cellInset, x + 1, y);
                    shapeRenderer.curve(
                            x + 1 - insetScale, y + 1,
                            x + 1, y + 1,
                            x + 1, y + 1 - cellInset,
                            x + 1, y + 1 - cellInset,
                            100);
                    break;
                // Two cells wide, with the rounded corner at the bottom left.
                case _1_18:
                    shapeRenderer.line(x, y + 1, x, y + cellInset);
                    shapeRenderer.line(x + insetScale, y, x + 2, y);
                    shapeRenderer.curve(
                            x, y + cellInset,
                            x, y,
                            x + insetScale, y,
                            x + insetScale, y,
                            100);
                    break;
                // Two cells wide, with the rounded corner at the bottom right.
                case _19_36:
                    shapeRenderer.line(x, y, x + 2 - insetScale, y);
                    shapeRenderer.line(x + 2, y + cellInset, x + 2, y + 1);
                    shapeRenderer.curve(
                            x + 2 - insetScale, y,
                            x + 2, y,
                            x + 2, y + cellInset,
                            x + 2, y + cellInset,
                            100);
                    break;
                case NUMBER:
                    // Every NUMBER bet must be a NumberBet for this cast. Zero is drawn 3 cells
                    // tall with rounded top-left and bottom-left corners and no right edge, while
                    // other numbers are plain rectangles.
                    if (((NumberBet) bet).getNumber() == 0) {
                        shapeRenderer.line(x, y + cellInset, x, y + 3 - cellInset);
                        shapeRenderer.line(x + insetScale, y, x + 1, y);
                        shapeRenderer.line(x + insetScale, y + 3, x + 1, y + 3);
                        shapeRenderer.curve(
                                x, y + cellInset,
                                x, y,
                                x + insetScale, y,
                                x + insetScale, y,
                                100);
                        shapeRenderer.curve(
                                x, y + 3 - cellInset,
                                x, y + 3,
                                x + insetScale, y + 3,
                                x + insetScale, y + 3,
                                100);
                    } else {
                        shapeRenderer.rect(x, y, area.width, area.height);
                    }
                    break;
                default:
                    shapeRenderer.rect(x, y, area.width, area.height);
                    break;
            }
            BetColor color = bet.getColor();
            switch (color) {
                case BLACK:
                    // Insets the icon 5% on each side so it fills 90% of the spot, and RHOMBUS
                    // bets use the diamond instead of the circle.
                    batch.draw(bet.getType() == BetType.RHOMBUS ? blackDiamond : blackChip, x * cellWidth + 0.05f * area.width * cellWidth, y * cellHeight + 0.05f * area.height * cellHeight, 0.9f * area.width * cellWidth, 0.9f * area.height * cellHeight);
                    break;
                case RED:
                    batch.draw(bet.getType() == BetType.RHOMBUS ? redDiamond : redChip, x * cellWidth + 0.05f * area.width * cellWidth, y * cellHeight + 0.05f * area.height * cellHeight, 0.9f * area.width * cellWidth, 0.9f * area.height * cellHeight);
                    break;
                case GREEN:
                    // Draws one cell tall starting one cell above y and ignores area.height. A
                    // spot at y 0 that is 3 tall gets its chip in the middle cell.
                    batch.draw(greenChip, x * cellWidth + 0.05f * cellWidth, y * cellHeight + 1.05f * cellHeight, 0.9f * area.width * cellWidth, 0.9f * cellHeight);
                    break;
                default:
                    break;
            }

            // Labels already hold pixel positions from BetSpot and are drawn through the panned
            // batch.
            for (Label label : (Iterable<Label>) spot.getLabels()) {
                label.draw(batch, 1.0f);
            }
            // Half-alpha tint for the hover overlay. It is reset to opaque afterwards so the next
            // spot's icons and labels draw normally.
            batch.setColor(1, 1, 1, 0.5f);
            if (spot.isSelected()) {
                batch.draw(spot.getTexture(), x * cellWidth, y * cellHeight, area.width * cellWidth, area.height * cellHeight);
            }
            batch.setColor(1, 1, 1, 1);
        }

        batch.end();
        shapeRenderer.end();
    }

    /**
     * Frees only the two renderers created in the constructor.
     */
    public void dispose() {
        batch.dispose();
        shapeRenderer.dispose();
    }
}
