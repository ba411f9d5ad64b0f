/*
 * Stage that shows the seat picker over a full-screen black image and later removes it from view.
 * fadeOutAndHide fades the root for 1.5 s and then hides it through HideStageAction.
 */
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

    public void showSeatPicker(BigWinVideoManager reelSpinner, SeatPickListener listener) {

        Texture t = GameAssets.getInstance().getTexture("bc3d/black.png");
        t.setWrap(Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);

        Image flatColorBackground = new Image(t);
        flatColorBackground.setBounds(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        addActor(flatColorBackground);

        // Constructing the picker starts the cycling light on reelSpinner.
        SeatPicker picker = new SeatPicker(reelSpinner, listener);

        addActor(flatColorBackground);
        addActor(picker);
    }

    public void fadeOutAndHide() {
        // Stage.addAction runs on the root, so the fade covers every actor added by
        // showSeatPicker.
        addAction(Actions.sequence(Actions.fadeOut(1.5f), Actions.run(new HideStageAction(this))));
    }
}
