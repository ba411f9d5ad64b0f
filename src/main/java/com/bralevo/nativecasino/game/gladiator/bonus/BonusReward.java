/*
 * Immutable description of one scatter bonus prize. Its toString serves as the picker's row text
 * and as the suffix of the request string. For example (8, 2, true, null) becomes "8 freegames; 2
 * multiplier; true extraScatter; null extraWild; ", since a null extraWild is appended as null.
 */
package com.bralevo.nativecasino.game.gladiator.bonus;

import com.bralevo.nativecasino.game.gladiator.GladiatorSymbol;

public class BonusReward {
    final int freeGames;
    final int multiplier;
    final boolean extraScatter;
    final GladiatorSymbol extraWild;

    public BonusReward(int freeGames, int multiplier, boolean extraScatter, GladiatorSymbol extraWild) {
        this.freeGames = freeGames;
        this.multiplier = multiplier;
        this.extraScatter = extraScatter;
        this.extraWild = extraWild;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(freeGames).append(" freegames; ")
                .append(multiplier).append(" multiplier; ")
                .append(extraScatter).append(" extraScatter; ")
                .append(extraWild).append(" extraWild; ");
        return builder.toString();
    }
}
