/*
 * Callback told whether something was shown or hidden, by a single flag.
 */
package com.bralevo.nativecasino.callbacks;

public interface VisibilityListener {
    void onToggle(boolean visible);
}
