/*
 * Stage that can be switched off. While enabled is false it neither draws nor acts, so its actions
 * pause. ProcessorMultiplexer routes input to it only while it is enabled.
 */
package com.bralevo.nativecasino.common.game.engine;

import com.badlogic.gdx.scenes.scene2d.Stage;

public class ModalStage
    extends Stage
{
    public boolean enabled;

    @Override
    public void draw()
    {
        if(enabled)
            super.draw();
    }

    @Override
    public void act(float f)
    {
        if(enabled)
            super.act(f);
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean flag)
    {
        enabled = flag;
    }
}
