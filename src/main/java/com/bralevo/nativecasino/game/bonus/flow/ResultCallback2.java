/*
 * Links the collect step to input handling: when collection finishes, it hands the stored spin
 * result and follow-up callback to the result presenter's handleInput.
 */
package com.bralevo.nativecasino.game.bonus.flow;

import com.bralevo.nativecasino.game.core.state.StateCallback;
import com.bralevo.nativecasino.game.model.SpinResult;

class ResultCallback2 implements StateCallback {

    final PyramidGame game;
    final SpinResult spinResult;
    /**
     * Null when autoplay is off, because showResult then passes no follow-up.
     */
    final StateCallback callback;

    ResultCallback2( PyramidGame game, SpinResult spinResult, StateCallback callback ) {
        this.game = game;
        this.spinResult = spinResult;
        this.callback = callback;
    }

    @Override
    public void onDone() {
        game.resultPresenter.handleInput( spinResult, callback );
    }

}
