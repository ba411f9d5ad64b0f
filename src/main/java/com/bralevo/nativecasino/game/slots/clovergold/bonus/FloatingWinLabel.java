/*
 * Label that shows a money value, holds still for 0.2 s, then rises at 1.5 of its own heights per
 * second while fading by 0.75 alpha per second, and hides itself once fully faded.
 */
package com.bralevo.nativecasino.game.slots.clovergold.bonus;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.game.clovergold.CloverGoldAssets;

public class FloatingWinLabel extends Label {
    private float startY;
    private float riseSpeed;
    private float alpha;
    private float age;

    public FloatingWinLabel(float startY) {
        super("0", CloverGoldAssets.getInstance().getCoinStyle());
        this.startY = startY;
        riseSpeed = 1.5f * getHeight();
    }

    public void show(long value, float right) {
        setText(MoneyFormatter.getInstance().format(value));
        setPosition(right, startY);
        alpha = 1;
        age = 0;
        setVisible(true);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (!isVisible()) {
            return;
        }

        age += delta;
        if (age < 0.2f) {
            return;
        }

        // From alpha 1 the fade takes 1 / 0.75 ≈ 1.33 s, so the label shows about 1.53 s in all
        // and climbs 2 label heights.
        alpha += -0.75f * delta;
        setY(getY() + riseSpeed * delta);
        if (alpha <= 0) {
            setVisible(false);
        }
    }

    /**
     * Passes the label's own alpha as parentAlpha, which is how the fade reaches the drawn text.
     */
    public void draw(Batch batch) {
        super.draw(batch, alpha);
    }
}
