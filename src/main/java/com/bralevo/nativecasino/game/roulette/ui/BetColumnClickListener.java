package com.bralevo.nativecasino.game.roulette.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.game.roulette3.RouletteBets;

class BetColumnClickListener extends ClickListener {
	final FavoriteBetsPanel table;
	
	BetColumnClickListener(FavoriteBetsPanel aController) {
		table = aController;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// the panel holds five slots stacked over its height
		int index = (int)y * 5 / (int)table.getHeight();
		// This x test runs before the slot's contents are checked, so a click right of getWidth()
		// minus favBetsPaddingRight always clears, even an empty slot.
		if(x > (table.getWidth() - table.styleConfig.favBetsPaddingRight)){
			//clear button clicked
			RouletteBets clearedChips = new RouletteBets();
			// The slot gets an empty PlacedBet at the same index. Its total of 0 sends the next
			// click on it to the save branch.
			PlacedBet clearedBet = new PlacedBet(table, clearedChips, index);
			table.favourites.set(index, clearedBet);
			table.refresh();
		}
		else if(table.favourites.get(index).getTotal() > 0){
			//rebet button clicked
			RouletteBets chips = table.favourites.get(index).getChips();
			// Chips are placed only when affordable. Otherwise the tip shows the table maximum and
			// getRoundTime() plus the saved total.
			if (table.betTable.canAfford(chips)) {
				table.betTable.placeBets(chips);
			} else {
				final I18nManager i18n = I18nManager.getInstance();
				String limitMsg = i18n.format("Table_Limit_S", MoneyFormatter.getInstance().formatTrimmed(table.betTable.getLimits().getTableMaxBet()));
				String summMsg = i18n.format("Total_Bet_S", MoneyFormatter.getInstance().formatTrimmed(table.betTable.getRoundTime() + chips.getTotalAmount()));
				table.saveButton.show(index, limitMsg, summMsg);
			}
		}
		else{
			//save button clicked
			PlacedBet placedBet = new PlacedBet(table, table.betTable.getCurrentBets(), index);
			if(placedBet.getTotal() > 0){
				//there are some bets on the table
				table.favourites.set(index, placedBet);
				table.refresh();
			}
			else{
                final I18nManager i18n = I18nManager.getInstance();
                table.saveButton.show(index,
                        i18n.translate("No_bets_on_table"), i18n.translate("Please_place_some_chips"));
			}
		}
	}
}
