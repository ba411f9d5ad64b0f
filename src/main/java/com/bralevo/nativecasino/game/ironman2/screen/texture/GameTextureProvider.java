/*
 * Single shared TextureProvider that maps a symbol to its texture by asking IronMan2Assets for the
 * symbol texture.
 */
package com.bralevo.nativecasino.game.ironman2.screen.texture;

import com.badlogic.gdx.graphics.Texture;
import com.bralevo.nativecasino.game.marvel.MarvelSymbol;
import com.bralevo.nativecasino.game.ironman2.screen.IronMan2Assets;
import com.bralevo.nativecasino.game.model.Symbol;
import com.bralevo.nativecasino.game.widget.TextureProvider;

public class GameTextureProvider
    implements TextureProvider
{
    private static GameTextureProvider instance;

    private GameTextureProvider()
    {
    }

    public static GameTextureProvider getInstance()
    {
        // The instance is created by the first call that finds none and is returned again on later
        // calls.
        if (instance == null)
        {
            synchronized (GameTextureProvider.class)
            {
                instance = new GameTextureProvider();
            }
        }
        return instance;
    }

    /**
     * The symbol is cast to MarvelSymbol, so any other Symbol type throws ClassCastException.
     */
    @Override
    public Texture loadTexture(Symbol symbol)
    {
        return IronMan2Assets.getInstance().getSymbolTexture(
            (MarvelSymbol) symbol);
    }
}
