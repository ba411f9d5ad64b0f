/*
 * Checks what the lobby does with messages the test server sends once a player is in: a bonus
 * answered through answerDialog, a message page in a web view dialog, and a localized error. Each
 * test starts a new lobby and logs in a player whose server-side account sets up the case. It then
 * checks both the screen and the account data on start.server.
 */
package com.bralevo.nativecasino.account;

import static com.bralevo.nativecasino.account.AccountLobby.answerDialog;
import static com.bralevo.nativecasino.account.AccountLobby.idle;
import static com.bralevo.nativecasino.account.AccountLobby.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.webkit.WebView;

import casino.android.everestcasino.com.R;

import com.bralevo.nativecasino.common.format.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The server's messages after a login: a bonus offered for acceptance (yes / no goes back to the
 * server, the balance follows), a message page, and error texts in the chosen language.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerMessagesJobsTest {
    private AccountLobby start;

    @Before
    public void startLobby() throws Exception {
        start = new AccountLobby();
    }

    @After
    public void stop() {
        start.close();
    }

    @Test
    public void anAcceptedBonusIsPaidIn() throws Exception {
        // carol starts at 50.00 with a bonus offer pending. Accepting it adds 10.00, so the
        // display reaches 60.00 and the server's account holds 6000, the balance in hundredths.
        start.loggedIn("carol", "c4rol99");
        waitFor(() -> start.text(R.id.balance).contains("50.00"));
        answerDialog("Bonus reload: 10.00 EUR", true);
        waitFor(() -> start.text(R.id.balance).contains("60.00"));
        assertEquals(6000, start.server.account("carol").getBalance());
    }

    @Test
    public void aDeclinedBonusIsNotPaid() throws Exception {
        start.loggedIn("carol", "c4rol99");
        // Declining shows only on the server. The test waits for the pending count to reach zero,
        // then checks that the balance stayed at 5000 (50.00) on both sides.
        answerDialog("Bonus reload: 10.00 EUR", false);
        // the server has the answer: the offer is gone and the balance stays
        waitFor(() -> start.server.account("carol").pendingBonuses() == 0);
        assertEquals(5000, start.server.account("carol").getBalance());
        assertTrue(start.text(R.id.balance).contains("50.00"));
    }

    @Test
    public void theServersMessageShowsInAPage() throws Exception {
        // bruno must first accept the terms dialog before the message page comes. That page is a
        // dialog whose web view gets the HTML through loadDataWithBaseURL, and its close icon
        // dismisses it.
        start.lobby.login("bruno", "pa55word");
        waitFor(() -> start.lobby.getSupportFragmentManager().findFragmentByTag("termsAndConditionsDialogTag") != null);
        idle();
        ((DialogFragment) start.lobby.getSupportFragmentManager().findFragmentByTag("termsAndConditionsDialogTag"))
                .getView().findViewById(R.id.accept_btn).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.webview_dialog_webview) != null);
        Dialog popup = ShadowDialog.getLatestDialog();
        WebView page = (WebView) popup.findViewById(R.id.webview_dialog_webview);
        assertEquals("<p>Please read the UK regulations.</p>", shadowOf(page).getLastLoadDataWithBaseURL().data);
        popup.findViewById(R.id.ic_close).performClick();
        idle();
        assertTrue(!popup.isShowing());
    }

    @Test
    public void errorsComeInTheChosenLanguage() throws Exception {
        // Both the language and the chosen mark are set before the login. Answering the dialog by
        // its German text is the check here, since nothing else is asserted.
        AppPreferences.getInstance(start.lobby).setAppLanguage("DE");
        AppPreferences.getInstance(start.lobby).markLanguageChosen();
        start.lobby.login("alice", "falsch");
        answerDialog("Benutzername oder Passwort ist falsch. Bitte versuchen Sie es erneut.", true);
    }
}
