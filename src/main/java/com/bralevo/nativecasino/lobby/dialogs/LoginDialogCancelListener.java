/*
 * Forwards a cancel of the LoginDialog, by back key or outside touch, to the dialog's listener as
 * onDialogHidden.
 */
package com.bralevo.nativecasino.lobby.dialogs;

import android.content.DialogInterface;

class LoginDialogCancelListener implements DialogInterface.OnCancelListener {

	final LoginDialog dialog;
	
	LoginDialogCancelListener(LoginDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		this.dialog.listener.onDialogHidden();
	}

}
