/*
 * Declares a one-method interface for an action that takes no arguments and returns nothing.
 */
package com.bralevo.nativecasino.utils.ui;

public interface Callback{
    public void execute();
}
