/*
 * Callback interface for objects that reload their content when asked.
 */
package com.bralevo.nativecasino.new_lobby;

public interface Refreshable
{

	public abstract void refresh();
}
