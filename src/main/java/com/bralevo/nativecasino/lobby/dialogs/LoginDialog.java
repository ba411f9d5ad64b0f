/*
 * Shows a login form as a plain Dialog over a blurred snapshot of the hosting activity, which must
 * implement LoginDialogListener and receives the user's actions. The constructor inflates the
 * layout and wires the buttons. show() repositions the form, resets the buttons and password,
 * prefills the last saved username and only then calls super.show(). onClick validates input
 * before calling login, while the register and forgot-password paths dismiss first and then notify
 * the listener. Dismissal and cancellation both reach the listener's onDialogHidden through the
 * two small listener classes.
 */
package com.bralevo.nativecasino.lobby.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.bralevo.nativecasino.resources.FlagResources;
import com.bralevo.nativecasino.resources.Layouts;
import com.bralevo.nativecasino.resources.ResourceIds;
import com.bralevo.nativecasino.resources.Styles;
import com.bralevo.nativecasino.resources.ViewIds;
import com.bralevo.nativecasino.common.format.AppPreferences;
import com.bralevo.nativecasino.utils.ui.BitmapBlur;

public class LoginDialog extends Dialog implements View.OnClickListener {

	private Context context;
	LoginDialogListener listener;
	private EditText nameEdit;
	private EditText passwordEdit;

	public LoginDialog(Activity activity) {
		super(activity, Styles.Theme_CustomDialog);
		context = activity;
		// The cast throws ClassCastException unless the activity implements LoginDialogListener;
		// the click handler and the dismiss and cancel listeners all call back through this field.
		listener = (LoginDialogListener) activity;
		View dialogLayout = LayoutInflater.from(activity).inflate(
				Layouts.login_dialog_layout, null);
		setContentView(dialogLayout);
		setCancelable(true);
		setCanceledOnTouchOutside(true);

		nameEdit = (EditText) dialogLayout
				.findViewById(ViewIds.name_edit);
		passwordEdit = (EditText) dialogLayout
				.findViewById(ViewIds.password_edit);

		dialogLayout.findViewById(ViewIds.login_btn)
				.setOnClickListener(this);
		dialogLayout.findViewById(ViewIds.register_btn)
				.setOnClickListener(this);
		dialogLayout.findViewById(ViewIds.forgot_password_btn)
				.setOnClickListener(this);
		dialogLayout.findViewById(ViewIds.ic_close)
				.setOnClickListener(this);

		// The forgot-password button and its divider keep the layout's visibility unless this
		// resource flag is true; the flag can only make them visible here.
		if (context.getResources().getBoolean(
				FlagResources.enable_forgot_password)) {
			dialogLayout.findViewById(
					ViewIds.forgot_password_btn).setVisibility(
					View.VISIBLE);
			dialogLayout.findViewById(
					ViewIds.forgot_password_divider)
					.setVisibility(View.VISIBLE);
		}

		setOnDismissListener(new LoginDialogDismissListener(this));
		setOnCancelListener(new LoginDialogCancelListener(this));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.login_btn) {
			// Perform action on click
			final String name = nameEdit.getText().toString().trim();
			final String pwd = passwordEdit.getText().toString();

			// Both-empty is checked first so one combined message replaces the two single-field
			// ones; each error returns without logging in.
			if (name.isEmpty() && pwd.isEmpty()) {
				listener.showError(context
						.getString(ResourceIds.Please_enter_your_username_and_password));
				return;
			} else if (name.isEmpty()) {
				listener.showError(context
						.getString(ResourceIds.Please_enter_your_username));
				return;
			} else if (pwd.isEmpty()) {
				listener.showError(context
						.getString(ResourceIds.Please_enter_your_password));
				return;
			}
			hideKeyboard();
			// Saving the username before login lets show() prefill it the next time the dialog
			// opens.
			AppPreferences.getInstance(context).setUsername(name);
			listener.login(name, pwd);
		} else if (v.getId() == ViewIds.register_btn) {
			// The other navigation button is disabled before dismissing; show() re-enables both.
			findViewById(ViewIds.forgot_password_btn)
					.setEnabled(false);
			dismiss();
			listener.onRegister();
		} else if (v.getId() == ViewIds.forgot_password_btn) {
			findViewById(ViewIds.register_btn).setEnabled(false);
			dismiss();
			listener.onForgotPassword();
		} else if (v.getId() == ViewIds.ic_close) {
			dismiss();
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void show() {
		applyBlurredBackground();
		// Half the display size: on a 1920x1080 display the form is 960 wide, leftMargin 480
		// centres it horizontally (480 + 960 + 480), and topMargin is 540 / 4 = 135.
		int screenWidth = ((Activity) context).getWindowManager()
				.getDefaultDisplay().getWidth() / 2;
		int screenHeight = ((Activity) context).getWindowManager()
				.getDefaultDisplay().getHeight() / 2;
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				screenWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
		params.leftMargin = screenWidth / 2;
		params.topMargin = screenHeight / 4;
		findViewById(ViewIds.layout_root).setLayoutParams(params);
		findViewById(ViewIds.register_btn).setEnabled(true);
		findViewById(ViewIds.forgot_password_btn).setEnabled(
				true);
		// The password is cleared on every show; if a username was saved it is filled in and focus
		// moves to the password field.
		passwordEdit.setText("");

		String username = AppPreferences.getInstance(context).getUsername();
		if (username != null) {
			nameEdit.setText(username);
			passwordEdit.requestFocus();
		}
		// super.show() comes last so the blur, layout and field values are in place before the
		// window appears.
		super.show();
	}

	/**
	 * Does nothing unless the focused view is an EditText, because that view's window token is
	 * what the keyboard is hidden from.
	 */
	private void hideKeyboard() {
		if (getCurrentFocus() != null && getCurrentFocus() instanceof EditText) {
			InputMethodManager imm = (InputMethodManager) context
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
	}

	/**
	 * Builds the window background: the activity's decor view is captured from its drawing cache,
	 * shrunk to one eighth, blurred, and stretched back to full width by the height below the
	 * status bar. For example, a 1920x1080 display with a 60 px status bar gives a 240x127 bitmap
	 * ((1080 - 60) / 8 = 127 in integer division), which is blurred and scaled back to 1920x1020.
	 */
	private void applyBlurredBackground() {
		Activity activity = (Activity) context;
		View view = activity.getWindow().getDecorView();
		view.setDrawingCacheEnabled(true);
		view.buildDrawingCache();
		Bitmap bitmap = view.getDrawingCache();
		Rect frame = new Rect();
		activity.getWindow().getDecorView()
				.getWindowVisibleDisplayFrame(frame);
		int statusBarHeight = frame.top;
		int width = activity.getWindowManager().getDefaultDisplay().getWidth();
		int height = activity.getWindowManager().getDefaultDisplay()
				.getHeight();

		Bitmap sbc = Bitmap.createScaledBitmap(bitmap, width / 8,
				(height - statusBarHeight) / 8, false);
		// The cache is released only after the scaled copy has been taken from it.
		view.destroyDrawingCache();

		BitmapDrawable bitmapDrawable = new BitmapDrawable(
				activity.getResources(), Bitmap.createScaledBitmap(
						BitmapBlur.blur(sbc, 10, true), width, height
								- statusBarHeight, false));
		getWindow().setBackgroundDrawable(bitmapDrawable);
		// 200 dp converted to pixels; at density 2.0 the minimum width is 400 px.
		findViewById(ViewIds.layout_root).setMinimumWidth(
				(int) (200 * getContext().getResources().getDisplayMetrics().density));
	}

}
