package com.bralevo.nativecasino.game.seatselect;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.bralevo.nativecasino.game.bigwin.GameAssets;
import com.bralevo.nativecasino.game.bigwin.model.BigWinVideoManager;

public class SeatPickerStage extends Stage {

    public SeatPickerStage(Viewport viewport) {
        super(viewport);
    }

    /**
     * Builds a full-screen backdrop from black.png with repeat wrapping, then builds a new
     * SeatPicker, which starts the cycle light, on top of it.
     */
    public void showSeatPicker(BigWinVideoManager reelSpinner, SeatPickListener listener) {

        Texture t = GameAssets.getInstance().getTexture("bc3d/black.png");
        // The wrap mode is set on the texture before the image sized to the whole screen is built
        // from it.
        t.b(Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);

        Image flatColorBackground = new Image(t);
        flatColorBackground.a(0, 0, Gdx.b.getWidth(), Gdx.b.getHeight());
        b(flatColorBackground);

        SeatPicker picker = new SeatPicker(reelSpinner, listener);

        b(flatColorBackground);
        b(picker);
    }

    /**
     * HideStageAction runs after the 1.5 s action, within the same composed action.
     */
    public void fadeOutAndHide() {
        a(Actions.a(Actions.c(1.5f), Actions.a(new HideStageAction(this))));
    }
}
