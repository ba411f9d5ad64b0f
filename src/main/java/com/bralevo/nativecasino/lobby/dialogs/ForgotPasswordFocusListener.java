/*
 * Opens the dialog's date picker when the birthdate field gains focus, so the field is filled by
 * choosing a date. Focus loss and other views are ignored.
 */
package com.bralevo.nativecasino.lobby.dialogs;

import android.view.View;

import com.bralevo.nativecasino.resources.ViewIds;

class ForgotPasswordFocusListener implements View.OnFocusChangeListener {

    final ForgotPasswordDialog dialog;

    ForgotPasswordFocusListener(ForgotPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus && view.getId() == ViewIds.birthdate_edit)
            dialog.datePickerDialog.show();
    }
}
