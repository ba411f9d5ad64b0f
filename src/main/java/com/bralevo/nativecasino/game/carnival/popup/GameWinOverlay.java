/*
 * Modal stage that reports the end of free games: a centred picture with a continue button, plus a
 * Table of game-win, feature-win and total-win titles and values. showWins fills in the values,
 * plays the outro sound and enables the stage. While enabled, draw dims the screen behind the
 * actors. The continue button holds this overlay and the callbacks and turns the overlay off when
 * clicked. The stage owns its ShapeRenderer and frees it in dispose.
 */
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
        winTable.setSize (winImage.getWidth(), winImage.getHeight ());
        winTable.setPosition ((int)(screenWidth /2 - winTable.getWidth()/2), (int)(screenHeight /2 - winTable.getHeight ()/2));
        winTable.addActor (winImage);

        WinContinueButton continueButton = new WinContinueButton (this, screen);
        // A quarter of the button's height hangs below the picture: a height of 80 gives y -20.
        continueButton.setPosition ((int)(winTable.getWidth ()/2 - continueButton.getWidth ()/2), (int)(- continueButton.getHeight ()/4));
        winTable.addActor (continueButton);

        String gameWinString = I18nManager.getInstance().translate ("GAME_WIN");
        String featureWinString = I18nManager.getInstance().translate ("FEATURE_WIN");
        String totalWinString = I18nManager.getInstance().translate ("TOTAL_WIN");

        Label gameWinLabel = new Label (gameWinString, new LabelStyle (FootballCarnivalAssets.getInstance ().getFont ("football_carnival/fonts/win_title_font.fnt"), null));
        Label featureWinLabel = new Label (featureWinString, new LabelStyle (FootballCarnivalAssets.getInstance ().getFont ("football_carnival/fonts/win_title_font.fnt"), null));
        Label totalWinLabel = new Label (totalWinString, new LabelStyle (FootballCarnivalAssets.getInstance ().getFont ("football_carnival/fonts/total_win_font.fnt"), null));
        // The values start as placeholders and are replaced by showWins.
        gameWinValue = new Label ("0", new LabelStyle (FootballCarnivalAssets.getInstance ().getFont ("game_win_font.ttf"), null));
        featureWinValue = new Label ("0", new LabelStyle (FootballCarnivalAssets.getInstance ().getFont ("game_win_font.ttf"), null));
        totalWinValue = new Label ("TOTAL WIN", new LabelStyle (FootballCarnivalAssets.getInstance ().getFont ("total_win_value_font.ttf"), null));

        
        Table labels = new Table();

        labels.center();

        // Padding on every side is a fifth of the picture's height, cast to int: a height of 500
        // gives 100.
        labels.pad((((int)(winTable.getHeight()/5))));

        // The table matches the picture's size, so its cells lay out over the picture.
        labels.setSize(winImage.getWidth(), winImage.getHeight());
        addActor(labels);
        // Rows are the two titles, then their two values, then the total title and the total
        // value, each given colspan(2).
        labels.add(gameWinLabel).expand();
        // expand makes the title cells take up the table's spare space.
        labels.add(featureWinLabel).expand();
        labels.row();
        // 0.7 and 0.8 scale each label's own getPrefHeight(), cast to int: getPrefHeight() 50 gives
        // 35 and 40.
        labels.add(gameWinValue).padBottom((int)(0.7 * gameWinValue.getPrefHeight()));
        labels.add(featureWinValue).padBottom((int)(0.7 * featureWinValue.getPrefHeight()));
        labels.row();
        labels.add(totalWinLabel).colspan(2).height((int)(0.8f*totalWinLabel.getPrefHeight()));
        labels.row();
        labels.add(totalWinValue).colspan(2).height((int)(0.8f*totalWinValue.getPrefHeight()));

        winTable.addActor (labels);
        addActor (winTable);

        winTable.setPosition ((int)(screenWidth /2 - winTable.getWidth()/2), (int)(screenHeight /2 - winTable.getHeight ()/2));

        // Same fallback as the intro overlay. A negative sum of the two getY() values re-places
        // winTable with |continueButton.getY()| as the second argument.
        if (winTable.getY () + continueButton.getY () < 0) {
            winTable.setPosition ((int)(screenWidth /2 - winTable.getWidth()/2), (int)Math.abs (continueButton.getY ()));
        }

        // Black at 0.7 alpha, used for the dimming in draw.
        overlayColor = new Color (0.0f, 0.0f, 0.0f, 0.7f);
    }

    public void showWins(final long gameWin, final long featureWin) {

        FootballCarnivalSounds.getInstance().playFreeSpinOutro();

        gameWinValue.setText(MoneyFormatter.getInstance().formatTrimmed(gameWin));
        featureWinValue.setText(MoneyFormatter.getInstance().formatTrimmed(featureWin));
        // The total is the long sum of both wins: 1500 and 250 show the trimmed format of 1750.
        totalWinValue.setText(MoneyFormatter.getInstance().formatTrimmed(gameWin + featureWin));

        // The text is set first, so the new values are in place by the time the stage is enabled.
        super.setEnabled(true);

    }

    @Override
    public void draw () {

        // The translucent rectangle covers the screen only while enabled is set; the actors still
        // draw through super.draw.
        if (enabled) {

            // Blending is needed for the 0.7 alpha to take effect, and it is switched off again
            // after the rectangle.
            Gdx.gl.glEnable (GL20.GL_BLEND);
            Gdx.gl.glBlendFunc (GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

            // The rectangle is drawn before super.draw, so the win table appears on top of the
            // dimmed screen.
            shapeRenderer.begin (ShapeRenderer.ShapeType.Filled);
            shapeRenderer.setColor (overlayColor);
            shapeRenderer.rect (0, 0, screenWidth, screenHeight);
            shapeRenderer.end ();

            Gdx.gl.glDisable (GL20.GL_BLEND);
        }

        super.draw ();
    }

    @Override
    public void dispose () {
        // Frees the stage's own ShapeRenderer before the base disposal.
        shapeRenderer.dispose ();
        super.dispose ();
    }

}
