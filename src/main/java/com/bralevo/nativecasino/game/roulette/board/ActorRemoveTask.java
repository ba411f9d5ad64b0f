/*
 * Final action of moveChipToBoard's downward slide: it detaches the actor from its parent once the
 * actor has passed below the bottom edge.
 */
package com.bralevo.nativecasino.game.roulette.board;

import com.badlogic.gdx.scenes.scene2d.Actor;

class ActorRemoveTask implements java.lang.Runnable
{
    final BetController controller;
    final Actor actor;

    ActorRemoveTask(BetController controller, Actor actor)
    {
        this.controller = controller;
        this.actor = actor;
    }

    @Override
    public void run()
    {
        actor.remove();
    }
}
