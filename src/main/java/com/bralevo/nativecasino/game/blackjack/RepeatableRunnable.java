/*
 * Runnable that also answers whether it is repeatable.
 */
package com.bralevo.nativecasino.game.blackjack;

interface RepeatableRunnable extends Runnable {

    public boolean isRepeatable();
}
