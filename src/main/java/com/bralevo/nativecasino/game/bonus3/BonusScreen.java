/*
 * A modal stage that centres a background image and a BonusPanel in the window. Callers reach the
 * panel through getBonusPanel to set its listener and drive it.
 */
package com.bralevo.nativecasino.game.bonus3;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bralevo.nativecasino.common.game.engine.ModalStage;
import com.bralevo.nativecasino.game.slot.view.TempleTroveGame;

public class BonusScreen extends ModalStage {

    private BonusPanel panel;


    public BonusScreen() {
        // bg
        TempleTroveGame game = TempleTroveGame.getInstance();
        Image bg = new Image(game.getTexture("temple_trove/bonus/bonus_bg.jpg"));
        // Centred on the window size, e.g. window 1280 and image 1000 give x = 140, cast to whole
        // pixels.
        bg.setPosition((int)(Gdx.graphics.getWidth() / 2 - bg.getWidth() / 2), (int)(Gdx.graphics.getHeight() / 2 - bg.getHeight() / 2));
        addActor(bg);

        //panel
        panel = new BonusPanel();
        panel.setPosition((int)(Gdx.graphics.getWidth() / 2 - panel.getWidth() / 2), (int)(Gdx.graphics.getHeight() / 2 - panel.getHeight() / 2));


        addActor(panel);

    }


    public BonusPanel getBonusPanel() {
        return panel;
    }
}
