/*
 * Drop target that throws away a chip dropped on its actor. The chip moves to the controller's
 * stage, is centred on the drop point, and falls straight down. Once it is below the screen edge
 * it is removed.
 */
package com.bralevo.nativecasino.game.roulette.board;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop;
import com.bralevo.nativecasino.game.roulette.chips.Chip;

class ChipDropTarget extends DragAndDrop.Target {
    final BetController controller;

    @Override // com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop.Target
    public boolean drag(DragAndDrop.Source source, DragAndDrop.Payload payload, float x, float y, int pointer) {
        // Accepts every payload at any point over the actor.
        return true;
    }

    ChipDropTarget(BetController controller, Actor actor) {
        super(actor);
        this.controller = controller;
    }

    @Override // com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop.Target
    public void drop(DragAndDrop.Source source, DragAndDrop.Payload payload, final float x, float y, int pointer) {
        final Chip chip = (Chip) payload.getObject();
        this.controller.stage.addActor(chip);
        // Offsets by half of getWidth() and getHeight() so the chip is centred on the drop point.
        float finalX = x - (chip.getWidth() / 2.0f);
        float finalY = y - (chip.getHeight() / 2.0f);
        chip.setPosition(finalX, finalY);
        // Let the chip fall below the screen, then remove it
        chip.addAction(Actions.sequence(Actions.moveTo(finalX, -chip.getHeight(), (0.75f * finalY) / Gdx.graphics.getHeight()), Actions.run(new Runnable() {

            @Override // java.lang.Runnable
            public void run() {
                chip.remove();
            }
        })));
    }
}
