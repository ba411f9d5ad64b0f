/*
 * Runs on its own thread, blocking on the login, cashier and ready latches in that order before
 * calling the callback, which is skipped when null.
 */
package com.bralevo.nativecasino.regulation;

//waits for all three latches, then reports whether neither result flag is set
class StartupWaiter extends Thread {
    final SessionLatchController state;
    final Callback callback;

    StartupWaiter(SessionLatchController state, Callback callback) {
        this.state = state;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            state.loginLatch.await();
            state.cashierLatch.await();
            state.readyLatch.await();

            if(callback != null)
                callback.onResult(!state.loginResult && !state.cashierResult);
        } catch(InterruptedException e) {
            e.printStackTrace();
        }
    }
}
