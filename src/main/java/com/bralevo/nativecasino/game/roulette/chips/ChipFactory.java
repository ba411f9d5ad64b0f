/*
 * Builds Chip actors with textures looked up per ChipValue in RouletteResources. createChip uses
 * the texture size, while createScaledChip uses the factory's scale as the chip's pixel size.
 * listChips gathers the cached chip of each ChipValue that has a nonzero amount.
 */
package com.bralevo.nativecasino.game.roulette.chips;

import com.bralevo.nativecasino.game.roulette.ui.RouletteResources;

import java.util.ArrayList;
import java.util.List;

public class ChipFactory {
    
    private float scale;
    
    public ChipFactory(float scale) {
        this.scale = scale;
    }

    public Chip createChip(ChipValue value) {

        return new Chip(
                value,
                RouletteResources.getInstance().getChipTexture(value),
                value.getAmount());
    }
    
    public Chip createScaledChip(ChipValue value){
        return new Chip(value,RouletteResources.getInstance().getChipTexture(value),value.getAmount(),this.scale);
    }

    public List listChips() {
        List chips = new ArrayList();
        for (ChipValue chipValue : ChipValue.values()) {
            // An amount of 0 means the value's index falls outside the configured amounts (PURPLE
            // always does), or that the configured entry is itself zero.
            if (chipValue.getAmount() != 0) {
                // getChip caches, so repeated calls return the same actor instances.
                chips.add(chipValue.getChip());
            }
        }

        return chips;
    }

}
