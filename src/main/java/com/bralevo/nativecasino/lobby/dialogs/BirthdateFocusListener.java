/*
 * Opens the fragment's birthdate picker dialog as soon as the birthdate field gains focus, so the
 * date comes from the picker.
 */
package com.bralevo.nativecasino.lobby.dialogs;

import android.view.View;

import com.bralevo.nativecasino.resources.ViewIds;

class BirthdateFocusListener implements View.OnFocusChangeListener {

	final LoginFragment fragment;

	BirthdateFocusListener(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus
				&& v.getId() == ViewIds.birthdate_edit) {
			fragment.datePickerDialog.show();
		}

	}
}
