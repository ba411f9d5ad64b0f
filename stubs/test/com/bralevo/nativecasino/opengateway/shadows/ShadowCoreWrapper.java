/*
 * Stand-in for the native core libCasinoCore.so (no served package): a Robolectric shadow of
 * CoreWrapper. Like the real core it turns each call into one request line (a JSON object with
 * "op") that it hands to CoreListener.send, which goes out over the project's own TCP connection;
 * the server's answer lines (JSON objects with "ev") come back through receive() and become the
 * CoreListener callbacks. The game server stand-in is gameserver.GameServer. Games add their
 * natives here and their events with onEvent(name, handler).
 */
package com.bralevo.nativecasino.opengateway.shadows;

import com.bralevo.nativecasino.gl.HeadlessGameHost;
import com.bralevo.nativecasino.opengateway.service.core.CoreListener;
import com.bralevo.nativecasino.opengateway.service.core.CoreWrapper;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;
import com.bralevo.nativecasino.opengateway.service.core.shared.baccarat.BaccaratLoginResponse;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.Limits;
import com.bralevo.nativecasino.opengateway.service.core.shared.gtsslots.Bet;
import com.bralevo.nativecasino.opengateway.service.core.shared.gtsslots.footballcarnival.FootballCarnivalDrawState;
import com.bralevo.nativecasino.opengateway.service.core.shared.gtsslots.footballcarnival.FootballCarnivalWinLines;
import com.bralevo.nativecasino.opengateway.service.core.shared.gtsslots.footballcarnival.Scatter;
import com.bralevo.nativecasino.opengateway.service.core.shared.italianregulation.ItalianRegulationTableBalanceResponseInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.jackpot.JackpotUpdateValue;
import com.bralevo.nativecasino.opengateway.service.core.shared.jackpot.MarvelJackpotGameResponseInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.BC3DClientStateNotificationInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.FreeSpinsInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.frankiedettory.BonusPrizeInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.ironman2.IronMan2ClientStateNotificationInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.roulette.RoLimits;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(CoreWrapper.class)
public class ShadowCoreWrapper {

    /** Turns one server event into CoreListener calls. */
    public interface EventHandler {
        void handle(ShadowCoreWrapper core, CoreListener listener, JsonObject event);
    }

    /** Timer the core keeps while logged in; each firing sends a keep-alive. */
    public static final int KEEP_ALIVE_TIMER = 1;
    public static final long KEEP_ALIVE_MILLIS = 30000;

    private static final Map<String, EventHandler> EVENTS = new ConcurrentHashMap<>();

    private CoreListener listener;
    /** The session token of the last login, as the real core holds it. */
    volatile String sessionToken;

    public static void onEvent(String name, EventHandler handler) {
        EVENTS.put(name, handler);
    }

    public CoreListener getListener() {
        return listener;
    }

    /** Sends one request line: "op" plus the given key/value pairs. */
    public void request(String op, Object... keyValues) {
        JsonObject o = new JsonObject();
        o.addProperty("op", op);
        for (int i = 0; i < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            if (v instanceof JsonElement) {
                o.add((String) keyValues[i], (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty((String) keyValues[i], (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty((String) keyValues[i], (Boolean) v);
            } else if (v != null) {
                o.addProperty((String) keyValues[i], v.toString());
            }
        }
        listener.send(o.toString());
    }

    @Implementation
    protected void init(CoreListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void receive(String message) {
        JsonElement parsed;
        try {
            parsed = JsonParser.parseString(message);
        } catch (RuntimeException e) {
            listener.log("unreadable line " + message);
            return;
        }
        if (!parsed.isJsonObject() || !parsed.getAsJsonObject().has("ev")) {
            return;
        }
        JsonObject event = parsed.getAsJsonObject();
        EventHandler handler = EVENTS.get(event.get("ev").getAsString());
        if (handler != null) {
            handler.handle(this, listener, event);
        }
    }

    // ---------------------------------------------------------------------------------------
    // Lobby natives (parameter names follow what the callers pass)

    @Implementation
    protected void login(String username, String password, String token, String device, String casino,
                         String initialChip, String language, String platform, String sdk) {
        // The device, initialChip, platform and sdk arguments are dropped in this stub; only
        // username, password, token, casino and language reach the request line.
        request("login", "username", username, "password", password, "token", token, "casino", casino, "language", language);
    }

    @Implementation
    protected void UMSLogin(String username, String password, String mode, String device, String casino, String gameId,
                            String language, int partition, int systemId, String platform, String sdk) {
        // The mode, device, gameId, partition, platform and sdk arguments are dropped in this
        // stub; only the five named pairs are sent.
        request("umsLogin", "username", username, "password", password, "casino", casino, "language", language, "systemId", systemId);
    }

    @Implementation
    protected void logout() {
        request("logout");
    }

    @Implementation
    protected void getTempToken(String username, int systemId, String service, String loginToken, String casino, int mode) {
        // The mode argument is dropped in this stub, and a null loginToken is replaced by the
        // token kept from the last login, which is itself null before any login or after a logout.
        request("tempToken", "username", username, "systemId", systemId, "service", service,
                "loginToken", loginToken != null ? loginToken : sessionToken, "casino", casino);
    }

    @Implementation
    protected void getURLs(String[] urls, String casino, String brand, String platform, String product) {
        JsonArray names = new JsonArray();
        for (String name : urls) {
            names.add(name);
        }
        // Only the names and the casino are sent; brand, platform and product are dropped in this
        // stub.
        request("urls", "names", names, "casino", casino);
    }

    @Implementation
    protected void signTermsAndCondition(boolean confirm) {
        request("signTerms", "confirm", confirm);
    }

    @Implementation
    protected void UMSSignTermsAndCondition(String versionRef, boolean confirm) {
        request("umsSignTerms", "versionRef", versionRef, "confirm", confirm);
    }

    @Implementation
    protected void setDemoCurrency(String demoCurrency) {
        request("setDemoCurrency", "currency", demoCurrency);
    }

    @Implementation
    protected void resetDemoBalance() {
        request("resetDemoBalance");
    }

    @Implementation
    protected void requestServerTime() {
        request("serverTime");
    }

    @Implementation
    protected void askForLimits(String game, boolean async) {
        request("limits", "game", game, "async", async);
    }

    @Implementation
    protected void getBrokenGamesList() {
        request("brokenGames");
    }

    @Implementation
    protected void acceptBonus(String bonusId, boolean accept) {
        request("acceptBonus", "bonusId", bonusId, "accept", accept);
    }

    @Implementation
    protected void getPlayerInfo(String name, int[] fields) {
        JsonArray ids = new JsonArray();
        for (int field : fields) {
            ids.add(field);
        }
        request("playerInfo", "name", name, "fields", ids);
    }

    @Implementation
    protected void signUpForLobbyProgressiveJackpotUpdates() {
        request("jackpots");
    }

    @Implementation
    protected void italianRegulationBringMoneyToTable(long amount) {
        request("bringMoney", "amount", amount);
    }

    /**
     * Only the game, session and demo flag are sent; storageUrl, userName, brand and the five bet
     * values are dropped in this stub.
     */
    @Implementation
    protected void gameLogin(String game, String session, String storageUrl, String userName, String brand,
                             long defaultBetValue, long defaultBetLimit, long betStep, long betMax, int betPrecision, boolean demo) {
        // sent from the game's frame, it goes out once the frame is over (HeadlessGameHost.afterFrame)
        HeadlessGameHost.afterFrame(() -> request("gameLogin", "game", game, "session", session, "demo", demo));
    }

    @Implementation
    protected void gameLogout(String game) {
        request("gameLogout", "game", game);
    }

    /** Slot spin: the total bet, the line mask and the spin type (REGULAR, FREE, RESPIN). */
    @Implementation
    protected void slotsSpin(long amount, int linesCount, int[] linesMap, String clientTxMsg) {
        JsonArray mask = new JsonArray();
        for (int line : linesMap) {
            mask.add(line);
        }
        request("slotsSpin", "amount", amount, "lines", linesCount, "mask", mask, "type", clientTxMsg);
    }

    /** Clover Gold's leprechaun bonus: the coin caught (its index in the bonus's payouts). */
    @Implementation
    protected void cloverGoldBonusRequest(int bonusNo) {
        request("cloverGoldPick", "pick", bonusNo);
    }

    // Football Carnival (GTS-style rounds, gameserver.SlotsHandler): open, bet, results, saved
    // state, close.
    @Implementation
    protected void openGame(String gameId, int realityCheckElapsedTime) {
        // The realityCheckElapsedTime argument is dropped in this stub.
        request("fcOpenGame", "game", gameId);
    }

    @Implementation
    protected void placeBets(String roundId, long sessionNumber, String betChanges, double totalBet) {
        // In this stub the roundId goes out under the "game" key and sessionNumber is dropped.
        request("fcPlaceBets", "game", roundId, "pick", betChanges, "stake", totalBet);
    }

    @Implementation
    protected void loadResults(String gameId, long baseGameNumber) {
        request("fcLoadResults", "game", gameId, "seq", baseGameNumber);
    }

    @Implementation
    protected void saveState(String gameId, long baseGameNumber, String[] stateString, String[] state) {
        JsonArray keys = new JsonArray();
        JsonArray values = new JsonArray();
        for (int i = 0; i < stateString.length; i++) {
            keys.add(stateString[i]);
            values.add(state[i]);
        }
        // The baseGameNumber argument is dropped, and the two arrays are paired by index, so the
        // loop assumes state is at least as long as stateString.
        request("fcSaveState", "game", gameId, "keys", keys, "values", values);
    }

    @Implementation
    protected void closeGame(String gameId, long baseGameNumber) {
        // The baseGameNumber argument is dropped in this stub.
        request("fcCloseGame", "game", gameId);
    }

    /** The draws of a Football Carnival round as the core hands them on. */
    private static ArrayList draws(JsonArray array) {
        ArrayList draws = new ArrayList();
        for (JsonElement e : array) {
            JsonObject d = e.getAsJsonObject();
            double stake = d.get("stake").getAsDouble();
            double total = d.get("total").getAsDouble();
            int spins = d.get("spins").getAsInt();
            draws.add(new FootballCarnivalDrawState(d.get("drawId").getAsLong(), str(d, "state"),
                    new Bet(total, str(d, "pick"), d.get("drawId").getAsInt(), stake, "L", String.valueOf(total)),
                    new FootballCarnivalWinLines(spins, new ArrayList(), "", 0, total, spins, str(d, "stops"),
                            new Scatter(0, spins, 0, "", 0)), ""));
        }
        return draws;
    }

    /** The bonus game of the last spin starts (Hotel of Horror's ghost train, Gladiator's free games). */
    @Implementation
    protected void slotsStartBonusGame() {
        request("hohStartBonus");
    }

    /** Gladiator's jackpot bonus: false plays the open bonus, true closes the one played. */
    @Implementation
    protected void gladiatorJackpotBonusRequest(boolean acceptFreeSpins) {
        request("gladJackpot", "accept", acceptFreeSpins);
    }

    /** Gladiator's coliseum bonus: the stone picked (its column in the current row). */
    @Implementation
    protected void gladiatorColiseumBonusRequest(int iIndex) {
        request("gladColiseumPick", "pick", iIndex);
    }

    /** Hotel of Horror's ghost train: the direction picked at a junction. */
    @Implementation
    protected void hotelOfHorrorPickBonus(String[] ids) {
        JsonArray options = new JsonArray();
        for (String id : ids) {
            options.add(id);
        }
        request("hohPick", "options", options);
    }

    /** Frankie Dettori's bonuses: "click2start" with the features, the horse backed, the button picked. */
    @Implementation
    protected void frankieDettoriBonus(String gameId, int bonusPosition, String cards, int xPos) {
        request("fdBonus", "action", gameId, "step", bonusPosition, "features", cards, "item", xPos);
    }

    /** Temple Trove's pyramid bonus starts: the first wish. */
    @Implementation
    protected void mayaStartBonus() {
        request("mayaStartBonus");
    }

    /** Temple Trove: wish again (1) or collect (0) in the pyramid; the cell picked in a diamond board row. */
    @Implementation
    protected void mayaBonus(int selectedBonus) {
        request("mayaBonus", "pick", selectedBonus);
    }

    static {
        onEvent("mayaBonus", (core, l, e) -> l.onCasinoMayaBonusResponse(e.get("multiplier").getAsInt(), ints(e.getAsJsonArray("board"))));
        onEvent("mayaBonusError", (core, l, e) -> l.onCasinoMayaBonusErrorResponse(e.get("code").getAsInt(), str(e, "message"), 0, "mayaBonus"));
        onEvent("mayaState", (core, l, e) -> l.onCasinoMayaClientStateResponse(ints(e.getAsJsonArray("stops")), 0, e.get("lineBet").getAsInt(),
                ints(e.getAsJsonArray("mask")), 0, 0, 0, new ArrayList(), 0, e.get("multiplier").getAsInt(), e.get("wishesLeft").getAsInt(),
                ints(e.getAsJsonArray("board")), ints(e.getAsJsonArray("picks"))));
    }

    /** Iron Man 2's free games start (the bonus id and the state index the game sends). */
    @Implementation
    protected void startFreeSpinsIronMan2(String bonusId, String stateIndex) {
        request("ironMan2StartFreeSpins", "bonusId", bonusId, "state", stateIndex);
    }

    /** Iron Man 2's jackpot game is claimed. */
    @Implementation
    protected void marvelJackpotGameRequest() {
        request("marvelJackpot");
    }

    /** A text command of the game to the server (the reel cheat menu sends "test " and the stops). */
    @Implementation
    protected void sendChatMessage(String text) {
        request("chat", "text", text);
    }

    @Implementation
    protected void onTimerEvent(int timerID) {
        if (timerID == KEEP_ALIVE_TIMER && sessionToken != null) {
            request("keepAlive");
            listener.startTimer(KEEP_ALIVE_MILLIS, KEEP_ALIVE_TIMER);
        }
    }

    /**
     * Chip values for a table, computed here as the core does: the 1-2-5 series (times scale)
     * from the table's minimum bet up to its maximum.
     */
    @Implementation
    protected List calculateChips(String currency, long minBet, long maxBet, int scale) {
        ArrayList chips = new ArrayList();
        long[] steps = {1, 2, 5};
        for (long decade = Math.max(1, scale); decade <= maxBet; decade *= 10) {
            for (long step : steps) {
                long chip = step * decade;
                if (chip >= minBet && chip <= maxBet) {
                    chips.add(chip);
                }
            }
        }
        return chips;
    }

    // ---------------------------------------------------------------------------------------
    // Roulette natives and events

    /** Positions of the board the core knows: 37 straights, 60 splits, 14 streets and trios,
     *  23 corners, 11 lines, 3 dozens, 3 columns, 6 even chances (gameserver.RouletteTable). */
    public static final int ROULETTE_POSITIONS = 157;

    /** The client's field index as the server's position; -1 for an index off the board. */
    @Implementation
    protected int rouletteMapIndex2Server(int position) {
        // In this stub the client index is the server position unchanged for 0 to 156, with no
        // remapping of the board.
        return position >= 0 && position < ROULETTE_POSITIONS ? position : -1;
    }

    @Implementation
    protected void rouletteAddCoin(long coinValue, int position) {
        request("rouletteAddCoin", "coin", coinValue, "position", position);
    }

    @Implementation
    protected void rouletteDeal() {
        request("rouletteDeal");
    }

    static {
        onEvent("rouletteResult", (core, l, e) -> l.onDealResult(e.get("number").getAsInt(), e.get("balance").getAsLong()));
        onEvent("rouletteHistory", (core, l, e) -> {
            ArrayList numbers = new ArrayList();
            for (JsonElement n : e.getAsJsonArray("numbers")) {
                numbers.add(n.getAsInt());
            }
            l.onHistoryUpdate(numbers);
        });
        onEvent("rouletteAddCoinError", (core, l, e) -> l.onAddCoinError(0, "rouletteAddCoin", e.get("code").getAsInt(), str(e, "message")));
        onEvent("rouletteDealError", (core, l, e) -> l.onDealError(0, "rouletteDeal", e.get("code").getAsInt(), str(e, "message")));
    }

    // ---------------------------------------------------------------------------------------
    // Blackjack natives and events (gameserver.BlackjackTable). The card lists hold PTCCards, the
    // action list the action codes; onDealResponse hands the player's cards third, where the
    // game's listener reads them.

    @Implementation
    protected void blackjackBet(long[] ante) {
        JsonArray bets = new JsonArray();
        for (long bet : ante) {
            bets.add(bet);
        }
        request("blackjackBet", "bets", bets);
    }

    @Implementation
    protected void blackjackDeal() {
        request("blackjackDeal");
    }

    @Implementation
    protected void blackjackInput(int type) {
        request("blackjackInput", "action", type);
    }

    static {
        onEvent("bjDeal", (core, l, e) -> l.onDealResponse(e.get("credit").getAsLong(), longs(e.getAsJsonArray("bets")),
                cards(e.getAsJsonArray("player")), card(e.getAsJsonArray("dealer"))));
        onEvent("bjInputRequired", (core, l, e) -> l.onInputRequired(e.get("hand").getAsInt()));
        onEvent("bjInput", (core, l, e) -> l.onInputResponse(e.get("hand").getAsInt(), e.get("action").getAsInt(), cards(e.getAsJsonArray("cards"))));
        onEvent("bjFinish", (core, l, e) -> l.onGameFinish(cards(e.getAsJsonArray("dealer"))));
        onEvent("bjState", (core, l, e) -> {
            ArrayList actions = new ArrayList();
            for (JsonElement a : e.getAsJsonArray("actions")) {
                actions.add(a.getAsInt());
            }
            l.onClientStateNotification(e.get("totalBet").getAsLong(), longs(e.getAsJsonArray("bets")), actions,
                    cards(e.getAsJsonArray("player")), cards(e.getAsJsonArray("dealer")));
        });
        onEvent("bjBetError", (core, l, e) -> l.onBetError(0, "blackjackBet", e.get("code").getAsInt(), str(e, "message")));
        onEvent("bjDealError", (core, l, e) -> l.onBlackjackDealError(0, "blackjackDeal", e.get("code").getAsInt(), str(e, "message")));
        onEvent("bjInputError", (core, l, e) -> l.onBlackjackInputError(0, "blackjackInput", e.get("code").getAsInt(), str(e, "message")));
    }

    // ---------------------------------------------------------------------------------------
    // Baccarat natives and events (gameserver.BaccaratTable). The deal hands the credit and the
    // cards in the order dealt (player, banker, player, banker, then the third cards drawn); the
    // login response is built as the core builds it, through its private constructors.

    @Implementation
    protected void baccaratAddCoins(long chipUnit, int position) {
        request("baccaratAddCoins", "amount", chipUnit, "position", position);
    }

    @Implementation
    protected void baccaratDeal() {
        request("baccaratDeal");
    }

    static {
        onEvent("baccaratLogin", (core, l, e) -> l.onGameLoginBaccarat(baccaratLogin(e.get("credit").getAsLong(), e.getAsJsonArray("limits"))));
        onEvent("baccaratDeal", (core, l, e) -> l.onDealResponseBaccarat(e.get("credit").getAsLong(), cards(e.getAsJsonArray("cards"))));
        onEvent("baccaratAddCoinError", (core, l, e) -> l.onAddCoinErrorBaccarat(0, "baccaratAddCoins", e.get("code").getAsInt(), str(e, "message")));
        onEvent("baccaratDealError", (core, l, e) -> l.onDealErrorBaccarat(0, "baccaratDeal", e.get("code").getAsInt(), str(e, "message")));
    }

    /** Each limit is [position index, minimum, maximum]. */
    private static BaccaratLoginResponse baccaratLogin(long credit, JsonArray limits) {
        try {
            Class<?> limitClass = Class.forName("com.bralevo.nativecasino.opengateway.service.core.shared.baccarat.BaccaratLimit");
            java.lang.reflect.Constructor<?> newLimit = limitClass.getDeclaredConstructor(int.class, long.class, long.class);
            newLimit.setAccessible(true);
            ArrayList list = new ArrayList();
            for (JsonElement l : limits) {
                JsonArray a = l.getAsJsonArray();
                list.add(newLimit.newInstance(a.get(0).getAsInt(), a.get(1).getAsLong(), a.get(2).getAsLong()));
            }
            java.lang.reflect.Constructor<BaccaratLoginResponse> newResponse =
                    BaccaratLoginResponse.class.getDeclaredConstructor(long.class, ArrayList.class);
            newResponse.setAccessible(true);
            return newResponse.newInstance(credit, list);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    // ---------------------------------------------------------------------------------------
    // Casino Hold'em natives and events (gameserver.HoldemTable). The deal hands the flop then the
    // player's cards; the finish the dealer's cards, the turn and river, and each side's best five
    // as indexes into its two cards followed by the board; the state of an open round the stakes,
    // the player's cards and the flop.

    @Implementation
    protected void casinoHoldemDeal(long ante, long blind) {
        request("holdemDeal", "ante", ante, "aa", blind);
    }

    @Implementation
    protected void casinoHoldemCall() {
        request("holdemCall");
    }

    @Implementation
    protected void casinoHoldemFold() {
        request("holdemFold");
    }

    static {
        onEvent("holdemDeal", (core, l, e) -> l.onDealResponseCasinoHoldem(cards(e.getAsJsonArray("flop")), cards(e.getAsJsonArray("player"))));
        onEvent("holdemFinish", (core, l, e) -> l.onGameFinishCasinoHoldem(cards(e.getAsJsonArray("dealer")), cards(e.getAsJsonArray("turnRiver")),
                ints(e.getAsJsonArray("playerPick")), ints(e.getAsJsonArray("dealerPick"))));
        onEvent("holdemState", (core, l, e) -> l.onClientStateNotificationCasinoHoldem(e.get("ante").getAsLong(), e.get("aa").getAsLong(),
                cards(e.getAsJsonArray("player")), cards(e.getAsJsonArray("flop"))));
        onEvent("holdemDealError", (core, l, e) -> l.onDealErrorCasinoHoldem(0, "casinoHoldemDeal", e.get("code").getAsInt(), str(e, "message")));
        onEvent("holdemFinishError", (core, l, e) -> l.onGameFinishErrorCasinoHoldem(0, "casinoHoldemCall", e.get("code").getAsInt(), str(e, "message")));
    }

    private static ArrayList ints(JsonArray list) {
        ArrayList values = new ArrayList();
        for (JsonElement v : list) {
            values.add(v.getAsInt());
        }
        return values;
    }

    // ---------------------------------------------------------------------------------------
    // Video poker natives and events (gameserver.VideoPokerTable): the number of hands, the deal
    // (total bet and coins), the draw (held flags), the double-up (double or double-half), the
    // picked card and the collect. The selectHand answer carries the table's coin sizes and the
    // double-up limit factor; errors go out as (0, request, code, message).

    @Implementation
    protected void selectHandJob(int selected) {
        request("pokerSelectHand", "hands", selected);
    }

    @Implementation
    protected void pokerDealJob(long ante, int bonus) {
        request("pokerDeal", "bet", ante, "coins", bonus);
    }

    @Implementation
    protected void pokerFinishDeal(boolean[] sign) {
        JsonArray held = new JsonArray();
        for (boolean h : sign) {
            held.add(h);
        }
        request("pokerDraw", "held", held);
    }

    @Implementation
    protected void pokerDoubleUp(boolean collect) {
        request("pokerDoubleUp", "full", collect);
    }

    @Implementation
    protected void pokerSelectDoubleUpCard(int card) {
        request("pokerSelectCard", "index", card);
    }

    @Implementation
    protected void collectWin() {
        request("pokerCollect");
    }

    static {
        onEvent("pokerHand", (core, l, e) -> {
            GameBettingInfo info = bettingInfo(e.getAsJsonObject("table"));
            l.job_onSelectHandResponse(0, new ArrayList(info.getCoinSizes()), true, false, info, e.get("factor").getAsLong());
        });
        onEvent("pokerDeal", (core, l, e) -> l.job_onPokerDealResponse(e.get("bet").getAsLong(), cards(e.getAsJsonArray("cards"))));
        onEvent("pokerDraw", (core, l, e) -> l.job_onPokerFinishResponse(cards(e.getAsJsonArray("cards"))));
        onEvent("pokerDoubleUp", (core, l, e) -> l.job_onPokerDoubleUpResponse(card(e.getAsJsonArray("card"))));
        onEvent("pokerSelect", (core, l, e) -> l.job_onPokerDoubleSelectResponse(cards(e.getAsJsonArray("cards"))));
        onEvent("pokerState", (core, l, e) -> l.job_onClientStateNotification(e.get("bet").getAsLong(), e.get("totalBet").getAsLong(),
                e.get("win").getAsLong(), e.get("coins").getAsInt(), e.get("gamble").getAsBoolean(), e.get("full").getAsBoolean(),
                cards(e.getAsJsonArray("cards")), e.get("hands").getAsInt()));
        onEvent("pokerSelectHandError", (core, l, e) -> l.job_onSelectHandResponseError(0, "selectHandJob", e.get("code").getAsInt(), str(e, "message")));
        onEvent("pokerDealError", (core, l, e) -> l.job_onPokerDealResponseError(0, "pokerDealJob", e.get("code").getAsInt(), str(e, "message")));
        onEvent("pokerDrawError", (core, l, e) -> l.job_onPokerFinishResponseError(0, "pokerFinishDeal", e.get("code").getAsInt(), str(e, "message")));
        onEvent("pokerDoubleUpError", (core, l, e) -> l.job_onPokerDoubleUpResponseError(0, "pokerDoubleUp", e.get("code").getAsInt(), str(e, "message")));
        onEvent("pokerSelectError", (core, l, e) -> l.job_onPokerDoubleSelectResponseError(0, "pokerSelectDoubleUpCard", e.get("code").getAsInt(), str(e, "message")));
        onEvent("pokerCollectError", (core, l, e) -> l.job_onPokerCollectWinRequestError(0, "collectWin", e.get("code").getAsInt(), str(e, "message")));
    }

    private static PTCCard card(JsonArray c) {
        return new PTCCard(c.get(0).getAsInt(), c.get(1).getAsInt());
    }

    private static ArrayList cards(JsonArray list) {
        ArrayList cards = new ArrayList();
        for (JsonElement c : list) {
            cards.add(card(c.getAsJsonArray()));
        }
        return cards;
    }

    private static ArrayList longs(JsonArray list) {
        ArrayList values = new ArrayList();
        for (JsonElement v : list) {
            values.add(v.getAsLong());
        }
        return values;
    }

    // ---------------------------------------------------------------------------------------
    // Server events of the lobby

    static {
        onEvent("loggedIn", (core, l, e) -> {
            core.startSession(str(e, "token"));
            l.loggedIn(str(e, "username"), str(e, "playerId"));
        });
        onEvent("umsLoggedIn", (core, l, e) -> {
            core.startSession(str(e, "token"));
            l.UMSLoggedIn(str(e, "username"), str(e, "token"), str(e, "previousLogin"));
        });
        onEvent("loginError", (core, l, e) -> l.showLoginLocalizedError(e.get("code").getAsInt()));
        onEvent("umsLoginError", (core, l, e) -> l.UMSFailedToLogin(e.get("code").getAsInt(), str(e, "message"), 0, "UMSLogin"));
        onEvent("terms", (core, l, e) -> l.browseToTermsAndConditions(str(e, "url")));
        onEvent("umsTerms", (core, l, e) -> l.UMSBrowseToTermsAndConditions(str(e, "url"), str(e, "versionRef")));
        onEvent("termsAccepted", (core, l, e) -> l.successfullySetSessionParameters());
        onEvent("termsError", (core, l, e) -> l.failedToSetSessionParameters(e.get("code").getAsInt(), str(e, "message"), 0, "signTermsAndCondition"));
        onEvent("loggedOut", (core, l, e) -> {
            core.sessionToken = null;
            l.stopTimer(KEEP_ALIVE_TIMER);
            l.logout();
        });
        onEvent("dynamicBalance", (core, l, e) -> l.onDynamicBalanceChange(e.get("type").getAsInt(), str(e, "currency"),
                e.get("balance").getAsLong(), e.get("delta").getAsLong(), e.get("demo").getAsBoolean()));
        onEvent("balanceUpdate", (core, l, e) -> l.onBalanceUpdate(str(e, "playerId"), e.get("balance").getAsLong(),
                str(e, "currency"), e.get("time").getAsLong()));
        onEvent("tempToken", (core, l, e) -> l.receivedTempTokenInfo(str(e, "token"), str(e, "username"), str(e, "service"),
                e.get("seconds").getAsInt()));
        onEvent("tempTokenError", (core, l, e) -> l.UMSFailedToGetTempToken(e.get("code").getAsInt(), str(e, "message"), 0, "getTempToken"));
        onEvent("urls", (core, l, e) -> {
            HashMap urls = new HashMap();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject("urls").entrySet()) {
                urls.put(entry.getKey(), entry.getValue().getAsString());
            }
            l.onUrls(urls);
        });
        onEvent("limits", (core, l, e) -> {
            JsonArray tables = e.getAsJsonArray("tables");
            ArrayList list = new ArrayList();
            if ("roulette".equals(str(e, "kind"))) {
                for (JsonElement t : tables) {
                    JsonObject o = t.getAsJsonObject();
                    list.add(new RoLimits(str(o, "name"), bettingInfo(o), new Limits(o.get("minBet").getAsLong(), o.get("maxBet").getAsLong()),
                            limits(o, "fiftyFifty"), limits(o, "dozenColumn"), limits(o, "straight")));
                }
                l.onRouletteLimitsUpdate(list, 0, 0, ((RoLimits) list.get(0)).getBettingInfo());
            } else {
                for (JsonElement t : tables) {
                    list.add(bettingInfo(t.getAsJsonObject()));
                }
                l.onStandardLimitsUpdate(list, 0, 0, (GameBettingInfo) list.get(0));
            }
        });
        onEvent("brokenGames", (core, l, e) -> {
            // the game ids are handed on as the JSON text the server sent, quotes included
            ArrayList games = new ArrayList();
            for (JsonElement g : e.getAsJsonArray("games")) {
                games.add(g.toString());
            }
            l.receivedBrokenGamesList(games);
        });
        onEvent("serverTime", (core, l, e) -> l.receivedServerTimeInfo(str(e, "time"), e.get("offset").getAsInt()));
        onEvent("error", (core, l, e) -> l.showLocalizedError(e.get("code").getAsInt()));
        onEvent("playerInfo", (core, l, e) -> {
            HashMap details = new HashMap();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject("details").entrySet()) {
                details.put(entry.getKey(), entry.getValue().getAsString());
            }
            l.receivedPlayerInfo(str(e, "name"), new ArrayList(), details);
        });
        onEvent("playerInfoError", (core, l, e) -> l.failedToGetPlayerInfo(e.get("code").getAsInt(), str(e, "message"), 0, "getPlayerInfo"));
        onEvent("bonusAccepted", (core, l, e) -> {
            ArrayList amounts = new ArrayList();
            amounts.add(e.get("amount").getAsLong());
            l.onBonusAcceptResponseReceived(e.get("accepted").getAsBoolean(), str(e, "bonusId"), amounts);
        });
        onEvent("popup", (core, l, e) -> l.showDialog(str(e, "url"), str(e, "info"), e.get("flags").getAsInt()));
        onEvent("bonusOffer", (core, l, e) -> l.onBonusAccept(str(e, "message"), str(e, "bonusId"), e.get("flags").getAsInt()));
        onEvent("jackpots", (core, l, e) -> {
            ArrayList jackpots = new ArrayList();
            for (JsonElement j : e.getAsJsonArray("jackpots")) {
                HashMap values = new HashMap();
                for (Map.Entry<String, JsonElement> v : j.getAsJsonObject().getAsJsonObject("values").entrySet()) {
                    values.put(v.getKey(), v.getValue().getAsString());
                }
                jackpots.add(new JackpotUpdateValue(str(j.getAsJsonObject(), "game"), values));
            }
            l.jackpot_notifyOnJackpotUpdate(jackpots);
        });
        onEvent("tableMoney", (core, l, e) -> l.onItalianRegulationTableMoneyTransaction(str(e, "aamsCode"), str(e, "ropCode"),
                str(e, "ropDate"), e.get("total").getAsLong()));
        // The first two constructor arguments are fixed at null and 0 in this stub; only the
        // change and the balance come from the event.
        onEvent("tableBalance", (core, l, e) -> l.onItalianRegulationTableBalance(
                new ItalianRegulationTableBalanceResponseInfo(null, 0, e.get("change").getAsLong(), e.get("balance").getAsLong())));
        onEvent("bringMoneyError", (core, l, e) -> l.onItalianRegulationBringMoneyError(0, "bringMoneyToTable", e.get("code").getAsInt(), str(e, "message")));
        onEvent("gameLoggedIn", (core, l, e) -> l.gameLoggedIn(e.get("start").getAsLong()));
        onEvent("gameLoginError", (core, l, e) -> l.onGameLoginError(e.get("code").getAsInt(), str(e, "message"), 0, "gameLogin"));
        onEvent("spinResult", (core, l, e) -> {
            ArrayList stops = new ArrayList();
            for (JsonElement stop : e.getAsJsonArray("stops")) {
                stops.add(stop.getAsInt());
            }
            l.onSpinResponse(e.get("win").getAsLong(), stops);
        });
        onEvent("cloverGoldBonus", (core, l, e) -> {
            ArrayList payouts = new ArrayList();
            for (JsonElement payout : e.getAsJsonArray("payouts")) {
                payouts.add(payout.getAsDouble());
            }
            l.onCasinoCloverGoldBonusNotification(e.get("bet").getAsLong(), e.get("coins").getAsInt(), payouts);
        });
        onEvent("fcOpenGame", (core, l, e) -> {
            HashMap saved = new HashMap();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject("saved").entrySet()) {
                saved.put(entry.getKey(), entry.getValue().getAsString());
            }
            l.onFootballCarnivalOpenGame(e.get("balance").getAsLong(), draws(e.getAsJsonArray("draws")), saved);
        });
        onEvent("fcPlaceBets", (core, l, e) -> l.onPlaceBets(e.get("balance").getAsDouble(), e.get("seq").getAsLong()));
        onEvent("fcPlaceBetsError", (core, l, e) -> l.placeBetsError(str(e, "code"), str(e, "message")));
        onEvent("fcLoadResults", (core, l, e) -> l.onFootballCarnivalLoadResults(e.get("balance").getAsLong(), draws(e.getAsJsonArray("draws"))));
        onEvent("fcLoadResultsError", (core, l, e) -> l.loadResultsError(str(e, "code"), str(e, "message")));
        onEvent("fcSaveState", (core, l, e) -> l.onSaveState());
        onEvent("fcSaveStateError", (core, l, e) -> l.saveStateError(str(e, "code"), str(e, "message")));
        onEvent("fcCloseGame", (core, l, e) -> l.onCloseGame());
        onEvent("hohSpin", (core, l, e) -> l.onHotelOfHorrorSpinResponse(e.get("win").getAsLong(), ints(e.getAsJsonArray("locked")),
                e.get("level").getAsInt(), ints(e.getAsJsonArray("multipliers")), ints(e.getAsJsonArray("stops"))));
        onEvent("hohPick", (core, l, e) -> l.onHotelOfHorrorPickBonusResponse());
        // Frankie Dettori: the race, the magic-seven picks, the free games won (gameserver.FrankieDettoriRounds)
        onEvent("fdStart", (core, l, e) -> l.onFrankieDettoriBonusResponse(str(e, "features"), 0, 0, new ArrayList(), new ArrayList()));
        onEvent("fdRace", (core, l, e) -> l.onFrankieDettoriBonusRaceResponse(e.get("winner").getAsInt(), e.get("games").getAsInt(), ints(e.getAsJsonArray("order"))));
        onEvent("fdPick", (core, l, e) -> {
            ArrayList board = new ArrayList();
            for (JsonElement p : e.getAsJsonArray("board")) {
                board.add(new BonusPrizeInfo(p.getAsJsonObject().get("value").getAsInt(), p.getAsJsonObject().get("trophy").getAsBoolean(), p.getAsJsonObject().get("collect").getAsBoolean()));
            }
            l.onFrankieDettoriBonusPickResponse(new BonusPrizeInfo(e.get("value").getAsInt(), e.get("trophy").getAsBoolean(), e.get("collect").getAsBoolean()), board);
        });
        // Only games, coin, mask, win, stops and type come from the event; every other argument is
        // a fixed value here (such as 5, 3, 25, false, empty lists, -1 and null).
        onEvent("fdState", (core, l, e) -> l.onFrankieDettoriClientStateNotification(e.get("games").getAsInt(), e.get("coin").getAsInt(),
                ints(e.getAsJsonArray("mask")), "", 5, 3, 25, false, e.get("win").getAsLong(), 0L, ints(e.getAsJsonArray("stops")), 1,
                str(e, "type"), new ArrayList(), new ArrayList(), -1, 0, new ArrayList(), 0, 0, null, 0L, 0, "", 0));
        onEvent("fdError", (core, l, e) -> l.onFrankieDettoriBonusErrorResponse(0, "frankieDettoriBonus", e.get("code").getAsInt(), str(e, "message")));
        // Gladiator: the coliseum stones, the jackpot bonus (gameserver.GladiatorRounds)
        onEvent("gladColiseum", (core, l, e) -> l.onGladiatorColiseumBonusResponse(e.get("stone").getAsInt(), e.get("value").getAsInt(), e.get("code").getAsInt()));
        onEvent("gladColiseumFinish", (core, l, e) -> l.onGladiatorColiseumBonusFinishResponse(
                ((ArrayList<Integer>) ints(e.getAsJsonArray("results"))).stream().mapToInt(Integer::intValue).toArray()));
        onEvent("gladColiseumError", (core, l, e) -> l.onGladiatorColiseumBonusErrorResponse());
        onEvent("gladBonus", (core, l, e) -> l.onGladiatorBonusResponse(e.get("gold").getAsLong(), e.get("silver").getAsLong(), e.get("bronze").getAsLong()));
        onEvent("gladJackpotBonus", (core, l, e) -> l.onGladiatorJackpotBonusResponse(ints(e.getAsJsonArray("coins")), ints(e.getAsJsonArray("cells")), e.get("jackpot").getAsLong()));
        onEvent("gladJackpotFinish", (core, l, e) -> l.onGladiatorJackpotBonusFinishResponse());
        onEvent("gladJackpotError", (core, l, e) -> l.onGladiatorJackpotBonusErrorResponse());
        // Burning Cherry: the spin that awards free spins, with the wild drawn for them
        onEvent("bc3dSpin", (core, l, e) -> l.onBC3DSpinResponse(e.get("win").getAsLong(), e.get("wild").getAsInt(), ints(e.getAsJsonArray("stops"))));
        // ... and its open free spins, handed back at the game login
        onEvent("bc3dState", (core, l, e) -> l.onBC3DClientStateNotification(new BC3DClientStateNotificationInfo(new ArrayList(),
                new FreeSpinsInfo(e.get("freeSpins").getAsInt(), e.get("coinSize").getAsInt(), ints(e.getAsJsonArray("rows")), new ArrayList(), 0,
                        e.get("gameWin").getAsLong(), e.get("freeSpinWin").getAsLong(), ints(e.getAsJsonArray("stops")), 0, 0, 0,
                        e.get("started").getAsInt()), e.get("wild").getAsInt())));
        onEvent("hohPickError", (core, l, e) -> l.onHotelOfHorrorPickBonusErrorResponse(e.get("code").getAsInt(), str(e, "message"), 0, "hotelOfHorrorPickBonus"));
        // The bonus-level list and several FreeSpinsInfo fields are fixed as empty lists or zeros
        // in this stub, including the stops, which are always an empty list here.
        onEvent("ironMan2State", (core, l, e) -> l.ironman2_clientstatenotification(new IronMan2ClientStateNotificationInfo(new ArrayList(),
                new FreeSpinsInfo(e.get("freeSpins").getAsInt(), e.get("coinSize").getAsInt(), ints(e.getAsJsonArray("rows")), new ArrayList(), 0,
                        e.get("gameWin").getAsLong(), e.get("freeSpinWin").getAsLong(), new ArrayList(), 0, e.get("multiplier").getAsInt(), 0,
                        e.get("started").getAsInt()), str(e, "bonusId"))));
        onEvent("marvelJackpot", (core, l, e) -> l.jackpot_notifyMarvelJackpotGameResponse(new MarvelJackpotGameResponseInfo(e.get("level").getAsInt(),
                e.get("win").getAsLong(), e.get("countdown").getAsLong(), ints(e.getAsJsonArray("grid")))));
        onEvent("marvelFinishRound", (core, l, e) -> l.jackpot_notifyMarvelFinishRoundNotification());
        onEvent("spinError", (core, l, e) -> l.onSpinError(e.get("code").getAsInt(), str(e, "message"), 0, "slotsSpin"));
    }

    private void startSession(String token) {
        sessionToken = token;
        listener.startTimer(KEEP_ALIVE_MILLIS, KEEP_ALIVE_TIMER);
    }

    private static GameBettingInfo bettingInfo(JsonObject o) {
        ArrayList coins = new ArrayList();
        for (JsonElement c : o.getAsJsonArray("coinSizes")) {
            coins.add(c.getAsLong());
        }
        return new GameBettingInfo(o.get("minBet").getAsLong(), o.get("maxBet").getAsLong(), o.get("minPosBet").getAsLong(),
                o.get("maxPosBet").getAsLong(), coins, str(o, "group"));
    }

    private static Limits limits(JsonObject o, String key) {
        JsonArray range = o.getAsJsonArray(key);
        return new Limits(range.get(0).getAsLong(), range.get(1).getAsLong());
    }

    public static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
