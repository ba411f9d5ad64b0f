/*
 * Runs the BallLauncherView hint loop on a background thread. It plays every frame step at 100 ms,
 * pauses 500 ms, and repeats until the view is hidden, then hides it.
 */
package com.bralevo.nativecasino.game.roulette.ui;

class SpinTask implements Runnable {
    final BallLauncherView ball;
    final boolean clockwise;

    SpinTask(BallLauncherView ball, boolean directionClockwise) {
        this.ball = ball;
        clockwise = directionClockwise;
    }

    @Override
    public void run() {
        ball.resetImages();
        ball.fingerImage.setVisible(true);
        int iteration = 0;
        // The view is checked only between passes, so after reset() the current pass of about 1.5
        // s plays out first.
        while ( ball.isVisible()) {
            // The bound is inclusive, so each pass makes 15 calls; the last one wraps to frame 0
            // and hides the finger.
            for (int step = 0; step <= ball.frontImages.length; step++) {
                ball.animateStep(step, clockwise);
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // The finger stays hidden during the pause between passes.
            ball.fingerImage.setVisible(false);
            iteration++;
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        ball.setVisible(false);
    }
}
