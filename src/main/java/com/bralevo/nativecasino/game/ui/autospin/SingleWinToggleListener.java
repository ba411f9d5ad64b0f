/*
 * Keeps the single-win field in step with its toggle. The field is enabled and focusable only
 * while the toggle is checked, and it is emptied when the toggle is unchecked, so turning the
 * toggle back on starts with a blank field.
 */
package com.bralevo.nativecasino.game.ui.autospin;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

class SingleWinToggleListener implements CompoundButton.OnCheckedChangeListener {
	final AutoSpinDialog dialog;

	SingleWinToggleListener(AutoSpinDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		dialog.singleWinValueField.setEnabled(isChecked);
		dialog.singleWinValueField.setFocusable(isChecked);
		dialog.singleWinValueField.setFocusableInTouchMode(isChecked);
		InputMethodManager mgr = (InputMethodManager) dialog.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Focus is requested on every change while the input method manager reports active.
		// Because focusability is removed first when unchecked, only a checked toggle lets the
		// field take focus.
		if (mgr.isActive())
			dialog.singleWinValueField.requestFocus();
		if (!isChecked)
			dialog.singleWinValueField.setText("");
	}
}
