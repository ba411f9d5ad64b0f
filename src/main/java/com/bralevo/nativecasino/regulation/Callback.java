/*
 * Receives one boolean outcome, such as StartupWaiter's combined startup result.
 */
package com.bralevo.nativecasino.regulation;

public interface Callback {
    void onResult(boolean result);
}
