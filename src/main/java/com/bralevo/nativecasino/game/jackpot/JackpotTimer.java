/*
 * Counts down 30 seconds from startCountdown on the wall clock and shows the remaining whole
 * seconds on a centered label. Each act call recomputes the time left, and when it goes below zero
 * the timer stops itself and calls grid.spin() once. stopCountdown halts counting without
 * spinning.
 */
package com.bralevo.nativecasino.game.jackpot;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bralevo.nativecasino.game.ironman2.screen.IronMan2Assets;

import java.util.concurrent.TimeUnit;

class JackpotTimer extends Group {

    private final Label timerLabel;
    /**
     * -1 means stopped; act does nothing until startCountdown sets a real start time.
     */
    private long startMillis = -1;
    private final long totalSeconds = 30;
    private final Image background;
    private final JackpotGrid grid;

    public JackpotTimer(JackpotGrid grid) {
        this.grid = grid;
        Label.LabelStyle red = new Label.LabelStyle(IronMan2Assets.getInstance().getFont("iron_man2/fonts/jackpotTimerFont.ttf"), null);
        red.font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        timerLabel = new Label(String.valueOf(totalSeconds), red);
        background = new Image(IronMan2Assets.getInstance().getTexture("iron_man2/jackpot/time_left_bg.png"));
        setSize(background.getWidth(), background.getHeight());
        background.setPosition(getWidth()/2, getHeight()/2, Align.center);
        timerLabel.setPosition(getWidth()/2, getHeight()/2, Align.center);
        addActor(background);
        addActor(timerLabel);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (startMillis != -1) {
            long duration = System.currentTimeMillis() - startMillis;
            // toSeconds truncates: after 12,400 ms the label shows 18; from 30,000 to 30,999 ms it
            // shows 0; at 31,000 ms seconds becomes -1 and the round ends.
            long seconds = totalSeconds - TimeUnit.MILLISECONDS.toSeconds(duration);
            if (seconds < 0) {
                // finish
                startMillis = -1;
                timerLabel.setText("0");
                grid.spin();
            } else {
                timerLabel.setText(String.valueOf(seconds));
            }
            // The text width changes with the digits, so the label is resized to its preferred
            // size and centered again.
            timerLabel.setSize(timerLabel.getPrefWidth(), timerLabel.getPrefHeight());
            timerLabel.setPosition(getWidth()/2, getHeight()/2, Align.center);
        }
    }

    public void startCountdown() {
        startMillis = System.currentTimeMillis();
        timerLabel.setText(String.valueOf(totalSeconds));
    }

    public void stopCountdown() {
        startMillis = -1;
    }

}
