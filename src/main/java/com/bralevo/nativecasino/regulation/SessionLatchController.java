/*
 * Tracks three latches for a session start: the login result, the cashier result and settings
 * readiness. startSession rearms them, sends the gateway requests and starts a StartupWaiter with
 * the callback. The result methods and onReady record their value and release their latch, while
 * cancel releases all three and clears the flags. setSessionService must be called before
 * startSession.
 */
package com.bralevo.nativecasino.regulation;

import com.bralevo.nativecasino.opengateway.service.modules.responsiblegambling.ResponsibleGamblingService;

import java.util.concurrent.CountDownLatch;

public class SessionLatchController {
    private ResponsibleGamblingService sessionService;

    // Released until a session starts: every controller hears the replies to any controller's
    // session, also before it starts one of its own.
    CountDownLatch loginLatch = new CountDownLatch(0);
    CountDownLatch cashierLatch = new CountDownLatch(0);
    CountDownLatch readyLatch = new CountDownLatch(0);

    boolean loginResult;
    boolean cashierResult;
    private boolean ready;

    public void setSessionService(ResponsibleGamblingService sessionService) {
        this.sessionService = sessionService;
    }

    public void startSession(Callback callback) {
        loginLatch = new CountDownLatch(1);
        cashierLatch = new CountDownLatch(1);

        // Settings are requested only until onReady has been seen; after that, readyLatch is left
        // as it is and no settings request is sent.
        if (!ready) {
            readyLatch = new CountDownLatch(1);
            sessionService.requestSettings();
        }

        sessionService.requestLimitByCode(3);
        sessionService.requestDepositLimits();

        new StartupWaiter(this, callback).start();
    }

    public void onLoginResult(boolean success) {
        loginResult = success;
        loginLatch.countDown();
    }

    public void onCashierResult(boolean success) {
        cashierResult = success;
        cashierLatch.countDown();
    }

    public void onReady() {
        ready = true;
        readyLatch.countDown();
    }

    /**
     * Clears the flags without releasing any latch, so readiness is forgotten and the next
     * startSession requests settings again.
     */
    public void reset() {
        clearFlags();
    }

    public void cancel() {
        loginLatch.countDown();
        cashierLatch.countDown();
        readyLatch.countDown();

        clearFlags();
    }

    private void clearFlags() {
        loginResult = false;
        cashierResult = false;
        ready = false;
    }
}
