/*
 * Full-screen result popup that darkens the whole screen with a 60% black overlay and shows a
 * centred panel with a congratulations line, a total-win caption and the amount. BonusStage keeps
 * it hidden until showTotal, which sets the amount and shows it. The overlay is drawn with its own
 * ShapeRenderer between the batch's end and begin; that renderer is disposed when the popup leaves
 * its stage and rebuilt on the next draw.
 */
package com.bralevo.nativecasino.game.slots.clovergold.bonus;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.game.clovergold.CloverGoldAssets;

public class WinPopup extends Group {
    private ShapeRenderer shapeRenderer = new ShapeRenderer();
    private Color overlayColor = new Color(0f, 0f, 0f, 0.6f);
    /**
     * screenWidth and screenHeight are read once here, so the overlay keeps the size the screen
     * had at construction.
     */
    private int screenWidth = Gdx.graphics.getWidth();
    private int screenHeight = Gdx.graphics.getHeight();
    private Label totalLabel;

    public WinPopup() {
        Image background = new Image(CloverGoldAssets.getInstance().getTexture("clover_gold/bonus/popup-bonus.png"));
        addActor(background);
        // Example: on a 1080×1920 screen an 800×600 background sits at (140, 660), which puts the
        // total label at y 660 + 600 × 0.35 = 870.
        background.setPosition(
                (int) (Gdx.graphics.getWidth() / 2 - background.getWidth() / 2),
                (int) (Gdx.graphics.getHeight() / 2 - background.getHeight() / 2)
        );

        // Sized to the whole screen, so while visible its bounds take touches anywhere on screen.
        setSize(screenWidth, screenHeight);

        Label congratulations = new Label(I18nManager.getInstance().translate("Congratulations"),
                CloverGoldAssets.getInstance().getCongratulationStyle());
        addActor(congratulations);

        Label totalWin = new Label(I18nManager.getInstance().translate("Total_win_"),
                CloverGoldAssets.getInstance().getTotalWinStyle());
        addActor(totalWin);

        totalLabel = new Label("0",
                CloverGoldAssets.getInstance().getAmountStyle());
        addActor(totalLabel);

        // Labels stack from the background: the total at 0.35 of background.getHeight() from its
        // getY(), each next label offset from the previous one by 0.9 of that label's getHeight().
        totalLabel.setPosition(
                (int) background.getX(),
                (int) (background.getY() + background.getHeight() * 0.35));
        totalLabel.setWidth(background.getWidth());
        totalLabel.setAlignment(Align.center);

        totalWin.setPosition(
                (int) background.getX(),
                (int) (totalLabel.getY() + totalLabel.getHeight() * 0.9));
        totalWin.setWidth(background.getWidth());
        totalWin.setAlignment(Align.center);

        congratulations.setPosition(
                (int) background.getX(),
                (int) (totalWin.getY() + totalWin.getHeight() * 0.9));
        congratulations.setWidth(background.getWidth());
        congratulations.setAlignment(Align.center);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // SpriteBatch and ShapeRenderer cannot draw at the same time, so the batch is ended first;
        // blending is on only for the overlay so its 0.6 alpha darkens what lies beneath instead
        // of painting solid black.
        batch.end();
        // GL_BLEND
        Gdx.gl.glEnable(3042);
        // GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
        Gdx.gl.glBlendFunc(770, 771);
        // Rebuilds the renderer after setStage has disposed it, so the popup can draw again once
        // it is back on a stage.
        if (shapeRenderer == null) {
            shapeRenderer = new ShapeRenderer();
        }
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(overlayColor);
        shapeRenderer.rect(0, 0, screenWidth, screenHeight);
        shapeRenderer.end();
        Gdx.gl.glDisable(3042);

        // The batch restarts before the children draw, so the panel and labels appear above the
        // overlay.
        batch.begin();

        super.draw(batch, parentAlpha);
    }

    @Override
    protected void setStage(Stage stage) {
        super.setStage(stage);
        // Only removal from a stage, a null stage, releases the renderer's resources.
        if (stage == null && shapeRenderer != null) {
            shapeRenderer.dispose();
            shapeRenderer = null;
        }
    }

    /**
     * Shows the popup first, then sets the formatted amount; the other labels keep their
     * constructor text.
     */
    public void showTotal(long amount) {
        setVisible(true);
        totalLabel.setText(MoneyFormatter.getInstance().format(amount));
    }
}
