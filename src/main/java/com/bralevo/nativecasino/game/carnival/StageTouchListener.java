/*
 * Input listener that calls the slot screen's refreshButtons each time a touch is released on any
 * actor it is attached to.
 */
package com.bralevo.nativecasino.game.carnival;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.bralevo.nativecasino.game.slots.SlotGameScreen;

/**
 * <h1>StageTouchListener class.</h1> User interaction handler
 */
class StageTouchListener extends InputListener{


    final SlotGameScreen table;
    final TableStage owner;

    StageTouchListener(TableStage owner, SlotGameScreen table){
        this.owner = owner;
        this.table = table;
    }

    /**
     * Returning true claims the touch, so scene2d sends the matching touchUp to this listener;
     * returning false would mean touchUp never runs and the buttons never refresh.
     */
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        table.refreshButtons();
    }

}
