package com.bralevo.nativecasino.game.slots.clovergold.bonus;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.game.clovergold.CloverGoldAssets;

/**
 * Full-screen popup: a 60% black overlay under a background and three labels.
 */
public class WinPopup extends Group {
    private ShapeRenderer shapeRenderer = new ShapeRenderer();
    private Color overlayColor = new Color(0f, 0f, 0f, 0.6f);
    /**
     * Screen size is read once at construction; the overlay does not follow later size changes.
     */
    private int screenWidth = Gdx.b.getWidth();
    private int screenHeight = Gdx.b.getHeight();
    private Label totalLabel;

    public WinPopup() {
        Image background = new Image(CloverGoldAssets.getInstance().loadTexture("clover_gold/bonus/popup-bonus.png"));
        c(background);
        background.a(
                (int) (Gdx.b.getWidth() / 2 - background.n() / 2),
                (int) (Gdx.b.getHeight() / 2 - background.o() / 2)
        );

        c(screenWidth, screenHeight);

        Label congratulations = new Label(I18nManager.getInstance().translate("Congratulations"),
                CloverGoldAssets.getInstance().getCongratulationStyle());
        c(congratulations);

        Label totalWin = new Label(I18nManager.getInstance().translate("Total_win_"),
                CloverGoldAssets.getInstance().getTotalWinStyle());
        c(totalWin);

        totalLabel = new Label("0",
                CloverGoldAssets.getInstance().getAmountStyle());
        c(totalLabel);

        // Labels stack from the background: the total at 0.35 of background.o() from its m(), each
        // next label offset from the previous one by 0.9 of that label's o().
        totalLabel.a(
                (int) background.l(),
                (int) (background.m() + background.o() * 0.35));
        totalLabel.d(background.n());
        totalLabel.e(1);

        totalWin.a(
                (int) background.l(),
                (int) (totalLabel.m() + totalLabel.o() * 0.9));
        totalWin.d(background.n());
        totalWin.e(1);

        congratulations.a(
                (int) background.l(),
                (int) (totalWin.m() + totalWin.o() * 0.9));
        congratulations.d(background.n());
        congratulations.e(1);
    }

    @Override
    public void a(Batch batch, float parentAlpha) {
        // The overlay is filled with ShapeRenderer before the children are drawn, so it shades
        // what lies beneath while the popup content stays unshaded.
        batch.b();
        // GL_BLEND
        Gdx.g.glEnable(3042);
        // GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
        Gdx.g.glBlendFunc(770, 771);
        shapeRenderer.a(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.a(overlayColor);
        shapeRenderer.c(0, 0, screenWidth, screenHeight);
        shapeRenderer.c();
        // Blending is on only for the fill so the 0.6 alpha applies, and is off again before the
        // batch resumes.
        Gdx.g.glDisable(3042);

        batch.a();

        super.a(batch, parentAlpha);
    }

    public void showTotal(long amount) {
        a(true);
        totalLabel.a(MoneyFormatter.getInstance().format(amount));
    }
}
