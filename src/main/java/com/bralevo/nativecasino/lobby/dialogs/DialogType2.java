/*
 * Each constant ties a dialog layout resource id to the view ids of its positive and negative
 * buttons and to a cancelable flag. The fields are final and package-private, so only code in this
 * package reads them.
 */
package com.bralevo.nativecasino.lobby.dialogs;

import com.bralevo.nativecasino.resources.Layouts;
import com.bralevo.nativecasino.resources.ViewIds;

public enum DialogType2 {
    /**
     * When a constant gives the same id for both buttons, as OK, BROKEN_GAME, ITALIAN_BRING_MONEY
     * and OK_CANCELABLE do, one view fills both roles.
     */
    OK(Layouts.ok_dialog_layout,
            ViewIds.ok_button,
            ViewIds.ok_button,
            false),
    ACCEPT_DECLINE(Layouts.accept_decine_dialog_layout,
            ViewIds.accept_btn,
            ViewIds.decline_btn,
            false),
    YES_NO(Layouts.yes_no_dialog_layout,
            ViewIds.yes_btn,
            ViewIds.no_btn,
            false),
    CASHIER_CANCEL(Layouts.cashier_cancel_dialog_layout,
            ViewIds.cashier_btn,
            ViewIds.cancel_btn,
            false),
    RESET_DEMO_BALANCE(Layouts.reset_demo_balance_dialog_layout,
            ViewIds.reset_demo_balance_btn,
            ViewIds.ok_btn,
            false),
    BROKEN_GAME(Layouts.broken_game_dialog_layout,
            ViewIds.proceed_game_btn,
            ViewIds.proceed_game_btn,
            false),
    /**
     * Uses the same layout and button ids as OK; only the cancelable flag differs.
     */
    OK_CANCELABLE(Layouts.ok_dialog_layout,
            ViewIds.ok_button,
            ViewIds.ok_button,
            true),
    ITALIAN_BRING_MONEY(Layouts.italian_bringmoney_dialog,
            ViewIds.confirm_bringmoney,
            ViewIds.confirm_bringmoney,
            true),
    REALITY_CHECK_DIALOG(Layouts.reality_check_dialog_layout,
            ViewIds.continue_playing,
            ViewIds.stop_playing,
            false),
    OK_CANCEL(Layouts.ok_cancel_dialog_layout,
            ViewIds.ok_button,
            ViewIds.cancel_button,
            true);

    final int layoutId, positiveButtonId, negativeButtonId;
    final boolean cancelable;

    /**
     * The arguments come in the order layout, positive button, negative button, cancelable, and
     * each is stored once.
     */
    private DialogType2(final int layoutId, final int positiveButtonId, final int negativeButtonId, final boolean cancelable) {
        this.layoutId = layoutId;
        this.cancelable = cancelable;
        this.positiveButtonId = positiveButtonId;
        this.negativeButtonId = negativeButtonId;
    }
}
