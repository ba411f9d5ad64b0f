/*
 * One instance per panel chip registers a single ChipDragSource, which reads the chip, the panel,
 * the parent group and both areas from these fields.
 */
package com.bralevo.nativecasino.game.chippanel;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop;
import com.bralevo.nativecasino.common.chipselection.Chip;
import com.bralevo.nativecasino.common.chipselection.ChipBoard;
import com.bralevo.nativecasino.common.chipselection.ChipHolder;

/**
 * Contains all logic needed for dragging and dropping of single chip (click chip to select)
 */
public class ChipDragAndDrop extends DragAndDrop {
    final Chip chip;
    final ChipHolder dropTarget;
    Group parentGroup;
    ChipPanel chipPanel;
    BetArea betArea;
    ChipBoard sideBetArea;
    Vector2 betAreaPosition;
    Vector2 sideBetPosition;
    ChipDragSource dragSource;

    public ChipDragAndDrop(Chip chip, ChipHolder dropTarget, Group parentGroup, BetArea betArea, ChipBoard sideBetArea) {
        this.chip = chip;
        this.dropTarget = dropTarget;
        this.parentGroup = parentGroup;
        // dropTarget must be a ChipPanel, or this cast throws ClassCastException.
        this.chipPanel = (ChipPanel) dropTarget;
        this.betArea = betArea;
        this.sideBetArea = sideBetArea;
        // centers of both bet areas (alignment 1 = center)
        this.betAreaPosition = new Vector2(betArea.getX(1), betArea.getY(1));
        this.sideBetPosition = new Vector2(sideBetArea.getX(1), sideBetArea.getY(1));
        dragSource = new ChipDragSource(this);
        addSource(dragSource);
        // A touch must be held for 150 ms before it counts as a drag.
        setDragTime(150);
    }
}
