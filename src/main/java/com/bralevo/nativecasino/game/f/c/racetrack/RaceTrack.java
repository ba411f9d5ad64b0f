/*
 * Runs the horse-race bonus inside a clipped rectangle: grass textures laid side by side scroll
 * left for about ten seconds while three HorseAnimation objects advance along random paths for
 * their assigned places. Three select buttons let the player pick a place; selectPlace hides the
 * others and reports the choice to the RaceCallback. start assigns places and begins scrolling,
 * draw advances each step, and once the track reaches its end position it hides the buttons and
 * calls onRaceFinished. reset restores the start layout; showFinished jumps to the end state
 * without animating.
 */
package com.bralevo.nativecasino.game.f.c.racetrack;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.FrankieDettoriDimens;
import com.bralevo.nativecasino.game.frankiedettori.FrankieDettoriAssets;

import java.util.List;

/**
 * Class for racing game
 *
 *
 */
public class RaceTrack extends Group implements PlaceSelectListener {
    /**
     * Percentage of track height of start positions for each button
     */
    private float [] lanePercents = new float[] {0.7f, 0.475f, 0.25f};
    /** three buttons */
    private Array buttons = new Array();
    /** clipping rectangle */
    private Rectangle bounds;
    /** scissor rectangle */
    private Rectangle scissor;
    /**
     * Receives both the selected place and the race finish.
     */
    private RaceCallback listener;

    /**
     * Race track frame images
     */
    private Texture[] frames;

    /**
     * Horses animations
     */
    private HorseAnimation horseFirst, horseSecond, horseThird;

    /**
     * Single frame width
     */
    private int frameWidth;

    /**
     * Positions of track frames
     */
    private float[] frameOffsets;

    /**
     * Total width in pixels of track
     */
    private int totalWidth;

    /**
     * Scrolling speed of track frames, pixels per second
     */
    private float speed;

    /**
     * Vertical position of track frames in pixels
     */
    private float frameY;

    /**
     * Indicates if animation is running
     */
    private boolean running;

    /**
     * Passed animation time in seconds
     */
    private float elapsed;

    private FrankieDettoriDimens settings;


    /**
     * Hides the horses in drawFrames; set at race end or by showFinished, cleared by reset.
     */
    private boolean finished;

    /**
     * Constructor
     *
     * @param listener core
     */
    public RaceTrack( float  centerX, float centerY, RaceCallback listener) {
        this.listener = listener;
        settings = Services.getDialogAssets();

        Image border= new Image(FrankieDettoriAssets.getInstance().getTexture("frankie_dettori/free_games/game_race_border.png"));

        setWidth(border.getWidth());
        setHeight(border.getHeight());
        // Centres the group on the given point, rounded to whole pixels.
        setPosition((int) (centerX - getWidth() / 2), (int) (centerY - getHeight() / 2));

        // The clip rectangle is taken from the position at this point; later moves of the group do
        // not update it.
        bounds = new Rectangle(getX(), getY(), getWidth(), getHeight());
        scissor = new Rectangle();

        frames = FrankieDettoriAssets.getInstance().getRaceGrassTextures();
        // Every frame is treated as having the first frame's width when offsets and totalWidth are
        // computed.
        frameWidth = frames[0].getWidth();

        frameOffsets = new float[frames.length];
        resetOffsets();

        totalWidth = frameWidth * frames.length;
        // The excess width scrolls in ten seconds, matching HorseAnimation's ten-second paths;
        // four 512 px frames (2048) in an 800 px border give (2048 − 800) / 10 = 124.8 px/s.
        speed = (totalWidth - getWidth()) / 10;

        // Centres the grass vertically inside the border.
        frameY = (int) (getY() + border.getHeight() / 2 - frames[0].getHeight() / 2);

        // Each horse gets its lane y (65%, 42.5% or 20% of the height above the bottom) and the
        // track width as scale, so path fractions become pixel distances along x.
        horseFirst = new HorseAnimation(new com.badlogic.gdx.utils.Array(FrankieDettoriAssets.getInstance().getHorseRegions(1)), (int) (getY() + 0.65f * getHeight()), getWidth());
        horseSecond = new HorseAnimation(new com.badlogic.gdx.utils.Array(FrankieDettoriAssets.getInstance().getHorseRegions(2)), (int) (getY() + 0.425f * getHeight()), getWidth());
        horseThird = new HorseAnimation(new com.badlogic.gdx.utils.Array(FrankieDettoriAssets.getInstance().getHorseRegions(3)), (int) (getY() + 0.2f * getHeight()), getWidth());
        // Places 1, 2 and 3 are added in list order because selectPlace looks a button up at index
        // place − 1.
        buttons.add(new RaceSelectButton("frankie_dettori/free_games/game_race_green_btn_normal.png", "frankie_dettori/free_games/game_race_green_btn_pressed.png", 1, this));
        buttons.add(new RaceSelectButton("frankie_dettori/free_games/game_race_yellow_btn_normal.png", "frankie_dettori/free_games/game_race_yellow_btn_pressed.png", 2, this));
        buttons.add(new RaceSelectButton("frankie_dettori/free_games/game_race_red_btn_normal.png", "frankie_dettori/free_games/game_race_red_btn_pressed.png", 3, this));

        for (Object obj : buttons) {
            RaceSelectButton button= (RaceSelectButton) obj;
            addActor(button);
        }




        // Added last so the border draws over buttons, grass and horses; making it untouchable
        // lets taps reach the buttons beneath.
        addActor(border);
        border.setTouchable(Touchable.disabled);
        layoutButtons();
    }

    /**
     * Expects place 1–3; the chosen button slides to width minus the padding over 0.3 s.
     */
    @Override
    public void selectPlace(int place) {
        ((RaceSelectButton)buttons.get(place-1)).addAction(Actions.moveTo(getWidth() - settings.raceGameSelectButtonPadding, ((RaceSelectButton)buttons.get(place-1)).getY(), 0.3f));


        for (Object obj : buttons) {
            RaceSelectButton button= (RaceSelectButton) obj;
            // Every button whose place differs from the selection is hidden.
            if(button.onTap()!=place) {

                button.setVisible(false);
            }
        }
        // The listener is told only after the buttons are rearranged.
        listener.onPlaceSelected(place);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Flushing first keeps sprites queued before this group from being clipped.
        batch.flush();

        // Maps bounds through the camera and batch transform into a screen-space scissor
        // rectangle.
        ScissorStack.calculateScissors(getStage().getCamera(), batch.getTransformMatrix(), bounds, scissor);
        ScissorStack.pushScissors(scissor);

        // The race advances inside draw, once per rendered frame, so it only moves while the track
        // is drawn.
        updateRace();
        drawFrames(batch);
        super.draw(batch, parentAlpha);

        // The second flush draws everything queued inside while the scissor is still active.
        batch.flush();
        ScissorStack.popScissors();
    }

    /**
     * Draw frames
     *
     * @param batch batch
     */
    private void drawFrames(Batch batch) {
        for (int i = 0; i < frames.length; ++i) {
            batch.draw(frames[i], frameOffsets[i], frameY);
        }

        // Only the grass remains once the race is over or skipped.
        if (!finished) {
            horseFirst.draw(batch, elapsed);
            horseSecond.draw(batch, elapsed);
            horseThird.draw(batch, elapsed);
        }
    }

    /**
     * Scroll frames
     */
    private void updateRace() {
        if (running) {
            elapsed += Gdx.graphics.getDeltaTime();
            moveFrames();
            updateHorses();

            // Stops when the first frame's left edge reaches getX() − (totalWidth − width), so the
            // last frame's right edge meets the track's right edge; with getX() 100, total 2048
            // and width 800 that is −1148.
            if (frameOffsets[0] <= getX() - (totalWidth - getWidth())) {
                running = false;
                // This snaps every frame to its exact end position, removing the final
                // step's overshoot.
                positionAtEnd();
                // Frames are snapped and buttons hidden before the listener runs; horses stop
                // drawing after it returns.
                hideButtons();
                listener.onRaceFinished();
                finished = true;
            }
        }
    }

    /**
     * Move all frames
     */
    private void moveFrames() {
        // Speed is constant, so the scroll is linear for the whole race.
        float speedNow = speed;

        float move = Gdx.graphics.getDeltaTime() * speedNow;

        for (int i = 0; i < frameOffsets.length; i++) {
            frameOffsets[i] -= move;
        }
    }


    /**
     * Animate horses
     */
    private void updateHorses() {
        // Horses use the accumulated elapsed time to choose their current path segment.
        horseFirst.update(elapsed);
        horseSecond.update(elapsed);
        horseThird.update(elapsed);
    }

    /**
     * Reset positions and show buttons
     */
    public void reset() {
        // Does not touch running; the next start begins from these offsets.
        resetOffsets();
        layoutButtons();

        horseFirst.reset();
        horseSecond.reset();
        horseThird.reset();

        finished = false;
    }

    /**
     * Point track to end position
     */
    public void showFinished() {
        // Skips the animation, and onRaceFinished is not called on this path.
        running = false;
        finished = true;

        hideButtons();
        positionAtEnd();
    }

    /**
     * Start animating frames
     * @param list race results
     */
    public void start(List list) {
        // Calls made while a race runs are ignored, so a running race cannot be restarted.
        if (!running) {
            elapsed = 0;

            // Places are assigned on every start, so each race draws fresh random paths.
            assignPlaces(list);

            running = true;
        }
    }

    /**
     * Hide animation buttons
     */
    private void hideButtons() {
        for (Object obj : buttons) {
            ((RaceSelectButton)obj).setVisible(false);
        }
    }

    /**
     * Set places fro horses
     *
     * @param list race results
     */
    private void assignPlaces(List list) {
        // Index in the list is the finishing place and the value is the horse: [2, 1, 3] gives
        // horse 1 second-place paths, horse 2 first and horse 3 third. Each of 1, 2 and 3 must be
        // present, or indexOf returns −1 and setPlace throws IllegalArgumentException.
        horseFirst.setPlace(list.indexOf(1));
        horseSecond.setPlace(list.indexOf(2));
        horseThird.setPlace(list.indexOf(3));
    }

    /**
     * Reset all frame offsets
     */
    private void resetOffsets() {
        for (int i = 0; i < frames.length; i++) {
            // Frame i starts at getX() + i × frameWidth, so frame 0 sits at the track's left edge.
            frameOffsets[i] = getX() + frameWidth * i;
        }
    }

    /**
     * Point to end position
     */
    private void positionAtEnd() {
        for (int i = 0; i < frames.length; i++) {
            // Frame i is placed so the last frame ends at the right edge; frame 0 lands exactly on
            // updateRace's stop threshold.
            frameOffsets[i] = getX() + getWidth() - (frames.length - i) * frameWidth;
        }
    }

    /**
     * Layout animation buttons
     */
    private void layoutButtons() {

        // X is half the width minus the button width, putting each button's right edge at the
        // middle; this also shows again buttons hidden by selectPlace or hideButtons.
        for (int i = 0; i < buttons.size; i++) {
            ((RaceSelectButton)buttons.get(i)).setPosition((int)(getWidth()/2-((RaceSelectButton)buttons.get(i)).getWidth()), (int) ( lanePercents[i] * getHeight()));
            ((RaceSelectButton)buttons.get(i)).setVisible(true);
        }
    }
}
