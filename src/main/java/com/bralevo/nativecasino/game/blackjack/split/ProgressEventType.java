/*
 * Names progress events: started, changed, canceled, completed.
 */
package com.bralevo.nativecasino.game.blackjack.split;

public enum ProgressEventType {
	STARTED, PROGRESS_CHANGED, CANCELED, COMPLETED
}
