/*
 * Runnable that, when run, calls the controller's not-connected handler and holds no other state.
 */
package com.bralevo.nativecasino.controller;

class RefreshTask implements Runnable {
    final BaseController controller;

    RefreshTask(BaseController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.onNotConnected();
    }
}
