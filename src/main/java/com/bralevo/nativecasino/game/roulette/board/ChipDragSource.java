/*
 * Drag source for one actor. On drag start it picks the chip to carry: an existing board chip,
 * only when includeBoardChips is set, or else a new chip of the chip panel's selected value.
 * Lifting a board chip pushes an undo snapshot, removes its amount from the tracked bets and marks
 * the drag valid; addBet reads that flag to skip its own undo entry. dragStop clears the board,
 * highlights and tips, and sets the dragging flag that TableClickListener reads on touch up.
 */
package com.bralevo.nativecasino.game.roulette.board;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop;
import com.badlogic.gdx.utils.SnapshotArray;
import com.bralevo.nativecasino.game.roulette.RouletteSoundPlayer;
import com.bralevo.nativecasino.game.roulette3.RouletteBets;
import com.bralevo.nativecasino.game.roulette.bets.street.BetType;
import com.bralevo.nativecasino.game.roulette.bets.street.BetType;
import com.bralevo.nativecasino.game.roulette.chips.Chip;

class ChipDragSource extends DragAndDrop.Source
{
    final BetController controller;
    private boolean includeBoardChips;

    public ChipDragSource(BetController controller, Actor source, boolean includeBoardChips)
    {
        super(source);
        this.controller = controller;
        this.includeBoardChips = includeBoardChips;
    }

    @Override
    public DragAndDrop.Payload dragStart(InputEvent event, float x, float y, int pointer)
    {
        controller.roundController.showTimer();
        RouletteSoundPlayer.getInstance().playChipUp();

        SnapshotArray<Actor> actors = controller.boardGroup.getChildren();
        Actor hit = null;
        for (Actor a : actors)
        {
            // The first chip child whose bounds strictly contain the touch point is taken; a point
            // on an edge does not hit.
            if (includeBoardChips && hitsActor(a, x, y))
            {
                hit = a;
                break;
            }
        }
        if (hit == null)
        {
            hit = controller.chipTable.getSelectedChip().createChip();
        }
        else
        {
            // previousBets is empty, so undoing a pick-up restores the earlier bets without
            // animating any chip.
            BetSnapshot state = new BetSnapshot();
            state.setPlacedBets(controller.getCurrentBets());
            state.setPreviousBets(new RouletteBets());
            controller.undoStack.add(state);
            controller.dragAndDrop.setValid(true);
            // The zone is resolved from the chip's position before removeAmount takes its amount
            // off that zone.
            BetType zone = findBetAt((Chip) hit);
            controller.roundState.removeAmount(((Chip) hit).getAmount(), zone);
            controller.roundState.updateLimitMarkers();
            // The total is reported at once, so the lifted chip's value leaves the displayed total
            // during the drag.
            controller.clock.onTotalChanged(controller.roundState.getTotalBet(),0);
        }
        DragAndDrop.Payload chipDragger = new DragAndDrop.Payload();

        chipDragger.setDragActor(hit);
        chipDragger.setValidDragActor(hit);
        controller.dragAndDrop.setPayload((Chip) hit);

        controller.dragAndDrop.setDragActorPosition((-hit.getWidth()) / 2, (hit.getHeight()) / 2);
        return chipDragger;
    }

    @Override
    public void dragStop(InputEvent event, float x, float y, int pointer, DragAndDrop.Payload payload, DragAndDrop.Target target)
    {
        controller.roundController.clearBoard();
        controller.layout.clearHighlights();
        controller.dragHandler.hide();
        // TableClickListener.touchUp reads this to place the carried payload instead of a new
        // chip.
        controller.dragAndDrop.setDragging(true);
    }

    private boolean hitsActor(Actor a, float x, float y)
    {
        return x > a.getX() && x < a.getX() + a.getWidth()
                && y > a.getY() && y < a.getY() + a.getHeight() && a instanceof Chip;
    }

    private BetType findBetAt(Chip chip)
    {
        // The chip's centre is used, so a chip overlapping several zones resolves to the zone
        // under its middle.
        float hitX = chip.getX() + chip.getWidth() / 2;
        float hitY = chip.getY() + chip.getHeight() / 2;

        return controller.layout.zoneAt(hitX, hitY);
    }
}
