package com.bralevo.nativecasino.game.paytable3;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.game.templetrove.symbols.Symbol;
import com.bralevo.nativecasino.game.slot.view.TempleTroveGame;

/**
 * Paytable page listing the pay values of each symbol over a background image. Everything is built
 * once, in the constructor.
 */
public class PaytableSymbolsPage extends Group {

	public PaytableSymbolsPage() {
		Image bgImage = new Image(TempleTroveGame.getInstance().getTexture("temple_trove/paytable/paytable_4.png"));
		c(bgImage);
		c(bgImage.n(), bgImage.o());
		
		Label titleLabel = new Label(I18nManager.getInstance().translate("PAYTABLE"), TempleTroveGame.getInstance().getPaytableTitleStyle());
		c(titleLabel);
		titleLabel.a((int)(n() / 2f - titleLabel.n() / 2f), 
				(int)(o() - titleLabel.o() * 0.7f));
		
		Label.LabelStyle whiteScaleStyle = TempleTroveGame.getInstance().getDiamondBonusTipWhiteStyle();
		Label.LabelStyle orangeScaleStyle = TempleTroveGame.getInstance().getDiamondBonusTipOrangeStyle();
		Label.LabelStyle dimScaleStyle = TempleTroveGame.getInstance().getDiamondBonusTipDimStyle();
		Label.LabelStyle greyStyle = TempleTroveGame.getInstance().getDiamondBonusTipAltStyle();
		// Every column uses one fixed width, derived from the string "1000" times 1.1, so the
		// columns line up whatever their actual payouts.
		float scaleWidth = whiteScaleStyle.a.a("1000").a * 1.1f;
		
		// Left set of columns at 0.25 of n(), in rows at 0.75, 0.45 and 0.15 of o(). The left set
		// uses the orange scale style, the right set the dim one.
		addPayColumn(Symbol.LEOPARD, whiteScaleStyle, orangeScaleStyle, (int) (n() * 0.25f), (int) (0.75 * o()), scaleWidth);
		addPayColumn(Symbol.EAGLE, whiteScaleStyle, orangeScaleStyle, (int) (n() * 0.25f), (int) (0.45 * o()), scaleWidth);
		addPayColumn(Symbol.LAMA, whiteScaleStyle, orangeScaleStyle, (int) (n() * 0.25f), (int) (0.15 * o()), scaleWidth);
		
		addPayColumn(Symbol.A, whiteScaleStyle, dimScaleStyle, (int) (n() * 0.86f), (int) (0.75 * o()), scaleWidth);
		addPayColumn(Symbol.K, whiteScaleStyle, dimScaleStyle, (int) (n() * 0.86f), (int) (0.45 * o()), scaleWidth);
		addPayColumn(Symbol.J, whiteScaleStyle, dimScaleStyle, (int) (n() * 0.86f), (int) (0.15 * o()), scaleWidth);
		
		
		// MASK gets its own width, derived from the five-character "10000".
		float maskScaleWidth = whiteScaleStyle.a.a("10000").a * 1.1f;
		addPayColumn(Symbol.MASK, whiteScaleStyle, greyStyle, (int) (n() * 0.6f), 
				(int) (0.46 * o()), maskScaleWidth);
	}
	
	/**
	 * Adds one row per symbol count, 5 first, with the count on the left and its payout on the
	 * right. Counts with a payout of 0 or less get no row, so a symbol with no payouts still adds
	 * an empty table.
	 */
	private Table addPayColumn (Symbol symbol, Label.LabelStyle numberStyle, 
			Label.LabelStyle scaleStyle, float x, float y, float scaleWidth) {
		Table table = new Table();
		for (int i = 5; i > 0; i--) {
			int scale = symbol.getPayouts().getPayout(i);
			if (scale > 0) {
				table.e(new Label(String.valueOf(i), numberStyle)).c();
				Label scaleLabel = new Label(String.valueOf(scale), scaleStyle);
				scaleLabel.d(scaleWidth);
				// right-aligned text and lines
				scaleLabel.a(16, 16);
				table.e(scaleLabel).a(scaleWidth).c();
				table.R();
			}
		}
		c(table);
		table.a(x, y);
		return table;
	}
	
}
