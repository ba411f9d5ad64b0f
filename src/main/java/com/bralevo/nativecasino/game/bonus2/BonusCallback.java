/*
 * Single-method callback that SummaryCollectButton calls when the summary's collect button is
 * clicked.
 */
package com.bralevo.nativecasino.game.bonus2;

interface BonusCallback {
    void onDone();
}
