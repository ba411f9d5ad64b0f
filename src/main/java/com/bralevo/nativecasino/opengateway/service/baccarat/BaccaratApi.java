/*
 * Baccarat operations: listener registration plus adding coins to a numbered spot and dealing.
 */
package com.bralevo.nativecasino.opengateway.service.baccarat;

public interface BaccaratApi {
    void addListener(BaccaratListener listener);
    void addCoins(long amount, int spot);
    void deal();
    void removeListener(BaccaratListener listener);
}
