/*
 * Action callback that makes one PrizePanel row's value label and icon visible; highlightResult
 * runs it once the panel has reached that row.
 */
package com.bralevo.nativecasino.game.hotelbonus;

class ResultRevealTask implements Runnable {

    final PrizePanel owner;
    final int index;

    ResultRevealTask(PrizePanel prizePanel, int place) {
        owner = prizePanel;
        index = place;
    }

    @Override
    public void run() {
        owner.valueLabels[index].setVisible(true);
        owner.resultIcons[index].setVisible(true);
    }
}
