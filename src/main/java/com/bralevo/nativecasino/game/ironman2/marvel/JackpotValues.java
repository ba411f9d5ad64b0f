package com.bralevo.nativecasino.game.ironman2.marvel;

/**
 * The four Iron Man 2 jackpot amounts, read from the "mrj" jackpot update (keys "100" to "400").
 * Power is level 1, extra power 2, super power 3, ultra (ultimate) power 4.
 */
public class JackpotValues {

    private final long powerAmount;
    private final long extraPowerAmount;
    private final long superPowerAmount;
    private final long ultraPowerAmount;

    public JackpotValues(long powerAmount, long extraPowerAmount, long superPowerAmount, long ultraPowerAmount) {
        this.powerAmount = powerAmount;
        this.extraPowerAmount = extraPowerAmount;
        this.superPowerAmount = superPowerAmount;
        this.ultraPowerAmount = ultraPowerAmount;
    }

    public long getPowerAmount() {
        return powerAmount;
    }

    public long getExtraPowerAmount() {
        return extraPowerAmount;
    }

    public long getSuperPowerAmount() {
        return superPowerAmount;
    }

    public long getUltraPowerAmount() {
        return ultraPowerAmount;
    }
}
