/*
 * Builds the baccarat bottom bar: six buttons share one BottomPanelListener, are placed once from
 * the screen dimensions and start hidden. showActionButtons and updateButtonStates only make
 * buttons visible, never hide them, so a caller switching between sets calls hideAll first.
 * updateButtonStates also enables or disables the double and tip buttons.
 */
package com.bralevo.nativecasino.game.baccarat;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.bralevo.nativecasino.common.dimens.BaccaratDimens;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.game.buttons.BetButton;
import com.bralevo.nativecasino.game.buttons.DealButton;
import com.bralevo.nativecasino.game.buttons.DoubleButton;
import com.bralevo.nativecasino.game.buttons.RebetButton;
import com.bralevo.nativecasino.game.buttons.TipButton;
import com.bralevo.nativecasino.game.buttons.UndoButton;

public class BottomPanel extends Group {

    BetButton betButton;

    DealButton dealButton;

    RebetButton rebetButton;

    TipButton tipButton;

    DoubleButton doubleButton;
    UndoButton undoButton;

    BottomPanel(BottomPanelListener callback) {
        // childrenOnly lets touches reach the buttons while the group's own empty area takes none.
        setTouchable(Touchable.childrenOnly);

        betButton = new BetButton(callback);

        dealButton = new DealButton(callback);
        rebetButton = new RebetButton(callback);
        tipButton = new TipButton(callback);
        doubleButton = new DoubleButton(callback);
        undoButton = new UndoButton(callback);

        BaccaratDimens screenInfo = Services.getScreenAssets();
        float bottomPanelButtonY = screenInfo.bottomPanelButtonY;
        float bottomPanelButtonPadding = screenInfo.bottomPanelButtonPadding;
        undoButton.setPosition(bottomPanelButtonPadding, bottomPanelButtonY);
        // Bet sits one padding to the right of undo: with padding 20 and undo width 200, its x is
        // 20*2+200 = 240.
        betButton.setPosition((int) (bottomPanelButtonPadding * 2 + undoButton.getWidth()), (int) bottomPanelButtonY);
        // Right-edge positions use the screen width read now, so a later resize does not move the
        // buttons. Deal and tip both get x = width - padding - dealWidth; double moves one more
        // padding and button width left. For example, width 1080, padding 20 and deal width 200
        // give deal 860 and double 640.
        dealButton.setPosition((int) (Gdx.graphics.getWidth() - bottomPanelButtonPadding - dealButton.getWidth()), (int) bottomPanelButtonY);
        rebetButton.setPosition((int) bottomPanelButtonPadding, (int) bottomPanelButtonY);
        tipButton.setPosition((int) (Gdx.graphics.getWidth() - bottomPanelButtonPadding - dealButton.getWidth()), (int) bottomPanelButtonY);
        doubleButton.setPosition((int) (Gdx.graphics.getWidth() - bottomPanelButtonPadding * 2 - dealButton.getWidth() * 2), (int) bottomPanelButtonY);

        addActor(betButton);
        addActor(dealButton);
        addActor(rebetButton);
        addActor(tipButton);
        addActor(doubleButton);
        addActor(undoButton);

        // Runs last, so no button shows until a caller asks for one.
        hideAll();
    }

    void hideAll() {
        betButton.setVisible(false);
        dealButton.setVisible(false);
        rebetButton.setVisible(false);
        tipButton.setVisible(false);
        doubleButton.setVisible(false);
        undoButton.setVisible(false);
    }

    void showActionButtons() {
        betButton.setVisible(true);
        dealButton.setVisible(true);
        undoButton.setVisible(true);
    }

    void updateButtonStates(boolean doubleEnabled, boolean tipEnabled) {
        rebetButton.setVisible(true);
        tipButton.setVisible(true);
        doubleButton.setVisible(true);

        if (doubleEnabled) {
            doubleButton.enable();
        } else {
            doubleButton.disable();
        }

        if (tipEnabled) {
            tipButton.enable();
        } else {
            tipButton.disable();
        }
    }
}
