/*
 * Decorative squirrel built from a tail image behind a body image, with an ear animation drawn
 * before both. act runs a four-second loop: in the first second the tail sways, in the second it
 * snaps back to zero, in the third the ears animate, and the fourth is idle.
 */
package com.bralevo.nativecasino.game.slots.clovergold.bonus;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.CloverGoldDimens;
import com.bralevo.nativecasino.game.clovergold.CloverGoldAssets;

public class SquirrelActor extends Group {
    private Image tail;
    private Animation<TextureRegion> ears;
    private float earsTime = 0;
    private float cycleTime = 0;
    private float tailTime = 0;
    private final CloverGoldDimens settings = Services.getFontAssets();

    public SquirrelActor() {
        tail = new Image(CloverGoldAssets.getInstance().getTexture("clover_gold/bonus/animal/tail.png"));
        Texture earsTexture = CloverGoldAssets.getInstance().getTexture("clover_gold/bonus/animal/ears.png");
        // The ear frames are squirrelEarsSize squares taken from the first row of the texture.
        TextureRegion[] earsRegions = TextureRegion.split(earsTexture, settings.squirrelEarsSize, settings.squirrelEarsSize)[0];
        ears = new Animation<TextureRegion>(0.1666f, earsRegions);
        Image body = new Image(CloverGoldAssets.getInstance().getTexture("clover_gold/bonus/animal/animal.png"));

        addActor(tail);
        addActor(body);

        tail.moveBy(settings.squirrelTailX, settings.squirrelTailY);
        // The rotation pivot sits 22% along the tail's width at half its height.
        tail.setOrigin(tail.getWidth() * 0.22f, tail.getHeight() * 0.5f);
    }

    @Override
    public void act(float delta) {
        cycleTime += delta;
        // cycleTime stays in [0, 4), so the switch sees 0 to 3 and case 3 falls through to
        // nothing.
        cycleTime %= 4;

        switch ((int) cycleTime) {
            case 0:
                tailTime += delta;
                // At 0.1 * 360 = 36 degrees per second, the tail turns +18 degrees over the first
                // half second and back by about 18 over the second half.
                tail.rotateBy((tailTime > 0.5 ? -1 : 1) * 0.1f * 360 * delta);
                break;
            case 1:
                tailTime = 0;
                tail.setRotation(0);
                break;
            case 2:
                earsTime += delta;
                break;
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Drawn before super.draw so the tail and body cover the ears; earsTime only grows in
        // second 2, so the looped ears move one second in four.
        batch.draw(ears.getKeyFrame(earsTime, true), getX(),
                settings.squirrelEarsY + getY());
        super.draw(batch, parentAlpha);
    }
}
