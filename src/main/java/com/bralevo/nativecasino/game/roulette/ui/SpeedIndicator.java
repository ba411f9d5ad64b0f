/*
 * Shows ball speed as a gauge image with 18 segment images over it and a centred caption.
 * setSpeed() hands the target to a SpeedChangeTask thread, which calls lightNextSegment and
 * dimLastSegment one step at a time and then stores the new level. The group starts hidden.
 */
package com.bralevo.nativecasino.game.roulette.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bralevo.nativecasino.common.format.ColorUtils;
import com.bralevo.nativecasino.common.format.I18nManager;

/**
 * Displays the ball speed as a row of lit segments.
 */
public class SpeedIndicator extends Group {


    /**
     * Segment textures are numbered from 1, so segments[i] uses texture i + 1.
     */
    Image[] segments = new Image[18];
    Image gauge;
    /**
     * Read and written by SpeedChangeTask, which uses it as the starting point for its difference.
     */
    int level = 0; // number of lit segments


    public SpeedIndicator() {
        gauge = new Image(RouletteResources.getInstance().getTexture("roulette/speed_indicator/speedometr.png"));


        addActor(gauge);

        for (int i = 0; i < segments.length; i++) {
            segments[i] = new Image(RouletteResources.getInstance().getSpeedIndicatorTexture(i + 1));
            segments[i].setVisible(false);
            addActor(segments[i]);
        }

        //place indicator top right
        this.setPosition(Gdx.graphics.getWidth() - gauge.getWidth(),
                Gdx.graphics.getHeight() - gauge.getHeight());

        this.setVisible(false);


        Label lbl = new Label(I18nManager.getInstance().translate("BALL_SPEED"), new Label.LabelStyle(
                RouletteResources.getInstance().getFont("speed_indicator_font.otf"),
                ColorUtils.fromArgb(-6630401L)));
        lbl.setAlignment(Align.center);
        // The caption wraps within 65% of the gauge width and is centred on the gauge.
        lbl.setWidth((int) (gauge.getWidth() * 0.65f));
        lbl.setWrap(true);
        lbl.setPosition((int) (gauge.getWidth() / 2f - lbl.getWidth() / 2f), (int) (gauge.getHeight() / 2f - lbl.getHeight() / 2f));
        // Linear filtering smooths the font texture when it is drawn at a scaled size.
        lbl.getStyle().font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        addActor(lbl);
    }

    /**
     * A fraction of full speed; each call starts a new thread.
     */
    public void setSpeed(float spPercentage) {
        new Thread(new SpeedChangeTask(this, spPercentage)).start();
    }


    /**
     * Overrides Group.clear(), which would remove the children; here the segments are only hidden
     * and the level is reset to 0.
     */
    @Override
    public void clear() {
        for (Image image : segments) {
            image.setVisible(false);
        }
        level = 0;
    }


    /**
     * Lights the first hidden segment from index 0 upward, so the segments fill from the lowest
     * index.
     */
    final void lightNextSegment() {
        for (Image image : segments) {
            if (!image.isVisible()) {
                image.setVisible(true);
                break;
            }
        }
    }

    /**
     * Scans from the highest index downward and dims the first lit segment, undoing
     * lightNextSegment in reverse order.
     */
    final void dimLastSegment() {
        for (int i = segments.length; i > 0; i--) {
            if (segments[i - 1].isVisible()) {
                segments[i - 1].setVisible(false);
                break;
            }
        }
    }


}
