/*
 * Animated arrow actor that cycles seven frames at 0.2 s each, a 1.4 s loop. It replaces the
 * region of one Image on every act call.
 */
package com.bralevo.nativecasino.game.seatselect;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.game.bigwin.GameAssets;

public class SeatArrow extends Group {

    private Image image;
    private Animation<TextureRegion> animation;
    private float elapsed;

    public SeatArrow() {

        Array<TextureRegion> frames = new Array<TextureRegion>();

        // Frame names run from arrow_vert_01 to arrow_vert_07, since n + 1 stays a single digit.
        for (int n = 0; n < 7; ++n) {
            frames.add(new TextureRegion(GameAssets.getInstance().
                    getTexture(
                            String.format("bc3d/intro/arrow_vert_0%d.png", n + 1))
            ));
        }
        animation = new Animation<TextureRegion>(0.2f, frames, Animation.PlayMode.LOOP);

        image = new Image(animation.getKeyFrame(0));
        addActor(image);
        setWidth(image.getWidth());
        setHeight(image.getHeight());
    }

    @Override
    public void act(float delta) {
        TextureRegionDrawable r = (TextureRegionDrawable)image.getDrawable();
        // The cast holds because the Image was built from a TextureRegion. Looping wraps elapsed,
        // e.g. 1.5 s becomes 0.1 s, the first frame.
        r.setRegion(animation.getKeyFrame(elapsed += delta, true));

        super.act(delta);
    }
}
