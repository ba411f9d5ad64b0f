/*
 * Builds the symbol payout page of the paytable: a background, a translated title, and one small
 * table per symbol listing each match count that pays, next to its payout. Six symbols sit in a
 * grid of two sets of three rows, and MASK sits on its own with wider payout cells and a grey
 * style. addPayColumn reads each symbol's pay table, builds the table and adds it to this group at
 * the given point, so the group must already be sized from the background before any column is
 * placed.
 */
package com.bralevo.nativecasino.game.paytable3;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.game.slots.symbols.TempleTroveSymbol;
import com.bralevo.nativecasino.game.slot.view.TempleTroveGame;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.utils.Align;

public class PaytableSymbolsPage extends Group {

	public PaytableSymbolsPage() {
		Image bgImage = new Image(TempleTroveGame.getInstance().getTexture("temple_trove/paytable/paytable_4.png"));
		addActor(bgImage);
		setSize(bgImage.getWidth(), bgImage.getHeight());
		
		Label titleLabel = new Label(I18nManager.getInstance().translate("PAYTABLE"), TempleTroveGame.getInstance().getPaytableTitleStyle());
		addActor(titleLabel);
		titleLabel.setPosition((int)(getWidth() / 2f - titleLabel.getWidth() / 2f), 
				(int)(getHeight() - titleLabel.getHeight() * 0.7f));
		
		Label.LabelStyle whiteScaleStyle = TempleTroveGame.getInstance().getDiamondBonusTipWhiteStyle();
		Label.LabelStyle orangeScaleStyle = TempleTroveGame.getInstance().getDiamondBonusTipOrangeStyle();
		Label.LabelStyle dimScaleStyle = TempleTroveGame.getInstance().getDiamondBonusTipDimStyle();
		Label.LabelStyle greyStyle = TempleTroveGame.getInstance().getDiamondBonusTipAltStyle();
		// The payout cell width is the rendered width of "1000" in the white font plus 10%. Every
		// cell in the six grid columns shares this width, so right-aligned payouts of up to that
		// width line up in a column.
		float scaleWidth = new GlyphLayout(whiteScaleStyle.font, "1000").width * 1.1f;
		
		// Left set of columns at 0.25 of getWidth(), in rows at 0.75, 0.45 and 0.15 of getHeight().
		// The left set uses the orange scale style, the right set the dim one.
		addPayColumn(TempleTroveSymbol.LEOPARD, whiteScaleStyle, orangeScaleStyle, (int) (getWidth() * 0.25f), (int) (0.75 * getHeight()), scaleWidth);
		addPayColumn(TempleTroveSymbol.EAGLE, whiteScaleStyle, orangeScaleStyle, (int) (getWidth() * 0.25f), (int) (0.45 * getHeight()), scaleWidth);
		addPayColumn(TempleTroveSymbol.LAMA, whiteScaleStyle, orangeScaleStyle, (int) (getWidth() * 0.25f), (int) (0.15 * getHeight()), scaleWidth);
		
		addPayColumn(TempleTroveSymbol.A, whiteScaleStyle, dimScaleStyle, (int) (getWidth() * 0.86f), (int) (0.75 * getHeight()), scaleWidth);
		addPayColumn(TempleTroveSymbol.K, whiteScaleStyle, dimScaleStyle, (int) (getWidth() * 0.86f), (int) (0.45 * getHeight()), scaleWidth);
		addPayColumn(TempleTroveSymbol.J, whiteScaleStyle, dimScaleStyle, (int) (getWidth() * 0.86f), (int) (0.15 * getHeight()), scaleWidth);
		
		
		// MASK payouts get the width of "10000" plus 10%, which leaves room for one more digit
		// than the other columns.
		float maskScaleWidth = new GlyphLayout(whiteScaleStyle.font, "10000").width * 1.1f;
		// MASK is placed at 0.6 of the width and 0.46 of the height, between the two sets and
		// level with their middle row.
		addPayColumn(TempleTroveSymbol.MASK, whiteScaleStyle, greyStyle, (int) (getWidth() * 0.6f), 
				(int) (0.46 * getHeight()), maskScaleWidth);
	}
	
	/**
	 * Builds a two-column Table for one symbol: the match count in numberStyle, then the payout in
	 * scaleStyle inside a fixed scaleWidth cell, with both right-aligned. The table is added to
	 * this group and placed at (x, y) before it is returned.
	 */
	private Table addPayColumn (TempleTroveSymbol symbol, Label.LabelStyle numberStyle, 
			Label.LabelStyle scaleStyle, float x, float y, float scaleWidth) {
		Table table = new Table();
		// Counts run from 5 down to 1, so the highest count is on the top row. Any count whose
		// payout is 0 or less gets no row; for example, if only 5, 4 and 3 pay, the table has
		// three rows in that order.
		for (int i = 5; i > 0; i--) {
			int scale = symbol.getPayTable().getPayout(i);
			if (scale > 0) {
				table.add(new Label(String.valueOf(i), numberStyle)).right();
				Label scaleLabel = new Label(String.valueOf(scale), scaleStyle);
				// The fixed width on the label and on its cell keeps every payout the same width,
				// so the right alignment lines up the last digits.
				scaleLabel.setWidth(scaleWidth);
				// right-aligned text and lines
				scaleLabel.setAlignment(Align.right, Align.right);
				table.add(scaleLabel).width(scaleWidth).right();
				table.row();
			}
		}
		addActor(table);
		table.setPosition(x, y);
		return table;
	}
	
}
