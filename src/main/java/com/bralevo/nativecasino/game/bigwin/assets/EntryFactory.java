/*
 * Supplies reel symbol textures keyed by FruitSymbol from the GameAssets singleton, through one
 * shared EntryFactory instance. createEntry pairs the slot-symbol texture with the glow texture in
 * a TextureEntry. getTexture serves the TextureProvider contract with the slot-symbol texture.
 */
package com.bralevo.nativecasino.game.bigwin.assets;

import com.badlogic.gdx.graphics.Texture;
import com.bralevo.nativecasino.game.model.Symbol;
import com.bralevo.nativecasino.game.bigwin.GameAssets;
import com.bralevo.nativecasino.game.fruit.FruitSymbol;

public class EntryFactory
    implements TextureProvider
{
    private static EntryFactory instance;

    private EntryFactory()
    {
    }

    public static EntryFactory getInstance()
    {
        // The instance is built on the first call, and later calls return that same object.
        if (instance == null)
        {
            synchronized (EntryFactory.class)
            {
                instance = new EntryFactory();
            }
        }
        return instance;
    }

    public TextureEntry createEntry(FruitSymbol id)
    {
        // The slot-symbol texture becomes the entry's normal texture and the glow texture becomes
        // its back texture, matching TextureEntry's (normal, selected) parameter order.
        return new TextureEntry(id, getBaseTexture(id), getOverlayTexture(id));
    }

    public Texture getBaseTexture(FruitSymbol id)
    {
        return GameAssets.getInstance().getSlotSymbolTexture(id);
    }

    public Texture getOverlayTexture(FruitSymbol id)
    {
        return GameAssets.getInstance().getGlowSymbolTexture(id);
    }

    public Texture getMaskTexture(FruitSymbol id)
    {
        return GameAssets.getInstance().getSymbolTexture(id);
    }
    
    public Texture getFrameTexture(FruitSymbol id)
    {
        return GameAssets.getInstance().getCleanSymbolTexture(id);
    }

    public Texture getShadowTexture(FruitSymbol id)
    {
        return GameAssets.getInstance().getTopSymbolTexture(id);
    }
    
    @Override
    public Texture getTexture(Symbol id)
    {
        // Any Symbol that is not a FruitSymbol fails this cast with a ClassCastException.
        return GameAssets.getInstance().getSlotSymbolTexture((FruitSymbol) id);
    }
}
