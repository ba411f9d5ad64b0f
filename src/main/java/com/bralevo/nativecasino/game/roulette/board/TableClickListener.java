/*
 * Turns touches on the board group into bets. Touch down resets the drag flags and highlights the
 * zone under the pointer. Touch up places the dragged payload or a new chip of the selected value
 * on that zone through addBet.
 */
package com.bralevo.nativecasino.game.roulette.board;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bralevo.nativecasino.game.roulette.RouletteSoundPlayer;
import com.bralevo.nativecasino.game.roulette.bets.street.BetType;

class TableClickListener extends ClickListener {
    final BetController controller;

    TableClickListener(BetController controller) {
        this.controller = controller;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        controller.dragAndDrop.setDragging(false);
        // Both flags are reset on every press, so the highlight below is always passed false.
        controller.dragAndDrop.setValid(false);
        BetType bettingZone = controller.layout.zoneAt(x, y);
        if (bettingZone != null) {
            controller.layout.highlight(bettingZone, controller.dragAndDrop.isValid());
        } else {
            controller.layout.clearHighlights();
        }
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        controller.layout.clearHighlights();
        BetType bettingZone = controller.layout.zoneAt(x, y);

        if (bettingZone != null) {
            // dragStop sets dragging, so a release after a drag places the carried chip rather
            // than a new one.
            if (controller.dragAndDrop.isDragging()) {
                controller.addBet(controller.dragAndDrop.getPayload(), bettingZone);
            } else {
                controller.addBet(controller.chipTable.getSelectedChip().createChip(), bettingZone);
            }
            RouletteSoundPlayer.getInstance().playChipPlaced();
        } else {
            // A release outside every zone places nothing and only plays the drop sound.
            RouletteSoundPlayer.getInstance().playChipDropped();
        }
        // Cleared after addBet, which read it to choose between spreading and single placement.
        controller.dragAndDrop.setValid(false);
    }
}
