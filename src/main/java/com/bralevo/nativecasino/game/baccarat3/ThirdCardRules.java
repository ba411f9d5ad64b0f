/*
 * Decides whether the banker takes a third card from the banker's two-card total and the player's
 * hand, using a table keyed by that total.
 */
package com.bralevo.nativecasino.game.baccarat3;

import java.util.HashMap;
import java.util.List;

public class ThirdCardRules {

    int[] allDigits = new int[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
    int[] digitsExceptEight = new int[] {0, 1, 2, 3, 4, 5, 6, 7, 9};
    int[] twoToSeven = new int[] {2, 3, 4, 5, 6, 7};
    int[] fourToSeven = new int[] {4, 5, 6, 7};
    int[] sixOrSeven = new int[] {6, 7};
    int[] noDigits = new int[] {};
    /**
     * Maps each banker total from 0 to 7 to the player third-card values on which the banker
     * draws.
     */
    HashMap drawRules = new HashMap();


    public ThirdCardRules() {
        drawRules.put(0, allDigits);
        drawRules.put(1, allDigits);
        drawRules.put(2, allDigits);
        drawRules.put(3, digitsExceptEight);
        drawRules.put(4, twoToSeven);
        drawRules.put(5, fourToSeven);
        drawRules.put(6, sixOrSeven);
        drawRules.put(7, noDigits);
    }



    boolean shouldBankerDraw(BaccaratCard bankerFirst, BaccaratCard bankerSecond, List playerCards)
    {
        // With two player cards the banker draws on a total of 5 or less, e.g. 4 + 9 = 13, 13 % 10
        // = 3, so it draws.
        if (playerCards.size() == 2) {
            if ((bankerFirst.getBaccaratValue() + bankerSecond.getBaccaratValue()) % 10 <= 5) {
                return true;
            }
        }
        if (playerCards.size() == 3) {
            int bankerScore = (bankerFirst.getBaccaratValue() + bankerSecond.getBaccaratValue()) % 10;
            int[] digits = (int[])drawRules.get(bankerScore);
            // Example: a banker total of 5 draws only when the player's third card counts 4 to 7.
            for(int value : digits) {
                if (value == ((BaccaratCard)playerCards.get(2)).getBaccaratValue()) {
                    return true;
                }
            }
        }
        return false;
    }

}
