package com.bralevo.nativecasino.game.doubleup.view;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * One HandPanel per chip value: 1 has the empty panel, 4 the big one, 10 the middle one, 25 the
 * small one.
 */
public class ChipSelector extends Group {

    /**
     * Positions here match panels, so reordering one needs the other.
     */
    private List chipValues = new LinkedList(Arrays.asList(1, 4, 10, 25));
    // Indexed like chipValues; the first panel has no hands and is not added to this group.
    private Array panels = new Array();
    private int selectedIndex = 0;
    private HandPanel smallPanel;
    private HandPanel middlePanel;
    private HandPanel bigPanel;

    public ChipSelector(GambleCallback callback) {
        panels.a(new HandPanel(callback));
        bigPanel = new BigHandPanel(callback);
        c(bigPanel);
        bigPanel.a(false);
        panels.a(bigPanel);
        middlePanel = new MiddleHandPanel(callback);
        c(middlePanel);
        middlePanel.a(false);
        panels.a(middlePanel);
        smallPanel = new SmallHandPanel(callback);
        c(smallPanel);
        smallPanel.a(false);
        panels.a(smallPanel);
    }
    
    /**
     * gameType must be one of chipValues; indexOf gives -1 for anything else.
     */
    public void selectChip(int gameType) {
        int index = chipValues.indexOf(gameType);
        ((HandPanel) panels.a(selectedIndex)).animateIn();
        ((HandPanel) panels.a(selectedIndex)).hideFocus();
        ((HandPanel) panels.a(index)).pulseHands();
        // Runs last, so the calls above reach the previously selected panel while the new one gets
        // pulseHands.
        selectedIndex = index;
    }

    /**
     * chipVal follows the same rule as gameType in selectChip.
     */
    public void deselectChip(int chipVal) {
        int index = chipValues.indexOf(chipVal);
        ((HandPanel) panels.a(selectedIndex)).animateOut();
        ((HandPanel) panels.a(selectedIndex)).hideFocus();
        ((HandPanel) panels.a(index)).settleHands();
        selectedIndex = index;
    }

    public void pulseCurrent() {
        ((HandPanel) panels.a(selectedIndex)).pulseHands();
        
    }

    @Override
    public void c() {
        super.c();
        ((HandPanel) panels.a(selectedIndex)).c();
    }

    public void settleCurrent() {
        ((HandPanel) panels.a(selectedIndex)).settleHands();
    }

    public void animateInCurrent() {
        ((HandPanel) panels.a(selectedIndex)).animateIn();
    }

    public void animateOutCurrent() {
        ((HandPanel) panels.a(selectedIndex)).animateOut();
    }

    public void setCurrentCards(List cards) {
        ((HandPanel) panels.a(selectedIndex)).setCards(cards);
    }

    public void dealCurrent(List cards) {
        ((HandPanel) panels.a(selectedIndex)).dealSequence(cards);
    }

    /**
     * Each entry must be an Integer card index.
     */
    public void revealCurrentChips(List holdCards) {
        for (Object hold : holdCards) {
            revealCurrentAt((Integer) hold);
        }
    }
    
    public void revealCurrentAt(int index) {
        ((HandPanel) panels.a(selectedIndex)).revealCardAt(index);
    }

    public void dimCurrentAt(int index) {
        ((HandPanel) panels.a(selectedIndex)).dimCardAt(index);
    }

    public void hideCurrentFocus() {
        ((HandPanel) panels.a(selectedIndex)).hideFocus();
    }

}
