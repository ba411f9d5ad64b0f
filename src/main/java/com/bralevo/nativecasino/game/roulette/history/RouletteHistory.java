/*
 * A panel in the top-right corner that shows the latest roulette number large in a left slot and
 * earlier numbers as smaller chips. Each small chip's height depends on its colour. addNumber
 * turns the previous current chip into a small one, shifts the older small chips right and trims
 * the oldest.
 */
package com.bralevo.nativecasino.game.roulette.history;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.game.roulette.ui.RouletteResources;
import com.bralevo.nativecasino.game.roulette2.BetColor;
import com.bralevo.nativecasino.game.roulette2.NumberBet;
import com.bralevo.nativecasino.game.roulette2.RouletteNumbers;

import java.util.LinkedList;
import java.util.List;

public class RouletteHistory extends Group {
    private HistoryChip currentChip;
    private LinkedList recentChips = new LinkedList();
    /**
     * A fraction of the background size, used for the current-chip slot width and the vertical
     * margins.
     */
    float spacing = 0.1f;

    /**
     * Holds NumberBet entries that addNumber searches to find each number's colour.
     */
    List numberColors = RouletteNumbers.createNumberBets();

    private final Label.LabelStyle smallLabelStyle = new Label.LabelStyle(
            RouletteResources.getInstance().getFont("roulette/fonts/history_font_small.fnt"), Color.WHITE);

    private final Label.LabelStyle labelStyle = new Label.LabelStyle(
            RouletteResources.getInstance().getFont("roulette/fonts/history_font.fnt"), Color.WHITE);

    private Image background;

    private final float greenOffset, blackOffset, redOffset;

    public RouletteHistory() {
        background = new Image(RouletteResources.getInstance().getTexture("roulette/bg/bg_history.png"));
        addActor(background);

        // A chip built only to measure the small chip height; it is never added.
        HistoryChip dummy = new HistoryChip(-1, BetColor.BLACK, false, smallLabelStyle);
        float chipHeight = dummy.getHeight();
        // GREEN is centred, BLACK sits a spacing fraction above the bottom and RED the same
        // distance below the top. With a background height of 100 and a chip of 30, the offsets
        // are 35, 10 and 60.
        greenOffset = (background.getHeight() - chipHeight) / 2;
        blackOffset = spacing * background.getHeight();
        redOffset = background.getHeight() - chipHeight - spacing * background.getHeight();

        // The panel takes no touches, so input reaches the actors behind it.
        setTouchable(Touchable.disabled);
        // The factor 1.05 leaves a margin of 5% of the background size from the right and top
        // screen edges.
        setPosition(Gdx.graphics.getWidth() - background.getWidth() * 1.05f,
                Gdx.graphics.getHeight() - background.getHeight() * 1.05f);
    }

    public void addNumber(int number) {
        // Stays NO_COLOR for a nonzero number not found in numberColors; the loop does not stop,
        // so the last match wins.
        BetColor color = BetColor.NO_COLOR;
        if (number == 0) color = BetColor.GREEN;
        else
            for (Object n : numberColors) {

                NumberBet bet = (NumberBet) n;
                if (bet.getNumber() == number) {
                    color = bet.getColor();
                }
            }
        if (currentChip != null) {
            // Rebuilt because the current chip uses the larger style and the "current" textures.
            HistoryChip previous = new HistoryChip(currentChip.number, currentChip.color,false, smallLabelStyle);
            float yPos = (previous.color == BetColor.GREEN) ? greenOffset :
                    (previous.color == BetColor.BLACK ? blackOffset : redOffset);

            // The newest small chip starts just right of the current-chip slot.
            previous.moveBy(spacing * background.getWidth(), yPos);
            for (Object o : recentChips) {
                HistoryChip chip = (HistoryChip) o;
                // Earlier chips get 1.2 times the new chip's getWidth(), so a chip of 30 gives 36.
                chip.moveBy(previous.getWidth() * 1.2f, 0);
            }
            addActor(previous);
            recentChips.add(previous);
            // Once the list reaches 19, the oldest is dropped, so at most 18 small chips remain
            // after each call.
            if (recentChips.size() + 1 == 20) {
                HistoryChip first = (HistoryChip) recentChips.removeFirst();
                removeActor(first);
            }
        }
        removeActor(currentChip);
        currentChip = new HistoryChip(number, color, true,labelStyle);
        // Centred in the left slot, which is spacing times the background width, and vertically on
        // the background.
        currentChip.setPosition(
                (spacing * background.getWidth() - currentChip.getWidth()) / 2f,
                (background.getHeight() - currentChip.getHeight()) / 2f);
        addActor(currentChip);
    }
}
