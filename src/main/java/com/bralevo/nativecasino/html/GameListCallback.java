/*
 * Turns game-service events into updates on the owning GameServiceConnection's view. A
 * broken-games list becomes the owner's pendingGames, which launchNextGame later uses up one at a
 * time. Each limits update is wrapped in a task, submitted at SHOW_LIMITS priority to the owner's
 * loading indicator, and the indicator is then resumed so the task can run.
 */
package com.bralevo.nativecasino.html;

import com.bralevo.nativecasino.common.format.TaskPriority;
import com.bralevo.nativecasino.lobby.games.NativeGame;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.roulette.RoLimits;
import com.bralevo.nativecasino.opengateway.service.core.shared.roulette.RouletteBettingInfo;
import com.bralevo.nativecasino.opengateway.service.messages.game.GameListenerAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class GameListCallback extends GameListenerAdapter {
    final GameServiceConnection owner;

    GameListCallback(GameServiceConnection owner) {
        this.owner = owner;
    }

    @Override
    public void onShowLoginLocalizedError(int reason) {
        owner.view.showErrorCode(reason);
    }

    @Override
    public void onBrokenGamesList(ArrayList gameList) {
        // A new list replaces the old one, and it is filled in repository order, so the
        // repository's order sets the order in which launchNextGame plays the games.
        owner.pendingGames = new ArrayList();

        for (NativeGame game : owner.gameRepository.getNativeGames()) {
            // Entries in gameList are compared as quoted strings. A game whose type is roulette
            // matches only an entry of "roulette" with its double quotes, not the bare word.
            if (gameList.contains(String.format("\"%s\"", game.getGameType()))) {
                owner.pendingGames.add(game);
            }
        }

        // When nothing matches, the view shows its no-games state and the loading indicator is not
        // resumed.
        if (owner.pendingGames.size() == 0) {
            owner.view.showNoGames();
        } else {
            owner.view.showGames();
            owner.loadingIndicator.resume();
        }
    }

    @Override
    public void onStandardLimitsUpdate(ArrayList limits, int type, long hash, GameBettingInfo bettingInfo) {
        owner.loadingIndicator.submit(TaskPriority.SHOW_LIMITS, new ShowLimitsTask(this, bettingInfo, limits));
        owner.loadingIndicator.resume();
    }

    @Override
    public void onRouletteLimitsUpdate(ArrayList limits, int type, long hash, GameBettingInfo bettingInfo) {
        // Each RoLimits becomes a RouletteBettingInfo that pairs it with its own betting info. The
        // bettingInfo argument is not used on this path.
        ArrayList bettingInfos = new ArrayList(limits.size());
        Iterator limitsIterator = limits.iterator();

        while (limitsIterator.hasNext()) {
            RoLimits l = (RoLimits) limitsIterator.next();
            bettingInfos.add(new RouletteBettingInfo(l.getBettingInfo(), l));
        }

        owner.loadingIndicator.submit(TaskPriority.SHOW_LIMITS, new ShowRouletteLimitsTask(this, bettingInfos));
        owner.loadingIndicator.resume();
    }
}
