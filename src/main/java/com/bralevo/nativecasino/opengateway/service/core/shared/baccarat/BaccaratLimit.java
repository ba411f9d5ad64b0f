/*
 * Pairs one baccarat bet position with its minimum and maximum bet.
 */
package com.bralevo.nativecasino.opengateway.service.core.shared.baccarat;

import com.bralevo.nativecasino.opengateway.service.core.shared.common.Limits;

class BaccaratLimit {
    BaccaratLoginResponse.BaccaratBetPosition position;
    Limits limits;

    BaccaratLimit(int index, long minBet, long maxBet) {
        // Resolves the position with byIndex, which throws IllegalArgumentException for any index
        // outside 1 to 10.
        position = BaccaratLoginResponse.BaccaratBetPosition.byIndex(index);
        limits = new Limits(minBet, maxBet);
    }
}
