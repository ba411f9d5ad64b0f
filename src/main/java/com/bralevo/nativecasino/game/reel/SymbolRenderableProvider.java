/*
 * Hands a ModelBatch the single renderable prepared by a SymbolSlot, so the slot can be drawn with
 * an explicit shader.
 */
package com.bralevo.nativecasino.game.reel;

import com.badlogic.gdx.graphics.g3d.RenderableProvider;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;

class SymbolRenderableProvider implements RenderableProvider {
    final SymbolSlot slot;

    SymbolRenderableProvider(SymbolSlot slot) {
        this.slot = slot;
    }

    @Override
    public void getRenderables(Array renderables, Pool pool) {
        renderables.add(slot.renderable);
    }
}
