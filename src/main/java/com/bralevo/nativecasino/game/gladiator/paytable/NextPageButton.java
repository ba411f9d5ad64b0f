/*
 * Button that advances the paytable screen to its next page: it hides the current page, increments
 * the screen's shared pageIndex and shows the page that index now points to.
 */
package com.bralevo.nativecasino.game.gladiator.paytable;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.bralevo.nativecasino.game.core.GameAssetLoader;
import com.bralevo.nativecasino.game.gladiator2.SoundManager;
import com.bralevo.nativecasino.game.slot.controls.ThreeStateButton;

class NextPageButton extends ThreeStateButton{

	final PaytableScreen screen;
	
	NextPageButton(PaytableScreen s, String upTextureRegionName,
			String downTextureRegionName,
			String disabledTextureRegionName, GameAssetLoader assets) {
		super(upTextureRegionName, downTextureRegionName, disabledTextureRegionName, assets);
		
		screen = s;
	}

	@Override
	protected void onClick() {
		SoundManager.getInstance().playClick();
		((Actor) screen.pages.get(screen.pageIndex)).setVisible(false);
		
		// Wraps past the last page back to the first; with four pages, index 3 becomes 4 and then
		// 0.
		++screen.pageIndex;
		
		if( screen.pageIndex == screen.pages.size() ) {
			screen.pageIndex = 0;
		}
		
		((Actor) screen.pages.get(screen.pageIndex)).setVisible(true);
		
	}


}
