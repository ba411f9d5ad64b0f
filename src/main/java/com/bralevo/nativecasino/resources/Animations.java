package com.bralevo.nativecasino.resources;

import casino.android.everestcasino.com.R;

/**
 * Animation ids, read by name from the generated R.
 */
public final class Animations {
    public static final int loader_animation = R.anim.loader_animation;

    private Animations() {
    }
}
