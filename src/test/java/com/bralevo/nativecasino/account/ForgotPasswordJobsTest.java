/*
 * Drives the forgot-password flow of the login dialog through a Robolectric lobby, AccountLobby,
 * whose test server records reminders and accounts. Each test builds its own lobby, with or
 * without the server's forgot-password URL. It opens the dialog with openForgotPassword, fills the
 * native panel with submit, and checks the panels, the dialogs raised and the server's state.
 * idle() covers steps that finish on the main thread, and waitFor is used where the server answers
 * later.
 */
package com.bralevo.nativecasino.account;

import static com.bralevo.nativecasino.account.AccountLobby.answerDialog;
import static com.bralevo.nativecasino.account.AccountLobby.dialogMessage;
import static com.bralevo.nativecasino.account.AccountLobby.idle;
import static com.bralevo.nativecasino.account.AccountLobby.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import casino.android.everestcasino.com.R;

import com.bralevo.nativecasino.lobby.dialogs.LoginFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Forgot password from the login dialog: the server's web page when it names one, else the
 * native panel (user name, birth date from the picker, e-mail) -> password reminder -> the
 * check-your-e-mail message -> back to log in -> the e-mail's temporary password -> the
 * change-password panel; the server's error when the details don't match.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordJobsTest {
    /**
     * Each test assigns this field, and stop() closes it after every test.
     */
    private AccountLobby start;

    @After
    public void stop() {
        start.close();
    }

    /** Login button, then the dialog's forgot-password button. */
    private View openForgotPassword() {
        // The login dialog is the LoginFragment tagged loginDialog, and idle() lets its view exist
        // before the lookup. One view holds both the login and forgot-password panels, so it is
        // returned and reused for every later step.
        start.lobby.findViewById(R.id.login_register_btn).performClick();
        idle();
        View form = ((LoginFragment) start.lobby.getSupportFragmentManager().findFragmentByTag("loginDialog")).getView();
        form.findViewById(R.id.forgot_password_btn).performClick();
        idle();
        return form;
    }

    /**
     * A year of 0 or less skips the date picker, which leaves the birth date empty. Otherwise the
     * picker is opened, set and confirmed. DatePicker months are zero-based, so 1985, 2, 14 shows
     * as 1985-3-14 in the field.
     */
    private static void submit(View form, String name, int year, int month, int day, String email) {
        ((EditText) form.findViewById(R.id.username_edit)).setText(name);
        if (year > 0) {
            form.findViewById(R.id.birthdate_edit).performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(year, month, day);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        }
        ((EditText) form.findViewById(R.id.email_edit)).setText(email);
        form.findViewById(R.id.submit_btn).performClick();
        idle();
    }

    @Test
    public void theReminderIsSentAndTheLoginFormComesBack() throws Exception {
        // Without the server's forgot-password URL the dialog falls back to the native panel,
        // which takes the place of the login panel.
        start = new AccountLobby(AccountLobby.dataWithout("UT_FORGOT_PASSWORD"));
        View form = openForgotPassword();
        assertEquals(View.VISIBLE, form.findViewById(R.id.forgot_password_layout).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.login_layout).getVisibility());
        submit(form, "alice", 1985, 2, 14, "alice@example.test");
        assertEquals("1985-3-14", ((EditText) form.findViewById(R.id.birthdate_edit)).getText().toString());
        // The check-your-e-mail dialog must be answered before the login panel returns. By then
        // the server holds exactly one reminder, for the entered address.
        answerDialog(start.lobby.getString(R.string.check_email_for_password), true);
        assertEquals("[alice@example.test]", start.server.sentReminders().toString());
        assertEquals(View.VISIBLE, form.findViewById(R.id.login_layout).getVisibility());

        // the e-mail's temporary password logs in to the locked account: the change-password panel
        String temporary = start.server.account("alice").getTempPassword();
        ((EditText) form.findViewById(R.id.name_edit)).setText("alice");
        ((EditText) form.findViewById(R.id.password_edit)).setText(temporary);
        form.findViewById(R.id.login_btn).performClick();
        // This login goes to the server, so the test waits for the change-password panel instead
        // of relying on one idle().
        waitFor(() -> form.findViewById(R.id.change_password_layout).getVisibility() == View.VISIBLE);
        ((EditText) form.findViewById(R.id.old_pwd_edit)).setText(temporary);
        ((EditText) form.findViewById(R.id.new_pwd_edit)).setText("newpass1");
        ((EditText) form.findViewById(R.id.confirm_new_pwd_edit)).setText("newpass1");
        form.findViewById(R.id.submit_btn_change_password).performClick();
        answerDialog(start.lobby.getString(R.string.password_was_changed), true);
        assertEquals("newpass1", start.server.account("alice").getPassword());
    }

    @Test
    public void theFormChecksItsFieldsAndTheServerTheDetails() throws Exception {
        start = new AccountLobby(AccountLobby.dataWithout("UT_FORGOT_PASSWORD"));
        View form = openForgotPassword();
        // Each submit reuses the same form. The first leaves out the birth date, and the second
        // has a date but an address without @; both get the form's own message. The third is well
        // formed but gives day 15 instead of 14, so only the server can reject it, and no reminder
        // is sent.
        submit(form, "alice", 0, 0, 0, "alice@example.test");
        assertEquals(start.lobby.getString(R.string.Please_enter_your_birthdate), dialogMessage());
        submit(form, "alice", 1985, 2, 14, "alice at example");
        assertEquals(start.lobby.getString(R.string.Please_enter_valid_email), dialogMessage());
        submit(form, "alice", 1985, 2, 15, "alice@example.test");
        waitFor(() -> dialogMessage().startsWith("The details you entered do not match your account."));
        assertTrue(start.server.sentReminders().isEmpty());
    }

    @Test
    public void theServersForgotPasswordPageOpensInTheBrowser() throws Exception {
        // The default data names the forgot-password page, so the button hands its URL to the
        // browser instead of showing the panel. The dialog's register button is then disabled.
        start = new AccountLobby();
        View form = openForgotPassword();
        Intent browser = shadowOf(start.lobby).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(start.cdn.baseUrl() + "/pages/forgot.html", browser.getDataString());
        assertFalse(form.findViewById(R.id.register_btn).isEnabled());
    }
}
