/*
 * Forwards texture updates to the owning player's listener: each active animation whose clip path
 * equals the updated name submits its board positions through onSubmit, so two snapshots sharing a
 * path both submit.
 */
package com.bralevo.nativecasino.game.reel.animation;

import com.bralevo.nativecasino.gl.texture.TextureCallback;
import com.bralevo.nativecasino.game.widget.animation.Snapshot;

class AnimationCallback implements TextureCallback {

    final SymbolAnimationPlayer owner;

    AnimationCallback(SymbolAnimationPlayer owner) {

        this.owner = owner;
    }

    @Override
    public void onTextureUpdated(String name) {
        for (Snapshot snapshot : owner.activeAnimations) {
            if (snapshot.text.equals(name)) {
                owner.callback.onSubmit(snapshot.items);
            }
        }
    }
}
