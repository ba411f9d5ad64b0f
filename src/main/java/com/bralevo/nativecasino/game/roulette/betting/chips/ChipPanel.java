/*
 * Chip selector: two arrow buttons flank a centre placeholder, and the chips from ChipFactory are
 * stacked over it, with only the selected one attached to the group. The arrows call selectNext
 * and selectPrevious, which step selectedIndex and hand off to selectChip. That method swaps the
 * shown chip and disables an arrow at the first or last chip. getSelectedChip reads the current
 * ChipValue for other code.
 */
package com.bralevo.nativecasino.game.roulette.betting.chips;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bralevo.nativecasino.common.dimens.RouletteDimens;
import com.bralevo.nativecasino.game.roulette.ui.RouletteResources;
import com.bralevo.nativecasino.game.roulette.betting.controls.ButtonState;
import com.bralevo.nativecasino.game.roulette.chips.Chip;
import com.bralevo.nativecasino.game.roulette.chips.ChipFactory;
import com.bralevo.nativecasino.game.roulette.chips.ChipValue;

import java.util.List;

public class ChipPanel extends Group {

    private int selectedIndex;

    private ChipButton leftButton;

    private ChipButton rightButton;

    private List<Chip> chips;

    public ChipPanel(RouletteDimens settings) {
        // Panel itself
        setBounds(settings.chipPanelX,
                settings.chipPanelY,
                settings.chipPanelWidth,
                settings.chipPanelHeight);

        // Left Button
        leftButton = new LeftChipButton(this,
                "roulette/buttons/btn_left_normal.png",
                "roulette/buttons/btn_left_pressed.png",
                "roulette/buttons/btn_left_disabled.png");
        // Left-aligned and vertically centred, truncated to whole units: a panel height of 100 and
        // a button height of 40 give y 30.
        leftButton.placeAt(0, (int) (settings.chipPanelHeight / 2.0f - leftButton.getHeight() / 2.0f));
        addActor(leftButton);

        // Right Button
        rightButton = new RightChipButton(this,
                "roulette/buttons/btn_right_normal.png",
                "roulette/buttons/btn_right_pressed.png",
                "roulette/buttons/btn_right_disabled.png");
        // Right-aligned at the panel width minus the button width; y reuses the left button's
        // height, so both arrows sit on the same line.
        rightButton.placeAt((int) (settings.chipPanelWidth - rightButton.getWidth()), (int) (settings.chipPanelHeight / 2.0f - leftButton.getHeight() / 2.0f));
        addActor(rightButton);

        // Chip placeholder (center)
        Image add = new Image(RouletteResources.getInstance().getTexture("roulette/chips/chip_place.png"));
        add.setBounds((int) ((settings.chipPanelWidth - add.getWidth()) / 2.0f), (int) ((settings.chipPanelHeight - add.getHeight()) / 2.0f), add.getWidth(), add.getHeight());
        addActor(add);

        // Chips
        ChipFactory chipFactory = new ChipFactory(Gdx.graphics.getWidth()/19.0f);
        // The factory is registered on ChipValue before its chips are listed.
        ChipValue.setChipFactory(chipFactory);
        chips = chipFactory.listChips();
        // Every chip is positioned once here. Only the selected chip is passed to addActor, in
        // selectChip.
        for (Chip chip : chips) {
            // Centred in the panel like the placeholder, using each chip's own size.
            chip.setBounds((int) ((settings.chipPanelWidth - chip.getWidth()) / 2.0f), (int) ((settings.chipPanelHeight - chip.getHeight()) / 2.0f), chip.getWidth(), chip.getHeight());
        }
        // Select center chip
        selectChip(chips.size() / 2);
    }

    public ChipValue getSelectedChip() {
        // The constructor starts at the centre index, e.g. 7 chips give index 3 and 6 chips also
        // give 3, and later moves are bounded by selectNext and selectPrevious.
        return chips.get(selectedIndex).getChipValue();
    }

    /**
     * selectedIndex starts at 0. On the first call chip 0 has not been passed to addActor, so the
     * getParent() check keeps removeActor from being called for it.
     */
    private void selectChip(int index) {

        if (chips.get(selectedIndex).getParent() == this) {
            removeActor(chips.get(selectedIndex));
        }
        selectedIndex = index;
        // The new chip is attached after the old one is detached, so at most one chip is a child
        // at a time.
        addActor(chips.get(index));
        // Arrow states are recomputed on every selection: with 5 chips, index 0 disables left,
        // index 4 disables right, and index 2 enables both.
        leftButton.setState(selectedIndex == 0 ? ButtonState.DISABLED : ButtonState.NORMAL);
        rightButton.setState(selectedIndex + 1 == chips.size() ? ButtonState.DISABLED : ButtonState.NORMAL);
    }

    final void selectNext() {
        // Does nothing at the last index, so a click that still arrives leaves the selection
        // unchanged.
        if (selectedIndex + 1 != chips.size()) {
            selectChip(selectedIndex + 1);
        }
    }

    final void selectPrevious() {
        if (selectedIndex != 0) {
            selectChip(selectedIndex - 1);
        }
    }
}
