/*
 * Tells the LoginDialog's listener through onDialogHidden whenever the dialog is dismissed,
 * whatever closed it.
 */
package com.bralevo.nativecasino.lobby.dialogs;

import android.content.DialogInterface;

class LoginDialogDismissListener implements DialogInterface.OnDismissListener {

	final LoginDialog dialog;
	
	LoginDialogDismissListener(LoginDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		this.dialog.listener.onDialogHidden();
	}

}
