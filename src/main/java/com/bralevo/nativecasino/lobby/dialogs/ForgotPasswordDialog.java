/*
 * A reusable password-recovery dialog collecting username, birthdate and email, reporting to its
 * host activity through ForgotPasswordCallbacks. show() blurs a snapshot of the activity as the
 * window background and sizes the form to half the screen. Birthdate comes from a DatePickerDialog
 * opened by focus or click. Submit validates input, disables the buttons, and schedules a
 * ResetFormTask that re-enables them 500 ms later on the UI thread. hide(), dismissal and cancel
 * all clear the fields and notify the host.
 */
package com.bralevo.nativecasino.lobby.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.bralevo.nativecasino.resources.Layouts;
import com.bralevo.nativecasino.resources.ResourceIds;
import com.bralevo.nativecasino.resources.Styles;
import com.bralevo.nativecasino.resources.ViewIds;
import com.bralevo.nativecasino.common.format.AppPreferences;
import com.bralevo.nativecasino.utils.ui.BitmapBlur;

import java.util.Calendar;
import java.util.Timer;

public class ForgotPasswordDialog extends Dialog implements DatePickerDialog.OnDateSetListener, View.OnClickListener {

	ForgotPasswordCallbacks callbacks;
	Activity activity;
	EditText usernameEdit, birthdateEdit, emailEdit;
	DatePickerDialog datePickerDialog;
	private Timer resetTimer;
	
	public ForgotPasswordDialog(Activity activity) {
		super(activity, Styles.Theme_CustomDialog);
		this.activity = activity;
		// The activity must implement ForgotPasswordCallbacks, otherwise this cast throws
		// ClassCastException.
		callbacks = (ForgotPasswordCallbacks)activity;
		View v = LayoutInflater.from(activity).inflate(Layouts.forgot_password_dialog_layout, null);
		setContentView(v);
		// Back and outside touches cannot close the dialog, so it closes only through its own
		// buttons.
		setCancelable(false);
        setCanceledOnTouchOutside(false);
		usernameEdit = (EditText)v.findViewById(ViewIds.username_edit);
		birthdateEdit = (EditText)v.findViewById(ViewIds.birthdate_edit);
		emailEdit = (EditText)v.findViewById(ViewIds.email_edit);
		// Both focus and click open the date picker, so the field opens it on first tap and on
		// later taps once it already has focus.
		birthdateEdit.setOnFocusChangeListener(new ForgotPasswordFocusListener(this));
		birthdateEdit.setOnClickListener(this);
		v.findViewById(ViewIds.submit_btn).setOnClickListener(this);
		v.findViewById(ViewIds.cancel_btn).setOnClickListener(this);
        v.findViewById(ViewIds.ic_close).setOnClickListener(this);
		setOnDismissListener(new ForgotPasswordDismissListener(this));
		setOnCancelListener(new ForgotPasswordCancelListener(this));
		// The picker starts at today's date; Calendar.MONTH is zero-based, matching what
		// DatePickerDialog expects.
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DAY_OF_MONTH);
		datePickerDialog = new DatePickerDialog(activity, Styles.Base_Theme_AppCompat_Dialog, this, year, month, day);
		datePickerDialog.setOnShowListener(new ForgotPasswordShowListener(this));
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if(id == ViewIds.submit_btn) {
			// Buttons are disabled on every submit, valid or not, and come back only when the
			// scheduled ResetFormTask runs.
			disableButtons();
			String username = usernameEdit.getText().toString().trim();
			String birthdate = birthdateEdit.getText().toString().trim();
			// Unlike username and birthdate the email is not trimmed, so surrounding spaces make
			// it fail the pattern below.
			String email = emailEdit.getText().toString();
			if(username.isEmpty()) {
				callbacks.showError(activity.getString(ResourceIds.Please_enter_your_username));
			} else if(birthdate.isEmpty()) {
				callbacks.showError(activity.getString(ResourceIds.Please_enter_your_birthdate));
			} else if(email.isEmpty()) {
				callbacks.showError(activity.getString(ResourceIds.Please_enter_your_email));
			} else if (!email.matches("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")) {
                callbacks.showError(activity.getString(ResourceIds.Please_enter_valid_email));
            } else {
                // The keyboard is hidden only when the input is valid and is being submitted.
                hideKeyboard();
				callbacks.submitForgotPassword(username, birthdate, email);
			}
			// The timer is created lazily and reused; onStop cancels it and sets it to null
			// because a cancelled Timer cannot schedule again.
			if (resetTimer == null)
				resetTimer = new Timer();
			resetTimer.schedule(new ResetFormTask(this), 500L);
		} else if(id == ViewIds.birthdate_edit) {
			datePickerDialog.show();
			hideKeyboard();
		} else if(id == ViewIds.ic_close) {
            // Unlike cancel_btn, the close icon hides the dialog without calling
            // onForgotPasswordCancelled.
            disableButtons();
            hide();
        } else if(id == ViewIds.cancel_btn) {
			callbacks.onForgotPasswordCancelled();
			disableButtons();
			hide();
		}
	}

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling drops any pending button re-enable so it cannot run after the dialog has
        // stopped.
        if (resetTimer != null) {
            resetTimer.cancel();
            resetTimer = null;
        }
    }

    private void disableButtons() {
        findViewById(ViewIds.ic_close).setEnabled(false);
        findViewById(ViewIds.cancel_btn).setEnabled(false);
        findViewById(ViewIds.submit_btn).setEnabled(false);
    }

    /**
     * Called from show() and, 500 ms after a submit, from ResetFormRunnable on the UI thread.
     */
    final void enableButtons() {
        findViewById(ViewIds.ic_close).setEnabled(true);
        findViewById(ViewIds.cancel_btn).setEnabled(true);
        findViewById(ViewIds.submit_btn).setEnabled(true);
    }

    @SuppressLint("NewApi")
    @Override
    public void show() {
        // The background is captured before super.show(), so the snapshot holds the activity
        // without this dialog.
        captureBackground();

        // On a 1920x1080 display the form is 960 wide, with leftMargin 480 centring it
        // horizontally and topMargin 540/4 = 135.
        int layoutWidth = activity.getWindowManager().getDefaultDisplay().getWidth() / 2;
        int layoutHeight = activity.getWindowManager().getDefaultDisplay().getHeight() / 2;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(layoutWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = layoutWidth / 2;
        params.topMargin = layoutHeight / 4;
        findViewById(ViewIds.layout_root).setLayoutParams(params);
        // Buttons may still be disabled from the last submit or close, so they are re-enabled for
        // each showing.
        enableButtons();
        // A username stored in AppPreferences is prefilled; when none is stored the field stays as
        // hide() left it, empty.
        String username = AppPreferences.getInstance(activity).getUsername();

        if (username != null)
            usernameEdit.setText(username);

        super.show();
	}

	@Override
	public void hide() {
		// hide() keeps the dialog object for the next show() but resets its fields and picker and
		// notifies the host.
		super.hide();
		usernameEdit.setText("");
		birthdateEdit.setText("");
		emailEdit.setText("");
		datePickerDialog.hide();
		callbacks.onDialogHidden();
		
	}

    private void captureBackground() {
        View mainLayout = activity.getWindow().getDecorView();
        // The drawing cache gives a bitmap of the whole decor view; it is released once the scaled
        // copy exists.
        mainLayout.setDrawingCacheEnabled(true);
        mainLayout.buildDrawingCache();
        Bitmap loginScreen = mainLayout.getDrawingCache();

        // The visible frame's top is the status bar height, which is left out of the captured size
        Rect rectangle = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        int statusBarHeight = rectangle.top;
        // contentViewTop holds the display width and contentViewBottom the display height.
        int contentViewTop = activity.getWindowManager().getDefaultDisplay().getWidth();
        int contentViewBottom = activity.getWindowManager().getDefaultDisplay().getHeight();
        // For 1920x1080 with a 48 px status bar the bitmap is shrunk to 240x129, so the blur runs
        // on few pixels and the later upscale smooths it further.
        int blurTargetWidth = contentViewTop / 8; // width after scaling down bitmap
        int blurTargetHeight = (contentViewBottom - statusBarHeight) / 8; // height after scaling down bitmap
        Bitmap scaledLoginBitmap = Bitmap.createScaledBitmap(loginScreen, blurTargetWidth, blurTargetHeight, false);
        mainLayout.destroyDrawingCache();
        scaledLoginBitmap = BitmapBlur.blur(scaledLoginBitmap, 10, true);
        // The blurred bitmap is scaled back to display width by display height minus the status
        // bar.
        loginScreen = Bitmap.createScaledBitmap(scaledLoginBitmap, contentViewTop, contentViewBottom-statusBarHeight, false);

        getWindow().setBackgroundDrawable(new BitmapDrawable(activity.getResources(), loginScreen));

        // The form gets a minimum width of 200 dp in pixels, for example 400 px at density 2.0.
        float logicalDensity = getContext().getResources().getDisplayMetrics().density;
        int padding = (int) (200 * logicalDensity);
        findViewById(ViewIds.layout_root).setMinimumWidth(padding);
    }

    final void hideKeyboard() {
        // The keyboard is hidden only when an EditText holds focus, using that view's window
        // token.
        if (getCurrentFocus() != null && getCurrentFocus() instanceof EditText)
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// monthOfYear is zero-based and nothing is zero-padded, so 5 March 1990 becomes
		// "1990-3-5".
		birthdateEdit.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
	}
}
