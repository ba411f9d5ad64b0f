/*
 * Callbacks through which responsible-gambling events reach application code; the controller gives
 * its ResponsibleGamblingListeners to every handler it registers, and that registry's fire methods
 * call these on each registered listener.
 */
package com.bralevo.nativecasino.opengateway.service.modules.responsiblegambling;

import com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling.AutomaticWithdrawResponse;
import com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling.PlayerDepositLimitsInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling.SelfExclusionInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling.SetPlayerBetLimitResponse;
import com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling.SetPlayerDepositLimitResponseInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling.SetPlayerLossLimitResponse;

import java.util.ArrayList;
import java.util.List;

public interface ResponsibleGamblingListener {
	
	void onSelfExclusion(SelfExclusionInfo info);
	
	void onSelfExclusionCleared(SelfExclusionInfo info);
	
	void onSettingsLoaded();
	
	void onStatusB(int code, String message);
	
	void onStringPairReceived(String key, String value);
	
	void onStatusC(int code, String message);
	
	void onStatusD(int code, String message);
	
	void onStatusE(int code, String message);
	
	/**
	 * Called by fireStatusF, not by a fire method of the same name.
	 */
	void onStatusReceived(int code, String message);
	
	/**
	 * Called by fireStatusG2.
	 */
	void onStatusG(int code, String message);
	
	/**
	 * Called by fireStatusG, so the letter of this callback and of its fire method differ.
	 */
	void onStatusF(int code, String message);
	
	/**
	 * Arguments arrive in the order fireTransactionRecorded passes them: tid, returnCode, amount,
	 * detail, remark, timeStamp, action.
	 */
	void onTransactionRecorded(String str1, int id, double val, String str2, String str3, String str4, String str5);
	
	void onReset();
	
	void onLimitUpdated(int type, int code, String value);
	
	void onAutomaticWithdraw(AutomaticWithdrawResponse response);
	
	void onDepositLimits(PlayerDepositLimitsInfo info);
	
	/**
	 * Delivered by fireListsReceived with ArrayList arguments; onGenericListsReceived gets the
	 * List-typed variant from fireGenericListsReceived.
	 */
	void onListsReceived(ArrayList list1, ArrayList list2);
	
	void onGenericListsReceived(List list1, List list2);
	
	void onMessage(String key, String value);
	
	void onSessionInfo(int id, int code, String name, String value, String reference, String details);
	
	void onBetLimitSet(SetPlayerBetLimitResponse response);
	
	void onLossLimitSet(SetPlayerLossLimitResponse response);
	
	void onDepositLimitSet(SetPlayerDepositLimitResponseInfo response);
}
