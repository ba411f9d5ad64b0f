/*
 * Hosts three forms, login, forgot password and change password, in one blurred dialog fragment
 * and shows exactly one of them according to a DialogType. The type comes from the saved state or
 * the "dialogType" argument in onCreateView, is saved again in onSaveInstanceState, and onStart
 * applies it through showDialogType, which also undoes showLoading. onClick validates each form's
 * input and passes it to the hosting activity, cast to LoginDialogListener,
 * ForgotPasswordCallbacks or ChangePasswordListener, so the activity must implement every
 * interface its forms use. The birthdate field is filled from a DatePickerDialog; two helper
 * listeners open the picker on focus and hide the keyboard when it shows.
 */
package com.bralevo.nativecasino.lobby.dialogs;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;

import com.bralevo.nativecasino.resources.Animations;
import com.bralevo.nativecasino.resources.FlagResources;
import com.bralevo.nativecasino.resources.Layouts;
import com.bralevo.nativecasino.resources.ResourceIds;
import com.bralevo.nativecasino.resources.Styles;
import com.bralevo.nativecasino.resources.ViewIds;
import com.bralevo.nativecasino.common.format.AppPreferences;

import java.util.Calendar;

public class LoginFragment extends BlurDialogFragment implements DatePickerDialog.OnDateSetListener, View.OnClickListener{

	private EditText nameEdit;
	private EditText passwordEdit;
	private View forgotPasswordButton;
	private View registerButton;

	private View dialogView;
	private ImageView loadingAnimation;

	private View loginLayout;
	private View forgotPasswordLayout;
	private View changePasswordLayout;
	private DialogType dialogType; 
	private EditText usernameEdit;
	private EditText birthdateEdit;
	private EditText emailEdit;
	DatePickerDialog datePickerDialog;
	private EditText oldPasswordEdit;
	private EditText newPasswordEdit;
	private EditText confirmPasswordEdit;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_TITLE, Styles.LoginDialog);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(
				Layouts.login_dialog_fragment, container, false);
		// imageView is the inherited background view; a click on it closes the dialog through the
		// blur_bg case in onClick unless showLoading has made it unclickable.
		imageView = (ImageView)rootView.findViewById(ViewIds.blur_bg);
		dialogView = rootView.findViewById(ViewIds.dialog_view);
		loginLayout = rootView.findViewById(ViewIds.login_layout);
		forgotPasswordLayout = rootView.findViewById(ViewIds.forgot_password_layout);
		changePasswordLayout = rootView.findViewById(ViewIds.change_password_layout);
		
		
		
		// A restored instance keeps the form that was showing; otherwise the arguments must carry
		// a DialogType under "dialogType", since showDialogType switches on it and a null value
		// throws.
		if (savedInstanceState!=null){
			dialogType = (DialogType)savedInstanceState.getSerializable("dialogType");
		} else {
			dialogType = (DialogType)getArguments().getSerializable("dialogType");
		}
		
		
		
		
		loadingAnimation = (ImageView)rootView.findViewById(ViewIds.loading_animation);		 
		
		
		nameEdit = (EditText) rootView
				.findViewById(ViewIds.name_edit);
		passwordEdit = (EditText) rootView
				.findViewById(ViewIds.password_edit);
		forgotPasswordButton = rootView.findViewById(ViewIds.forgot_password_btn);
		registerButton = rootView.findViewById(ViewIds.register_btn);
		

		rootView.findViewById(ViewIds.login_btn).setOnClickListener(this);
		rootView.findViewById(ViewIds.register_btn).setOnClickListener(this);
		rootView.findViewById(ViewIds.forgot_password_btn).setOnClickListener(this);
		rootView.findViewById(ViewIds.ic_close).setOnClickListener(this);
		
		imageView.setOnClickListener(this);
		
		// The forgot-password button and divider are made visible only when this resource flag is
		// true.
		if (getResources().getBoolean(FlagResources.enable_forgot_password)) {
			rootView.findViewById(ViewIds.forgot_password_btn).setVisibility(View.VISIBLE);
			rootView.findViewById(ViewIds.forgot_password_divider).setVisibility(View.VISIBLE);
		}
		
		
		
		
		//forgot password views
		usernameEdit = (EditText) rootView.findViewById(ViewIds.username_edit);
		birthdateEdit = (EditText) rootView.findViewById(ViewIds.birthdate_edit);
		emailEdit = (EditText) rootView.findViewById(ViewIds.email_edit);
		// Both listeners open the picker: focus covers the tap that first moves focus into the
		// field, and the click listener covers taps while it already has focus.
		birthdateEdit.setOnFocusChangeListener(new BirthdateFocusListener(this));
		birthdateEdit.setOnClickListener(this);
		
		rootView.findViewById(ViewIds.submit_btn).setOnClickListener(this);
		rootView.findViewById(ViewIds.cancel_btn).setOnClickListener(this);
		rootView.findViewById(ViewIds.ic_close_forgot_password).setOnClickListener(this);
		
		
		// The picker starts on today's date in the device's default time zone.
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);

		datePickerDialog = new DatePickerDialog(getActivity(), Styles.Base_Theme_AppCompat_Dialog, this,
				year, month, day);
		// DatePickerShowListener calls hideKeyboard, so the keyboard is hidden whenever the picker
		// appears.
		datePickerDialog.setOnShowListener(new DatePickerShowListener(this));
		
		//Change password views
		oldPasswordEdit = (EditText) rootView.findViewById(ViewIds.old_pwd_edit);
		newPasswordEdit = (EditText) rootView.findViewById(ViewIds.new_pwd_edit);
		confirmPasswordEdit = (EditText) rootView.findViewById(ViewIds.confirm_new_pwd_edit);
		
		
		rootView.findViewById(ViewIds.submit_btn_change_password).setOnClickListener(this);
		rootView.findViewById(ViewIds.cancel_btn_change_password).setOnClickListener(this);
		rootView.findViewById(ViewIds.ic_close_change_password).setOnClickListener(this);
		
		
		return rootView;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Stored under the same key onCreateView reads, so a recreated fragment returns to the
		// current form, including one switched to later by showDialogType.
		outState.putSerializable("dialogType", dialogType);
		super.onSaveInstanceState(outState);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		return dialog;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Applied on every start, so returning to the fragment resets visibility, the loading
		// state and the prefilled fields for the current type.
		showDialogType(dialogType);
	}

	@Override
	public void onResume() {
		super.onResume();
		installPreDrawListener();
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// getLoginListener casts getActivity(), which is null once the fragment is detached; the
		// null check skips the callback in that case.
		LoginDialogListener loginListener = getLoginListener();
		if (loginListener != null) {
			loginListener.onDialogHidden();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.login_btn) {
			// Perform action on click
			final String name = nameEdit.getText().toString().trim();
			// As in LoginDialog, the username is trimmed and the password is not.
			final String pwd = passwordEdit.getText().toString();

			// Both-empty is reported first as one message; each failed check returns before
			// anything is saved or sent.
			if (name.isEmpty() && pwd.isEmpty()) {
				getLoginListener()
						.showError(
								getString(ResourceIds.Please_enter_your_username_and_password));
				return;
			} else if (name.isEmpty()) {
				getLoginListener().showError(
						getString(ResourceIds.Please_enter_your_username));
				return;
			} else if (pwd.isEmpty()) {
				getLoginListener().showError(
						getString(ResourceIds.Please_enter_your_password));
				return;
			}
			hideKeyboard();
			// The username is stored before login so prefillLogin and prefillForgotPassword can
			// fill it in later.
			AppPreferences.getInstance(getActivity()).setUsername(name);
			getLoginListener().login(name, pwd);
		} else if (v.getId() == ViewIds.register_btn) {
			forgotPasswordButton.setEnabled(false);
			dismissDialog();
			getLoginListener().onRegister();
		} else if (v.getId() == ViewIds.forgot_password_btn) {
			registerButton.setEnabled(false);
			// When forgot password is handled on the web the fragment is dismissed first;
			// otherwise it stays open while the activity is notified.
			if (getResources().getBoolean(FlagResources.web_forgot_password)) {
				dismissDialog();
			}
			getLoginListener().onForgotPassword();
		} else if (v.getId() == ViewIds.ic_close ||
				v.getId() == ViewIds.blur_bg) {
			dismissDialog();
		} else if (v.getId() == ViewIds.submit_btn) {
			// Username and birthdate are trimmed but the email is not, so surrounding spaces make
			// the email fail the pattern below.
			final String name = usernameEdit.getText().toString().trim();
			final String birthdate = birthdateEdit.getText().toString().trim();
			final String email = emailEdit.getText().toString();

			// Fields are checked in form order, and only the first empty one is reported.
			if (name.isEmpty()) {
				getForgotPasswordListener()
						.showError(
								getString(ResourceIds.Please_enter_your_username));
				return;
			} else if (birthdate.isEmpty()) {
				getForgotPasswordListener().showError(
						getString(ResourceIds.Please_enter_your_birthdate));
				return;
			} else if (email.isEmpty()) {
				getForgotPasswordListener().showError(
						getString(ResourceIds.Please_enter_your_email));
				return;
			}
			String emailPattern = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
			if (!email.matches(emailPattern)) {
				getForgotPasswordListener().showError(
						getString(ResourceIds.Please_enter_valid_email));
				return;
			}
			hideKeyboard();
			getForgotPasswordListener().submitForgotPassword(name, birthdate,email);
		} else if (v.getId() == ViewIds.birthdate_edit) {
			// The picker is shown before hideKeyboard runs; the picker's show listener hides the
			// keyboard as well.
			datePickerDialog.show();
			hideKeyboard();
		} else if (v.getId() == ViewIds.cancel_btn ||
				v.getId() == ViewIds.ic_close_forgot_password) {
			getForgotPasswordListener().onForgotPasswordCancelled();
		} else if (v.getId() == ViewIds.submit_btn_change_password) {
			// The old, new and confirmation passwords are all trimmed the same way before
			// the equality check.
			String oldPassword = oldPasswordEdit.getText().toString().trim();
			String newPassword = newPasswordEdit.getText().toString().trim();
			String confirmPassword = confirmPasswordEdit.getText().toString().trim();
			// Checks stop at the first failure, in this order: for example, old "abc" with new and
			// confirm "xyz" passes all five, while old, new and confirm all "abc" pass the match
			// check and fail only the last one.
			if (oldPassword.isEmpty()) {
				getChangePasswordListener().showError(getString(ResourceIds.Please_enter_temp_password));
				return;
			} else if (newPassword.isEmpty()) {
				getChangePasswordListener().showError(getString(ResourceIds.Please_enter_new_password));
				return;
			} else if (confirmPassword.isEmpty()) {
				getChangePasswordListener().showError(getString(ResourceIds.Please_confirm_password));
				return;
			} else if (!confirmPassword.equals(newPassword)) {
				getChangePasswordListener().showError(getString(ResourceIds.Passwords_not_equals));
				return;
			} else if (newPassword.equals(oldPassword)) {
				getChangePasswordListener().showError(getString(ResourceIds.new_password_equals_old));
				return;
			}
			
			hideKeyboard();
			// The arguments go new password first, then old; onDismissed is reported before the
			// fragment itself is dismissed.
			getChangePasswordListener().changePassword(newPassword, oldPassword);
			getChangePasswordListener().onDismissed();
			dismissDialog();
		} else if (v.getId() == ViewIds.ic_close_change_password ||
				v.getId() == ViewIds.cancel_btn_change_password) {
			// Closing this form dismisses first and then reports onCancelled.
			dismissDialog();
			getChangePasswordListener().onCancelled();
		}
	}

	/**
	 * Swaps the form for the loading spinner and blocks both background clicks and cancelling;
	 * showDialogType restores all of these.
	 */
	public void showLoading(){
		dialogView.setVisibility(View.GONE);
		loadingAnimation.setVisibility(View.VISIBLE);
		loadingAnimation.startAnimation(AnimationUtils.loadAnimation(getActivity(), Animations.loader_animation));
		imageView.setClickable(false);
		setCancelable(false);
	}
	
	/**
	 * The three getters cast the activity on each call, so an activity missing one of the
	 * interfaces throws ClassCastException when that form's callback is reached.
	 */
	private LoginDialogListener getLoginListener() {
		return (LoginDialogListener) getActivity();
	}
	
	private ForgotPasswordCallbacks getForgotPasswordListener() {
		return (ForgotPasswordCallbacks) getActivity();
	}
	
	private ChangePasswordListener getChangePasswordListener() {
		return (ChangePasswordListener) getActivity();
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		// monthOfYear is zero-based, hence the + 1; 5 March 2001 becomes "2001-3-5", with no zero
		// padding.
		birthdateEdit.setText(year + "-" + (monthOfYear + 1) + "-"
				+ dayOfMonth);		
	}
	
	/**
	 * Package-private so DatePickerShowListener can call it; does nothing unless an EditText in
	 * the dialog has focus.
	 */
	final void hideKeyboard(){
		if(getDialog().getCurrentFocus()!=null && getDialog().getCurrentFocus() instanceof EditText){
		    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		    imm.hideSoftInputFromWindow(getDialog().getCurrentFocus().getWindowToken(), 0);
		}
	}
	
	/**
	 * Exactly one of the three layouts is visible afterwards; the following lines undo showLoading
	 * before the chosen form is prefilled.
	 */
	public void showDialogType(DialogType type){
		dialogType = type;
		loginLayout.setVisibility(type == DialogType.Login ? View.VISIBLE : View.GONE);
		forgotPasswordLayout.setVisibility(type == DialogType.ForgotPassword ? View.VISIBLE : View.GONE);
		changePasswordLayout.setVisibility(type == DialogType.ChangePassword ? View.VISIBLE : View.GONE);
		dialogView.setVisibility(View.VISIBLE);
		loadingAnimation.clearAnimation();
		loadingAnimation.setVisibility(View.GONE);
		imageView.setClickable(true);
		setCancelable(true);
		switch(type){
		case Login:
			prefillLogin();
			break;
		case ForgotPassword:
			prefillForgotPassword();
			break;
		case ChangePassword:
			showChangePasswordForm();
			break;
		}
	}
	
	private void showChangePasswordForm() {
		
	}

	/**
	 * Clears the password and, when a username has been saved, fills it in and moves focus to the
	 * password field.
	 */
	private void prefillLogin(){
		registerButton.setEnabled(true);
		passwordEdit.setText("");

		String username = AppPreferences.getInstance(getActivity()).getUsername();
		if (username != null) {
			nameEdit.setText(username);
			passwordEdit.requestFocus();
		}
	}
	
	/**
	 * Fills only the username; the birthdate and email fields keep their current text.
	 */
	private void prefillForgotPassword(){
		String username = AppPreferences.getInstance(getActivity()).getUsername();
		if (username != null) {
			usernameEdit.setText(username);
		}
	}
	
	
	
	
}
