/*
 * Receives the outcome of a betting dialog: either the chosen game with its betting info, or a
 * dismissal without joining.
 */
package com.bralevo.nativecasino.lobby.dialogs;

import com.bralevo.nativecasino.lobby.games.NativeGame;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;

public interface GameBettingCallback {

    void onGameJoined(final NativeGame game, final GameBettingInfo info, final boolean clickedJoinAndRemember);

    void onDismissed();
}
