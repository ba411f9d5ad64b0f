/*
 * Single shared provider that turns a symbol into its texture by casting it to FootballSymbol and
 * asking the carnival asset store for it.
 */
package com.bralevo.nativecasino.game.symbols;

import com.badlogic.gdx.graphics.Texture;
import com.bralevo.nativecasino.game.carnival.FootballCarnivalAssets;
import com.bralevo.nativecasino.game.football.model.FootballSymbol;
import com.bralevo.nativecasino.game.model.Symbol;
import com.bralevo.nativecasino.game.widget.TextureProvider;

public class SymbolTextureProvider implements TextureProvider{

    private static SymbolTextureProvider instance;

    private SymbolTextureProvider() {
    }

    /**
     * Creates the instance on the first call; once instance is set, later calls return it
     * unchanged.
     */
    public static SymbolTextureProvider getInstance() {
        if (instance == null) {
            synchronized(SymbolTextureProvider.class) {
                instance = new SymbolTextureProvider();
            }
        }

        return instance;
    }


    @Override
    public Texture loadTexture(Symbol symbol) {
        // A symbol that is not a FootballSymbol throws ClassCastException here.
        return FootballCarnivalAssets.getInstance().getSymbolTexture((FootballSymbol) symbol);
    }
}
