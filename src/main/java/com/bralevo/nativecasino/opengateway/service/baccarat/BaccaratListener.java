/*
 * Callbacks for baccarat outcomes; the two error callbacks carry a status code, its text, a button
 * code and that button's text.
 */
package com.bralevo.nativecasino.opengateway.service.baccarat;

import com.bralevo.nativecasino.opengateway.service.core.shared.baccarat.BaccaratLoginResponse;

import java.util.List;

public interface BaccaratListener {
    void onAddCoinError(int status, String sStatus, int button, String sButtonText);
    void onDealResponse(long value, List items);
    void onLoginResponse(final BaccaratLoginResponse msg);
    void onDealError(int status, String sStatus, int button, String sButtonText);
}
