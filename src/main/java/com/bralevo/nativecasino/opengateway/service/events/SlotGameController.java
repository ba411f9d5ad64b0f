/*
 * Declares the commands a slot game accepts: spinning, autoplay, coin size, bet level, options,
 * bonus picks and choices, and collecting wins. It also lets SlotListener instances be added and
 * removed.
 */
package com.bralevo.nativecasino.opengateway.service.events;

import com.bralevo.nativecasino.opengateway.service.core.shared.slots.SpinType;

public interface SlotGameController {
    void spin();

    void setAutoplay(boolean _enable);

    void setCoinSize(int _coinSize);

    void addListener(SlotListener l);

    void collectWin();

    void pickBonusItem(int _num);

    void removeListener(SlotListener listener);

    void sendSpinRequest(long _betAmount, int _coinSize, int[] _coins, SpinType spinType);

    void selectBetLevel(int _betLevel);

    void selectOptions(String[] _options);

    void sendBonusChoice(String _gameId, int _lineId, String _choseSymbol, int _level);
}
