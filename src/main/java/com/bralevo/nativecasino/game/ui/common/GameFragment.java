/*
 * Hosts a libGDX game inside a fragment. onCreateView inflates game_fragment and keeps its
 * gdx_container, and setGame (or its alias setGameScreen) then builds the libGDX view for a
 * listener and adds it there. setGame therefore needs onCreateView to have run first, or the
 * container is null.
 */
package com.bralevo.nativecasino.game.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidFragmentApplication;
import com.bralevo.nativecasino.R;

public class GameFragment extends AndroidFragmentApplication {

	private ViewGroup gameContainer;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View fragmentView = inflater.inflate(R.layout.game_fragment, container, false);
		gameContainer = (ViewGroup)fragmentView.findViewById(R.id.gdx_container);
		return fragmentView;
	}
	
	/**
	 * Slot and table activities hand their game over under this name; same as setGame.
	 */
	public void setGameScreen(ApplicationListener listener)
	{
		setGame(listener);
	}

	public void setGame(ApplicationListener listener)
	{
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // Requests 2 samples per pixel, meaning multisample anti-aliasing, for the GL surface.
        config.numSamples = 2;
        View gameView = initializeForView(listener, config);
		gameContainer.addView(gameView);
	}
	
	public void disposeLifecycleListeners()
	{
		// libGDX adds and removes lifecycle listeners while holding this same list's lock, so the
		// list cannot change while it is being iterated here.
		synchronized (lifecycleListeners) {
			for (LifecycleListener listener: lifecycleListeners) {
				listener.dispose();
			}
		}
	}
}
