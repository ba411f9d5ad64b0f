/*
 * Checks logging in from the lobby's login dialog against AccountLobby's server. Each test gets a
 * new lobby, opens the LoginFragment with openLoginDialog and submits with fill. Effects on the
 * lobby screen are waited for because they follow the server's answer, while the form's own
 * messages are read right after idle().
 */
package com.bralevo.nativecasino.account;

import static com.bralevo.nativecasino.account.AccountLobby.dialogMessage;
import static com.bralevo.nativecasino.account.AccountLobby.idle;
import static com.bralevo.nativecasino.account.AccountLobby.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import casino.android.everestcasino.com.R;

import com.bralevo.nativecasino.controller.SessionManager;
import com.bralevo.nativecasino.lobby.dialogs.LoginFragment;
import com.bralevo.nativecasino.utils.ErrorMessages;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Log in through the lobby's login button and LoginFragment: good password, the form's own
 * messages for empty fields, the server's answer to a wrong password.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    private AccountLobby start;

    /**
     * A fresh lobby before each test, closed again in stop().
     */
    @Before
    public void startLobby() throws Exception {
        start = new AccountLobby();
    }

    @After
    public void stop() {
        start.close();
    }

    /** Presses the action bar's login button; the login dialog comes up. */
    private View openLoginDialog() {
        // The button opens the LoginFragment under the loginDialog tag, and idle() lets it be
        // created so its view can be returned.
        start.lobby.findViewById(R.id.login_register_btn).performClick();
        idle();
        LoginFragment dialog = (LoginFragment) start.lobby.getSupportFragmentManager().findFragmentByTag("loginDialog");
        return dialog.getView();
    }

    /**
     * Enters both fields and presses login in one step. idle() lets the form's checks or the
     * request start before the caller looks at the result.
     */
    private static void fill(View form, String name, String password) {
        ((EditText) form.findViewById(R.id.name_edit)).setText(name);
        ((EditText) form.findViewById(R.id.password_edit)).setText(password);
        form.findViewById(R.id.login_btn).performClick();
        idle();
    }

    @Test
    public void theLoginButtonLogsInAndClosesTheDialog() throws Exception {
        View form = openLoginDialog();
        assertEquals(View.VISIBLE, form.findViewById(R.id.login_layout).getVisibility());
        fill(form, "alice", "secret1");
        // The login answer arrives later, so each effect is waited for. The user info shows the
        // name, the balance shows 1,500.00 with its thousands separator, the login button hides
        // and the dialog fragment is removed.
        waitFor(() -> start.lobby.findViewById(R.id.lobby_user_info).getVisibility() == View.VISIBLE);
        assertEquals("alice", start.text(R.id.lobby_user_info));
        waitFor(() -> start.text(R.id.balance).contains("1,500.00"));
        assertEquals(View.GONE, start.lobby.findViewById(R.id.login_register_btn).getVisibility());
        waitFor(() -> start.lobby.getSupportFragmentManager().findFragmentByTag("loginDialog") == null);
        assertTrue(SessionManager.getInstance().isLoggedIn());
    }

    @Test
    public void emptyFieldsGiveTheFormsOwnMessage() throws Exception {
        View form = openLoginDialog();
        // The messages follow which fields are empty: both, then only the password. A name of two
        // spaces with a password counts as an empty name.
        fill(form, "", "");
        assertEquals(start.lobby.getString(R.string.Please_enter_your_username_and_password), dialogMessage());
        fill(form, "alice", "");
        assertEquals(start.lobby.getString(R.string.Please_enter_your_password), dialogMessage());
        fill(form, "  ", "secret1");
        assertEquals(start.lobby.getString(R.string.Please_enter_your_username), dialogMessage());
        assertEquals(View.GONE, start.lobby.findViewById(R.id.lobby_user_info).getVisibility());
    }

    @Test
    public void aWrongPasswordShowsTheServersErrorText() throws Exception {
        View form = openLoginDialog();
        fill(form, "alice", "wrong");
        // Code 1001 maps to the wrong-credentials text, which is pinned here and then expected in
        // the dialog.
        String expected = ErrorMessages.getErrorMessage(start.lobby, 1001);
        assertEquals("The user name or password is incorrect. Please try again.", expected);
        // the form waits in its loading state; closing the error brings it back
        assertEquals(View.GONE, form.findViewById(R.id.dialog_view).getVisibility());
        // Answering the error dialog brings the form back from its loading state to the login
        // panel, and no session starts.
        AccountLobby.answerDialog(expected, true);
        assertEquals(View.VISIBLE, form.findViewById(R.id.dialog_view).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.login_layout).getVisibility());
        assertEquals(View.GONE, start.lobby.findViewById(R.id.lobby_user_info).getVisibility());
        assertTrue(!SessionManager.getInstance().isLoggedIn());
    }
}
