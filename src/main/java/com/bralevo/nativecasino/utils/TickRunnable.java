package com.bralevo.nativecasino.utils;

import android.os.SystemClock;

class TickRunnable implements Runnable {
    final Clock clock;

    TickRunnable(Clock clock) {
        this.clock = clock;
    }

    @Override
    public void run() {
        //schedule next update at the next whole second of uptime
        clock.refresh();
        long now = SystemClock.uptimeMillis();
        // Example: now 12345 gives 13000, and exactly 13000 gives 14000, so the delay is never
        // zero.
        long next = now + (1000 - now % 1000);
        clock.getHandler().postAtTime(clock.ticker, next);
    }
}
