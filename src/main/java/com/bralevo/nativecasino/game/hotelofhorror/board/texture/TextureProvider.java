/*
 * Resolves reel symbol textures for this game through one shared instance that is created on first
 * use. loadTexture casts the generic symbol to this game's Symbol type, so any other symbol type
 * throws ClassCastException, and then asks the asset singleton for the texture.
 */
package com.bralevo.nativecasino.game.hotelofhorror.board.texture;

import com.badlogic.gdx.graphics.Texture;
import com.bralevo.nativecasino.game.model.Symbol;
import com.bralevo.nativecasino.game.horror.board.HotelOfHorrorAssets;

public class TextureProvider implements com.bralevo.nativecasino.game.widget.TextureProvider
{
	private static TextureProvider instance;

	public static TextureProvider getInstance()
	{
		if (instance == null) {
			synchronized (TextureProvider.class) {
				 instance = new TextureProvider();
			}
		}
		return instance;
	}

	private TextureProvider()
	{

	}

	@Override
	public Texture loadTexture(Symbol symbol)
    {
	    return HotelOfHorrorAssets.getInstance().getSymbolTexture((com.bralevo.nativecasino.game.hotelofhorror.model.Symbol) symbol);
    }
}
