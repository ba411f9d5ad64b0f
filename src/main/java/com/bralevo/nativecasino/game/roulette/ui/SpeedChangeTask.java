/*
 * Moves the SpeedIndicator one segment at a time toward the level for a speed fraction, on its own
 * thread, so the change is animated.
 */
package com.bralevo.nativecasino.game.roulette.ui;

class SpeedChangeTask implements Runnable {
    final float targetSpeed;
    final SpeedIndicator indicator;

    SpeedChangeTask(SpeedIndicator speedIndicator, float spPercentage) {
        this.indicator = speedIndicator;
        this.targetSpeed = spPercentage;
    }

    @Override
    public void run() {
        int diff;
        int targetLevel;

        // For example, with 18 segments a fraction of 0.5 gives level 9. Any fraction below 1/18
        // truncates to 0 and is raised to 1, so at least one segment stays lit.
        targetLevel = (int) (targetSpeed * indicator.segments.length);
        if (targetLevel == 0) targetLevel += 1;

        // A positive difference means too many segments are lit and some are dimmed; a negative
        // one means more are lit.
        diff = indicator.level - targetLevel;

        // turn lights on or off
        while (diff != 0) {
            if (diff > 0) // turn one off
            {
                indicator.dimLastSegment();
                diff--;
            } else if (diff < 0) // turn one on
            {
                indicator.lightNextSegment();
                diff++;
            }

            try {
                // The 40 ms pause spaces out the single-segment changes so they are visible, about
                // 0.36 s for a full sweep of 18 segments.
                Thread.sleep(40);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // level is updated only after the loop ends, so a second task started during the sweep
        // computes its difference from the old level.
        indicator.level = targetLevel; //set new level

    }
}
