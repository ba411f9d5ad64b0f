/*
 * Receiver of table-money, bring-money error, login and table-balance events. JackpotState calls
 * each method synchronously for every registered listener while holding its listener lock, so a
 * slow implementation delays the other listeners and blocks registration.
 */
package com.bralevo.nativecasino.opengateway.service.messages.italianregulation;

import com.bralevo.nativecasino.opengateway.service.core.shared.italianregulation.ItalianRegulationLoginResponseInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.italianregulation.ItalianRegulationTableBalanceResponseInfo;

public interface BonusListener {
    void onTableMoneyTransaction(String userId, String bonusId, String currency, long amount);
    void onBringMoneyError(int bonusId, String apiId, int resultCode, String resultDescription);
    void onLoginResponse(ItalianRegulationLoginResponseInfo italianRegulationLoginResponseInfo);
    void onTableBalanceResponse(ItalianRegulationTableBalanceResponseInfo italianRegulationTableBalanceInfo);
}
