/*
 * Forwards Hold'em commands to CoreWrapper unchanged and owns the HoldemListenerList that
 * listeners register with. getListeners hands out that live list, so events raised on it reach the
 * listeners added through addListener.
 */
package com.bralevo.nativecasino.opengateway.service.messages.holdem;

import com.bralevo.nativecasino.opengateway.service.core.CoreWrapper;

public class HoldemController implements HoldemApi
{
	private CoreWrapper wrapper;
	private HoldemListenerList listeners=new HoldemListenerList();

	public HoldemController(CoreWrapper wrapper)
	{
		this.wrapper=wrapper;
	}

	public HoldemListenerList getListeners()
	{
		return listeners;
	}

	@Override
	public void addListener(HoldemListener l)
	{
		listeners.addListener(l);
	}

	@Override
	public void removeListener(HoldemListener l)
	{
		listeners.removeListener(l);
	}

	@Override
	public void deal(long bet, long pairPlus)
	{
		// Both amounts reach the wrapper exactly as passed.
		wrapper.casinoHoldemDeal(bet, pairPlus);
	}

	@Override
	public void call()
	{
		wrapper.casinoHoldemCall();
	}

	@Override
	public void fold()
	{
		wrapper.casinoHoldemFold();
	}
}
