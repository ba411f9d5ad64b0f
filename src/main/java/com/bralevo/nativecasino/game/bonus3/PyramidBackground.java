/*
 * Draws the pyramid picture for one PyramidMultiplier. BonusPanel.highlightType switches it
 * through setType, and it loads every multiplier's texture up front so switching is only an index
 * change.
 */
package com.bralevo.nativecasino.game.bonus3;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bralevo.nativecasino.game.bonus.flow.PyramidMultiplier;
import com.bralevo.nativecasino.game.slot.view.TempleTroveGame;

public class PyramidBackground extends Image {

    private Texture[] textures;
    private PyramidMultiplier type;

    public PyramidBackground() {
        super();
        // The array is indexed by ordinal, one slot per multiplier.
        textures = new Texture[PyramidMultiplier.values().length];
        type = PyramidMultiplier.WOOD;
        TempleTroveGame game = TempleTroveGame.getInstance();
        for(PyramidMultiplier multiplier : PyramidMultiplier.values()) {
            textures[multiplier.ordinal()] = game.getBonusPyramidTexture(multiplier);
        }
    }

    public void setType(PyramidMultiplier type) {
        this.type = type;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Draws at (0,0) in the batch's current coordinates, not at getX()/getY().
        batch.draw(textures[type.ordinal()], 0f, 0f);
    }

}
