/*
 * Immutable pair of one coin size and its jackpot amount, exposed through two getters.
 */
package com.bralevo.nativecasino.jackpot.cache;

public class CoinJackpot {

    final int coinSize;
    final long jackpot;

    public CoinJackpot(int coinSize, long jackpot) {
        this.coinSize = coinSize;
        this.jackpot = jackpot;
    }

    public int getCoinSize() {
        return coinSize;
    }

    public long getJackpot() {
        return jackpot;
    }

}
