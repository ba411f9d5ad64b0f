/*
 * Extends the show-or-hide callback with a separate fade notification.
 */
package com.bralevo.nativecasino.callbacks;

public interface FadeVisibilityListener extends VisibilityListener {
    void fade();
}
