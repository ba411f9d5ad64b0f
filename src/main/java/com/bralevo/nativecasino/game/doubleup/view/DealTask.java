/*
 * Timer task that shows one hand of a dealSequence. Hand index gets the round stored at index + 1
 * in the list and is updated with delay set, so its frame shows. The hand is then faded in, and
 * 0.2 s later NextDealTask reports it.
 */
package com.bralevo.nativecasino.game.doubleup.view;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.game.gamble.RoundResult;

import java.util.List;

class DealTask extends Timer.Task {
                    
        final HandPanel owner; 
        final int index;
        final List cards;
                
        DealTask(HandPanel owner, int index, List cards) {
            this.owner = owner;
            this.index = index;
            this.cards = cards;
        }

        @Override
        public void run() {
            owner.hands.get(index).update((RoundResult) cards.get(index + 1), true);
            owner.hands.get(index).select();
            Timer.schedule(new NextDealTask(this), 0.2f);
        }

    }
