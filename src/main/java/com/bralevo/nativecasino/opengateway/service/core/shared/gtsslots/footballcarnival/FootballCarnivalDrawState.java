/*
 * Narrows DrawState so that its win lines must be FootballCarnivalWinLines; the constructor passes
 * every argument unchanged to DrawState, which holds all the state.
 */
package com.bralevo.nativecasino.opengateway.service.core.shared.gtsslots.footballcarnival;

import com.bralevo.nativecasino.opengateway.service.core.shared.gtsslots.Bet;
import com.bralevo.nativecasino.opengateway.service.core.shared.gtsslots.DrawState;

public class FootballCarnivalDrawState extends DrawState {

    public FootballCarnivalDrawState( long drawId, String stateName, Bet bet, FootballCarnivalWinLines winLines, String foItems ) {
        super( drawId, stateName, bet, winLines, foItems );
    }

}
