package com.bralevo.nativecasino.game.bigwin.assets;

import com.badlogic.gdx.graphics.Texture;
import com.bralevo.nativecasino.game.model.Symbol;

/**
 * Abstracts textures for reel.
 */
public interface TextureProvider
{
    /**
     * Texture corresponded to the symbol.
     * 
     * @return symbol's texture
     */
    public Texture getTexture(Symbol symbol);
}
