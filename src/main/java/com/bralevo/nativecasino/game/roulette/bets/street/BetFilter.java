/*
 * Picks out, from a set of roulette bets, the bets whose bet type covers a given number, using a
 * binary search over each type's number list; callers share the single instance in the static
 * field.
 */
package com.bralevo.nativecasino.game.roulette.bets.street;

import com.bralevo.nativecasino.game.roulette3.RouletteBet;
import com.bralevo.nativecasino.game.roulette3.RouletteBets;

import java.util.Arrays;

public class BetFilter {

   public static BetFilter instance = new BetFilter();

   private BetFilter() {
   }

   public RouletteBets filterByNumber(int number, RouletteBets bets) {
      RouletteBets result = new RouletteBets();

      for (RouletteBet bet : bets) {
         BetType betType = bet.getField();
         if (containsNumber(betType, number)) {
            result.addBet(bet);
         }
      }

      return result;
   }

   public boolean containsNumber(BetType betType, int number) {
      // Arrays.binarySearch is only correct on an ascending array, so getNumbers() must return
      // sorted numbers. StreetBet sorts its numbers in its constructor.
      return Arrays.binarySearch(betType.getNumbers(), number) >= 0;
   }

}
