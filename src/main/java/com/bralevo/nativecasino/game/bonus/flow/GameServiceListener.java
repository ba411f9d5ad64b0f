/*
 * Carries slot-service events into the owning game. A spin response fills the symbol table and
 * passes the reel results to the stage. A spin error is logged, its code is reported, and the game
 * returns to betting. A bonus event sets the pick item and, for the zero multiplier, the gamble
 * grid. A client-state snapshot rebuilds the board and resumes whichever bonus it describes.
 */
package com.bralevo.nativecasino.game.bonus.flow;

import com.bralevo.nativecasino.opengateway.service.events.LoggingSlotListener;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

import java.util.ArrayList;

class GameServiceListener extends LoggingSlotListener {

    final PyramidGame game;

    GameServiceListener( PyramidGame game ) {
        this.game = game;
    }

    @Override
    public void onSpinResponse( long totalWin, ArrayList paylines ) {
        // The table must be filled before getReelResults is read on the next line.
        game.table.spin( paylines );
        game.controls.showResult( game.table.getReelResults() );
    }

    @Override
    public void onSpinError( int mask, String message, int code, String contextType ) {
        CoreUtils.logMessage( PyramidGame.TAG, "onSpinError " + mask + " " + message + " " + code + " " + contextType );
        // The error code is reported before the reset, so the betting UI comes back after the
        // error has been handled.
        game.handleServiceError( code );
        game.resetToBetting();
    }

    @Override
    public void onCasinoMayaBonus( int multiplier, ArrayList grid ) {
        game.pickBonus.setItem( multiplier );
        // DIAMOND holds multiplier 0, so a 0 from the service is the only value that also loads
        // the grid into the gamble bonus.
        if( multiplier == PyramidMultiplier.DIAMOND.getMultiplier() ) {
            game.gambleBonus.setItemValues( grid );
        }
    }

    @Override
    public void onCasinoMayaClientState( ArrayList reelSymbols, int spinType, int totalWin, ArrayList payline, int mode,
                                 int reward, int freeSpins, ArrayList reelMultipliers, int bonusPrize,
                                 int extraSpins, int extraMultiplier, ArrayList extraRound, ArrayList extraSymbols ) {
        // Initialize the pyramid board payline
        game.table.setLineMaskAndBet( payline, totalWin );

        // Reconstitute the symbol data
        game.table.spin( reelSymbols );
        // Runs after the line mask and bet are set, so the stage shows the restored bet, total and
        // line count.
        game.refreshBoard();
        game.controls.applyResult( game.table.getReelResults() );

        // Re-create the bonus game round from snapshot data
        if( extraRound.size() > 0 ) {
            // A non-empty extraRound list selects the gamble-bonus restore; otherwise the pick
            // bonus resumes with the saved extra spins and multiplier.
            game.gambleBonus.restore( game.table.getTotalBet(), extraRound, extraSymbols );
        }
        else {
            game.pickBonus.resume( game.table.getTotalBet(), extraSpins, extraMultiplier );
        }

        // Clears the inherited ready flag once the restored bonus has been started.
        game.ready = false;
    }
}
