/*
 * A single Robolectric test walks through every DialogType2 kind. For each kind, two dialogs are
 * built through DialogFactory.showMessageWithCallback, one answered by the positive button and one
 * by the negative, checking the message, the hidden header and the single recorded answer. A
 * third, titled dialog then checks the title and the cancel flags.
 */
package com.bralevo.nativecasino.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import casino.android.everestcasino.com.R;

import com.bralevo.nativecasino.common.activity.utils.VisibilityDialog;
import com.bralevo.nativecasino.lobby.dialogs.DialogFactory;
import com.bralevo.nativecasino.lobby.dialogs.DialogType2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Every DialogType2 kind is built from its own layout: the message (with the customer-support
 * link filled in), no header without a title, the positive button answers true and the negative
 * one false, and only the cancelable kinds can be cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogKindsTest {

    @Test
    public void eachKindAnswersThroughItsButtons() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Positive and negative button ids for each kind, indexed by ordinal, so the rows follow
        // the enum's declaration order; a row with the same id twice is a kind with one button.
        int[][] buttons = {
                {R.id.ok_button, R.id.ok_button}, {R.id.accept_btn, R.id.decline_btn}, {R.id.yes_btn, R.id.no_btn},
                {R.id.cashier_btn, R.id.cancel_btn}, {R.id.reset_demo_balance_btn, R.id.ok_btn},
                {R.id.proceed_game_btn, R.id.proceed_game_btn}, {R.id.ok_button, R.id.ok_button},
                {R.id.confirm_bringmoney, R.id.confirm_bringmoney}, {R.id.continue_playing, R.id.stop_playing},
                {R.id.ok_button, R.id.cancel_button}};
        // Adding or removing a kind fails here until this table gets a matching row.
        assertEquals(buttons.length, DialogType2.values().length);
        for (DialogType2 kind : DialogType2.values()) {
            for (int side = 0; side < 2; side++) {
                List<Boolean> answers = new ArrayList<>();
                VisibilityDialog dialog = DialogFactory.showMessageWithCallback(activity, kind,
                        "Write to [customersupport].", null, answers::add);
                dialog.show();
                assertEquals(kind, dialog.getParent());
                TextView message = (TextView) dialog.findViewById(R.id.message);
                // The [customersupport] placeholder is replaced by the customer_support_mail
                // string.
                assertEquals("Write to " + activity.getString(R.string.customer_support_mail) + ".", message.getText().toString());
                assertEquals(View.GONE, dialog.findViewById(R.id.dialog_header_container).getVisibility());
                Button button = (Button) dialog.findViewById(buttons[kind.ordinal()][side]);
                button.performClick();
                // One-button kinds answer true on both passes, since the same button is clicked
                // each time.
                boolean positive = side == 0 || buttons[kind.ordinal()][0] == buttons[kind.ordinal()][1];
                // Each click records exactly one answer and also closes the dialog.
                assertEquals(kind + " side " + side, java.util.Collections.singletonList(positive), answers);
                assertFalse(dialog.isShowing());
            }
            // Passes a title and no callback; cancelable is true only for OK_CANCELABLE,
            // ITALIAN_BRING_MONEY and OK_CANCEL, both for back and for touches outside.
            VisibilityDialog dialog = DialogFactory.showMessageWithCallback(activity, kind, "m", "Title", null);
            dialog.show();
            assertEquals("Title", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
            boolean cancelable = kind == DialogType2.OK_CANCELABLE || kind == DialogType2.ITALIAN_BRING_MONEY
                    || kind == DialogType2.OK_CANCEL;
            assertEquals(kind.toString(), cancelable, shadowOf(dialog).isCancelable());
            assertEquals(kind.toString(), cancelable, shadowOf(dialog).isCancelableOnTouchOutside());
            dialog.dismiss();
        }
    }
}
