/*
 * Makes a panel chip's front actor draggable. Starting a drag selects the chip and drags its back
 * actor. On release, the actor slides to whichever of three points is nearest: the panel chip, the
 * bet area or the side bet area.
 */
package com.bralevo.nativecasino.game.chippanel;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop.Payload;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop.Source;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop.Target;

class ChipDragSource extends Source {
    final ChipDragAndDrop dragDrop;

    public ChipDragSource(ChipDragAndDrop dragAndDrop) {
        super(dragAndDrop.chip.getFront());
        this.dragDrop = dragAndDrop;
    }

    @Override
    public Payload dragStart(InputEvent event, float x, float y, int pointer) {
        // Starting a drag selects this chip, just as a click on the panel does.
        dragDrop.dropTarget.setChip(dragDrop.chip);
        Payload payload = new Payload();
        /**
         * The chip's back actor is what gets dragged
         */
        Actor backTexture = dragDrop.chip.getBack();
        payload.setDragActor(backTexture);
        payload.setValidDragActor(backTexture);
        // Offsets the dragged actor relative to the pointer.
        dragDrop.setDragActorPosition(-backTexture.getWidth() / 2, backTexture.getHeight() / 2);

        return payload;
    }

    @Override
    public void dragStop(InputEvent event, float x, float y, int pointer, Payload payload, Target target) {
        Actor dragSrc = payload.getDragActor();
        // Re-adding the actor to parentGroup keeps it on stage after the drag ends, so it can
        // animate; getX(1) and getY(1) give its center.
        dragDrop.parentGroup.addActor(dragSrc);
        Vector2 chipVector = new Vector2(dragSrc.getX(1), dragSrc.getY(1));
        Actor chipSrc = dragDrop.dragSource.getActor();
        // Converts the chip's center from panel-local into the panel's parent coordinates, so the
        // three distances are compared in one space.
        Vector2 panelVector = dragDrop.chipPanel.localToParentCoordinates(new Vector2(chipSrc.getX(1), chipSrc.getY(1)));

        /**
         * Move the chip to whichever of panel, bet area and side bet area is nearest
         */
        float panel = chipVector.dst(panelVector);
        float bet = chipVector.dst(dragDrop.betAreaPosition);
        float side = chipVector.dst(dragDrop.sideBetPosition);
        float minimum = Math.min(panel, Math.min(bet, side));
		// Ties go to the panel, then the bet area: with panel 40, bet 40 and side 60, the chip
		// returns to the panel.
		if (minimum == panel) {
			dragSrc.addAction(Actions.sequence(
					Actions.moveTo(panelVector.x - dragSrc.getWidth() / 2, panelVector.y - dragSrc.getHeight() / 2, 0.3f),
					Actions.removeActor()));
		} else if (minimum == bet) {
			// canBet may post a DelayedBetTask while the dragged actor is removed here at once.
			if (dragDrop.betArea.canBet(dragDrop.chip)) {
				dragSrc.addAction(Actions.sequence(
						Actions.moveTo(dragDrop.betAreaPosition.x - dragSrc.getWidth() / 2, dragDrop.betAreaPosition.y - dragSrc.getHeight() / 2, 0.3f),
						Actions.run(new ChipBetTask(this, dragSrc))));
			} else {
				dragSrc.remove();
			}
		} else if (minimum == side) {
			if (dragDrop.sideBetArea.canBet(dragDrop.chip)) {
				dragSrc.addAction(Actions.sequence(
						Actions.moveTo(dragDrop.sideBetPosition.x - dragSrc.getWidth() / 2, dragDrop.sideBetPosition.y - dragSrc.getHeight() / 2, 0.3f),
						Actions.run(new ChipSideBetTask(this, dragSrc))));
			} else {
				dragSrc.remove();
			}
		}
    }
}
