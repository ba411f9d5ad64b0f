/*
 * Shows a looping hint for launching the ball: a ball swipe sequence of 14 frames, with a finger
 * image that follows the frames. spin() makes the group visible, places it and starts a SpinTask
 * thread. That thread calls animateStep for each frame until reset() hides the group. There is one
 * frame set for each direction, and a table of per-frame finger positions as fractions of the
 * frame size.
 */
package com.bralevo.nativecasino.game.roulette.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Animated hint showing the swipe that launches the ball, with a finger
 * following the frames.
 */
public class BallLauncherView extends Group {

    /**
     * Each stop table has one entry per frame (14) and gives the finger position as a fraction of
     * the frame width or height. Entries 0, 12 and 13 are zero, and animateStep hides the finger
     * at those frames.
     */
    private static float[] xStops = new float[]{0f, 0.877f, 0.685f, 0.507f, 0.348f, 0.219f, 0.144f, 0.112f, 0.126f, 0.192f, 0.382f, 0.422f, 0f, 0f};
    private static float[] yStops = new float[]{0f, 0.921f, 0.876f, 0.822f, 0.751f, 0.657f, 0.551f, 0.443f, 0.325f, 0.227f, 0.129f, 0.044f, 0f, 0f};
    private static float[] zStops = new float[]{0f, 0.123f, 0.315f, 0.493f, 0.652f, 0.781f, 0.856f, 0.888f, 0.874f, 0.808f, 0.718f, 0.578f, 0f, 0f};
    /**
     * The clockwise y positions, read together with zStops for x; the values are the same as
     * yStops.
     */
    private static float[] yStopsAlt = new float[]{0f, 0.921f, 0.876f, 0.822f, 0.751f, 0.657f, 0.551f, 0.443f, 0.325f, 0.227f, 0.129f, 0.044f, 0f, 0f};

    Image[] frontImages = new Image[14];
    Image[] backImages = new Image[14];
    private Thread thread = null;
    private float stepX;
    private float stepY;
    private float startX;
    private float startY;
    private float endX;
    private float endY;
    Image fingerImage;



    public BallLauncherView() {

        fingerImage = new Image(RouletteResources.getInstance().getTexture("roulette/icons/ic_finger.png"));
        fingerImage.setVisible(false);
        this.addActor(fingerImage);

        // add ball images for individual frames of both rotations
        for (int i = 0; i < frontImages.length; i++) {
            this.frontImages[i] = new Image(RouletteResources.getInstance().getBallSpinSwipeTexture(i, true));
            frontImages[i].setVisible(false);
            this.addActor(frontImages[i]);
            this.backImages[i] = new Image(RouletteResources.getInstance().getBallSpinSwipeTexture(i, false));
            backImages[i].setVisible(false);
            this.addActor(backImages[i]);
        }


        // The frame size is taken from the first front frame and is used both to scale the stop
        // fractions and to align the group's end positions.
        stepX = this.frontImages[0].getWidth();
        stepY = this.frontImages[0].getHeight();
        // The start and end points sit 0.57 screen heights left and right of the screen centre.
        // The end point subtracts the frame width so that the frame's right edge lands on that
        // mark; both sit 0.36 screen heights above the centre, less one frame height.
        startX = Gdx.graphics.getWidth() / 2 - Gdx.graphics.getHeight() * .57f;
        startY = Gdx.graphics.getHeight() / 2 + Gdx.graphics.getHeight() * .36f - stepY;
        endX = Gdx.graphics.getWidth() / 2 + Gdx.graphics.getHeight() * .57f - stepX;
        endY = Gdx.graphics.getHeight() / 2 + Gdx.graphics.getHeight() * .36f - stepY;


        this.setVisible(false);
    }

    /**
     * The visibility check makes a second call do nothing while an animation is running, so only
     * one SpinTask thread runs at a time. Clockwise starts from the right end point and
     * anticlockwise from the left.
     */
    public void spin(boolean directionClockwise) {
        if (!isVisible()) {
            this.setVisible(true);

            if (directionClockwise) {
                setPosition(endX, endY);
            } else {
                setPosition(startX, startY);
            }
            new Thread(new SpinTask(this, directionClockwise)).start();
        }
    }


    /**
     * Hides every frame of both directions, so a new run does not show frames left over from the
     * other direction.
     */
    final void resetImages() {
        for (int i = 0; i < frontImages.length; i++) {
            frontImages[i].setVisible(false);
            backImages[i].setVisible(false);
        }
    }

    /**
     * Overrides Group.clear(), which would otherwise remove all child actors; here the frames and
     * the finger are only hidden, so they stay available for the next spin.
     */
    @Override
    public void clear() {
        resetImages();
        fingerImage.setVisible(false);
    }

    /**
     * The step runs from 0 to the frame count inclusive. The extra value wraps to frame 0 and
     * hides the finger, closing the loop. Each call shows the current frame and hides the one
     * before it.
     */
    void animateStep(int step, boolean clockwise) {
        Image arr[] = clockwise ? frontImages : backImages;
        if (step == arr.length) {
            fingerImage.setVisible(false);
        } else {
            fingerImage.setVisible(true);
        }

        if (step == arr.length)
            step = 0;

        arr[step].setVisible(true);
        // At frame 0 the frame before it is the last frame of the previous pass, which is still
        // showing.
        if (step == 0) {
            arr[arr.length - 1].setVisible(false);
        } else {
            arr[step - 1].setVisible(false);
        }

        float fingerX, fingerY;
        if (clockwise) {
            float xRatio = zStops[step];
            fingerX = xRatio * stepX;
            float yRatio = yStopsAlt[step];
            fingerY = yRatio * stepY;
        } else {
            float xRatio = xStops[step];
            fingerX = xRatio * stepX;
            float yRatio = yStops[step];
            fingerY = yRatio * stepY;
        }

        // An all-zero stop marks a frame with no finger, so the earlier visibility choice is
        // replaced here.
        if (fingerX == 0f && fingerY == 0f) {
            fingerImage.setVisible(false);
        } else {
            fingerImage.setVisible(true);
        }

        //shift the finger so that its tip marks the position
        float xOffset = -0.16f * fingerImage.getWidth();
        float yOffset = 0.165f * fingerImage.getHeight();

        // The finger's top edge is moved onto the stop point, then shifted by the tip offsets. For
        // example, with a 100×100 finger and a stop at (50, 80), it is placed at (34, -3.5).
        fingerImage.setPosition(fingerX + xOffset, fingerY - fingerImage.getHeight() + yOffset);
        fingerImage.toFront();
    }

    /**
     * Hiding the group also ends the SpinTask loop, which checks isVisible() after each full pass.
     */
    public void reset() {
        for (int i = 0; i < frontImages.length; i++) {
            this.frontImages[i].setVisible(false);
            this.backImages[i].setVisible(false);
        }
        this.setVisible(false);
    }
}
