/*
 * Modal stage that announces the free-game feature. The constructor builds one Group holding the
 * intro picture, a set of translated labels, a wild icon and a continue button, then centres that
 * group on screen. draw dims the whole screen with a translucent black rectangle while enabled is
 * set, then draws the stage's actors on top. The continue button holds this overlay and the game
 * callbacks, and its click turns the overlay off. The ShapeRenderer belongs to this stage and is
 * released in dispose.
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
import com.bralevo.nativecasino.common.dimens.FootballCarnivalDimens;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.game.engine.ModalStage;
import com.bralevo.nativecasino.game.carnival.FootballCarnivalAssets;
import com.bralevo.nativecasino.game.core.GameCallbacks;

public class FreeGameIntroOverlay extends ModalStage {

    private ShapeRenderer shapeRenderer = new ShapeRenderer ();
    /**
     * Screen sizes are read once, when the overlay is built; both the centring and the dimming
     * rectangle use these values.
     */
    private int screenWidth = Gdx.graphics.getWidth ();
    private int screenHeight = Gdx.graphics.getHeight ();
    private Color overlayColor;

    public FreeGameIntroOverlay (final GameCallbacks screen) {

        final FootballCarnivalDimens dimens = Services.getIconAssets ();

        Image introImage = new Image (FootballCarnivalAssets.getInstance ().getTexture ("football_carnival/int-01.png"));

        Group introTable = new Group ();
        // The group takes the picture's size, so every child below is placed in the picture's own
        // coordinates.
        introTable.setSize (introImage.getWidth (), introImage.getHeight ());
        introTable.addActor (introImage);
        IntroContinueButton continueButton = new IntroContinueButton (this, screen);
        // The negative y hangs the button a third of its height below the picture's bottom edge: a
        // height of 90 gives y -30.
        continueButton.setPosition ((int)(introTable.getWidth ()/2 - continueButton.getWidth ()/2), (int)(- continueButton.getHeight ()/3));

        introTable.addActor (continueButton);

        String congratulationsString = I18nManager.getInstance().translate ("CONGRATULATIONS") + "!";

        Label congratulations = new Label (congratulationsString,
                new LabelStyle (FootballCarnivalAssets.getInstance ().getFont ("football_carnival/fonts/congratulations_font.fnt"), null));
        introTable.addActor (congratulations);
        // The title's bottom sits dimens.freeGameIntroCongratulationY below the group's top edge.
        congratulations.setPosition ((int)(introTable.getWidth ()/2 - congratulations.getWidth ()/2), (int)(introTable.getHeight () - dimens.freeGameIntroCongratulationY));

        String youWinString = I18nManager.getInstance().translate ("YOU_WIN");

        Label youWinLabel = new Label (youWinString, new LabelStyle (FootballCarnivalAssets.getInstance ().getFont ("football_carnival/fonts/you_win_font.fnt"), null));
        introTable.addActor (youWinLabel);
        // 0.55 of the group's height puts this label just above the middle: a height of 400 gives
        // y 220.
        youWinLabel.setPosition ((int)(introTable.getWidth ()/2 - youWinLabel.getWidth ()/2), (int)(introTable.getHeight ()*0.55));

        String _10_free_string = "10 " + I18nManager.getInstance().translate ("FREE_SPINS");
        Label _10_free_spins = new Label (_10_free_string, new LabelStyle (FootballCarnivalAssets.getInstance ()
                .getFont ("football_carnival/fonts/_10_free_spins_font.fnt"), null));
        introTable.addActor (_10_free_spins);
        // The spin count drops 0.8 of its own height below the you-win label, so the two lines
        // overlap slightly: y 220 and a height of 50 give 180. The "10" in the text is fixed.
        _10_free_spins.setPosition ((int)(introTable.getWidth ()/2 - _10_free_spins.getWidth ()/2), (int)(youWinLabel.getY () - _10_free_spins.getHeight ()*0.8));

        String withString = I18nManager.getInstance().translate ("WITH");

        // The with, increasing-multiplier, and, as and extra-wild labels are only added here.
        // Their positions are set together further down, once all their sizes are known.
        Label withLabel = new Label (withString, new LabelStyle (FootballCarnivalAssets.getInstance ().getFont ("with_font.ttf"), null));
        introTable.addActor (withLabel);

        String wildIsIncreasingString = I18nManager.getInstance().translate ("INCREASING_MULTIPLIER");

        Label wildIsIncreasingLabel = new Label (wildIsIncreasingString, new LabelStyle (FootballCarnivalAssets.getInstance ().getFont ("with_font.ttf"), null));
        introTable.addActor (wildIsIncreasingLabel);

        String andString = I18nManager.getInstance().translate ("AND");
        Label andLabel = new Label (andString, new LabelStyle (FootballCarnivalAssets.getInstance ().getFont ("with_font.ttf"), null));
        introTable.addActor (andLabel);

        String asString = I18nManager.getInstance().translate ("AS");
        Label asLabel = new Label (asString, new LabelStyle (FootballCarnivalAssets.getInstance ().getFont ("with_font.ttf"), null));
        introTable.addActor (asLabel);

        String wildString = I18nManager.getInstance().translate ("EXTRA_WILD");
        Label extraWildLabel = new Label (wildString, new LabelStyle (FootballCarnivalAssets.getInstance ().getFont ("extra_wild_font.ttf"), null));
        introTable.addActor (extraWildLabel);

        Image wild_icon = new Image (FootballCarnivalAssets.getInstance ().getTexture ("football_carnival/int-ico.png"));
        introTable.addActor (wild_icon);

        // sum covers the icon, 1.5 times the "as" label and the extra-wild label. The row runs from
        // introTable getWidth()/2 - sum/2 to getWidth()/2 + sum/2; getWidth() 600 and sum 200 give
        // 200 to 400.
        final float sum = wild_icon.getWidth () + 1.5f*asLabel.getWidth () + extraWildLabel.getWidth ();
        // The placements below form a chain. The icon reads extraWildLabel.getY(), asLabel reads
        // the icon's getRight(), and each upper label reads the one beneath it, so reordering them
        // uses stale values.
        extraWildLabel.setPosition ((int)(introTable.getWidth ()/2 + sum/2 - extraWildLabel.getWidth ()),
                (int)((dimens.introTextY + asLabel.getHeight () - extraWildLabel.getHeight ()*0.8)));
        // The icon starts the row at its left end and drops a quarter of its own height below the
        // extra-wild label's bottom.
        wild_icon.setPosition ((int)((introTable.getWidth ()/2 - sum/2)), (int)((extraWildLabel.getY () - wild_icon.getHeight ()/4)));
        // A gap of 0.2 of the label's width separates it from the icon. With the 1.5 factor in
        // sum, about 0.3 of its width is left before the extra-wild label.
        asLabel.setPosition ((int)(wild_icon.getRight () + asLabel.getWidth ()*0.2), dimens.introTextY);
        // The and label starts one as-label height above introTextY, so the text lines stack
        // upward from the icon row.
        andLabel.setPosition ((int)(introTable.getWidth ()/2 - andLabel.getWidth ()/2), (int)(dimens.introTextY + asLabel.getHeight ()));
        wildIsIncreasingLabel.setPosition ((int)(introTable.getWidth ()/2 - wildIsIncreasingLabel.getWidth ()/2),
                (int)(andLabel.getY () + andLabel.getHeight ()*1));
        withLabel.setPosition ((int)(introTable.getWidth ()/2 - withLabel.getWidth ()/2), (int)(wildIsIncreasingLabel.getY () + wildIsIncreasingLabel.getHeight ()*1));

        addActor (introTable);
        // The group is centred on screen first; the check below may move it up.
        introTable.setPosition ((int)(screenWidth/2 - introTable.getWidth ()/2), (int)(screenHeight/2 - introTable.getHeight ()/2));

        // Fallback for when the sum of the two getY() values is negative. introTable is placed
        // again with |continueButton.getY()| as the second argument, so -40 becomes 40.
        if (introTable.getY () + continueButton.getY () < 0) {
            // The button's bottom then lands exactly on screen y 0: a button at -30 gives the
            // group y 30.
            introTable.setPosition ((int)(screenWidth/2 - introTable.getWidth ()/2), (int)Math.abs (continueButton.getY ()));
        }
        // Black at 0.7 alpha, used for the full-screen dimming in draw.
        overlayColor = new Color (0.0f, 0.0f, 0.0f, 0.7f);
    }

    @Override
    public void draw () {

        // The dimming is drawn only while enabled is set; super.draw runs either way.
        if (enabled) {

            // Blending must be on for the 0.7 alpha to let the game show through, and it is turned
            // off again afterwards.
            Gdx.gl.glEnable (GL20.GL_BLEND);
            Gdx.gl.glBlendFunc (GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

            // The rectangle is drawn before super.draw, so the group's actors appear over the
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
        // The stage owns its ShapeRenderer, so it is freed here before the base disposal.
        shapeRenderer.dispose ();
        super.dispose ();
    }

}
