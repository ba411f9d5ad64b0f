/*
 * Stand-in for the casino game server (no served package): a plain TCP server on 127.0.0.1 that
 * speaks one JSON object per line. Lines with "op" are the native core's requests (sent by the
 * CoreWrapper shadow) and are answered with "ev" lines; lines with "ID" are the Java-side messages
 * of MessageDispatcher and are answered with "ID" lines. Accounts, limits per game, URLs and
 * jackpots come from a small data file (accounts.json beside this file); sessions, balances, temp
 * tokens and favorites are kept in memory. Every answer is computed from the request.
 * Games add their rounds with on(op, handler) / onId(id, handler).
 */
package com.bralevo.nativecasino.gameserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class GameServer implements Closeable {

    /** Error codes the server answers with (the client looks their texts up by code). */
    public static final int ERR_WRONG_PASSWORD = 1001;
    public static final int ERR_UNKNOWN_USER = 1002;
    public static final int ERR_NOT_LOGGED_IN = 1003;
    public static final int ERR_BAD_TOKEN = 1004;
    public static final int ERR_TERMS_DECLINED = 1005;
    public static final int ERR_INSUFFICIENT_FUNDS = 1006;
    public static final int ERR_UNKNOWN_GAME = 1007;
    public static final int ERR_PASSWORD_RULES = 1008;
    public static final int ERR_DETAILS_MISMATCH = 1009;
    public static final int ERR_NO_BONUS = 1010;

    /** Message ids of the Java-side messages (see AccountService, RegistrationService, FavoritesService). */
    static final int CHANGE_PASSWORD = 31028, ACCOUNT_LOCKED = 31012, PASSWORD_CHANGED = 31029, ACCOUNT_ERROR = 31030;
    static final int REMINDER_REQUEST = 31058, REMINDER_SENT = 31059, REMINDER_ERROR = 31060;
    static final int LOAD_FAVORITES = 31103, SAVE_FAVORITES = 31106, FAVORITE_GAMES = 31104, ADD_FAVORITE_ERROR = 311085,
            FAVORITE_STATUS = 31107, REMOVE_FAVORITE_ERROR = 31108;

    static final long TEMP_TOKEN_SECONDS = 60;
    static final long DEMO_BALANCE = 100000;

    /** Handles one request of a connection. */
    public interface Handler {
        void handle(Session session, JsonObject request) throws IOException;
    }

    /** One account of the data file; balance and password change while the server runs. */
    public static final class Account {
        public final String username;
        public final String playerId;
        public final String email;
        public final String birthDate;
        public final String currency;
        volatile String password;
        /** The temporary password of the last reminder e-mail: it logs in to a locked account. */
        volatile String tempPassword;
        volatile long balance;
        volatile boolean termsAccepted;
        volatile String lastLogin = "";
        final List<String> brokenGames = new CopyOnWriteArrayList<>();
        final List<String> favorites = new CopyOnWriteArrayList<>();
        final List<JsonObject> bonuses = new CopyOnWriteArrayList<>();
        /** Messages (HTML) the server shows the player after each login. */
        final List<String> popups = new CopyOnWriteArrayList<>();
        final JsonObject details;

        Account(JsonObject o, String defaultCurrency) {
            username = o.get("username").getAsString();
            playerId = o.get("playerId").getAsString();
            email = o.get("email").getAsString();
            birthDate = o.get("birthDate").getAsString();
            currency = o.has("currency") ? o.get("currency").getAsString() : defaultCurrency;
            password = o.get("password").getAsString();
            balance = o.get("balance").getAsLong();
            termsAccepted = !o.has("termsAccepted") || o.get("termsAccepted").getAsBoolean();
            addStrings(o, "brokenGames", brokenGames);
            addStrings(o, "favorites", favorites);
            addStrings(o, "popups", popups);
            details = o.has("details") ? o.getAsJsonObject("details") : new JsonObject();
            if (o.has("bonuses")) {
                for (JsonElement e : o.getAsJsonArray("bonuses")) {
                    bonuses.add(e.getAsJsonObject());
                }
            }
        }

        public String getPassword() {
            return password;
        }

        public long getBalance() {
            return balance;
        }

        /** The password the last reminder e-mail told the player. */
        public String getTempPassword() {
            return tempPassword;
        }

        /** The games the player has marked as favorites (ids). */
        public List<String> getFavorites() {
            return favorites;
        }

        /** Bonuses the player has neither accepted nor declined yet. */
        public int pendingBonuses() {
            return bonuses.size();
        }
    }

    /** One client connection and its login state. */
    public final class Session {
        final Socket socket;
        final PrintWriter out;
        public volatile Account account;
        /** Logged in with the temporary password: only a password change is taken. */
        volatile Account locked;
        volatile boolean pendingTerms;
        volatile String loginToken;
        volatile String demoCurrency;
        volatile long demoBalance = DEMO_BALANCE;
        volatile String gameType;
        volatile long tableBalance;

        Session(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new PrintWriter(new java.io.OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8), true);
        }

        public synchronized void send(JsonObject line) {
            out.println(line.toString());
        }

        public void event(String name, Object... keyValues) {
            JsonObject o = new JsonObject();
            o.addProperty("ID", CORE_MESSAGE_ID);
            o.addProperty("ev", name);
            put(o, keyValues);
            send(o);
        }

        void message(int id, JsonObject data) {
            JsonObject o = new JsonObject();
            o.addProperty("ID", id);
            if (data != null) {
                o.add("data", data);
            }
            send(o);
        }

        void error(int id, int code, String text) {
            message(id, object("errorCode", code, "errorMessage", text));
        }

        /** The balance the client plays with: the demo balance while a demo currency is set. */
        void sendBalance(long delta) {
            if (demoCurrency != null) {
                event("dynamicBalance", "type", 0, "currency", demoCurrency, "balance", demoBalance, "delta", delta, "demo", true);
            } else {
                event("dynamicBalance", "type", 0, "currency", account.currency, "balance", account.balance, "delta", delta, "demo", false);
            }
        }
    }

    /** The "ID" of the core's lines: every message carries one, and no Java-side handler takes this one. */
    public static final int CORE_MESSAGE_ID = 0;

    private final Map<String, Handler> ops = new ConcurrentHashMap<>();
    private final Map<Integer, Handler> ids = new ConcurrentHashMap<>();
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, String[]> tempTokens = new ConcurrentHashMap<>();
    private final List<Session> sessions = new CopyOnWriteArrayList<>();
    private final List<String> sentReminders = new CopyOnWriteArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject data;
    private final String currency;
    private volatile String cdnBaseUrl;
    private ServerSocket serverSocket;
    /** Responsible-gambling messages and the players' limits (ResponsibleGamblingHandler). */
    public final ResponsibleGamblingHandler responsibleGambling = new ResponsibleGamblingHandler(this);
    /** The blackjack table (BlackjackTable). */
    public final BlackjackTable blackjack;
    /** The Jacks or Better video poker table (VideoPokerTable). */
    public final VideoPokerTable videoPoker;
    /** The baccarat table (BaccaratTable). */
    public final BaccaratTable baccarat;
    /** The Casino Hold'em table (HoldemTable). */
    public final HoldemTable holdem;
    /** Slot rounds: "slotsSpin" (SlotsHandler). */
    public final SlotsHandler slots = new SlotsHandler(this);

    /** Reads the data file; cdnBaseUrl is the base of every URL handed out (the CDN stand-in). */
    public GameServer(File dataFile, String cdnBaseUrl) throws IOException {
        this.data = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        this.currency = data.get("currency").getAsString();
        this.cdnBaseUrl = cdnBaseUrl;
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            Account a = new Account(e.getAsJsonObject(), currency);
            accounts.put(a.username.toLowerCase(), a);
        }
        registerLobbyHandlers();
        new RouletteTable(this, data.getAsJsonObject("limits").getAsJsonObject("roulette").getAsJsonArray("tables").get(0).getAsJsonObject());
        blackjack = new BlackjackTable(this, "blackjack3", data.getAsJsonObject("limits").getAsJsonObject("blackjack3").getAsJsonArray("tables").get(0).getAsJsonObject());
        videoPoker = new VideoPokerTable(this, data.getAsJsonObject("limits").getAsJsonObject(VideoPokerTable.GAME).getAsJsonArray("tables").get(0).getAsJsonObject());
        baccarat = new BaccaratTable(this, data.getAsJsonObject("limits").getAsJsonObject("baccarat").getAsJsonArray("tables").get(0).getAsJsonObject());
        holdem = new HoldemTable(this, data.getAsJsonObject("limits").getAsJsonObject("casinoholdem").getAsJsonArray("tables").get(0).getAsJsonObject());
    }

    /** Base URL of the CDN stand-in: the setting gameserver.cdn, by default the app's default_cdn. */
    public static String defaultCdnBaseUrl() {
        return System.getProperty("gameserver.cdn", "http://127.0.0.1:18080");
    }

    /** The data file next to this source, relative to the project directory. */
    public static File defaultDataFile() {
        String path = System.getProperty("gameserver.data", "stubs/test/com/bralevo/nativecasino/gameserver/accounts.json");
        return new File(path);
    }

    public void on(String op, Handler handler) {
        ops.put(op, handler);
    }

    public void onId(int id, Handler handler) {
        ids.put(id, handler);
    }

    public Account account(String username) {
        return username == null ? null : accounts.get(username.toLowerCase());
    }

    public List<String> sentReminders() {
        return sentReminders;
    }

    public void setCdnBaseUrl(String cdnBaseUrl) {
        this.cdnBaseUrl = cdnBaseUrl;
    }

    /** Starts listening on 127.0.0.1 (port 0 picks a free one) and returns the port. */
    public synchronized int start(int port) throws IOException {
        serverSocket = new ServerSocket();
        serverSocket.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
        Thread acceptor = new Thread(this::acceptLoop, "gameserver-accept");
        acceptor.setDaemon(true);
        acceptor.start();
        return serverSocket.getLocalPort();
    }

    /** Closes every client connection (the server keeps listening), as a network drop would. */
    public void dropConnections() {
        for (Session s : sessions) {
            closeQuietly(s.socket);
        }
    }

    @Override
    public synchronized void close() {
        closeQuietly(serverSocket);
        dropConnections();
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Session session = new Session(socket);
                sessions.add(session);
                Thread reader = new Thread(() -> serve(session), "gameserver-conn");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Session session) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(session.socket.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                if (line.trim().isEmpty()) {
                    continue;
                }
                JsonObject request = JsonParser.parseString(line).getAsJsonObject();
                Handler handler = request.has("ID") ? ids.get(request.get("ID").getAsInt())
                        : ops.get(request.get("op").getAsString());
                if (handler != null) {
                    handler.handle(session, request);
                }
            }
        } catch (IOException | RuntimeException e) {
            // connection closed or a malformed line: the connection ends
        } finally {
            sessions.remove(session);
            closeQuietly(session.socket);
        }
    }

    // ------------------------------------------------------------------------------------------
    // Lobby requests of the core

    private void registerLobbyHandlers() {
        on("login", this::login);
        on("umsLogin", this::umsLogin);
        on("signTerms", (s, r) -> signTerms(s, r.get("confirm").getAsBoolean(), false));
        on("umsSignTerms", (s, r) -> signTerms(s, r.get("confirm").getAsBoolean(), true));
        on("logout", (s, r) -> {
            s.account = null;
            s.loginToken = null;
            s.demoCurrency = null;
            s.event("loggedOut");
        });
        on("tempToken", this::tempToken);
        on("urls", this::urls);
        on("limits", this::limits);
        on("brokenGames", (s, r) -> {
            if (requireLogin(s, "brokenGames")) {
                s.event("brokenGames", "games", strings(s.account.brokenGames));
            }
        });
        on("serverTime", (s, r) -> {
            // the server's wall clock as the lobby's Clock reads it
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            s.event("serverTime", "time", format.format(new Date()), "offset", 0);
        });
        on("keepAlive", (s, r) -> {
            if (s.account != null) {
                s.event("balanceUpdate", "playerId", s.account.playerId, "balance", s.account.balance,
                        "currency", s.account.currency, "time", System.currentTimeMillis());
            }
        });
        on("playerInfo", this::playerInfo);
        on("acceptBonus", this::acceptBonus);
        on("jackpots", (s, r) -> s.event("jackpots", "jackpots", slots.jackpots(data.getAsJsonArray("jackpots"))));
        on("bringMoney", this::bringMoney);
        on("gameLogin", this::gameLogin);
        on("gameLogout", (s, r) -> s.gameType = null);
        on("setDemoCurrency", (s, r) -> {
            s.demoCurrency = r.get("currency").getAsString();
            s.demoBalance = DEMO_BALANCE;
            s.sendBalance(0);
        });
        on("resetDemoBalance", (s, r) -> {
            if (s.demoCurrency != null) {
                long delta = DEMO_BALANCE - s.demoBalance;
                s.demoBalance = DEMO_BALANCE;
                s.sendBalance(delta);
            }
        });
        onId(CHANGE_PASSWORD, this::changePassword);
        onId(REMINDER_REQUEST, this::passwordReminder);
        onId(LOAD_FAVORITES, this::loadFavorites);
        onId(SAVE_FAVORITES, this::saveFavorites);
    }

    private boolean requireLogin(Session s, String request) {
        if (s.account != null && !s.pendingTerms) {
            return true;
        }
        s.event("error", "request", request, "code", ERR_NOT_LOGGED_IN, "message", "Not logged in");
        return false;
    }

    private void login(Session s, JsonObject r) {
        Account a = account(str(r, "username"));
        String token = str(r, "token");
        int code = 0;
        if (a == null) {
            code = ERR_UNKNOWN_USER;
        } else if (token != null && !token.isEmpty()) {
            // second login step: a GamePlay temp token instead of the password
            String[] issued = tempTokens.remove(token);
            if (issued == null || !issued[0].equals(a.username) || Long.parseLong(issued[1]) < System.currentTimeMillis()) {
                code = ERR_BAD_TOKEN;
            }
        } else if (a.tempPassword != null && a.tempPassword.equals(str(r, "password"))) {
            // the reminder's temporary password: the account is locked until a new password is set
            s.account = null;
            s.locked = a;
            s.message(ACCOUNT_LOCKED, null);
            return;
        } else if (!a.password.equals(str(r, "password"))) {
            code = ERR_WRONG_PASSWORD;
        }
        if (code != 0) {
            s.account = null;
            s.event("loginError", "code", code);
            return;
        }
        s.account = a;
        s.demoCurrency = null;
        s.pendingTerms = false;
        s.loginToken = newToken();
        if (!a.termsAccepted) {
            s.pendingTerms = true;
            s.event("terms", "url", url("UT_TERMS_AND_CONDITIONS"));
            return;
        }
        completeLogin(s, false);
    }

    private void umsLogin(Session s, JsonObject r) {
        Account a = account(str(r, "username"));
        if (a == null || !a.password.equals(str(r, "password"))) {
            int code = a == null ? ERR_UNKNOWN_USER : ERR_WRONG_PASSWORD;
            s.event("umsLoginError", "code", code, "message", a == null ? "Unknown user" : "Wrong password");
            return;
        }
        s.account = a;
        s.demoCurrency = null;
        s.pendingTerms = false;
        s.loginToken = newToken();
        if (!a.termsAccepted) {
            s.pendingTerms = true;
            s.event("umsTerms", "url", url("UT_TERMS_AND_CONDITIONS"), "versionRef", "terms-1");
            return;
        }
        completeLogin(s, true);
    }

    private void signTerms(Session s, boolean confirm, boolean ums) {
        if (s.account == null || !s.pendingTerms) {
            s.event("termsError", "code", ERR_NOT_LOGGED_IN, "message", "No terms pending");
            return;
        }
        s.pendingTerms = false;
        if (!confirm) {
            s.account = null;
            s.event(ums ? "umsLoginError" : "loginError", "code", ERR_TERMS_DECLINED, "message", "Terms declined");
            return;
        }
        s.account.termsAccepted = true;
        s.event("termsAccepted");
        completeLogin(s, ums);
    }

    private void completeLogin(Session s, boolean ums) {
        Account a = s.account;
        String previous = a.lastLogin;
        a.lastLogin = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        if (ums) {
            s.event("umsLoggedIn", "username", a.username, "token", s.loginToken, "previousLogin", previous);
        } else {
            s.event("loggedIn", "username", a.username, "playerId", a.playerId, "token", s.loginToken);
        }
        s.sendBalance(0);
        // the server's messages of this player: pages to show, bonuses offered for acceptance
        for (String message : a.popups) {
            s.event("popup", "url", message, "info", "", "flags", 0);
        }
        for (JsonObject bonus : a.bonuses) {
            if (bonus.has("offer") && bonus.get("offer").getAsBoolean()) {
                s.event("bonusOffer", "message", String.format(java.util.Locale.ROOT, "Bonus %s: %d.%02d %s",
                        bonus.get("id").getAsString(), bonus.get("amount").getAsLong() / 100, bonus.get("amount").getAsLong() % 100,
                        a.currency), "bonusId", bonus.get("id").getAsString(), "flags", 1);
            }
        }
        responsibleGambling.sessionStarted(s);
    }

    private void tempToken(Session s, JsonObject r) {
        Account a = account(str(r, "username"));
        if (a == null || s.account != a || s.loginToken == null || !s.loginToken.equals(str(r, "loginToken"))) {
            s.event("tempTokenError", "code", ERR_BAD_TOKEN, "message", "Invalid session token");
            return;
        }
        String token = newToken();
        tempTokens.put(token, new String[]{a.username, String.valueOf(System.currentTimeMillis() + TEMP_TOKEN_SECONDS * 1000)});
        s.event("tempToken", "token", token, "username", a.username, "service", str(r, "service"), "seconds", TEMP_TOKEN_SECONDS);
    }

    private void urls(Session s, JsonObject r) {
        JsonObject known = data.getAsJsonObject("urls");
        JsonObject result = new JsonObject();
        for (JsonElement name : r.getAsJsonArray("names")) {
            String key = name.getAsString();
            if (known.has(key)) {
                result.addProperty(key, url(key));
            }
        }
        s.event("urls", "urls", result);
    }

    String url(String name) {
        String path = data.getAsJsonObject("urls").get(name).getAsString();
        return path.isEmpty() ? cdnBaseUrl : cdnBaseUrl + "/" + path;
    }

    private void limits(Session s, JsonObject r) {
        String game = str(r, "game");
        JsonObject all = data.getAsJsonObject("limits");
        if (game == null || !all.has(game)) {
            s.event("gameLoginError", "code", ERR_UNKNOWN_GAME, "message", "Unknown game " + game);
            return;
        }
        JsonObject limits = all.getAsJsonObject(game);
        String cur = s.demoCurrency != null ? s.demoCurrency : s.account != null ? s.account.currency : currency;
        s.event("limits", "game", game, "kind", limits.get("kind").getAsString(), "currency", cur,
                "tables", limits.getAsJsonArray("tables"));
    }

    /** Answers the requested detail fields (ids from the data file's playerFields) of the logged-in player. */
    private void playerInfo(Session s, JsonObject r) {
        if (s.account == null) {
            s.event("playerInfoError", "code", ERR_NOT_LOGGED_IN, "message", "Not logged in");
            return;
        }
        JsonObject names = data.getAsJsonObject("playerFields");
        JsonObject details = new JsonObject();
        for (JsonElement field : r.getAsJsonArray("fields")) {
            String name = names.has(field.getAsString()) ? names.get(field.getAsString()).getAsString() : null;
            if (name != null && s.account.details.has(name)) {
                details.add(name, s.account.details.get(name));
            }
        }
        s.event("playerInfo", "name", str(r, "name"), "details", details);
    }

    private void acceptBonus(Session s, JsonObject r) {
        if (!requireLogin(s, "acceptBonus")) {
            return;
        }
        String id = str(r, "bonusId");
        for (JsonObject bonus : s.account.bonuses) {
            if (bonus.get("id").getAsString().equals(id)) {
                s.account.bonuses.remove(bonus);
                boolean accept = r.get("accept").getAsBoolean();
                long amount = bonus.get("amount").getAsLong();
                if (accept) {
                    s.account.balance += amount;
                }
                s.event("bonusAccepted", "accepted", accept, "bonusId", id, "amount", accept ? amount : 0);
                if (accept) {
                    s.sendBalance(amount);
                }
                return;
            }
        }
        s.event("bonusAccepted", "accepted", false, "bonusId", id, "amount", 0, "code", ERR_NO_BONUS);
    }

    private void bringMoney(Session s, JsonObject r) {
        if (!requireLogin(s, "bringMoney")) {
            return;
        }
        long amount = r.get("amount").getAsLong();
        if (amount <= 0 || amount > s.account.balance) {
            s.event("bringMoneyError", "code", ERR_INSUFFICIENT_FUNDS, "message", "Insufficient funds");
            return;
        }
        s.account.balance -= amount;
        s.tableBalance += amount;
        String date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
        s.event("tableMoney", "aamsCode", "AAMS" + Long.toHexString(random.nextLong() & 0xffffffffL),
                "ropCode", "ROP" + Long.toHexString(random.nextLong() & 0xffffffffL), "ropDate", date, "total", s.tableBalance);
        s.event("tableBalance", "change", amount, "balance", s.tableBalance);
        s.sendBalance(-amount);
    }

    private void gameLogin(Session s, JsonObject r) {
        String game = str(r, "game");
        boolean demo = r.get("demo").getAsBoolean();
        if (!demo && !requireLogin(s, "gameLogin")) {
            return;
        }
        if (game == null || !data.getAsJsonObject("limits").has(game)) {
            s.event("gameLoginError", "code", ERR_UNKNOWN_GAME, "message", "Unknown game " + game);
            return;
        }
        s.gameType = game;
        s.event("gameLoggedIn", "start", System.currentTimeMillis());
        blackjack.onGameLogin(s, game);
        videoPoker.onGameLogin(s, game);
        baccarat.onGameLogin(s, game);
        holdem.onGameLogin(s, game);
        slots.onGameLogin(s, game);
    }

    // ------------------------------------------------------------------------------------------
    // Java-side messages

    private void changePassword(Session s, JsonObject r) {
        Account a = s.account != null ? s.account : s.locked;
        if (a == null) {
            s.error(ACCOUNT_ERROR, ERR_NOT_LOGGED_IN, "Not logged in");
            return;
        }
        String oldPassword = str(r, "oldPassword");
        String newPassword = str(r, "newPassword");
        if (!(s.account != null ? a.password : a.tempPassword).equals(oldPassword)) {
            s.error(ACCOUNT_ERROR, ERR_WRONG_PASSWORD, "Wrong password");
            return;
        }
        if (newPassword == null || newPassword.length() < 6 || newPassword.equals(oldPassword)) {
            s.error(ACCOUNT_ERROR, ERR_PASSWORD_RULES, "The new password must have 6 characters and differ from the old one");
            return;
        }
        a.password = newPassword;
        a.tempPassword = null;
        s.locked = null;
        s.message(PASSWORD_CHANGED, null);
    }

    private void passwordReminder(Session s, JsonObject r) {
        Account a = account(str(r, "userName"));
        if (a == null) {
            s.error(REMINDER_ERROR, ERR_UNKNOWN_USER, "Unknown user");
            return;
        }
        if (!a.email.equalsIgnoreCase(str(r, "email")) || !sameDate(a.birthDate, str(r, "birthDate"))) {
            s.error(REMINDER_ERROR, ERR_DETAILS_MISMATCH, "The details do not match the account");
            return;
        }
        a.tempPassword = Long.toString(random.nextLong() & 0xffffffffffL, 36);
        sentReminders.add(a.email);
        s.message(REMINDER_SENT, null);
    }

    /** Dates as y-m-d, with or without leading zeros ("1985-3-14" is "1985-03-14"). */
    static boolean sameDate(String a, String b) {
        if (b == null) {
            return false;
        }
        String[] x = a.split("-"), y = b.trim().split("-");
        try {
            for (int i = 0; i < 3; i++) {
                if (Integer.parseInt(x[i]) != Integer.parseInt(y[i])) {
                    return false;
                }
            }
            return y.length == 3;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private void loadFavorites(Session s, JsonObject r) {
        if (s.account == null) {
            s.error(ADD_FAVORITE_ERROR, ERR_NOT_LOGGED_IN, "Not logged in");
            return;
        }
        s.message(FAVORITE_GAMES, object("favoriteGames", strings(s.account.favorites)));
    }

    private void saveFavorites(Session s, JsonObject r) {
        JsonObject d = r.getAsJsonObject("data");
        String action = d.get("action").getAsString();
        boolean add = "add".equals(action);
        if (s.account == null) {
            s.error(add ? ADD_FAVORITE_ERROR : REMOVE_FAVORITE_ERROR, ERR_NOT_LOGGED_IN, "Not logged in");
            return;
        }
        for (JsonElement e : d.getAsJsonArray("favoriteGames")) {
            String game = e.getAsString();
            if (!data.getAsJsonObject("limits").has(game) && !html5Games().contains(game)) {
                s.error(add ? ADD_FAVORITE_ERROR : REMOVE_FAVORITE_ERROR, ERR_UNKNOWN_GAME, "Unknown game " + game);
                return;
            }
            if (add && !s.account.favorites.contains(game)) {
                s.account.favorites.add(game);
            } else if (!add) {
                s.account.favorites.remove(game);
            }
        }
        s.message(FAVORITE_STATUS, object("status", action));
    }

    /** The HTML5 games of the CDN's config (its "non-native_games"), as the lobby loads them. */
    private List<String> html5Games() {
        List<String> games = new ArrayList<>();
        try (InputStreamReader in = new InputStreamReader(new URL(cdnBaseUrl + "/html5/games_config.json").openStream(), StandardCharsets.UTF_8)) {
            for (JsonElement game : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("non-native_games")) {
                games.add(game.getAsJsonObject().get("gamecode").getAsString());
            }
        } catch (IOException | RuntimeException e) {
            // no CDN or no config: no HTML5 games
        }
        return games;
    }

    // ------------------------------------------------------------------------------------------

    private String newToken() {
        return UUID.randomUUID().toString();
    }

    static void addStrings(JsonObject o, String key, List<String> into) {
        if (o.has(key)) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                into.add(e.getAsString());
            }
        }
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static JsonArray strings(List<String> values) {
        JsonArray a = new JsonArray();
        for (String v : new ArrayList<>(values)) {
            a.add(v);
        }
        return a;
    }

    static JsonObject object(Object... keyValues) {
        JsonObject o = new JsonObject();
        put(o, keyValues);
        return o;
    }

    static void put(JsonObject o, Object... keyValues) {
        for (int i = 0; i < keyValues.length; i += 2) {
            String key = (String) keyValues[i];
            Object v = keyValues[i + 1];
            if (v instanceof JsonElement) {
                o.add(key, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(key, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(key, (Boolean) v);
            } else if (v != null) {
                o.addProperty(key, v.toString());
            }
        }
    }

    private static void closeQuietly(Closeable c) {
        try {
            if (c != null) {
                c.close();
            }
        } catch (IOException e) {
            // already closed
        }
    }

    /** Start command: GameServer [port] [cdnBaseUrl]; runs until killed. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 7700;
        String cdn = args.length > 1 ? args[1] : defaultCdnBaseUrl();
        GameServer server = new GameServer(defaultDataFile(), cdn);
        System.out.println("game server stand-in on 127.0.0.1:" + server.start(port));
        Thread.currentThread().join();
    }
}
