/*
 * Summary panel for the end of the bonus: a reels background, a message frame and a table with
 * game win, feature win, multiplier and total, plus a collect button wired to the given
 * BonusCallback. It starts hidden, and showResult fills the labels, makes it visible and switches
 * from the feature ambient sound to the outro. Each draw first paints a translucent black
 * rectangle over the whole screen with its own ShapeRenderer, which is disposed when the group
 * leaves its stage and recreated on the next draw.
 */
package com.bralevo.nativecasino.game.bonus2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.FrankieDettoriDimens;
import com.bralevo.nativecasino.game.frankiedettori.FrankieDettoriAssets;
import com.bralevo.nativecasino.game.frankiedettori.GameSounds;
import com.bralevo.nativecasino.game.f.c.buttons.ContinueButton;
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;
import com.bralevo.nativecasino.opengateway.service.log.Regulation2;

public class BonusSummaryView extends Group {

    /**
     * Owned by this group: disposed and set to null in setStage on removal, then lazily recreated
     * in draw.
     */
    private ShapeRenderer shapeRenderer = new ShapeRenderer();

    private Label winAmountLabel;
    private Label featureWinLabel;
    private Label totalWinLabel;
    private Label multiplierLabel;

    private Color overlayColor;
    /**
     * Read once in the constructor, so the overlay keeps the window size from construction time.
     */
    private int screenWidth, screenHeight;

    public BonusSummaryView(BonusCallback callback) {

        FrankieDettoriDimens settings = Services.getDialogAssets();

        Image bg = new Image(FrankieDettoriAssets.getInstance().getTexture("frankie_dettori/main_reels_bg.png"));
        addActor(bg);
        setSize(bg.getWidth(), bg.getHeight());

        Image messageBg = new Image(FrankieDettoriAssets.getInstance().getTexture("frankie_dettori/free_games/universal_message_bg.png"));
        addActor(messageBg);
        // The message frame is inset by slotBgSidePadding on both axes from the group's origin.
        messageBg.setPosition(settings.slotBgSidePadding, settings.slotBgSidePadding);

        ContinueButton collectButton = new SummaryCollectButton(this, callback);
        // Spain_EU regulation uses its own translation key for the game-win title; every other
        // regulation uses GAME_WIN.
        String gameWinTxt = ConfigManager.getRegulation() == Regulation2.Spain_EU ? I18nManager.getInstance().translate("GAME_WIN_") : I18nManager.getInstance().translate("GAME_WIN");
        Label gameWinLabel = new Label(gameWinTxt, new Label.LabelStyle(FrankieDettoriAssets.getInstance().getFont("bonusSummarySmallFont.ttf"), null));
        Label featureWinTitle = new Label(I18nManager.getInstance().translate("FEATURE_WIN"), new Label.LabelStyle(FrankieDettoriAssets.getInstance().getFont("bonusSummarySmallFont.ttf"), null));
        Label multiplierTitle = new Label(I18nManager.getInstance().translate("MULTIPLIER"), new Label.LabelStyle(FrankieDettoriAssets.getInstance().getFont("bonusSummarySmallFont.ttf"), null));
        winAmountLabel = new Label("$250,00", new Label.LabelStyle(FrankieDettoriAssets.getInstance().getFont("bonusSummarNumberSmallFont.ttf"), null));
        featureWinLabel = new Label("$8,60", new Label.LabelStyle(FrankieDettoriAssets.getInstance().getFont("bonusSummarNumberSmallFont.ttf"), null));
        multiplierLabel = new Label("x3", new Label.LabelStyle(FrankieDettoriAssets.getInstance().getFont("bonusSummarNumberSmallFont.ttf"), null));

        Label totalWinTitle = new Label(I18nManager.getInstance().translate("TOTAL_WIN"), new Label.LabelStyle(FrankieDettoriAssets.getInstance().getFont("bonusSummaryBigFont.ttf"), null));
        totalWinLabel = new Label("$258,60", new Label.LabelStyle(FrankieDettoriAssets.getInstance().getFont("bonusSummaryNumberBigFont.ttf"), null));


        Table table = new Table();
        addActor(table);
        table.center();
        table.setSize(settings.summaryTableWidth, settings.summaryTableHeight);
        addActor(table);

        // Two-column grid: single values span both columns, while the feature-win and multiplier
        // titles and values sit side by side in one row each.
        table.add(gameWinLabel).colspan(2).expand();
        table.row();
        table.add(winAmountLabel).colspan(2).center();
        table.row();
        table.add(featureWinTitle).expand();
        table.add(multiplierTitle).expand();
        table.row();
        table.add(featureWinLabel).center();
        table.add(multiplierLabel).center();
        table.row();
        table.add(totalWinTitle).colspan(2);
        table.row();
        table.add(totalWinLabel).colspan(2).center();
        table.row();
        // The gap above the button is 40% of the button's own height; e.g. a 100 px button gets 40
        // px of padding.
        table.add(collectButton).padTop(collectButton.getHeight()*0.4f).colspan(2);
        table.setPosition(settings.summaryTableX, settings.bonusSummaryTableY);

        // In this class only showResult makes the panel visible.
        setVisible(false);

        // Black at 70% opacity, drawn with alpha blending so the scene behind stays visible but
        // darkened.
        overlayColor = new Color(0f, 0f, 0f, 0.7f);
        screenWidth = Gdx.graphics.getWidth();
        screenHeight = Gdx.graphics.getHeight();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // SpriteBatch and ShapeRenderer cannot both be active, so the batch is ended before the
        // overlay and begun again afterwards; blending is switched on only for the rectangle.
        batch.end();
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        // Recreated here after setStage disposed it, e.g. when the group is added to a stage
        // again.
        if (shapeRenderer == null) {
            shapeRenderer = new ShapeRenderer();
        }
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(overlayColor);
        // The rectangle starts at the origin and uses the stored screen size, so it ignores the
        // group's position and parentAlpha.
        shapeRenderer.rect(0, 0, screenWidth, screenHeight);
        shapeRenderer.end();
        Gdx.gl.glDisable(GL20.GL_BLEND);
        batch.begin();
        // Children are drawn after the overlay, so the panel sits above the darkened screen.
        super.draw(batch, parentAlpha);
    }

    @Override
    protected void setStage(Stage stage) {
        super.setStage(stage);
        // Only removal from a stage releases the native renderer; being moved to another stage
        // keeps it.
        if (stage == null && shapeRenderer != null) {
            shapeRenderer.dispose();
            shapeRenderer = null;
        }
    }

    public void showResult(long gameWinAmount, long bonusWinAmount, int multiplier) {
        winAmountLabel.setText(MoneyFormatter.getInstance().format(gameWinAmount));
        featureWinLabel.setText(MoneyFormatter.getInstance().format(bonusWinAmount));
        // Total is game win plus feature win times multiplier; e.g. 25000 + 860 × 3 = 27580 before
        // formatting.
        totalWinLabel.setText(MoneyFormatter.getInstance().format(gameWinAmount + bonusWinAmount * multiplier));
        // Gives text such as "x3" for a multiplier of 3.
        multiplierLabel.setText(String.format("x%d", multiplier));
        setVisible(true);
        GameSounds.getInstance().stopFeatureAmbient();
        GameSounds.getInstance().playBonusOutro();
    }
}
