/*
 * Turns game-gateway events into controller and lobby-activity actions. Limits updates become
 * ShowLimitsTask or ShowRouletteLimitsTask runs under the SHOW_LIMITS priority. Popup urls become
 * UrlLaunchTask or OpenGameTask runs. Broken-game events fill and then drain the controller's
 * pendingGames. Received url maps are stored in the session manager and then passed on to the
 * catalog, the game order and the promotions. Logout and gateway errors clear the login state and
 * broadcast SESSION_FINISHED.
 */
package com.bralevo.nativecasino.new_lobby;

import android.content.Intent;

import casino.android.everestcasino.com.R;

import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.common.format.TaskPriority;
import com.bralevo.nativecasino.controller.SessionManager;
import com.bralevo.nativecasino.lobby.games.NativeGame;
import com.bralevo.nativecasino.lobby.dialogs.DialogType2;
import com.bralevo.nativecasino.opengateway.service.messages.game.GameListener;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.enums.UrlType;
import com.bralevo.nativecasino.opengateway.service.core.shared.roulette.RoLimits;
import com.bralevo.nativecasino.opengateway.service.core.shared.roulette.RouletteBettingInfo;
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class LobbyServiceListener implements GameListener {
    final GameController lobby;

    LobbyServiceListener (GameController controller) {
        lobby = controller;
    }

    @Override
    public void onBalanceUpdate(String typeBalance,
                                final long balanceInCents,
                                String operatorId,
                                long currencyId) {
        // The balance in this callback is only logged; state changes happen in
        // onDynamicBalanceChange.
        CoreUtils.logMessage(null, "onBalanceUpdate");
    }

    @Override
    public void onDynamicBalanceChange(int i,
                                            String currency,
                                            long balanceInCents,
                                            long deltaBalanceInCents,
                                            boolean wasLongPolling) {
        CoreUtils.logMessage(null, "onDynamicBalanceChange typeBalance" + i +
                " currency " + currency +
                " balanceInCents " + balanceInCents +
                " deltaBalanceInCents " + deltaBalanceInCents + " " + wasLongPolling);
        // Only balance type 0 from an update that did not come by long polling changes state: the
        // session value, the formatter currency and the displayed balance are updated. Other types
        // and long-polled updates are only logged.
        if (!wasLongPolling && i == 0) {
            SessionManager.getInstance().setLoginTime(balanceInCents);
            MoneyFormatter.getInstance().setCurrency(currency);
            lobby.lobbyActivity.refreshBalance();
        }
    }

    @Override
    public void onShowError(String info) {
        CoreUtils.logMessage(null, "showError " + info);
    }

    @Override
    public void onShowLocalizedError(int id) {
        lobby.lobbyActivity.showErrorDialog(id);
    }

    @Override
    public void onShowLoginLocalizedError(int id) {
        // The login progress is hidden first, then the login-specific error for the id is shown.
        lobby.lobbyActivity.hideProgress();
        lobby.lobbyActivity.showLoginError(id);
    }

    @Override
    public void onLogout() {
        // The flag is cleared first, so refresh and onLoggedOut already see a logged-out session;
        // the broadcast then announces the finished session.
        SessionManager.getInstance().setLoggedIn(false);
        lobby.refresh();
        lobby.lobbyActivity.onLoggedOut();
        lobby.lobbyActivity.sendBroadcast(new Intent("com.bralevo.nativecasino.opengateway.service.api.network.SESSION_FINISHED"));
    }

    @Override
    public void onShowDialog(String url,
                        final String info,
                        final int flags) {
        // For a value made of "HURL:" followed by an http address, the request goes to the
        // substring starting at the first "http". It runs synchronously on the calling thread and
        // the response body is closed unread. A failed request is only printed.
        if (url.startsWith("HURL:")) {
            // HURL: urls are only requested, no popup is shown
            try {
                new com.squareup.okhttp.OkHttpClient().newCall(new com.squareup.okhttp.Request.Builder()
                        .url(url.substring(url.indexOf("http")))
                        .build()).execute().body().close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // The popup runs as a UrlLaunchTask through the loading indicator; its callback
            // reports the outcome only when flags is non-zero.
            lobby.loadingIndicator.submitSimple(new UrlLaunchTask(this, url, flags));
        }
    }

    @Override
    public void onGameLoggedIn(long currencyId) {
    }

    @Override
    public void onGameLoginError(int errorCode,
                                String reason,
                                int showRequest,
                                String data) {
        // With no selected game, a later empty onBrokenGamesList shows the lobby instead of launching.
        lobby.selectedGame = null;
    }

    @Override
    public void onStandardLimitsUpdate(ArrayList limits, int currencyId, long gameId, GameBettingInfo game) {
        CoreUtils.logMessage(null, "onStandardLimitsUpdate " + limits.size());
        // Scheduled under SHOW_LIMITS, the priority that onBonusAccept locks, then execute()
        // is called.
        lobby.loadingIndicator.submit(TaskPriority.SHOW_LIMITS, new ShowLimitsTask(this, game, limits));
        lobby.loadingIndicator.resume();
    }

    @Override
    public void onRouletteLimitsUpdate(ArrayList limits, int currencyId, long gameId, GameBettingInfo game) {
        CoreUtils.logMessage(null, "onRouletteLimitsUpdate " + limits.size());
        // Each RoLimits is wrapped with its own betting info. This lets ShowRouletteLimitsTask
        // cast the first entry to GameBettingInfo in fun mode. An empty input gives an empty list,
        // and the task then launches with empty roulette limits.
        ArrayList l = new ArrayList(limits.size());
        for (RoLimits roLimits : (ArrayList<RoLimits>) limits) {
            l.add(new RouletteBettingInfo(roLimits.getBettingInfo(), roLimits));
        }
        lobby.loadingIndicator.submit(TaskPriority.SHOW_LIMITS, new ShowRouletteLimitsTask(this, l));
        lobby.loadingIndicator.resume();
    }

    @Override
    public void onBrokenGamesList(ArrayList queuedGamesIds) {
        // parse queued games first
        lobby.pendingGames.clear();
        List<NativeGame> games = lobby.gameCatalog.getNativeGames();
        for (NativeGame game : games) {
            // Ids arrive wrapped in double quotes, so a game with id 42 matches only the list
            // entry "42" including its quotes. Matches keep the catalog's order.
            if (queuedGamesIds.contains(String.format("\"%s\"", game.getId()))) {
                lobby.pendingGames.add(game);
            }
        }

        if (lobby.pendingGames.size() == 0) {
            // we have nothing queued
            if (lobby.selectedGame != null) {
                // no games to load, proceed
                lobby.selectGame(lobby.selectedGame, false);
            } else {
                lobby.loadingIndicator.resume();
                lobby.lobbyActivity.refreshLobby();
            }
        } else {
            // The activity lists the queued games, and each later onBrokenGameReserved pops the
            // next one to play.
            lobby.lobbyActivity.showPendingGames();
            lobby.loadingIndicator.resume();
        }
    }

    @Override
    public void onBrokenGameReserved() {
        // Removes the head of pendingGames, so each call starts the next game that onBrokenGamesList
        // collected.
        lobby.loginAndPlay((NativeGame) lobby.pendingGames.pop(), false, true);
    }

    /**
     * Reservation errors are ignored: pendingGames keeps its entries and no game starts.
     */
    @Override
    public void onReserveBrokenGameRequestError(int reason,
                                            String info,
                                            int additionalInfoType,
                                            String additionalInfo) {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void onUrls(HashMap urlsMap) {
        // Each raw key is converted with UrlType.fromString and the entry is removed from the
        // incoming map as it is copied, so urlsMap is empty afterwards. If two raw keys convert to
        // the same type, the one iterated last wins.
        Iterator it = urlsMap.entrySet().iterator();
        Map objectHashMap = new HashMap<>();
        while (it.hasNext()) {
            Map.Entry pairs = (Map.Entry) it.next();
            objectHashMap.put(UrlType.fromString(lobby.context, (String) pairs.getKey()), pairs.getValue());
            it.remove();
        }
        // Stored in the session first; then the controller is told the urls are loaded and checks
        // for an update against the same map.
        SessionManager.getInstance().setUrls(objectHashMap);

        lobby.onUrlsLoaded();
        lobby.checkForUpdate(objectHashMap);
        // With the nativeCDN property true, the CDN is the received UT_CDN entry, which is null if
        // that entry is absent; otherwise the default_cdn string resource is used.
        lobby.gameCatalog.setCdnUrl(ConfigManager.getBooleanProperty("nativeCDN")
                ? (String) objectHashMap.get(UrlType.UT_CDN)
                : lobby.context.getString(R.string.default_cdn));

        // The game-order url is set even when it is missing, as null. Promotions are set and
        // refreshed only when their entry is present.
        lobby.setGameOrderUrl((String) objectHashMap.get(UrlType.UT_GAMEORDER));
        if (objectHashMap.containsKey(UrlType.UT_NATIVE_PROMOTIONS_ANDROID)) {
            lobby.setPromotionsUrl((String) objectHashMap.get(UrlType.UT_NATIVE_PROMOTIONS_ANDROID));
            lobby.lobbyActivity.updatePromotions();
        }
    }

    @Override
    public void onBonusAccept(String url, String info, int flags) {
        // SHOW_LIMITS stays acquired until OpenGameCallback releases it when the bonus popup is
        // toggled.
        lobby.loadingIndicator.acquire(TaskPriority.SHOW_LIMITS);
        lobby.loadingIndicator.submitSimple(new OpenGameTask(this, url, flags, info));
    }

    @Override
    public void onBonusAcceptResponseReceived(boolean accepted,
                                                String bonusIdentifier,
                                                ArrayList info) {
        CoreUtils.logMessage("onBonusAcceptResponseReceived", "bonusIdentifier " + bonusIdentifier + " accepted " + accepted);
    }

    @Override
    public void onServerTimeInfo(String time, int timezone) {
        CoreUtils.logMessage("receivedServerTimeInfo", "time " + time + " timeZone " + timezone);
        // The raw time string and timezone are passed on to the activity unchanged.
        lobby.lobbyActivity.setServerTime(time, timezone);
    }

    @Override
    public void onGamingLimitNotification(int reason,
                                              String info,
                                              int additionalInfoType,
                                              int balanceInCents,
                                              boolean finishedByUser) {
    }

    @Override
    public void onGatewayError() {
        // The error dialog is shown, then the same teardown as a server logout runs.
        lobby.lobbyActivity.showTypedDialog(lobby.lobbyActivity.getResources()
                .getString(R.string.gaming_server_could_not_be_reached), DialogType2.OK, false, null);
        onLogout();
    }

    @Override
    public void onShowLoginMessage(String reason, String info, int additionalInfoType) {
        // Only the reason is shown; info and additionalInfoType are not used.
        lobby.lobbyActivity.showMessage(reason);
    }
}
