/*
 * Label that shows a seconds countdown in the timer font, placed from the screen's right edge
 * using the given margins.
 */
package com.bralevo.nativecasino.game.roulette2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.bralevo.nativecasino.common.dimens.RouletteDimens;
import com.bralevo.nativecasino.game.roulette.ui.RouletteResources;

public class TimerLabel extends Label {
    private final String timerFormat;

    public TimerLabel(RouletteDimens dimens) {
        super("", new LabelStyle(RouletteResources.getInstance().getFont("roulette/fonts/font_timer.fnt"), Color.WHITE));
        timerFormat = "00:%02d";
        // The label's left edge sits timerMarginX pixels left of the screen's right edge.
        setPosition(Gdx.graphics.getWidth() - dimens.timerMarginX, dimens.timerMarginY);
    }

    /**
     * The minutes part is fixed at 00 and the seconds are zero-padded to two digits, so 7 shows as
     * 00:07.
     */
    public void setTime(int timeSeconds) {
        super.setText(String.format(timerFormat, timeSeconds));
    }
}
