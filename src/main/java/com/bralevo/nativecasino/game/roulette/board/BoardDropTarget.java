/*
 * Drop target covering the board group that turns chip drags into bet feedback and then into bets.
 * While a chip moves, drag asks the controller's layout which zone is under the pointer. If there
 * is one, it highlights that zone and shows bet tips; if there is none, it clears both. On
 * release, drop clears the same feedback and passes the chip and the zone to the controller.
 */
package com.bralevo.nativecasino.game.roulette.board;

import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop;
import com.bralevo.nativecasino.game.roulette.bets.street.BetType;
import com.bralevo.nativecasino.game.roulette.chips.Chip;

class BoardDropTarget extends DragAndDrop.Target {
    final BetController controller;

    @Override // com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop.Target
    public boolean drag(DragAndDrop.Source source, DragAndDrop.Payload payload, float x, float y, int pointer) {
        BetType zone = this.controller.layout.zoneAt(x, y);
        if (zone != null) {
            this.controller.layout.highlight(zone, this.controller.dragAndDrop.isValid());
            // The chip's amount and the controller's round time are passed through so the layout
            // can stage the bet and time its tips.
            this.controller.layout.placeBet(this.controller.dragHandler, zone, this.controller.roundState, ((Chip) payload.getObject()).getAmount(), this.controller.getRoundTime(), this.controller.dragAndDrop.isValid());
        } else {
            this.controller.layout.clearHighlights();
            this.controller.dragHandler.hide();
        }
        return true;
    }

    BoardDropTarget(BetController controller) {
        super(controller.boardGroup);
        this.controller = controller;
    }

    @Override // com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop.Target
    public void drop(DragAndDrop.Source source, DragAndDrop.Payload payload, float x, float y, int pointer) {
        BetType zone = this.controller.layout.zoneAt(x, y);
        this.controller.layout.clearHighlights();
        this.controller.dragHandler.hide();
        // A chip dragged from the board group itself, or released over no zone, adds no bet.
        if (source.getActor() != this.controller.boardGroup && zone != null) {
            this.controller.addBet((Chip) payload.getObject(), zone);
        }
    }
}
