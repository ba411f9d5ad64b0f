/*
 * Handles self-exclusion replies for SpainStrategy. A reply with casino info marks the player
 * excluded and shows the prohibited-session dialog, and dismissing that dialog rechecks the
 * balance. Any other reply, in a slots game, asks the player for session limits. currentGame must
 * be set before a reply without casino info arrives.
 */
package com.bralevo.nativecasino.regulation;

import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.lobby.games.GameCategory;
import com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling.SelfExclusionInfo;
import com.bralevo.nativecasino.opengateway.service.modules.responsiblegambling.ResponsibleGamblingListenerAdapter;

class SelfExclusionListener extends ResponsibleGamblingListenerAdapter {
    final SpainStrategy strategy;

    SelfExclusionListener(SpainStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public void onSelfExclusion(SelfExclusionInfo input) {
        if (input.getCasinoInfo() != null) {
            strategy.excluded = true;

            strategy.controller.getCallback().showDialogWithListener(
                    I18nManager.getInstance().translate("prohibited_game_session"),
                    new ExclusionDismissCallback(this));
        } else {
            if (strategy.currentGame.getCategory().equals(GameCategory.Slots)) {
                strategy.requestSessionInfo();
            }
        }
    }
}
