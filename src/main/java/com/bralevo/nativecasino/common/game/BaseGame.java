package com.bralevo.nativecasino.common.game;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;
import com.bralevo.nativecasino.common.format.I18nManager;

public abstract class BaseGame extends Game implements ApplicationListener, com.bralevo.nativecasino.common.game.Marker {

	@Override
	public void render() {	}

	/**
	 * The other overrides here are empty. This one runs the subclass's initGame before calling
	 * I18nManager.getInstance().
	 */
	@Override
	public void create() {
		initGame();
		I18nManager.getInstance();

	}

	public void initGame() {	}

	/**
	 * Release hook of the screens: frees the game's assets and sounds (the screens call it from dispose).
	 */
	public void unloadResources() {	}

	@Override
	public void resize(int width, int height) {	}

	@Override
	public void pause() {	}


    @Override
    public void resume() {

    }
}
