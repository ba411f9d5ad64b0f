/*
 * Switches between hand panels keyed by chip value and forwards card operations to the current
 * one. chipValues and panels share indexes: 1 maps to a plain HandPanel with no hands, 4 to the
 * big panel, 10 to the middle one and 25 to the small one. selectedIndex holds the last chosen
 * index. Every forwarding method acts on panels.get(selectedIndex), so selectChip or deselectChip
 * must run first to pick a panel other than the empty first one.
 */
package com.bralevo.nativecasino.game.doubleup.view;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class ChipSelector extends Group {

    private List chipValues = new LinkedList(Arrays.asList(1, 4, 10, 25));
    // Indexed like chipValues; the first panel has no hands and is not added to this group.
    private Array panels = new Array();
    private int selectedIndex = 0;
    private HandPanel smallPanel;
    private HandPanel middlePanel;
    private HandPanel bigPanel;

    public ChipSelector(GambleCallback callback) {
        panels.add(new HandPanel(callback));
        bigPanel = new BigHandPanel(callback);
        addActor(bigPanel);
        bigPanel.setVisible(false);
        panels.add(bigPanel);
        middlePanel = new MiddleHandPanel(callback);
        addActor(middlePanel);
        middlePanel.setVisible(false);
        panels.add(middlePanel);
        smallPanel = new SmallHandPanel(callback);
        addActor(smallPanel);
        smallPanel.setVisible(false);
        panels.add(smallPanel);
    }
    
    /**
     * The old panel's hands shrink to 0.3 and hide over 0.2 s, while the new panel's hands start
     * at 0.1 and grow after the same 0.2 s delay.
     */
    public void selectChip(int gameType) {
        // The value must be 1, 4, 10 or 25; any other value gives -1, and the get below throws.
        int index = chipValues.indexOf(gameType);
        ((HandPanel) panels.get(selectedIndex)).animateIn();
        ((HandPanel) panels.get(selectedIndex)).hideFocus();
        ((HandPanel) panels.get(index)).pulseHands();
        selectedIndex = index;
    }

    /**
     * Hides the old panel at once and shows the new one at full scale, with no animation.
     */
    public void deselectChip(int chipVal) {
        int index = chipValues.indexOf(chipVal);
        ((HandPanel) panels.get(selectedIndex)).animateOut();
        ((HandPanel) panels.get(selectedIndex)).hideFocus();
        ((HandPanel) panels.get(index)).settleHands();
        selectedIndex = index;
    }

    public void pulseCurrent() {
        ((HandPanel) panels.get(selectedIndex)).pulseHands();
        
    }

    @Override
    public void clearActions() {
        // Actor.clearActions clears only this group's own actions, so the current panel and its
        // hands are cleared explicitly.
        super.clearActions();
        ((HandPanel) panels.get(selectedIndex)).clearActions();
    }

    public void settleCurrent() {
        ((HandPanel) panels.get(selectedIndex)).settleHands();
    }

    public void animateInCurrent() {
        ((HandPanel) panels.get(selectedIndex)).animateIn();
    }

    public void animateOutCurrent() {
        ((HandPanel) panels.get(selectedIndex)).animateOut();
    }

    public void setCurrentCards(List cards) {
        ((HandPanel) panels.get(selectedIndex)).setCards(cards);
    }

    public void dealCurrent(List cards) {
        ((HandPanel) panels.get(selectedIndex)).dealSequence(cards);
    }

    /**
     * Entries are Integer card positions, and each one is faded in across every hand of the
     * current panel.
     */
    public void revealCurrentChips(List holdCards) {
        for (Object hold : holdCards) {
            revealCurrentAt((Integer) hold);
        }
    }
    
    public void revealCurrentAt(int index) {
        ((HandPanel) panels.get(selectedIndex)).revealCardAt(index);
    }

    public void dimCurrentAt(int index) {
        ((HandPanel) panels.get(selectedIndex)).dimCardAt(index);
    }

    public void hideCurrentFocus() {
        ((HandPanel) panels.get(selectedIndex)).hideFocus();
    }

}
