/*
 * Forward arrow: hides the current page, advances pageIndex and shows the new page, wrapping from
 * the last page to the first.
 */
package com.bralevo.nativecasino.game.paytable3;

import com.bralevo.nativecasino.game.core.GameAssetLoader;
import com.bralevo.nativecasino.game.slot.controls.ThreeStateButton;
import com.bralevo.nativecasino.game.slot.view.SlotSoundManager;

class NextPageButton extends ThreeStateButton {
	final PaytableScreen screen;

	NextPageButton(PaytableScreen screen, String normalTexture, String downTexture, String disabledTexture, GameAssetLoader assetLoader) {
		super(normalTexture, downTexture, disabledTexture, assetLoader);
		this.screen = screen;
	}

	@Override
	protected void onClick() {
		SlotSoundManager.getInstance().playButton();
		screen.pages.get(screen.pageIndex).setVisible(false);
		screen.pageIndex++;
		// With five pages, index 4 becomes 5, which equals size and wraps to 0. The old page is
		// hidden before the index changes, so exactly one page stays visible.
		if (screen.pageIndex == screen.pages.size()) {
			screen.pageIndex = 0;
		}
		screen.pages.get(screen.pageIndex).setVisible(true);
	}
}
