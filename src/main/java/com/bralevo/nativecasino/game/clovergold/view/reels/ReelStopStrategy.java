/*
 * Provides the Clover Gold reel symbol textures from a single lazily created instance. getInstance
 * creates the object on the first call, inside a lock on the class, and loadTexture passes each
 * symbol on to CloverGoldAssets.
 */
package com.bralevo.nativecasino.game.clovergold.view.reels;

import com.badlogic.gdx.graphics.Texture;
import com.bralevo.nativecasino.game.clovergold.CloverGoldAssets;
import com.bralevo.nativecasino.game.model.Symbol;
import com.bralevo.nativecasino.game.widget.TextureProvider;

public class ReelStopStrategy implements TextureProvider {

    private static ReelStopStrategy instance;
    
    private ReelStopStrategy(){}

    public static ReelStopStrategy getInstance(){

        if (instance == null)
        {
            synchronized (ReelStopStrategy.class)
            {
                instance = new ReelStopStrategy();
            }
        }
        return instance;
    }
    
    @Override
    public Texture loadTexture(Symbol symbol) {
        // The symbol must be a Clover Gold ReelSymbol, or this cast throws ClassCastException.
        return CloverGoldAssets.getInstance().getSymbolTexture( (com.bralevo.nativecasino.game.clovergold.model.ReelSymbol) symbol  );
    }

}
