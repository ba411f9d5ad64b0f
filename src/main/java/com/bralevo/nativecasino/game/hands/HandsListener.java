/*
 * Callbacks from HandsPanel: onPanelHide runs when its list of other hand counts opens, and
 * onPanelShow runs when the list closes.
 */
package com.bralevo.nativecasino.game.hands;

public interface HandsListener {
	
	public void onPanelHide();
	
	public void onPanelShow();

}
