/*
 * Casino Hold'em round commands (deal with bet and pair-plus amounts, call, fold) plus listener
 * registration.
 */
package com.bralevo.nativecasino.opengateway.service.messages.holdem;

public interface HoldemApi
{
	void addListener(HoldemListener l);
	void removeListener(HoldemListener l);
	void deal(long bet, long pairPlus);
	void call();
	void fold();
}
