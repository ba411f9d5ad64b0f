/*
 * Actor that loops a payline's square marker between its two textures, one frame every quarter
 * second, by swapping the region of a single Image on each act call.
 */
package com.bralevo.nativecasino.game.linedisplay;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.bralevo.nativecasino.game.bigwin.GameAssets;
import com.bralevo.nativecasino.game.model.PayLine;

public class ReelAnimation extends Group {

    public ReelAnimation(PayLine line) {

        TextureRegion r1 = new TextureRegion(
                GameAssets.getInstance().getLineSquareTexture(line.getLineIndex(), 1)
        );

        TextureRegion r2 = new TextureRegion(
                GameAssets.getInstance().getLineSquareTexture(line.getLineIndex(), 2)
        );

        animation = new Animation<TextureRegion>(0.25f, r1, r2);
        animation.setPlayMode(Animation.PlayMode.LOOP);

        image = new Image(r1);
        addActor(image);
        setWidth(image.getWidth());
        setHeight(image.getHeight());
    }

    @Override
    public void act(float delta) {
        // The cast holds because Image(TextureRegion) wraps the region in a TextureRegionDrawable.
        // Looping getKeyFrame folds elapsed into the 0.5 s cycle, e.g. 0.6 s gives the first
        // frame.
        TextureRegionDrawable r = (TextureRegionDrawable)image.getDrawable();
        r.setRegion(animation.getKeyFrame(elapsed += delta, true));

        super.act(delta);
    }

    private Image image;
    private Animation<TextureRegion> animation;
    /**
     * Total seconds played; it only grows.
     */
    private float elapsed;
}
