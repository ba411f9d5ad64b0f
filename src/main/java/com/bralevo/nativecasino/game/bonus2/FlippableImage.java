/*
 * Group that stacks a front and a back image and shows one at a time; it starts front up, and
 * setFlipped chooses which side is visible.
 */
package com.bralevo.nativecasino.game.bonus2;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class FlippableImage extends Group {

    private Image frontImage;
    private Image backImage;

    public FlippableImage(Texture frontTexture, Texture backTexture) {
        frontImage = new Image(frontTexture);
        addActor(frontImage);
        backImage = new Image(backTexture);
        addActor(backImage);
        backImage.setVisible(false);

        // Size comes from the front texture only, whatever the back texture's size.
        setWidth(frontImage.getWidth());
        setHeight(frontImage.getHeight());
    }

    public void setFlipped(boolean flipped) {
        frontImage.setVisible(!flipped);
        backImage.setVisible(flipped);
    }
}
