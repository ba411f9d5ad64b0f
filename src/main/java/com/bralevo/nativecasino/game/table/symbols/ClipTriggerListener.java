/*
 * When the texture renderer reports an updated layer id, sends the slot indexes of each pending
 * clip request whose path matches that id to the current win callback.
 */
package com.bralevo.nativecasino.game.table.symbols;

import com.bralevo.nativecasino.gl.texture.TextureCallback;
import com.bralevo.nativecasino.game.widget.animation.Snapshot;

class ClipTriggerListener implements TextureCallback {
    final WinAnimationController owner;

    ClipTriggerListener(WinAnimationController owner) {
        this.owner = owner;
    }

    @Override
    public void onTextureUpdated(String id) {
        for (Snapshot source : owner.clipRequests) {
            // Surfaces are created under the request's text, so a match ties the update to that
            // clip.
            if (source.text.equals(id)) {
                owner.winCallback.onSubmit(source.items);
            }
        }
    }
}
