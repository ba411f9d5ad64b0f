/*
 * Draws a balance as a row of flat chip images. showAmount reduces the amount modulo unitValue,
 * breaks it into chip values greedily from the end of the positive-amount list, keeps at most
 * chipSlots of them and passes them to showChips, which rebuilds the group's children. The slot
 * count, the wrap value and a random vertical texture offset per slot are fixed in the
 * constructor, so a given slot always shows the same slice of its chip texture.
 */
package com.bralevo.nativecasino.game.roulette.betting.chips;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bralevo.nativecasino.common.dimens.RouletteDimens;
import com.bralevo.nativecasino.game.roulette.ui.RouletteResources;
import com.bralevo.nativecasino.game.roulette.chips.ChipValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The view displaying the balance amount as a row of chips in the money balance panel.
 */
public class ChipStackView extends Group {

    private RouletteDimens settings;

    private float panelWidth;

    private Image hoverImage;

    private int chipSlots;

    private long unitValue;

    private int[] randomOffsets;

    public ChipStackView(RouletteDimens settings) {
        this.settings = settings;
        // The panel spans the screen width minus its left position and its right border.
        panelWidth = Gdx.graphics.getWidth() - settings.balancePanelX - settings.balancePanelRightBorderX;
        setBounds(settings.balancePanelX,
                settings.balancePanelY,
                panelWidth,
                settings.planeChipHeight);

        Texture t = RouletteResources.getInstance().getTexture("roulette/chips/chips_plane_hover.png");
        hoverImage = new Image(t);
        Color c = hoverImage.getColor();
        // Semi-transparent overlay drawn over the chips; its width is later set to the width of
        // the shown row.
        c.a = 0.4f;
        hoverImage.setColor(c);
        hoverImage.setWidth(panelWidth);

        // Whole chips that fit: a width of 500 and a chip width of 60 give 8 slots. A result of 0
        // would make unitValue 0 and the modulo in showAmount throw.
        chipSlots = (int) (panelWidth / settings.planeChipWidth);
        // Largest chip amount times the number of slots; amounts are shown modulo this value
        unitValue = ChipValue.getChipAmounts().get(ChipValue.getChipAmounts().size() - 1) * chipSlots;

        randomOffsets = new int[chipSlots];
        Random r = new Random();
        for (int i = 0; i < randomOffsets.length; i++) {
            // Each slot gets an offset from 0 up to, but not including, 80% of the chip height;
            // that bound must be at least 1 for nextInt.
            randomOffsets[i] = r.nextInt((int) (0.8f * settings.planeChipHeight));
        }
    }


    public void showAmount(long amount) {
        amount = amount % unitValue;
        List<ChipValue> currentStackValues = new ArrayList<>();
        List<ChipValue> chipValues = new ArrayList<>();
        for (ChipValue chipValue : ChipValue.values()) {
            // Values with a non-positive amount are left out and never take part in the split.
            if (chipValue.getAmount() > 0) {
                chipValues.add(chipValue);
            }
        }
        // Split the amount into chips, starting from the largest value
        for (int i = chipValues.size() - 1; i >= 0; i--) {
            // Adds as many copies of this chip as the integer quotient allows: with positive
            // amounts 1, 5, 25 in that order, 37 yields 25, 5, 5, 1, 1.
            for (int j = 0; j < Math.floor(amount / chipValues.get(i).getAmount()); j++) {
                currentStackValues.add(chipValues.get(i));
            }
            amount %= chipValues.get(i).getAmount();
            // Stops as soon as the remainder is used up.
            if (amount == 0) {
                break;
            }
        }
        if (currentStackValues.size() < chipSlots) {
            showChips(currentStackValues);
        } else {
            // Keeps the last chipSlots entries, the ones the split added latest.
            showChips(currentStackValues.subList(currentStackValues.size() - chipSlots, currentStackValues.size()));
        }
    }

    private void showChips(List<ChipValue> chips) {
        // clear removes the previous chips and the overlay too, so the overlay is re-added last to
        // draw on top.
        clear();
        Image image;
        for (int i = 0; i < chips.size(); i++) {
            // i stays below chipSlots because showAmount passes at most that many chips, so
            // randomOffsets[i] is in range.
            image = new Image(new TextureRegion(
                    RouletteResources.getInstance().getChipPlaneTexture(chips.get(i)),
                    0, randomOffsets[i], (int) settings.planeChipWidth, (int) settings.planeChipHeight));
            image.setPosition(i * settings.planeChipWidth, 0);
            addActor(image);
        }
        hoverImage.setWidth(chips.size() * settings.planeChipWidth);
        addActor(hoverImage);
    }
}
