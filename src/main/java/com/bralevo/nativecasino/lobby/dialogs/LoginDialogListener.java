/*
 * Callbacks a login host activity implements; LoginDialog and LoginFragment both cast their
 * activity to it.
 */
package com.bralevo.nativecasino.lobby.dialogs;

public interface LoginDialogListener {

	void onDialogHidden();

	void login(String name, String pwd);
	
	void onRegister();
	
	void onForgotPassword();
	
	void showError(String error);

	void onForgotPasswordCancelled(); 
}
