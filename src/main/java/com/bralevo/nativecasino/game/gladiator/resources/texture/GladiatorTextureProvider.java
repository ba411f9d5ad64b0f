/*
 * Serves symbol textures from one shared provider: getInstance returns the object kept in a static
 * field, and loadTexture hands each symbol to the GladiatorResources singleton, which supplies the
 * texture.
 */
package com.bralevo.nativecasino.game.gladiator.resources.texture;

import com.badlogic.gdx.graphics.Texture;
import com.bralevo.nativecasino.game.gladiator2.GladiatorResources;
import com.bralevo.nativecasino.game.gladiator.GladiatorSymbol;
import com.bralevo.nativecasino.game.model.Symbol;
import com.bralevo.nativecasino.game.widget.TextureProvider;

public class GladiatorTextureProvider implements TextureProvider {

    private static GladiatorTextureProvider instance;

    private GladiatorTextureProvider() {

    }

    public static GladiatorTextureProvider getInstance() {
        if (instance == null) {
            synchronized (GladiatorTextureProvider.class) {
                instance = new GladiatorTextureProvider();
            }
        }
        return instance;
    }

    @Override
    public Texture loadTexture(Symbol symbol) {
        // Any Symbol other than a GladiatorSymbol makes this cast throw ClassCastException.
        return GladiatorResources.getInstance().getSymbolTexture((GladiatorSymbol) symbol);
    }
}
