/*
 * Turns a texture update into an onSubmit of the current win cells, but only for the surface whose
 * tag equals the win clip path.
 */
package com.bralevo.nativecasino.game.animation2;

import com.bralevo.nativecasino.gl.texture.TextureCallback;

class SoundEventListener implements TextureCallback {
    final SymbolAnimator owner;

    SoundEventListener(SymbolAnimator owner) {
        this.owner = owner;
    }

    @Override
    public void onTextureUpdated(String surfaceTag) {
        // The path is read at call time, so an update tagged with an earlier clip path is ignored.
        if (owner.winEffect.text.equals(surfaceTag)) {
            owner.callback.onSubmit(owner.winEffect.items);
        }
    }
}
