/*
 * Base class for the per-market regulation strategies that a game controller consults for balance,
 * bet checks and round events. create picks the subclass from the Regulation2 type and uses
 * DefaultStrategy for any other value. Subclasses must supply the balance methods, gateway attach
 * and detach, and the bet check. Most remaining hooks default to permissive or empty behaviour.
 * The class extends BroadcastReceiver so a subclass can take local broadcasts through onReceive.
 */
package com.bralevo.nativecasino.regulation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bralevo.nativecasino.common.game.GameController;
import com.bralevo.nativecasino.game.model.AutoPlayMode;
import com.bralevo.nativecasino.lobby.games.NativeGame;
import com.bralevo.nativecasino.opengateway.service.GatewayBinder;
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;
import com.bralevo.nativecasino.opengateway.service.log.Regulation2;

import java.util.List;

public abstract class Regulation extends BroadcastReceiver {
    protected final GameController controller;

    /**
     * Italian, Uk and Spain_EU map to their own strategies; a null type makes the enum switch
     * throw a NullPointerException.
     */
    public static Regulation create(GameController controller, Regulation2 type) {
        Regulation strategy;

        switch (type) {
            case Italian:
                strategy = new ItalianStrategy(controller);
                break;
            case Uk:
                strategy = new UkStrategy(controller);
                break;
            case Spain_EU:
                strategy = new SpainStrategy(controller);
                break;
            default:
                strategy = new DefaultStrategy(controller);
        }

        return strategy;
    }

    Regulation(GameController controller) {
        this.controller = controller;
    }

    public abstract void setBalance(long point);

    public abstract void attach(GatewayBinder gateway);

    public abstract void detach();

    public abstract long getBalance();

    public abstract boolean canBet(long bet);

    public abstract void applyBalanceChange(long mountainsDelta);

    /**
     * Requests a login for the cashier using the cashierSystemId property, or loginSystemId when
     * that property is 0; the token comes back through TempTokenCallback.
     */
    public void openCashier() {
        controller.requestLogin(new TempTokenCallback(this), "Cashier",
        		(ConfigManager.getIntProperty("cashierSystemId") != 0 ? ConfigManager.getIntProperty("cashierSystemId") : ConfigManager.getIntProperty("loginSystemId")));
    }

    public List getGameList() {
        return AutoPlayMode.featureModes();
    }

    public AutoPlayMode getGameType() {
        return AutoPlayMode.defaultMode();
    }

    public void onRoundEnd(long winAmount, boolean jackpot) {
    }

    /**
     * The default settle pauses the controller; UkStrategy replaces this with a lobby dialog.
     */
    public void onSettled(long winAmount, boolean canPlay) {
        controller.onPause();
    }

    public void onLoss(long amount) {
    }

    public boolean allowBet(long isAutoplay) {
        return true;
    }

    public boolean allowWin(long winAmount) {
        return true;
    }

    public boolean canPlay() {
        return true;
    }

    public Intent createSummaryIntent() {
        return new Intent();
    }

    @Override
    public void onReceive(Context context, Intent i) {
    }

    public void onGameSelected(NativeGame selectedGame) {
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
