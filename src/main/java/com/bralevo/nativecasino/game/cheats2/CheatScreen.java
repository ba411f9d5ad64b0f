/*
 * Extends the cheat menu. When the handler reports a winning line, it opens a CheatPanel instead
 * of submitting right away, then sends one combined request once OK is pressed. The panel is
 * created hidden. submit resets and shows it; onConfirm hides it, builds the message, sends it and
 * disables this screen.
 */
package com.bralevo.nativecasino.game.cheats2;

import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.common.game.GameController;
import com.bralevo.nativecasino.common.game.engine.BaseAssetManager;
import com.bralevo.nativecasino.game.model.GameConfig;
import com.bralevo.nativecasino.game.widget.TextureProvider;
import com.bralevo.nativecasino.game.view.reel.CheatsMenu;
import com.bralevo.nativecasino.game.bonus.flow.BonusItem;
import com.bralevo.nativecasino.game.bonus.flow.PyramidGame;
import com.bralevo.nativecasino.game.bonus.flow.PyramidMultiplier;

import java.util.ArrayList;

public class CheatScreen extends CheatsMenu implements ConfirmCallback {

    private CheatPanel panel;

    public CheatScreen(GameController gameController, GameConfig gameConfig, TextureProvider textureProvider, BaseAssetManager assetManager) {
        super(gameController, gameConfig, textureProvider, assetManager);

        panel = new CheatPanel(assetManager, this);
        panel.setVisible(false);
        addActor(panel);
    }

    @Override
    protected void submit(ArrayList list) {
        // handler must be a PyramidGame here or the cast throws. On a winning line the list is not
        // passed to super.submit.
        if (((PyramidGame)handler).hasWinningLine(list)) {
            panel.reset();
        } else {
            super.submit(list);
        }
    }

    // Appends the chosen multipliers (',' separated) and bonus items (':' separated) to the reel message
    @Override
    public void onConfirm(Array<Integer> firstSelection, Array<Integer> secondSelection) {
        panel.setVisible(false);
        // The message is the stops message, ';', the multipliers, ';', then the bonus values.
        // Multiplier rows 2 then 0 give "2,0,": the loop stops after the first zero, so later rows
        // are left out.
        StringBuilder sb = new StringBuilder(buildMessage(reels.getStops()));
        sb.append(";");
        for (int index : firstSelection) {
            sb.append(PyramidMultiplier.values()[index].getMultiplier());
            sb.append(",");
            if (PyramidMultiplier.values()[index].getMultiplier() == 0) {
                break;
            }
        }
        sb.append(";");
        // i is the layout row for each selection position. A zero value ends the list early, so
        // values 5 then 0 append "5:0:".
        int i=0;
        for (int index : secondSelection) {
            sb.append(BonusItem.layout[i][index].getValue());
            sb.append(":");
            if (BonusItem.layout[i][index].getValue() == 0) {
                break;
            }
            i++;
        }
        handler.sendRequest(sb.toString());
        setEnabled(false);
    }
}
