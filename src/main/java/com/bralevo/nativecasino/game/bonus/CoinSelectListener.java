package com.bralevo.nativecasino.game.bonus;

/**
 * Interface for coin selection callbacks.
 */
public interface CoinSelectListener {
    /**
     * Called on a single tap on coin.
     *
     * @param coinId the coin identifier
     */
    void onSelect(int coinId);

    /**
     * Called on a long press on coin.
     *
     * @param coinId the coin identifier
     */
    void onLongSelect(int coinId);
}
