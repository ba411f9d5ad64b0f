/*
 * Dialog that sizes its window to wrap its content on each show and reports show and hide to an
 * optional VisibilityListener. It keeps the DialogType2 passed at construction for getParent.
 */
package com.bralevo.nativecasino.common.activity.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup.LayoutParams;

import com.bralevo.nativecasino.lobby.dialogs.DialogType2;

public class VisibilityDialog extends Dialog {

	private DialogType2 parent;
	private VisibilityListener listener;
	
	public VisibilityDialog(Context context, int themeId, DialogType2 parent) {
		super(context,themeId);
		this.parent = parent;
		
	}

	@Override
	public void show() {
		super.show();
		// Set after super.show(), so the wrap-content size is applied every time the dialog
		// appears.
		getWindow().setLayout(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		if(listener != null)
			listener.onShow();
	}

	@Override
	public void hide() {
		// dismiss() is not overridden here, so only hide() reaches the listener through this
		// class.
		super.hide();
		if(listener != null)
			listener.onHide();
	}

	public DialogType2 getParent() {
		return parent;
	}

	public void setListener(VisibilityListener listener) {
		this.listener = listener;
	}
}
