/*
 * Texture callback that, for each Snapshot in owner.symbols whose text equals the event string,
 * hands that snapshot's items to owner.listener.onSubmit; several matches submit several times and
 * no match submits nothing.
 */
package com.bralevo.nativecasino.game.stage.reel;

import com.bralevo.nativecasino.gl.texture.TextureCallback;
import com.bralevo.nativecasino.game.widget.animation.Snapshot;

class NameMatchListener implements TextureCallback {
    final ReelWinAnimator owner;

    NameMatchListener(ReelWinAnimator owner) {
        this.owner = owner;
    }
    @Override
    public void onTextureUpdated(String event) {
        for (Snapshot current: owner.symbols) {
            if (current.text.equals(event)) {
                owner.listener.onSubmit(current.items);
            }
        }
    }
}
