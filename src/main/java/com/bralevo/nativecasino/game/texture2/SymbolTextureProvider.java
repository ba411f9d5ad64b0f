/*
 * Supplies reel symbol textures by casting each Symbol to TempleTroveSymbol and asking the game
 * for that symbol's texture. A single instance is created lazily in getInstance() and reused, and
 * it holds no other state.
 */
package com.bralevo.nativecasino.game.texture2;

import com.badlogic.gdx.graphics.Texture;
import com.bralevo.nativecasino.game.model.Symbol;
import com.bralevo.nativecasino.game.widget.TextureProvider;
import com.bralevo.nativecasino.game.slot.view.TempleTroveGame;

public class SymbolTextureProvider implements TextureProvider {
	
	private static SymbolTextureProvider instance;
	private SymbolTextureProvider() {
	}
	
	public static SymbolTextureProvider getInstance() {
		if (instance == null) {
			synchronized (SymbolTextureProvider.class) {
				instance = new SymbolTextureProvider();
			}
		}
		return instance;
	}

	@Override
	public Texture loadTexture(Symbol symbol) {
		// Every Symbol passed in here must be a TempleTroveSymbol, since any other type makes the
		// cast throw ClassCastException.
		return TempleTroveGame.getInstance().getSymbolTexture((com.bralevo.nativecasino.game.slots.symbols.TempleTroveSymbol)symbol);
	}
}
