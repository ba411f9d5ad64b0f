package com.bralevo.nativecasino.common.chipselection;

/**
 * Link from the chip board to the betting side. A chip removed by a fling reaches onBetAdded as a
 * negative total, e.g. -25 for a 25 chip.
 */
public interface BetCallback {
	/**
	 * @return amount for specified index
	 */
	public long amountAt(int index);

	/**
	 * Sets enabled state
	 */
	public void setEnabled(boolean state);

	/**
	 * Update current bet
	 * 
	 * @param total
	 *            amount added to the current bet
	 * @param chips
	 *            maximum chips count
	 */
	public void onBetAdded(long total, int chips);

	/**
	 * Update current bet
	 * 
	 * @param total
	 *            total bet value
	 * @param chips
	 *            maximum chips count
	 */
	public void onTotalChanged(long total, int chips);

	public void reset();

	public void setLimit(int amount);

	/**
	 * @return available amount
	 */
	public long getBalance();

	/**
	 * Executes Runnable
	 * @param source
	 */
	public void post(Runnable source);
}
