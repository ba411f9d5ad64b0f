/*
 * Callback pair that VisibilityDialog calls right after its show() and hide().
 */
package com.bralevo.nativecasino.common.activity.utils;

public interface VisibilityListener {
	public void onShow();
	public void onHide();
}
