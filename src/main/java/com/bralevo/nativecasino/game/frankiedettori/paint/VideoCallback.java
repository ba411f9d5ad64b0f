/*
 * Completion callback that BonusVideoSequence hands to a VideoPlayer. When the clip ends it marks
 * the sequence idle by setting currentIndex to -1 and then calls the caller's callback, if one was
 * given.
 */
package com.bralevo.nativecasino.game.frankiedettori.paint;

import com.bralevo.nativecasino.callbacks.video.Callback;

class VideoCallback implements Callback {

    final BonusVideoSequence owner;
    final Callback callback;

    VideoCallback(BonusVideoSequence owner, Callback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onComplete() {
        owner.currentIndex = -1;
        // A null callback is allowed; in that case only the index reset happens.
        if (callback != null)
            callback.onComplete();
    }
}
