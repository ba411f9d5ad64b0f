/*
 * Turns a click on the seat picker into a seat choice: -1 for left, 0 for center, 1 for right.
 */
package com.bralevo.nativecasino.game.seatselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SeatClickListener extends ClickListener {

    final SeatPicker picker;
    final int screenWidth;

    SeatClickListener(SeatPicker picker, int screenWidth) {
        this.picker = picker;
        this.screenWidth = screenWidth;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {

        /* divide the screen into three parts: left, center and right */
        if (x < screenWidth / 2 - picker.config.introSideSlotsShift / 2f) {
            // The center band is introSideSlotsShift wide around screenWidth / 2. For example,
            // 1920 and 600 give left below 660, center below 1260, and right otherwise.
            picker.selectSeat(-1);
        } else if (x < screenWidth / 2 + picker.config.introSideSlotsShift / 2f) {
            picker.selectSeat(0);
        } else {
            picker.selectSeat(1);
        }
    }
}
