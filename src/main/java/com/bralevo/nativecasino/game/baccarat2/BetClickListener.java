/*
 * Handles a tap on a bet spot's highlight by placing the chip currently selected in the spot's
 * holder, provided the spot's canBet accepts it. It then reports the bet to the callback with the
 * chip's value and the position index.
 */
package com.bralevo.nativecasino.game.baccarat2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bralevo.nativecasino.common.chipselection.BetCallback;
import com.bralevo.nativecasino.opengateway.service.core.shared.baccarat.BaccaratLoginResponse.BaccaratBetPosition;

class BetClickListener extends ClickListener {

    final BetSpot spot;
    final BetCallback table;
    final BaccaratBetPosition position;

    BetClickListener(BetSpot betSpot, BetCallback table,
                     BaccaratBetPosition position) {
        this.spot = betSpot;
        this.table = table;
        this.position = position;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Nothing happens when no chip is selected or when canBet refuses it.
        if (spot.holder.getChip() != null &&
                spot.canBet(spot.holder.getChip())) {
            spot.addChip(spot.holder.getChip());
            table.onBetAdded(spot.holder.getChip().getValue(), position.getIndex());
        }
    }

}
