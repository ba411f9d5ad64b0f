/*
 * A sliding tray of chip actors. It centers them in a row, skipping ORANGE and PURPLE, and gives
 * each chip a ChipDragAndDrop. It links both bet areas to itself so that clicks and checks read
 * its selection. The selected chip carries the one highlight image, and setChip moves that image
 * between chips.
 */
package com.bralevo.nativecasino.game.chippanel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.CasinoHoldemDimens;
import com.bralevo.nativecasino.common.chipselection.Chip;
import com.bralevo.nativecasino.common.chipselection.ChipActor;
import com.bralevo.nativecasino.common.chipselection.ChipHolder;
import com.bralevo.nativecasino.game.holdem.table.HoldemSounds;
import com.bralevo.nativecasino.game.holdem.table.TableAssets;

public class ChipPanel extends Group implements ChipHolder {
    private Image selectedBackground;
    private Vector2 panelPosition;
    private Chip selectedChip;

    public ChipPanel(final BetArea betArea, final BetArea sideBetArea, final Group parentGroup) {
        CasinoHoldemDimens dimens = Services.getCardAssets();
    	Image image = new Image(TableAssets.getInstance().getTexture("casino_holdem/chipspanel/glass_chips_bg.png"));
        addActor(image);
        setHeight(image.getHeight());
        setWidth(image.getWidth());
        selectedBackground = new Image(TableAssets.getInstance().getTexture("casino_holdem/chipspanel/selected_chip_bg.png"));
        // The tray is centered on the screen at the height from dimens; this shown position is
        // reused by hidePanel and showPanel.
        panelPosition = new Vector2((int)(Gdx.graphics.getWidth() / 2 - image.getWidth() / 2f), (int)dimens.chipsPanelY);
    	setPosition(panelPosition.x, panelPosition.y);

        int i = 0;
        float width = Chip.WHITE.getFront().getWidth();
        // Centers a row five chip widths wide: an image 500 wide with chips 80 wide gives a left
        // margin of (500 - 400) / 2 = 50.
        final int left = (int) ((image.getWidth() - width * 5f) / 2f);
        for (Chip chip : Chip.values()) {
            if (chip == Chip.ORANGE || chip == Chip.PURPLE) continue;
            ChipActor actor = chip.getFront();
            actor.setHolder(this);
            @SuppressWarnings("unused")
            ChipDragAndDrop dragAndDrop = new ChipDragAndDrop(chip, this, parentGroup, betArea, sideBetArea);
            actor.setPosition((int) (left + i * actor.getWidth()), (int) (image.getHeight() / 2f - actor.getHeight() / 2f));
            addActor(actor);
            i++;
        }
        betArea.setChipPanel(this);
        sideBetArea.setChipPanel(this);
        selectedChip = Chip.WHITE;
        // Adding the one highlight image to a new group detaches it from the old one, so only one
        // chip is highlighted; index 0 draws it behind the chip's other children.
        selectedChip.getFront().addActorAt(0, selectedBackground);
    }

    @Override
    public void setChip(final Chip chip) {
        selectedChip = chip;
        chip.getFront().addActorAt(0, selectedBackground);
		// Plays on every selection, including at the start of each drag.
		HoldemSounds.getInstance().playChipSelect();
    }

    @Override
    public Chip getChip() {
        return selectedChip;
    }

    /**
     * We need this info for bet validation
     */
    public static long getWhiteChipValue() {
        return Chip.WHITE.getValue();
    }

    /**
     * hide panel with animation
     */
	public void hidePanel() {
    	// Slides the tray down by its own height over 0.1 s and blocks touches until showPanel
    	// runs.
    	addAction(Actions.moveTo(panelPosition.x, panelPosition.y - getHeight(), 0.1f));
    	setTouchable(Touchable.disabled);
	}

    /**
     * show panel with animation
     */
	public void showPanel() {
    	addAction(Actions.moveTo(panelPosition.x, panelPosition.y, 0.1f));
    	setTouchable(Touchable.enabled);
	}
}
