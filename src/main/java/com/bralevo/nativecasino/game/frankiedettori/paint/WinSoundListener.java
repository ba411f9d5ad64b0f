/*
 * Texture callback shared by all surfaces; each update reports the matching entries' cells to the
 * animator's current callback via onSubmit.
 */
package com.bralevo.nativecasino.game.frankiedettori.paint;

import com.bralevo.nativecasino.game.widget.animation.Snapshot;
import com.bralevo.nativecasino.gl.texture.TextureCallback;

class WinSoundListener implements TextureCallback {
    final ReelWinAnimator owner;

    WinSoundListener(ReelWinAnimator owner) {
        this.owner = owner;
    }

    @Override
    public void onTextureUpdated(String id) {
        for (Snapshot entry : owner.entries) {
            // Every entry whose text equals the id is reported.
            if (entry.text.equals(id)) {
                owner.callback.onSubmit(entry.items);
            }
        }
    }
}
