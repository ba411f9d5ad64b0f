/*
 * Contract the controller implements: listener registration plus five outbound calls, each sending
 * one request message and returning nothing.
 */
package com.bralevo.nativecasino.opengateway.service.modules.responsiblegambling;

public interface ResponsibleGamblingService {
	
	void addListener(ResponsibleGamblingListener listener);
	
	void removeListener(ResponsibleGamblingListener listener);
	
	void requestSettings();
	
	void requestWithPair(String compString, String period);
	
	void submitLimitChange(String nPeriodFrom, String period, String value, int amount, String currency, String limitType);
	
	void requestLimitByCode(int limitCode);
	
	void requestDepositLimits();
}
