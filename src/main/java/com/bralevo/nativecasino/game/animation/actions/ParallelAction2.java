/*
 * Spins every card of a list at the same time by giving each its own SpinAction and forwarding
 * calls to all of them. execute prepares each spin, start advances only the spins not yet done,
 * and the group counts as finished only when every spin has finished.
 */
package com.bralevo.nativecasino.game.animation.actions;

import com.bralevo.nativecasino.game.table.animation.Animation2;
import com.bralevo.nativecasino.game.table.animation.CardModel;

import java.util.List;

public class ParallelAction2 extends Animation2 {

    private final SpinAction[] actions;

    public ParallelAction2(List cardModels) {
        actions = new SpinAction[cardModels.size()];
        for (int i = 0; i < cardModels.size(); i++) {
            // Elements of the raw list are cast to CardModel; any other type fails here.
            actions[i] = new SpinAction((CardModel) cardModels.get(i));
        }
    }

    @Override
    public boolean isFinished() {
        // An empty list leaves the group finished from the outset.
        boolean finished = true;
        for (SpinAction action : actions) {
            finished = finished && action.isFinished();
        }
        return finished;
    }

    @Override
    public void start() {
        for (SpinAction action : actions) {
            if (!action.isFinished()) {
                action.start();
            }
        }
    }

    @Override
    public CardModel getCardModel() {
        return null;
    }

    @Override
    public void execute(){
        for (SpinAction action : actions) {
            action.execute();
        }
    }
}
