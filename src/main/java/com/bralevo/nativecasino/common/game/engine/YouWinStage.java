/*
 * Stage that owns a single YouWinPopup and passes showYouWin calls to its show overloads. The
 * popup's size is the screen size read when the stage is built.
 */
package com.bralevo.nativecasino.common.game.engine;

import com.badlogic.gdx.scenes.scene2d.Stage;

public class YouWinStage
    extends Stage
{
    private YouWinPopup popup;

    public YouWinStage(BaseAssetManager baseassetmanager)
    {
        popup = new YouWinPopup(baseassetmanager);
        addActor(popup);
    }

    public void showYouWin(long l)
    {
        popup.show(l);
    }

    public void showYouWin(long l, PopupCallback popupcallback)
    {
        popup.show(l, popupcallback);
    }
}
