/*
 * Defines the street bets as enum constants: each three-number row, plus the two trios that
 * include zero. Each constant holds a BetOdds evaluator that stores its numbers, payout and bet
 * id. The bet limits come from the street entries of the given PaytableLimits.
 */
package com.bralevo.nativecasino.game.roulette.bets.street;

import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.game.roulette3.PaytableLimits;

import java.util.Arrays;

public enum StreetBet implements BetType {
   /**
    * The two trios built on zero overlap on 0 and 2, so BetFilter matches a bet on either of them
    * when any of those numbers is passed.
    */
   STREET_0_1_2(4, 0,1,2),
   STREET_0_2_3(6, 0,2,3),
   STREET_1_3(8,1,2,3),
   STREET_4_6(10, 4,5,6),
   STREET_7_9(12, 7,8,9),
   STREET_10_12(14, 10,11,12),
   STREET_13_15(16, 13,14,15),
   STREET_16_18(18, 16,17,18),
   STREET_19_21(20, 19,20,21),
   STREET_22_24(22, 22,23,24),
   STREET_25_27(24, 25,26,27),
   STREET_28_30(26, 28,29,30),
   STREET_31_33(28, 31,32,33),
   STREET_34_36(30, 34,35,36);


   private BetOdds evaluator;
   private String key;

   StreetBet(int odds, int...numbers) {
      // Sorting is required for the binary search in BetFilter, and it also makes the first and
      // last elements the lowest and highest numbers used in the key below.
      Arrays.sort(numbers);
      evaluator = new BetOdds(odds, numbers, PayoutRatios.streetPayout);
      // The key is made from the lowest and highest number, for example STREET_4_6 gives
      // "strt4_6", STREET_0_1_2 gives "strt0_2" and STREET_0_2_3 gives "strt0_3". The key is what
      // FavoriteBetsPanel saves as the bet's field name.
      key = "strt" + numbers[0] + "_" + numbers[numbers.length - 1];
   }

   @Override
   public int getPayout() {
      return evaluator.getPayout();
   }

   @Override
   public int[] getNumbers() {
      return evaluator.getNumbers();
   }

   @Override
   public long getMinBet(PaytableLimits paytableLimits) {
      return paytableLimits.getStreetMinBet();
   }

   @Override
   public long getMaxBet(PaytableLimits paytableLimits) {
      return paytableLimits.getStreetMaxBet();
   }

   @Override
   public int getBetId() {
      return evaluator.getBetId();
   }

   @Override
   public String getName() {
      return key;
   }

   @Override
   public void setBetId(int integer) {
      evaluator.setBetId(integer);
   }

   @Override
   public String getDisplayName() {
      String name;
      // Only the two zero trios are shown as "Trio"; every other street falls through to the
      // default and is shown as "Street".
      switch (this) {
         case STREET_0_1_2:
         case STREET_0_2_3:
            name = I18nManager.getInstance().translate("Trio");
            break;
         default:
            name = I18nManager.getInstance().translate("Street");
            break;
      }
      return name;
   }
}
