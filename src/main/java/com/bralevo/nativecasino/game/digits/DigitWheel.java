/*
 * Single-digit price tip that advance steps forward and shows in a highlighted or secondary style,
 * and that layoutTip resets to zero and hides.
 */
package com.bralevo.nativecasino.game.digits;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.bralevo.nativecasino.common.game.engine.BaseAssetManager;
import com.bralevo.nativecasino.common.ui.tip.PriceTip;

public class DigitWheel extends PriceTip {

    private int value = 0;
    
    @Override
	public float getWidth() {
		return frame.getWidth();
	}
    
    public DigitWheel(BaseAssetManager assets) {
		super(assets);
		setTouchable(Touchable.disabled);
		setVisible(false);
	}
        
    public void advance(int step, boolean hilite) {
        value += step;
        // The digit wraps past nine: value 7 advanced by 5 becomes 12 and then 2.
        value = value % 10;
        String n = String.valueOf(value);
        setVisible(true);
        if (hilite) {
            showTertiary();
        } else {
            showSecondary();
        }
        setPrice(n);
    }

	public void layoutTip() {
		value = 0;
		setVisible(false);
	}
}
