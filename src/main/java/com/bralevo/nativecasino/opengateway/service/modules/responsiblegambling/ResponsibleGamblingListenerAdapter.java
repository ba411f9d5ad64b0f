/*
 * Gives an empty body for each callback of ResponsibleGamblingListener, so a subclass overrides
 * only the events it wants and ignores the rest; an instance registered as is receives every fired
 * event and does nothing with it.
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

public class ResponsibleGamblingListenerAdapter implements ResponsibleGamblingListener {
	
	@Override
	public void onSelfExclusion(SelfExclusionInfo info) {
	}
	
	@Override
	public void onSettingsLoaded() {
	}
	
	@Override
	public void onStatusB(int code, String message) {
	}
	
	@Override
	public void onStringPairReceived(String key, String value) {
	}
	
	/**
	 * Reached through fireStatusG2.
	 */
	@Override
	public void onStatusG(int code, String message) {
	}
	
	@Override
	public void onStatusC(int code, String message) {
	}
	
	@Override
	public void onStatusD(int code, String message) {
	}
	
	@Override
	public void onStatusE(int code, String message) {
	}
	
	/**
	 * Reached through fireStatusF; override this, not onStatusF, to handle that event.
	 */
	@Override
	public void onStatusReceived(int code, String message) {
	}
	
	/**
	 * Reached through fireStatusG.
	 */
	@Override
	public void onStatusF(int code, String message) {
	}
	
	/**
	 * Parameter names here show what fireTransactionRecorded passes; the interface declares the
	 * same slots as str1, id, val and str2 to str5.
	 */
	@Override
	public void onTransactionRecorded(String tid, int returnCode, double amount, String detail, String remark,
			String timeStamp, String action) {
	}
	
	/**
	 * fireReset calls this with no arguments, so an override cannot tell what was reset from the
	 * call alone.
	 */
	@Override
	public void onReset() {
	}
	
	@Override
	public void onLimitUpdated(int type, int code, String value) {
	}

	@Override
	public void onSessionInfo(int id, int code, String name, String value, String reference, String details) {
	}

	@Override
	public void onAutomaticWithdraw(AutomaticWithdrawResponse response) {
	}
	
	@Override
	public void onBetLimitSet(SetPlayerBetLimitResponse response) {
	}
	
	@Override
	public void onDepositLimitSet(SetPlayerDepositLimitResponseInfo response) {
	}
	
	@Override
	public void onLossLimitSet(SetPlayerLossLimitResponse response) {
	}
	
	@Override
	public void onSelfExclusionCleared(SelfExclusionInfo info) {
	}
	
	@Override
	public void onDepositLimits(PlayerDepositLimitsInfo info) {
	}
	
	/**
	 * Both list callbacks must be overridden to see every list event, since fireListsReceived and
	 * fireGenericListsReceived call different methods.
	 */
	@Override
	public void onListsReceived(ArrayList list1, ArrayList list2) {
	}
	
	@Override
	public void onGenericListsReceived(List list1, List list2) {
	}
	
	@Override
	public void onMessage(String key, String value) {
	}
}
