/*
 * Lists the four jackpot levels, from POWER at 1 to ULTRA_POWER at 4. Each carries its level
 * number and asset paths for a looping animation, a square image and a sign image. fromLevel maps
 * a number back to its level.
 */
package com.bralevo.nativecasino.game.jackpot;

enum PowerLevel {

    /**
     * The level numbers are what fromLevel matches, so each must stay unique.
     */
    POWER(1,            "iron_man2/animations/jackpot/PowerSymbol_Loop.mp4",
            "iron_man2/jackpot/power_square_jackpot.png",          "iron_man2/jackpot/jackpot_power_sign.png"),
    EXTRA_POWER(2,      "iron_man2/animations/jackpot/ExtraPowerSymbol_Loop.mp4",
            "iron_man2/jackpot/extra_power_square_jackpot.png",    "iron_man2/jackpot/jackpot_extra_sign.png"),
    SUPER_POWER(3,      "iron_man2/animations/jackpot/SuperPowerSymbol_Loop.mp4",
            "iron_man2/jackpot/super_power_square_jackpot.png",    "iron_man2/jackpot/jackpot_super_sign.png"),
    ULTRA_POWER(4,      "iron_man2/animations/jackpot/UltimatePowerSymbol_Loop.mp4",
            "iron_man2/jackpot/ultimate_power_square_jackpot.png", "iron_man2/jackpot/jackpot_ultimate_sign.png");

    private final int level;
    private final String animationPath;
    private final String squareImagePath;
    private final String signImagePath;

    PowerLevel(int level, String animationPath, String squareImagePath, String signImagePath) {
        this.level = level;
        this.animationPath = animationPath;
        this.squareImagePath = squareImagePath;
        this.signImagePath = signImagePath;
    }

    public String getSignImagePath() {
        return signImagePath;
    }

    public String getAnimationPath() {
        return animationPath;
    }

    public String getSquareImagePath() {
        return squareImagePath;
    }

    /**
     * Scans the four values in order and returns the first with a matching level; any other
     * number, such as 0 or 5, gives null.
     */
    public static PowerLevel fromLevel(int level){
        for (PowerLevel powerLevel : PowerLevel.values()) {
            if (powerLevel.level == level) {
                return powerLevel;
            }
        }

        return null;
    }

}
