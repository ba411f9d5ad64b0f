/*
 * Price tip that shows a bet total or a result text to the left of its parent; it starts hidden
 * and ignores touches.
 */
package com.bralevo.nativecasino.game.digits;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.bralevo.nativecasino.common.game.engine.BaseAssetManager;
import com.bralevo.nativecasino.common.dimens.BaccaratDimens;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.ui.tip.PriceTip;

public class AmountLabel extends PriceTip {

	private BaccaratDimens style;
    
    public AmountLabel(BaseAssetManager assets) {
    	 super(assets);
    	 style = Services.getScreenAssets();
    	 setTouchable(Touchable.disabled);
         setVisible(false);
	}
	
    /**
     * Zero hides the label; any other value is truncated to a whole amount, so 12.9 shows as 12,
     * and is drawn in the default style.
     */
    public void setAmount(double price) {
        if (price == 0) {
            setVisible(false);
        } else {
            setVisible(true);
            showDefault();
            String n = MoneyFormatter.getInstance().formatTrimmed((long) price);
            setPrice(n);
            // The x offset is -(frame.getWidth() + tipNinePatch), the same placement setText uses.
            setPosition((int) (-frame.getWidth() - style.tipNinePatch), (int) ((frame.getHeight() / 2)));
        }
    }
	
    public void setText(String text) {
    	setVisible(true);
        // The tertiary style sets result texts such as win or push apart from plain totals.
        showTertiary();
        setPrice(text);
        setPosition((int) (-frame.getWidth() - style.tipNinePatch), (int) ((frame.getHeight() / 2)));
	}	
}
