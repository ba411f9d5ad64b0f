/*
 * Button that moves the paytable screen back one page: it hides the current page, decrements the
 * screen's pageIndex and shows the page at the new index.
 */
package com.bralevo.nativecasino.game.gladiator.paytable;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.bralevo.nativecasino.game.core.GameAssetLoader;
import com.bralevo.nativecasino.game.gladiator2.SoundManager;
import com.bralevo.nativecasino.game.slot.controls.ThreeStateButton;

class PrevPageButton extends ThreeStateButton {
	
	final PaytableScreen screen;
	
	PrevPageButton(PaytableScreen s, String upTextureRegionName, String downTextureRegionName, String disabledTextureRegionName, GameAssetLoader assets) {
		super(upTextureRegionName, downTextureRegionName, disabledTextureRegionName, assets);
		
		screen = s;
	}

	@Override
	protected void onClick() {
		SoundManager.getInstance().playClick();
		((Actor) screen.pages.get(screen.pageIndex)).setVisible(false);
		
		// From the first page, the index becomes -1 and wraps to the last page; with four pages,
		// that is 3.
		--screen.pageIndex;
		
		if( screen.pageIndex < 0 ) {
			screen.pageIndex = screen.pages.size()-1;
		}
		
		((Actor) screen.pages.get(screen.pageIndex)).setVisible(true);
	}

}
