/*
 * Posted runnable that performs one SpinController.spinNext step on the render thread.
 */
package com.bralevo.nativecasino.game.hotelofhorror.network;

class SpinRunnable implements Runnable {
    final SpinController controller;

    SpinRunnable(SpinController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.spinNext();
    }
}
