/*
 * Shows the post-race summary dialog: a dimmed full-screen overlay behind a table of game win,
 * feature win, their total and a continue button. It starts hidden; setAmounts fills in the
 * formatted values and shows it, and the continue button's click hides it again. Drawing leaves
 * the sprite batch to paint the overlay with a ShapeRenderer, which is disposed when the group
 * leaves its stage and recreated on the next draw.
 */
package com.bralevo.nativecasino.game.f.c.racesummary;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.FrankieDettoriDimens;
import com.bralevo.nativecasino.game.core.GameCallbacks;
import com.bralevo.nativecasino.game.frankiedettori.FrankieDettoriAssets;
import com.bralevo.nativecasino.game.f.c.buttons.ContinueButton;

/**
 * Summary dialog shown after the race
 *
 */
public class RaceSummaryGroup extends Group {


    /**
     * Owned by this group; it can be null between a removal from the stage and the next draw.
     */
    private ShapeRenderer shapeRenderer = new ShapeRenderer();
    private Color overlayColor;
    private int screenWidth;
    private int screenHeight;

    private Label gameWinValue;
    private Label featureWinValue;
    private Label totalWinValue;


    /**
     * Constructor
     *
     * @param game game
     */
    public RaceSummaryGroup(final GameCallbacks game) {
        // bonus summary table
        FrankieDettoriDimens settings = Services.getDialogAssets();


        // The dialog takes its size from the main reels background so it covers the same area.
        Image bg = new Image(FrankieDettoriAssets.getInstance().getTexture("frankie_dettori/main_reels_bg.png"));
        addActor(bg);
        setWidth(bg.getWidth());
        setHeight(bg.getHeight());
        Image freeGameMessageBg = new Image(FrankieDettoriAssets.getInstance().getTexture("frankie_dettori/free_games/universal_message_bg.png"));
        addActor(freeGameMessageBg);
        // The message background is inset by the side padding on both axes.
        freeGameMessageBg.setPosition(settings.slotBgSidePadding, settings.slotBgSidePadding);


        //continue button
        ContinueButton continueButton=new SummaryContinueButton(this,game);


        //TITLE THE RACE IS OVER
        Label titleLabel = new Label(I18nManager.getInstance().translate("THE_RACE_IS_OVER"), new Label.LabelStyle(FrankieDettoriAssets.getInstance().getFont("bonusSummaryMiddleFont.ttf"), null));
        titleLabel.setAlignment(Align.center);

        //GAME WIN & FEATURE WIN
        Label gameWinLabel = new Label(I18nManager.getInstance().translate("GAME_WIN"), new Label.LabelStyle(FrankieDettoriAssets.getInstance().getFont("bonusSummarySmallFont.ttf"), null));
        Label featureLabel = new Label(I18nManager.getInstance().translate("FEATURE_WIN"), new Label.LabelStyle(FrankieDettoriAssets.getInstance().getFont("bonusSummarySmallFont.ttf"), null));
        // Placeholder text, shown only until setAmounts replaces it.
        gameWinValue = new Label("$250,00", new Label.LabelStyle(FrankieDettoriAssets.getInstance().getFont("bonusSummarNumberSmallFont.ttf"), null));
        featureWinValue = new Label("$8,60", new Label.LabelStyle(FrankieDettoriAssets.getInstance().getFont("bonusSummarNumberSmallFont.ttf"), null));

        //TOTAL WIN
        Label totalLabel = new Label(I18nManager.getInstance().translate("TOTAL_WIN"), new Label.LabelStyle(FrankieDettoriAssets.getInstance().getFont("bonusSummaryBigFont.ttf"), null));
        totalWinValue = new Label("$258,60", new Label.LabelStyle(FrankieDettoriAssets.getInstance().getFont("bonusSummaryNumberBigFont.ttf"), null));

        // Bonus summary table
        Table summaryTable = new Table();
        addActor(summaryTable);

        // The table's own size and position come from the dialog dimensions, not from this group's
        // size.
        summaryTable.center();

        // set table size
        summaryTable.setSize(settings.summaryTableWidth, settings.summaryTableHeight);

        // and add it to scene group
        addActor(summaryTable);

        // compose tables

        summaryTable.add(titleLabel).colspan(2);
        summaryTable.row();

        //Summary table contents
        summaryTable.add(gameWinLabel).expand();
        // Expand on both headers splits spare width evenly between the two columns that every
        // later row spans or fills.
        summaryTable.add(featureLabel).expand();
        summaryTable.row();
        summaryTable.add(gameWinValue).center();
        summaryTable.add(featureWinValue).center();
        summaryTable.row();
        summaryTable.add(totalLabel).colspan(2);
        summaryTable.row();
        summaryTable.add(totalWinValue).colspan(2).center();
        summaryTable.row();
        // Top padding of 40% of the button's own height separates it from the total; colspan 2
        // centres it under both columns.
        summaryTable.add(continueButton).padTop(continueButton.getHeight()*0.40f).colspan(2);


        // position summary table
        summaryTable.setPosition(settings.summaryTableX, settings.raceSummaryTableY);

        // hide dialog
        setVisible(false);


        // Black at 70% alpha darkens whatever was drawn before this group instead of hiding it.
        overlayColor = new Color(0.0f, 0.0f, 0.0f, 0.7f);
        // Screen size is read once here, so the overlay keeps the window size from construction.
        screenWidth = Gdx.graphics.getWidth();
        screenHeight = Gdx.graphics.getHeight();

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        // The batch must be ended before the ShapeRenderer draws; ending it also flushes queued
        // sprites so the overlay lands on top of them.
        batch.end();
        Gdx.gl.glEnable(GL20.GL_BLEND);
        // Standard source-alpha blending is what makes the 0.7 alpha translucent.
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA,  GL20.GL_ONE_MINUS_SRC_ALPHA);

        if (shapeRenderer == null) {
            shapeRenderer = new ShapeRenderer();
        }
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(overlayColor);

        // Covers from the origin over the captured screen size, behind the dialog content.
        shapeRenderer.rect(0, 0, screenWidth, screenHeight);


        shapeRenderer.end();
        Gdx.gl.glDisable(GL20.GL_BLEND);
        // The batch is restarted before super.draw because the children draw through it, which
        // puts the table above the overlay.
        batch.begin();
        super.draw(batch, parentAlpha);
    }

    @Override
    protected void setStage(Stage stage) {
        super.setStage(stage);
        // Leaving the stage frees the renderer's GL resources; the null check stops a second
        // removal from disposing it twice.
        if (stage == null && shapeRenderer != null) {
            shapeRenderer.dispose();
            shapeRenderer = null;
        }
    }


    /**
     * Set values
     *
     * @param gameWin    game win
     * @param featureWin feature win
     */
    public void setAmounts(final long gameWin, final long featureWin) {

        gameWinValue.setText(MoneyFormatter.getInstance().format(gameWin));
        featureWinValue.setText(MoneyFormatter.getInstance().format(featureWin));
        // The total is always the sum of the two inputs, so the three labels cannot disagree.
        totalWinValue.setText(MoneyFormatter.getInstance().format(gameWin+featureWin));

        // Filling in the amounts is what makes the dialog appear; the continue button hides it.
        setVisible(true);
    }


}
