/*
 * Cheats menu for this game that routes special spin outcomes to bonus pickers before sending a
 * request. Three wilds open the choice panel, whose onSelect or onRandom callback builds the
 * request. Three scatters show the reward list on one press and send its selection on the next.
 * Other states go to the base submit, and each send made here disables the menu.
 */
package com.bralevo.nativecasino.game.gladiator.bonus;

import com.bralevo.nativecasino.common.game.GameController;
import com.bralevo.nativecasino.common.game.engine.BaseAssetManager;
import com.bralevo.nativecasino.game.coliseum.SpinController;
import com.bralevo.nativecasino.game.model.GameConfig;
import com.bralevo.nativecasino.game.widget.TextureProvider;
import com.bralevo.nativecasino.game.view.reel.CheatsMenu;

import java.util.ArrayList;

public class BonusGameScreen extends CheatsMenu implements BonusListener {
    private BonusChoicePanel selectPanel;
    private BonusPicker picker;

    public BonusGameScreen(GameController handler, GameConfig config, TextureProvider textureProvider, BaseAssetManager assets) {
        super(handler, config, textureProvider, assets);

        selectPanel = new BonusChoicePanel(assets, this);
        selectPanel.setVisible(false);

        picker = new BonusPicker();
        picker.setVisible(false);

        // Added before the panel, so the panel draws on top if both are visible.
        addActor(picker);
        addActor(selectPanel);
    }

    @Override
    protected void submit(ArrayList states) {
        // Wilds are checked first, so a state with both three wilds and three scatters opens the
        // choice panel. handler must be a SpinController for these casts.
        if (((SpinController)handler).hasThreeWilds(states)) {
            selectPanel.open();
        } else if (((SpinController)handler).hasThreeScatters(states)) {

            // first press shows the picker, second press sends the picked reward
            if (!picker.isVisible()) {
                picker.setVisible(true);
            } else {
                StringBuilder builder = new StringBuilder(buildMessage(reels.getStops()));
                // Appends the selected BonusReward through its toString.
                builder.append(picker.list.getSelected());
                handler.sendRequest(builder.toString());
                picker.setVisible(false);
                setEnabled(false);
            }
        } else {
            super.submit(states);
        }
    }

    @Override
    public void onSelect(int[] choices) {
        selectPanel.setVisible(false);
        // Nine slots all at 2 append 2,2,2,2,2,2,2,2,2,; after the base message.
        StringBuilder builder = new StringBuilder(buildMessage(reels.getStops()));
        for (int choice: choices) {
            builder.append(choice).append(",");
        }
        builder.append(";");
        handler.sendRequest(builder.toString());
        setEnabled(false);
    }

    @Override
    public void onRandom() {
        selectPanel.setVisible(false);
        handler.sendRequest(buildMessage(reels.getStops()));
        setEnabled(false);
    }
}
