/*
 * Seat-choice screen with a background, three animated arrows over the left, center and right
 * seats, a translated prompt and a hidden selection frame, all placed from the screen size and
 * config. A click goes through SeatClickListener into selectSeat, which acts only once, hides the
 * prompts, frames the chosen seat and starts SlideTask after 1.1 s. SlideTask plays the matching
 * intro on the reel spinner. Its completion callback tells the listener the selection ended, and
 * its ready callback later hides this picker and stops the cycling light started here.
 */
package com.bralevo.nativecasino.game.seatselect;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.callbacks.video.Callback;
import com.bralevo.nativecasino.callbacks.video.ReadyListener;
import com.bralevo.nativecasino.common.dimens.BurningCherryDimens;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.game.bigwin.GameAssets;
import com.bralevo.nativecasino.game.bigwin.model.BigWinVideoManager;
import com.bralevo.nativecasino.game.bonus.TutorialBubble;

public class SeatPicker extends Group {

    private int centerX;
    private int screenHeight;

    SeatPickListener listener;
    private Image background;
    private int leftX;
    private int topY;
    private Image selectedFrame;
    private boolean seatSelected;

    public SeatPicker(BigWinVideoManager reelSpinner, SeatPickListener listener) {

        this.listener = listener;
        this.reelSpinner = reelSpinner;

        config = Services.getButtonAssets();
        centerX = Gdx.graphics.getWidth() / 2;
        screenHeight = Gdx.graphics.getHeight();

        background = new Image(
                GameAssets.getInstance().getTexture("bc3d/intro/bg_pick_seat.jpg"));

        // The background is offset from the screen center by half of its getWidth(), e.g. 640 - 800
        // / 2 = 240.
        leftX = (int)(centerX - background.getWidth() / 2);
        // The background and the selection frame are both aligned to the top of the screen.
        topY = (int)(screenHeight - background.getHeight());

        background.setPosition(leftX, topY);
        addActor(background);

        /* initialize selection frame */
        selectedFrame = new Image(
                GameAssets.getInstance().getTexture("bc3d/intro/bg_selected_seat.png")
        );
        // The frame starts centered; selectSeat shifts it sideways.
        selectedFrame.setPosition(
                (int)(centerX - selectedFrame.getWidth() / 2),
                screenHeight - selectedFrame.getHeight()
        );
        selectedFrame.setVisible(false);
        addActor(selectedFrame);

        // Arrows share one y, half of background.getHeight() below the screen height, e.g. 1080 -
        // 400 * 0.5 = 880.
        int arrowY = (int)(screenHeight - background.getHeight() * 0.5f);

        /* initialize arrows */
        leftArrow = new SeatArrow();
        // Side arrows sit introSideSlotsShift left and right of center, each centered on its own
        // width.
        leftArrow.setPosition(
                (int)(centerX - config.introSideSlotsShift - leftArrow.getWidth() / 2),
                arrowY);
        addActor(leftArrow);

        centerArrow = new SeatArrow();
        centerArrow.setPosition(
                (int)(centerX - centerArrow.getWidth() / 2),
                arrowY);
        addActor(centerArrow);

        rightArrow = new SeatArrow();
        rightArrow.setPosition(
                (int)(centerX + config.introSideSlotsShift - rightArrow.getWidth() / 2),
                arrowY);
        addActor(rightArrow);

        /* add label */
        pickSeatLabel = new TutorialBubble(
                I18nManager.getInstance().translate("PICK_A_SEAT")
        );
        // The prompt is centered horizontally on the bottom edge.
        pickSeatLabel.setPosition((int)(centerX - pickSeatLabel.getWidth() / 2), 0);
        addActor(pickSeatLabel);

        // The larger of width and height is passed as the click listener's screen width, e.g. 1080
        // by 1920 gives 1920.
        int screenWidth = (Gdx.graphics.getWidth() < Gdx.graphics.getHeight()) ?
                Gdx.graphics.getHeight() : Gdx.graphics.getWidth();

        addListener(new SeatClickListener(this, screenWidth));

        reelSpinner.startCycleLight();
    }

    /**
     * side is -1, 0 or 1 and moves the frame side * introSideSlotsShift from center, e.g. -1 with
     * 600 moves it 600 pixels left. The seatSelected flag makes later clicks return at once, so
     * each picker runs one intro.
     */
    void selectSeat(int side) {
        if (seatSelected) {
            return;
        }
        seatSelected = true;

        listener.onSelectionStart();

        /* hide arrows and label */
        leftArrow.setVisible(false);
        centerArrow.setVisible(false);
        pickSeatLabel.setVisible(false);
        rightArrow.setVisible(false);

        /* position selection frame */
        selectedFrame.setX((int)(centerX - selectedFrame.getWidth() / 2 +
                side * config.introSideSlotsShift));
        selectedFrame.setVisible(true);

        Callback onSelected = new SeatSelectCallback(this);
        ReadyListener onFinished = new DelayedCallback(this);

        Timer.Task slideTask = new SlideTask(
                this, side, onSelected, onFinished
        );
        // Delay in seconds between showing the frame and starting the intro.
        Timer.schedule(slideTask, 1.1f);
    }

    /**
     * Package-private so SlideTask and RevealTask can drive the intro video and the cycling light.
     */
    final BigWinVideoManager reelSpinner;

    /**
     * Package-private for SeatClickListener, which reads introSideSlotsShift.
     */
    BurningCherryDimens config;
    private SeatArrow leftArrow;
    private SeatArrow centerArrow;
    private TutorialBubble pickSeatLabel;
    private SeatArrow rightArrow;
}
