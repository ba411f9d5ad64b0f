/*
 * Completion task that BringMoneyClickListener hands to the scheduler; running it dismisses that
 * listener's dialog.
 */
package com.bralevo.nativecasino.lobby.dialogs;

class DismissDialogRunnable implements Runnable {

    private final BringMoneyClickListener owner;

    DismissDialogRunnable(BringMoneyClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.dialog.dismiss();
    }
}
