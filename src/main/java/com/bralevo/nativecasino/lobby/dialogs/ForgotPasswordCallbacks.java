/*
 * Contract the host activity must implement; ForgotPasswordDialog casts its activity to it.
 */
package com.bralevo.nativecasino.lobby.dialogs;

public interface ForgotPasswordCallbacks {

	void onForgotPasswordCancelled();
	void showError(String message);
	void submitForgotPassword(String username, String birthdate, String email);
	void onDialogHidden();
	
}
