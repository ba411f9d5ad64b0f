/*
 * Shows a bonus coin image with the formatted win amount to its right, and can paint a spinning
 * coin region over it until it has turned a fixed amount. act runs two separate timers: the spin,
 * and a slide that startFalling begins. draw paints the children first and the spinning region on
 * top.
 */
package com.bralevo.nativecasino.game.slots.clovergold.bonus;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.game.clovergold.CloverGoldAssets;

class CoinBonus extends Group {

    final CoinStack sprite;
    private boolean spinning;
    private boolean falling;
    private float fallSpeed;
    private float fallDistance;
    private float startY;

    private float rotation;

    public CoinBonus(CoinStack sprite, long win, boolean spinning) {
        this.sprite = sprite;
        Image coin = new Image(CloverGoldAssets.getInstance().getTexture("clover_gold/bonus/coin_bonus.png"));
        addActor(coin);
        final Label winLabel = new Label(MoneyFormatter.getInstance().format(win), CloverGoldAssets.getInstance().getCoinResultStyle());
        addActor(winLabel);
        winLabel.setPosition((int) (sprite.coinWidth * 1.2f), (int) (sprite.coinHeight / 2.0f - 0.4 * winLabel.getHeight()));
        // Group height is 1.2 coin heights, so the label at 1.2 coin widths lies outside the
        // group's width. fallSpeed and fallDistance below read getHeight, so setSize must run
        // first; otherwise both would be zero.
        setSize(sprite.coinWidth, sprite.coinHeight * 1.2f);
        coin.setPosition((int) (sprite.coinWidth / 2.0f - coin.getWidth() / 2), (int) (sprite.coinHeight / 2.0f - coin.getHeight() / 2));
        this.spinning = spinning;
        fallSpeed = getHeight() * 1.5f;
        fallDistance = getHeight();
    }

    public void startFalling() {
        falling = true;
        startY = getY();
    }

	@Override
	public void act(float delta) {
        super.act(delta);
        // the spinning coin overlay stops after four full turns
        if (spinning) {
            // At 540 degrees per second, the four turns take about 2.67 s. The angle is negative,
            // so Batch.draw turns the region clockwise.
            rotation -= 360 * 1.5f * delta;
            if (rotation < -360 * 4) {
                spinning = false;
            }
        }
        if (falling) {
            // Moves y by 1.5 group heights per second and clamps at exactly one height from
            // startY. For example, height 100 gives 150 px/s and ends after about 0.67 s.
            // startFalling must run first so that startY holds the starting position.
            setY(getY() + fallSpeed * delta);
            if (getY() - startY >= fallDistance) {
                setY(startY + fallDistance);
                falling = false;
            }
        }
	}

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        if (spinning) {
            batch.draw(sprite.coinRegion, getX(), getY(),
                    sprite.halfWidth, sprite.halfHeight, sprite.coinWidth, sprite.coinHeight, 1, 1, rotation);
        }
    }
    
}
