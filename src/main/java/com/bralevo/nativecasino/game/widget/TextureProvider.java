/*
 * Supplies the texture that draws a given symbol.
 */
package com.bralevo.nativecasino.game.widget;

import com.badlogic.gdx.graphics.Texture;
import com.bralevo.nativecasino.game.model.Symbol;

public interface TextureProvider {
    Texture loadTexture(Symbol symbol);
}
