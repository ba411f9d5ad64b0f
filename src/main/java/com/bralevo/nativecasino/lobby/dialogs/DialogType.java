/*
 * Selects which of the login fragment's three forms showDialogType makes visible.
 */
package com.bralevo.nativecasino.lobby.dialogs;

public enum DialogType {
	Login,
	ForgotPassword,
	ChangePassword
}
