/*
 * Builds the bottom control strip: a full-width background image with eight action buttons that
 * share one handler. The buttons are placed in a few shared slots and all are hidden at the end of
 * the constructor. The game then shows the subset for the current phase through the show methods.
 * Only showClearAndUndo hides the others first; the rest only add visibility, so a caller
 * switching phases calls hideAll before them.
 */
package com.bralevo.nativecasino.game.actionbar;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.CasinoHoldemDimens;
import com.bralevo.nativecasino.game.holdem.table.TableAssets;

public class BottomBar extends Group {

    private UndoButton undoButton;
    private ClearButton clearButton;
    private DealButton dealButton;
    private NewGameButton newGameButton;
    private Rebet2xButton rebet2xButton;
    private RebetButton rebetButton;
    private FoldButton foldButton;
    private RaiseButton raiseButton;

    public BottomBar(ActionHandler handler) {
        // The group itself takes no hits; touches reach only its children, the buttons.
        setTouchable(Touchable.childrenOnly);

        int fullWidth = Gdx.graphics.getWidth();

        Image bgr = new Image(TableAssets.getInstance().getTexture("casino_holdem/controls/bottom_bar.png"));
        bgr.setAlign(4);
        // The background is excluded from hit tests, so touches on it never block the buttons.
        bgr.setTouchable(Touchable.disabled);
        bgr.setWidth(fullWidth);
        addActor(bgr);

        clearButton = new ClearButton(handler);
        dealButton = new DealButton(handler);
        newGameButton = new NewGameButton(handler);


        rebet2xButton = new Rebet2xButton(handler);
        rebetButton = new RebetButton(handler);

        undoButton = new UndoButton(handler);
        foldButton = new FoldButton(handler);
        raiseButton = new RaiseButton(handler);

        CasinoHoldemDimens dimens = Services.getCardAssets();
        float buttonY = dimens.bottomPanelButtonY;
        float padding = dimens.bottomPanelButtonPadding;

        // Every button uses the same btn.png background, so they share one width. With fullWidth
        // 1080, padding 20 and a 200-wide button: undo, new-game and fold share x = 20; clear sits
        // at 240; deal, rebet and raise share 860; rebet2x sits at 1080 − 40 − 400 = 640. Buttons
        // that share a slot must not be visible at the same time.
        undoButton.setPosition(padding, buttonY);
        clearButton.setPosition((int) (padding * 2 + undoButton.getWidth()), (int) buttonY);
        dealButton.setPosition((int) (fullWidth - padding - dealButton.getWidth()), (int) buttonY);

        newGameButton.setPosition((int) padding, (int) buttonY);
        rebet2xButton.setPosition((int) (fullWidth - padding * 2 - dealButton.getWidth() * 2), (int) buttonY);
        rebetButton.setPosition((int) (fullWidth - padding - dealButton.getWidth()), (int) buttonY);

        foldButton.setPosition(padding, buttonY);
        raiseButton.setPosition((int) (fullWidth - padding - raiseButton.getWidth()), (int) buttonY);

        addActor(clearButton);
        addActor(dealButton);
        addActor(newGameButton);

        addActor(rebet2xButton);
        addActor(rebetButton);


        addActor(undoButton);
        addActor(foldButton);
        addActor(raiseButton);

        // Nothing is visible until a show method runs.
        hideAll();
    }

    public void hideAll() {
        clearButton.setVisible(false);
        dealButton.setVisible(false);
        newGameButton.setVisible(false);

        rebet2xButton.setVisible(false);
        rebetButton.setVisible(false);

        undoButton.setVisible(false);
        foldButton.setVisible(false);
        raiseButton.setVisible(false);

    }

    /**
     * This is the only show method that clears the rest of the bar first.
     */
    public void showClearAndUndo() {
        hideAll();
        clearButton.setVisible(true);
        undoButton.setVisible(true);
    }

    public void showDeal() {
        dealButton.setVisible(true);
    }

    public void showRebet() {
        rebetButton.setVisible(true);
    }

    public void showRebet2x() {
        rebet2xButton.setVisible(true);
    }

    public void showFoldAndRaise() {
        raiseButton.setVisible(true);
        foldButton.setVisible(true);
    }

    public void showNewGame() {
        newGameButton.setVisible(true);
    }
}
