/*
 * Reel symbol: an id matched against results, a face texture and a slot overlay texture.
 */
package com.bralevo.nativecasino.game.reel;

import com.badlogic.gdx.graphics.Texture;

public interface Symbol {
    public int getId();

    public Texture getTexture();

    public Texture getBackTexture();
}
