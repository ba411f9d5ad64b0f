/*
 * Plays baccarat sounds through SoundPlayer with the shared BaccaratAssets manager, kept as a
 * lazily created instance that dispose and disposeInstance clear.
 */
package com.bralevo.nativecasino.game.baccarat;

import com.bralevo.nativecasino.common.game.engine.SoundPlayer;

public class BaccaratLoader extends SoundPlayer {

    private static BaccaratLoader instance = null;

    public BaccaratLoader() {
    	super(BaccaratAssets.getInstance());
    }

    public static BaccaratLoader getInstance() {
        if (instance == null) {
            instance = new BaccaratLoader();
        }
        return instance;
    }

    public void configure() {
        // Plays both win sounds, passing 0.5f and 1.7f as SoundPlayer defines them.
        playWinMelody2(0.5f);
        playYouWin(1.7f);
    }

	@Override
	public void dispose() {
		super.dispose();
		instance = null;
	}
	
	public static void disposeInstance() {
		if (instance != null) {
			instance.dispose();
			instance = null;
		}
	}
}
