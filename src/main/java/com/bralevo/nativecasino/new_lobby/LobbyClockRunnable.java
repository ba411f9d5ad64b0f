/*
 * Runnable that, when run, passes a label and integer amount to the action bar clock's
 * setServerTime. Both values are fixed at construction.
 */
package com.bralevo.nativecasino.new_lobby;

class LobbyClockRunnable implements Runnable {

    final LobbyActivity activity;
    final String label;
    final int amount;

    LobbyClockRunnable(LobbyActivity activity, String label, int amount) {
        this.activity = activity;
        this.label = label;
        this.amount = amount;
    }

    @Override
    public void run () {
        activity.actionBar.getClock().setServerTime(
                label,
                amount);
    }
}
