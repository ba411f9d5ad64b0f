/*
 * Hosts the race bonus on a modal stage: a full background, then a group holding the reels
 * background, a title panel, the RaceTrack and a FreeGamesPanel laid over the track. A place pick
 * stops the ambient sound and sets the win amount, the race finish hands the results and pick to
 * the panel, and the panel's finish notifies the screen and disables the view. setEnabled(true)
 * plays the intro and resets the track; setRaceResults starts the animated race, while startRace
 * shows the finished state at once.
 */
package com.bralevo.nativecasino.game.f.c.racetrack;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.FrankieDettoriDimens;
import com.bralevo.nativecasino.common.game.engine.ModalStage;
import com.bralevo.nativecasino.game.frankiedettori.FrankieDettoriAssets;
import com.bralevo.nativecasino.game.frankiedettori.FrankieDettoriScreen;
import com.bralevo.nativecasino.game.frankiedettori.GameSounds;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog for viewing racing bonus game
 *
 *
 */
public class RaceView extends ModalStage implements RaceCallback, FreeGamesListener {



    /**
     * Game core object
     */
    private FrankieDettoriScreen listener;

    private RaceTrack raceTrack;
    private FreeGamesPanel resultsPanel;
    private List results;
    private int selectedPlace;

    /**
     * Constructor
     *
     * @param listener core
     */
    public RaceView(FrankieDettoriScreen listener) {
        this.listener = listener;

        //get background
        Texture background = FrankieDettoriAssets.getInstance().getTexture("frankie_dettori/bg_main.jpg");

       addActor(new Image(background));
        final FrankieDettoriDimens settings = Services.getDialogAssets();

        Group raceViewGroup=new Group();

        //get background
        Texture raceViewBg = FrankieDettoriAssets.getInstance().getTexture("frankie_dettori/main_reels_bg.png");

        Image reelsBg=new Image(raceViewBg);

        raceViewGroup.addActor(reelsBg);


        //PANEL 1

        Texture panelBG= FrankieDettoriAssets.getInstance().getTexture("frankie_dettori/free_games/free_games_race_title_bg.png");

        Image panelBgImage=new Image(panelBG);
        raceViewGroup.addActor(panelBgImage);

        // Centres the title panel horizontally and places it freeGamesRaceTitleY below the top of
        // the reels.
        panelBgImage.setPosition((int)(reelsBg.getWidth()/2-panelBgImage.getWidth()/2),(int)(reelsBg.getTop()-settings.freeGamesRaceTitleY));


        String title=I18nManager.getInstance().translate("FREE_GAMES_RACE");
        BitmapFont titleFont = FrankieDettoriAssets.getInstance().getFont("frankie_dettori/fonts/free_games_font.fnt");
        Label.LabelStyle titleStyle = new Label.LabelStyle(titleFont, null);
        Label titleLabel = new Label(title, titleStyle);
        // The caption is centred on the panel using the same 40% vertical rule as the buttons.
        titleLabel.setPosition((int)(reelsBg.getWidth()/2-titleLabel.getWidth()/2),(int)(panelBgImage.getY()+panelBgImage.getHeight()/2-titleLabel.getHeight()*0.40f));
        raceViewGroup.addActor(titleLabel);


        //PANEL 1

        raceViewGroup.setWidth(reelsBg.getWidth());
        // The group's height runs up to the title panel's top, so the screen centring below
        // includes the panel.
        raceViewGroup.setHeight(panelBgImage.getTop());

        float x=reelsBg.getWidth()/2;
        float y=reelsBg.getHeight()/2;

        // The track centre is offset from the reel centre by slotPaddingBottom.
        float yMainGroup = y + settings.slotPaddingBottom;

        raceTrack = new RaceTrack(x,yMainGroup,this);
        raceViewGroup.addActor(raceTrack);

        addActor(raceViewGroup);

        // Centres the whole group on the screen, rounded to whole pixels.
        raceViewGroup.setPosition((int) (Gdx.graphics.getWidth() / 2 - raceViewGroup.getWidth() / 2), (int) (Gdx.graphics.getHeight() / 2 - raceViewGroup.getHeight() / 2));


        //PANEL 2
        float xPanel = raceTrack.getWidth();
        float yPanel = raceTrack.getHeight();

        // Free Games panel
        resultsPanel = new FreeGamesPanel(xPanel, yPanel,this);
        raceViewGroup.addActor(resultsPanel);

        // The panel has the track's size and position, so it covers the track when visible.
        resultsPanel.setPosition(raceTrack.getX(), raceTrack.getY());


    }

    @Override
    public void onRaceFinished() {
        // selectedPlace holds the value from the latest onPlaceSelected.
        resultsPanel.selectHorse(results, selectedPlace);
    }

    @Override
    public void onPlaceSelected(int place) {
        GameSounds.getInstance().stopFeatureAmbient();
        selectedPlace = place;
        // The place (1–3) is passed to the screen unchanged.
        listener.setWinAmount(place);
    }


    @Override
    public void onFinish() {
        listener.onBetChanged();

        // Disabling comes before hiding the panel, which the next enable also hides.
        setEnabled(false);
        resultsPanel.setVisible(false);
    }

    /**
     * Start the race with the given results
     *
     * @param results race results
     */
    public void setRaceResults(int winPlace, int selectPlace, ArrayList results) {
        this.results = results;
        // The list must contain 1, 2 and 3, as RaceTrack.start requires.
        raceTrack.start(this.results);
    }

    public void startRace(int place, int freeGamesWin, ArrayList list) {
        // Jumps the track to its end state and shows the panel with the given results, with no
        // animation.
        raceTrack.showFinished();
        resultsPanel.setVisible(true);
        resultsPanel.selectHorse(list, place);
        // Sets the field directly rather than through setEnabled, so the intro sound, track reset
        // and panel hiding there do not undo the panel just shown.
        enabled = true;
    }

    @Override
    public void setEnabled(boolean value) {
        super.setEnabled(value);

        // Reads the field as left by super.setEnabled, so this only runs on enabling.
        if (enabled) {
            GameSounds.getInstance().stopFeaturePending();
            GameSounds.getInstance().playRaceIntro();
            raceTrack.reset();
            resultsPanel.setVisible(false);
        }
    }
}
