/*
 * Callbacks a gesture listener reports to: position changes and resets, split progress events, and
 * actions sent.
 */
package com.bralevo.nativecasino.game.blackjack.split;

import com.bralevo.nativecasino.opengateway.service.core.shared.blackjack.BlackjackActionType;

public interface SplitCallback {
    void onPositionChanged(float x, float y);
    void onSplitEvent(ProgressEventType type, float progress);
    void onActionSent(BlackjackActionType action);
    void onPositionReset(float x3, float y);
}
