/*
 * Adapts a model Symbol and two textures to the reel's Symbol type, taking the id from the model.
 */
package com.bralevo.nativecasino.game.bigwin.assets;

import com.badlogic.gdx.graphics.Texture;
import com.bralevo.nativecasino.game.model.Symbol;

public class TextureEntry
    implements com.bralevo.nativecasino.game.reel.Symbol
{
    private final Symbol model;
    private final Texture selectedTexture;
    private final Texture normalTexture;

    /**
     * Arguments arrive as (normal, selected), but the fields are assigned in the reverse order;
     * getTexture returns normal and getBackTexture returns selected.
     */
    public TextureEntry(Symbol model, Texture normal, Texture selected)
    {
        this.model = model;
        selectedTexture = selected;
        normalTexture = normal;
    }

    @Override
    public int getId()
    {
        return model.getId();
    }

    @Override
    public Texture getTexture()
    {
        return normalTexture;
    }

    @Override
    public Texture getBackTexture()
    {
        return selectedTexture;
    }
}
