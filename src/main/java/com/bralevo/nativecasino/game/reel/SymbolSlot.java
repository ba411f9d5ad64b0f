/*
 * Overlay for one visible row of a reel. It copies the renderable of a named face node once and
 * draws it with a given shader. When a symbol is assigned, its material switches to that symbol's
 * back texture.
 */
package com.bralevo.nativecasino.game.reel;

import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.graphics.g3d.Renderable;
import com.badlogic.gdx.graphics.g3d.RenderableProvider;
import com.badlogic.gdx.graphics.g3d.Shader;
import com.badlogic.gdx.graphics.g3d.model.Node;

class SymbolSlot {
    final ReelSpinner reel;
    Symbol symbol;
    boolean visible;
    RenderableProvider provider;
    Renderable renderable;
    Node node;

    SymbolSlot(ReelSpinner reel, String slotId) {
        this.reel = reel;
        symbol = null;
        visible = false;
        provider = new SymbolRenderableProvider(this);
        renderable = new Renderable();
        node = reel.modelInstance.getNode(slotId);
        reel.modelInstance.getRenderable(renderable, node);
    }

    public void render(ModelBatch batch, Shader shader) {
        // Nothing is drawn while symbol is null, even when visible is true.
        if (symbol != null) batch.render(provider, shader);
    }

    void setSymbol(Symbol symbol) {
        this.symbol = symbol;
        renderable.material = reel.reelSet.getMaterial(this.symbol.getBackTexture());
    }

}
