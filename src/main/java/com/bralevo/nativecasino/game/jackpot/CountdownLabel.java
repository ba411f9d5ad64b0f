/*
 * Label that counts whole seconds down from a start call and rewrites its text each frame through
 * a format pattern. It keeps the text horizontally centered on the screen, and when time runs out
 * it shows zero once and notifies the listener.
 */
package com.bralevo.nativecasino.game.jackpot;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.util.concurrent.TimeUnit;

public class CountdownLabel extends Label {
    private String formatPattern;
    private CountdownListener listener;
    private long startTime;
    private long durationSeconds;

    public CountdownLabel(String str, LabelStyle style) {
        super(str, style);
        // The constructor text doubles as the format pattern, so it needs one integer placeholder
        // such as %d.
        this.formatPattern = str;
    }

    public void start(long duration, CountdownListener listener) {
        this.durationSeconds = duration;
        this.listener = listener;
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // A value of -1 marks a finished countdown, so act stops updating once the listener has
        // fired.
        if (this.startTime != -1) {
            long dutaionLeft = this.durationSeconds - TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - this.startTime);
            // Seconds are truncated, so a 10-second count still shows 0 at 10.5 seconds elapsed
            // and ends at 11 seconds, when the remaining time becomes -1.
            if (dutaionLeft < 0) {
                this.startTime = -1;
                setText(String.format(this.formatPattern, new Object[]{Integer.valueOf(0)}));
                this.listener.onFinished();
            } else {
                setText(String.format(this.formatPattern, new Object[]{Long.valueOf(dutaionLeft)}));
            }
            setX((float) ((int) (Gdx.graphics.getWidth() / 2 - getGlyphLayout().width / 2.0f)));
        }
    }
}
