/*
 * Hides the fragment's soft keyboard each time its date picker dialog is shown.
 */
package com.bralevo.nativecasino.lobby.dialogs;

import android.content.DialogInterface;

class DatePickerShowListener implements DialogInterface.OnShowListener {

	final LoginFragment fragment;

	DatePickerShowListener(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onShow(DialogInterface dialog) {
		fragment.hideKeyboard();
	}

}
