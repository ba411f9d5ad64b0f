/*
 * Lazily created singleton that loads symbol textures from the shared asset singleton. The symbol
 * passed in must be the racetrack slot Symbol subtype, or the cast throws ClassCastException.
 */
package com.bralevo.nativecasino.game.textures;

import com.badlogic.gdx.graphics.Texture;
import com.bralevo.nativecasino.game.model.Symbol;
import com.bralevo.nativecasino.game.widget.TextureProvider;
import com.bralevo.nativecasino.game.frankiedettori.FrankieDettoriAssets;

/**
 * Provides textures for symbols
 */
public class TextureLoader implements TextureProvider {

    private static TextureLoader instance;

    private TextureLoader() {
    }

    public static TextureLoader getInstance() {
        // Created on the first call and reused afterwards.
        if (instance == null) {
            synchronized (TextureLoader.class) {
                instance = new TextureLoader();
            }
        }
        return instance;
    }

    @Override
    public Texture loadTexture(Symbol symbol) {
        return FrankieDettoriAssets.getInstance().getSymbolTexture((com.bralevo.nativecasino.game.racetrack.slot.Symbol) symbol);
    }
}
