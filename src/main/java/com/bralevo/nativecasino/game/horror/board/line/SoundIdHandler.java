/*
 * Listens for texture updates and, for every owner entry whose text equals the updated texture
 * name, passes that entry's items to the owner's listener through onSubmit.
 */
package com.bralevo.nativecasino.game.horror.board.line;

import com.bralevo.nativecasino.game.widget.animation.Snapshot;
import com.bralevo.nativecasino.gl.texture.TextureCallback;

class SoundIdHandler implements TextureCallback {

    final ReelVideoPlayer owner;

    SoundIdHandler(ReelVideoPlayer player) {
        owner = player;
    }

    @Override
    public void onTextureUpdated(String textureName) {

        // No break follows a match, so entries sharing a name are each submitted.
        for (Snapshot entry : (Iterable<Snapshot>) owner.entries) {
            if (entry.text.equals(textureName)) {
                owner.listener.onSubmit(entry.items);
            }
        }
    }
}
