package com.bralevo.nativecasino.game.roulette.bets.street;

import com.bralevo.nativecasino.game.roulette.bets.Bet;
import com.bralevo.nativecasino.game.roulette.bets.BetList;

import java.util.Arrays;

public class BetFilter {

   public static BetFilter instance = new BetFilter();

   private BetFilter() {
   }

   /**
    * Builds a new list of the bets whose field covers the number. The input list is not changed,
    * and an empty input gives an empty result.
    */
   public BetList filterByNumber(int number, BetList bets) {
      BetList result = new BetList();

      for (Bet bet : bets) {
         BetType betType = bet.getType();
         if (containsNumber(betType, number)) {
            result.add(bet);
         }
      }

      return result;
   }

   public boolean containsNumber(BetType betType, int number) {
      // This only works if getFieldNumbers() is sorted ascending. A non-negative result means the
      // number was found.
      return Arrays.binarySearch(betType.getFieldNumbers(), number) >= 0;
   }

}
