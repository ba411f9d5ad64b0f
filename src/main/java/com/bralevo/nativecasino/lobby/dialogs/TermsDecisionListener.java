/*
 * Gets the user's terms choice: true for accept, false for decline.
 */
package com.bralevo.nativecasino.lobby.dialogs;

public interface TermsDecisionListener {
    public void onTermsResult(boolean accepted);
}
