/*
 * Checks the amount typed into a dialog field, converts it to cents, and either hands it to the
 * scheduler or reports an error. A valid amount above the cap shows the activity's limit message
 * instead. If the scheduler accepts the request, the progress view appears and the dialog is
 * locked until the DismissDialogRunnable passed along dismisses it. A refused request, like any
 * invalid input, leaves the dialog cancelable and the confirm button clickable.
 */
package com.bralevo.nativecasino.lobby.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bralevo.nativecasino.resources.ResourceIds;
import com.bralevo.nativecasino.resources.ViewIds;
import com.bralevo.nativecasino.callbacks.Scheduler;
import com.bralevo.nativecasino.common.activity.utils.VisibilityDialog;
import com.bralevo.nativecasino.game.ui.common.BaseGameActivity;

final class BringMoneyClickListener implements View.OnClickListener {

    private final TextView amountField;
    private final Context context;
    private final Scheduler cashier;
    /**
     * Package-private because DismissDialogRunnable reads it to dismiss the dialog once the
     * scheduled work runs.
     */
    final VisibilityDialog dialog;
    private final View rootView;
    private final View confirmButton;

    BringMoneyClickListener(final TextView amountField, final Context context, final Scheduler cashier, final VisibilityDialog dialog, final View rootView, final View confirmButton) {
        super();
        this.amountField = amountField;
        this.context = context;
        this.cashier = cashier;
        this.dialog = dialog;
        this.rootView = rootView;
        this.confirmButton = confirmButton;
    }

    @Override
    public void onClick(final View v) {
        // An empty field is already an error, and parsing it also throws, so both routes reach the
        // error branch.
        boolean error = amountField.getText().length() == 0;
        try {
            // the entered amount is converted to cents
            final long cents = (long) (Double.parseDouble(amountField.getText().toString()) * 100);
            // The cast truncates toward zero, so "12.345" gives 1234.5 and then 1234 cents; zero
            // or negative amounts fall to the error branch.
            if (cents > 0) {
                // 100000 cents is 1000.00 in whole units; the context must be a BaseGameActivity
                // or the cast throws.
                if (cents > 100000) {
                    ((BaseGameActivity) context).showItalianLimitMessage();
                } else {
                    final boolean success;
                    success = cashier.schedule(cents, new DismissDialogRunnable(this));
                    if (!success) {
                        rootView.findViewById(ViewIds.bring_money_dialog_progress).setVisibility(View.INVISIBLE);
                        dialog.setCancelable(true);
                        confirmButton.setClickable(true);
                    } else {
                        rootView.findViewById(ViewIds.bring_money_dialog_progress).setVisibility(View.VISIBLE);
                        dialog.setCancelable(false);
                        confirmButton.setClickable(false);
                    }
                }
            } else {
                error = true;
            }
        } catch (final NumberFormatException e) {
            error = true;
        }
        if (error) {
            DialogFactory.showMessageDialog(context, DialogType2.OK, context.getString(ResourceIds.please_enter_a_valid_amount), context.getString(ResourceIds.Error)).show();
            dialog.setCancelable(true);
            confirmButton.setClickable(true);
            rootView.findViewById(ViewIds.bring_money_dialog_progress).setVisibility(View.INVISIBLE);
        }
    }
}
