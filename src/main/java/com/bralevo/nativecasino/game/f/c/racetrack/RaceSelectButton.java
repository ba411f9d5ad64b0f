/*
 * One of the race's select buttons: each holds a fixed place number and passes it to its
 * PlaceSelectListener when clicked, and onTap reads it back so RaceTrack can hide the other
 * buttons.
 */
package com.bralevo.nativecasino.game.f.c.racetrack;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.FrankieDettoriDimens;
import com.bralevo.nativecasino.game.slot.controls.ThreeStateButton;
import com.bralevo.nativecasino.game.frankiedettori.FrankieDettoriAssets;

/**
 * Race game buttons
 *
 *
 */
public class RaceSelectButton extends ThreeStateButton {
    /**
     * Member variables
     */
    private int place;
    private PlaceSelectListener listener;

    /**
     * Constructor
     *
     * @param normalPath  normal state image path
     * @param pressedPath image path
     * @param place       place
     * @param listener    listener
     */
    public RaceSelectButton(String normalPath, String pressedPath, int place, PlaceSelectListener listener) {
        // The normal image doubles as the third state, as on the other buttons.
        super(normalPath, pressedPath, normalPath, FrankieDettoriAssets.getInstance());

        this.place = place;
        this.listener = listener;

        // add Select label
        FrankieDettoriDimens settings = Services.getDialogAssets();
        Label label = new Label(I18nManager.getInstance().translate("SELECT"), new Label.LabelStyle(FrankieDettoriAssets.getInstance().getFont("frankie_dettori/fonts/button_font.fnt"), null));
        addActor(label);

        // The caption is left-aligned at raceGameSelectButtonPadding rather than centred; its
        // height uses the same 40% rule.
        label.setPosition(settings.raceGameSelectButtonPadding, (int) (getHeight() / 2 - 0.4f * label.getHeight()));
    }

    /**
     * Returns the stored place (1–3 as RaceTrack creates them) with no side effects.
     */
    public int onTap(){
        return place;
    }

    @Override
    protected void onClick() {
        // The listener gets this button's own place, so one listener can serve all three.
        listener.selectPlace(place);
    }

 }
