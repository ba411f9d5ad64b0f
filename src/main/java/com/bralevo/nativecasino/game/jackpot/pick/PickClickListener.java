/*
 * Handles a click on the cheat panel's jackpot button by building a jackpot round locally. It
 * disables the panel, draws random symbols, picks the winning level and its amount from the host's
 * current jackpot values, and passes the built MarvelJackpotGameResponseInfo to the host's
 * onJackpotResponse. The host must be a SlotGameScreen, because it is cast to one.
 */
package com.bralevo.nativecasino.game.jackpot.pick;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bralevo.nativecasino.common.game.GameController;
import com.bralevo.nativecasino.game.ironman2.SlotGameScreen;
import com.bralevo.nativecasino.game.ironman2.marvel.JackpotValues;
import com.bralevo.nativecasino.opengateway.service.core.shared.jackpot.MarvelJackpotGameResponseInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

class PickClickListener extends ClickListener {
    final PickJackpotPanel panel;
    final GameController host;

    PickClickListener(PickJackpotPanel panel, GameController host) {
        this.panel = panel;
        this.host = host;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.panel.setEnabled(false);
        // Holds one counter for each of the symbols 0 to 3; the stored symbols are shifted up to
        // levels 1 to 4.
        int[] symCountMap = new int[4];
        JackpotValues jackpot = ((SlotGameScreen) this.host).getJackpot();
        Random rand = new Random();
        int powerLvl = -1;
        // Draws 20 random symbols locally; the first symbol drawn three times decides the winning level.
        ArrayList<Integer> collectedSymbols = new ArrayList();
        for (int i = 0; i < 20; i++) {
            int symbol = rand.nextInt(4);
            symCountMap[symbol] = symCountMap[symbol] + 1;
            collectedSymbols.add(Integer.valueOf(symbol + 1));
            // For example, the draws 2, 0, 2, 1, 2 make symbol 2 the first to reach three, so
            // powerLvl becomes 3.
            if (symCountMap[symbol] == 3 && powerLvl == -1) {
                powerLvl = symbol + 1;
            }
        }
        // With 20 draws over 4 symbols, at least one symbol reaches five, so powerLvl always ends
        // between 1 and 4 and one branch below sets the payout.
        long payout = 0;
        if (powerLvl == 1) {
            payout = jackpot.getPowerAmount();
        } else if (powerLvl == 2) {
            payout = jackpot.getExtraPowerAmount();
        } else if (powerLvl == 3) {
            payout = jackpot.getSuperPowerAmount();
        } else if (powerLvl == 4) {
            payout = jackpot.getUltraPowerAmount();
        }
        ((SlotGameScreen) this.host).onJackpotResponse(new MarvelJackpotGameResponseInfo(powerLvl, payout, 0L, collectedSymbols));
    }
}
