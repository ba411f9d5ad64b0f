package com.bralevo.nativecasino.game.carnival.popup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.common.game.engine.ModalStage;
import com.bralevo.nativecasino.game.carnival.FootballCarnivalAssets;
import com.bralevo.nativecasino.game.carnival.FootballCarnivalSounds;
import com.bralevo.nativecasino.game.core.GameCallbacks;

/**
 * Modal popup showing game win, feature win and their total over a 70% black veil.
 */
public  class GameWinOverlay extends ModalStage {

    private ShapeRenderer shapeRenderer = new ShapeRenderer();
    private int screenWidth = Gdx.graphics.getWidth();
    private int screenHeight = Gdx.graphics.getHeight();
    private Color overlayColor;

    private Label gameWinValue;
    private Label featureWinValue;
    private Label totalWinValue;

    public GameWinOverlay (final GameCallbacks screen)
    {
        Image winImage = new Image (FootballCarnivalAssets.getInstance ().getTexture ("football_carnival/out-01.png"));
        Group winTable = new Group();
        winTable.c (winImage.n(), winImage.o ());
        // winTable is placed here and again with the same arguments after its children are added.
        winTable.a ((int)(screenWidth /2 - winTable.n()/2), (int)(screenHeight /2 - winTable.o ()/2));
        winTable.c (winImage);

        WinContinueButton continueButton = new WinContinueButton (this, screen);
        continueButton.a ((int)(winTable.n ()/2 - continueButton.n ()/2), (int)(- continueButton.o ()/4));
        winTable.c (continueButton);

        String gameWinString = I18nManager.getInstance().translate ("GAME_WIN");
        String featureWinString = I18nManager.getInstance().translate ("FEATURE_WIN");
        String totalWinString = I18nManager.getInstance().translate ("TOTAL_WIN");

        Label gameWinLabel = new Label (gameWinString, new LabelStyle (FootballCarnivalAssets.getInstance ().getFont ("football_carnival/fonts/win_title_font.fnt"), null));
        Label featureWinLabel = new Label (featureWinString, new LabelStyle (FootballCarnivalAssets.getInstance ().getFont ("football_carnival/fonts/win_title_font.fnt"), null));
        Label totalWinLabel = new Label (totalWinString, new LabelStyle (FootballCarnivalAssets.getInstance ().getFont ("football_carnival/fonts/total_win_font.fnt"), null));
        gameWinValue = new Label ("0", new LabelStyle (FootballCarnivalAssets.getInstance ().getFont ("game_win_font.ttf"), null));
        featureWinValue = new Label ("0", new LabelStyle (FootballCarnivalAssets.getInstance ().getFont ("game_win_font.ttf"), null));
        // These texts are only initial values, and showWins replaces all three.
        totalWinValue = new Label ("TOTAL WIN", new LabelStyle (FootballCarnivalAssets.getInstance ().getFont ("total_win_value_font.ttf"), null));

        
        Table labels = new Table();

        labels.T();

        labels.h((((int)(winTable.o()/5))));

        labels.c(winImage.n(), winImage.o());
        addActor(labels);
        // Rows are the two titles, then their two values, then the total title and the total
        // value, each given a(2).
        labels.e(gameWinLabel).d();
        labels.e(featureWinLabel).d();
        labels.R();
        // 0.7 and 0.8 scale each label's own N(), cast to int: N() 50 gives 35 and 40.
        labels.e(gameWinValue).e((int)(0.7 * gameWinValue.N()));
        labels.e(featureWinValue).e((int)(0.7 * featureWinValue.N()));
        labels.R();
        labels.e(totalWinLabel).a(2).b((int)(0.8f*totalWinLabel.N()));
        labels.R();
        labels.e(totalWinValue).a(2).b((int)(0.8f*totalWinValue.N()));

        winTable.c (labels);
        addActor (winTable);

        winTable.a ((int)(screenWidth /2 - winTable.n()/2), (int)(screenHeight /2 - winTable.o ()/2));

        // Same fallback as the intro overlay. A negative sum of the two m() values re-places
        // winTable with |continueButton.m()| as the second argument.
        if (winTable.m () + continueButton.m () < 0) {
            winTable.a ((int)(screenWidth /2 - winTable.n()/2), (int)Math.abs (continueButton.m ()));
        }

        overlayColor = new Color (0.0f, 0.0f, 0.0f, 0.7f);
    }

    /**
     * The total is computed here as the sum of both arguments, so it always matches the two values
     * shown. All labels are set before the overlay is enabled.
     */
    public void showWins(final long gameWin, final long featureWin) {

        FootballCarnivalSounds.getInstance().playFreeSpinOutro();

        gameWinValue.a(MoneyFormatter.getInstance().formatTrimmed(gameWin));
        featureWinValue.a(MoneyFormatter.getInstance().formatTrimmed(featureWin));
        totalWinValue.a(MoneyFormatter.getInstance().formatTrimmed(gameWin + featureWin));

        super.setEnabled(true);

    }

    @Override
    public void draw () {

        if (enabled) {

            // Blending makes the 0.7 alpha darken the scene rather than paint it opaque black. It
            // is turned off before super.draw().
            Gdx.g.glEnable (GL20.GL_BLEND);
            Gdx.g.glBlendFunc (GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

            shapeRenderer.a (ShapeRenderer.ShapeType.Filled);
            shapeRenderer.setColor (overlayColor);
            shapeRenderer.c (0, 0, screenWidth, screenHeight);
            shapeRenderer.c ();

            Gdx.g.glDisable (GL20.GL_BLEND);
        }

        super.draw ();
    }

}
