/*
 * Stand-in part of the game server (gameserver.GameServer): answers the responsible-gambling
 * messages that ResponsibleGamblingController sends ("ID" lines). It keeps each player's timeouts,
 * casino self-exclusion, deposit limits (current and cooling-off) and reality-check interval in
 * memory and computes every answer from the request, the stored state and the clock. A back office
 * sets timeouts, deposit limits, bet limits (told to the player's sessions at once) and the
 * reality-check interval through the public methods; the player
 * sets a self-exclusion with the period request. From login, a player with a reality-check interval
 * gets a reality check each interval, with a link to the game history page; the answer "reset"
 * starts the next interval, "stopgaming" ends the checks and the game session.
 */
package com.bralevo.nativecasino.gameserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ResponsibleGamblingHandler {

    /** Requests (ResponsibleGamblingController: period request, self-exclusion, settings, timeouts). */
    static final int PERIOD_REQUEST = 31034, SELF_EXCLUSION_REQUEST = 31055, SETTINGS_REQUEST = 89901,
            TIMEOUTS_REQUEST = 89909, DIALOG_INPUT = 47596;
    /** Answers, by the parser the controller registers for each id. */
    static final int SELF_EXCLUSION_INFO = 31053, SELF_EXCLUSION_SET = 31056, COOLING_OFF_LIMITS = 89905,
            TIMEOUTS = 89911, STATUS = 31117, REALITY_CHECK = 47598, BET_LIMITS = 31038;

    public static final int ERR_BAD_PERIOD = 2001;
    public static final int ERR_UNKNOWN_PRODUCT = 2002;

    /** The timeout kinds the casino offers, and the self-exclusion periods it accepts. */
    static final String[] TIMEOUT_TYPES = {"24 hours", "1 week", "1 month"};
    static final String PERIODS = "6 months,1 year,2 years,5 years";

    static final class Timeout {
        final int code;
        final long start;
        final long end;

        Timeout(int code, long start, long end) {
            this.code = code;
            this.start = start;
            this.end = end;
        }
    }

    static final class DepositLimit {
        final String period;
        final double amount;
        final long start;

        DepositLimit(String period, double amount, long start) {
            this.period = period;
            this.amount = amount;
            this.start = start;
        }
    }

    static final class Player {
        final List<Timeout> timeouts = new CopyOnWriteArrayList<>();
        final List<DepositLimit> depositLimits = new CopyOnWriteArrayList<>();
        volatile long exclusionStart;
        volatile long exclusionEnd;
        volatile int realityCheckSeconds;
    }

    private final Map<String, Player> players = new ConcurrentHashMap<>();
    /** Sessions logged in, to tell them of limits the back office sets. */
    private final List<GameServer.Session> loggedIn = new CopyOnWriteArrayList<>();
    /** Pending reality checks by session. */
    private final Map<GameServer.Session, ScheduledFuture<?>> realityChecks = new ConcurrentHashMap<>();
    private final GameServer server;
    private final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "gameserver-realitycheck");
        t.setDaemon(true);
        return t;
    });

    public ResponsibleGamblingHandler(GameServer server) {
        this.server = server;
        server.onId(SETTINGS_REQUEST, this::coolingOffLimits);
        server.onId(TIMEOUTS_REQUEST, this::timeouts);
        server.onId(SELF_EXCLUSION_REQUEST, (s, r) -> selfExclusion(s, SELF_EXCLUSION_INFO));
        server.onId(PERIOD_REQUEST, this::periodRequest);
        server.onId(DIALOG_INPUT, this::dialogInput);
    }

    private Player player(String username) {
        return players.computeIfAbsent(username.toLowerCase(Locale.ROOT), k -> new Player());
    }

    // ------------------------------------------------------------------------------------------
    // Back office

    /** Starts a timeout of the given kind (index in TIMEOUT_TYPES) now, for the given minutes. */
    public void startTimeout(String username, int code, int minutes) {
        long now = System.currentTimeMillis();
        player(username).timeouts.add(new Timeout(code, now, now + minutes * 60000L));
    }

    /**
     * Sets a deposit limit (period daily, weekly or monthly); a raised limit waits coolingOffHours
     * before it applies, a lowered or first one applies at once.
     */
    public void setDepositLimit(String username, String period, double amount, int coolingOffHours) {
        Player p = player(username);
        DepositLimit current = currentLimit(p, period, System.currentTimeMillis());
        long start = current != null && amount > current.amount
                ? System.currentTimeMillis() + coolingOffHours * 3600000L : System.currentTimeMillis();
        p.depositLimits.add(new DepositLimit(period, amount, start));
    }

    /** Interval of the player's reality checks in seconds; 0 turns them off. */
    public void setRealityCheck(String username, int seconds) {
        player(username).realityCheckSeconds = seconds;
        // the new interval applies from now to the player's sessions already logged in
        for (GameServer.Session s : loggedIn) {
            if (s.account != null && s.account.username.equalsIgnoreCase(username)) {
                scheduleRealityCheck(s, System.currentTimeMillis());
            }
        }
    }

    /**
     * Sets the player's bet limits (amounts per session, day, week and month; 0 for none) and tells
     * each of the player's logged-in sessions the limits now in force.
     */
    public void setBetLimits(String username, double session, double day, double week, double month) {
        JsonObject data = GameServer.object("betlimitallowed", 1, "betlimitperiods", "session,day,week,month",
                "sessionbetlimit", session, "daybetlimit", day, "weekbetlimit", week, "monthbetlimit", month);
        for (GameServer.Session s : loggedIn) {
            if (s.account != null && s.account.username.equalsIgnoreCase(username) && !s.socket.isClosed()) {
                s.message(BET_LIMITS, data);
            }
        }
    }

    /** End of the player's casino self-exclusion in milliseconds, 0 without one. */
    public long selfExclusionEnd(String username) {
        return player(username).exclusionEnd;
    }

    // ------------------------------------------------------------------------------------------
    // Requests

    private boolean loggedIn(GameServer.Session s) {
        if (s.account != null) {
            return true;
        }
        s.message(STATUS, GameServer.object("code", GameServer.ERR_NOT_LOGGED_IN, "message", "Not logged in"));
        return false;
    }

    /** Timeouts of the player, the last "count" of them, each with its state at this moment. */
    private void timeouts(GameServer.Session s, JsonObject r) {
        if (!loggedIn(s)) {
            return;
        }
        int count = r.has("count") ? r.get("count").getAsInt() : Integer.MAX_VALUE;
        List<Timeout> all = new ArrayList<>(player(s.account.username).timeouts);
        long now = System.currentTimeMillis();
        JsonArray list = new JsonArray();
        for (Timeout t : all.subList(Math.max(0, all.size() - count), all.size())) {
            JsonObject o = GameServer.object("code", t.code, "startTime", millisDate(t.start), "endTime", millisDate(t.end),
                    "period", (int) ((t.end - t.start) / 60000),
                    "state", now < t.start ? "PENDING" : now < t.end ? "ACTIVE" : "EXPIRED");
            o.add("emailNotification", new JsonArray());
            list.add(o);
        }
        JsonArray types = new JsonArray();
        for (String type : TIMEOUT_TYPES) {
            types.add(type);
        }
        JsonObject data = new JsonObject();
        data.add("types", types);
        data.add("timeouts", list);
        s.message(TIMEOUTS, data);
    }

    /** Deposit limits: per period the latest one that has started is current, later ones wait. */
    private void coolingOffLimits(GameServer.Session s, JsonObject r) {
        if (!loggedIn(s)) {
            return;
        }
        Player p = player(s.account.username);
        long now = System.currentTimeMillis();
        JsonArray current = new JsonArray();
        JsonArray waiting = new JsonArray();
        for (String period : new String[]{"daily", "weekly", "monthly"}) {
            DepositLimit c = currentLimit(p, period, now);
            if (c != null) {
                current.add(limit(c, s.account.currency));
            }
            for (DepositLimit l : p.depositLimits) {
                if (l.period.equals(period) && l.start > now) {
                    waiting.add(limit(l, s.account.currency));
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("currentLimits", current);
        data.add("waitingLimits", waiting);
        s.message(COOLING_OFF_LIMITS, data);
    }

    private static DepositLimit currentLimit(Player p, String period, long now) {
        DepositLimit current = null;
        for (DepositLimit l : p.depositLimits) {
            if (l.period.equals(period) && l.start <= now) {
                current = l;
            }
        }
        return current;
    }

    private static JsonObject limit(DepositLimit l, String currency) {
        JsonObject o = GameServer.object("timePeriod", l.period, "startDate", millisDate(l.start));
        o.add("amount", GameServer.object("amount", l.amount, "currencyCode", currency));
        return o;
    }

    /** The player's self-exclusion settings; the casino product is present while an exclusion runs. */
    private void selfExclusion(GameServer.Session s, int answerId) {
        if (!loggedIn(s)) {
            return;
        }
        Player p = player(s.account.username);
        JsonObject data = GameServer.object("code", "0", "selfexclusionallowed", 1, "player", s.account.playerId,
                "periods", PERIODS, "disabledeposits", 0, "panicbuttoninterval", 0, "timezone", "GMT");
        if (p.exclusionEnd > System.currentTimeMillis()) {
            data.add("casino", GameServer.object("endtype", 1, "startdate", isoDate(p.exclusionStart),
                    "enddate", isoDate(p.exclusionEnd), "product", "casino"));
            data.addProperty("disabledeposits", 1);
        }
        s.message(answerId, data);
    }

    /** Period request: for the casino product, a self-exclusion from now for the period given ("6 months"). */
    private void periodRequest(GameServer.Session s, JsonObject r) {
        if (!loggedIn(s)) {
            return;
        }
        if (!"casino".equals(GameServer.str(r, "product"))) {
            s.message(STATUS, GameServer.object("code", ERR_UNKNOWN_PRODUCT, "message", "Unknown product " + GameServer.str(r, "product")));
            return;
        }
        String period = GameServer.str(r, "period");
        Calendar end = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        long now = end.getTimeInMillis();
        if (period == null || !PERIODS.contains(period) || !addPeriod(end, period)) {
            s.message(STATUS, GameServer.object("code", ERR_BAD_PERIOD, "message", "Unknown period " + period));
            return;
        }
        Player p = player(s.account.username);
        p.exclusionStart = now;
        p.exclusionEnd = end.getTimeInMillis();
        selfExclusion(s, SELF_EXCLUSION_SET);
    }

    private static boolean addPeriod(Calendar c, String period) {
        String[] parts = period.trim().split(" ");
        if (parts.length != 2) {
            return false;
        }
        int n = Integer.parseInt(parts[0]);
        if (parts[1].startsWith("month")) {
            c.add(Calendar.MONTH, n);
        } else if (parts[1].startsWith("year")) {
            c.add(Calendar.YEAR, n);
        } else {
            return false;
        }
        return true;
    }

    /** Called by the server when a session has logged in: the gaming session clock starts. */
    void sessionStarted(GameServer.Session s) {
        loggedIn.remove(s);
        loggedIn.add(s);
        scheduleRealityCheck(s, System.currentTimeMillis());
    }

    private void scheduleRealityCheck(GameServer.Session s, long sessionStart) {
        ScheduledFuture<?> old = realityChecks.remove(s);
        if (old != null) {
            old.cancel(false);
        }
        GameServer.Account account = s.account;
        int seconds = account == null ? 0 : player(account.username).realityCheckSeconds;
        if (seconds > 0) {
            realityChecks.put(s, clock.schedule(() -> {
                if (s.account == account && !s.socket.isClosed()) {
                    long minutes = (System.currentTimeMillis() - sessionStart) / 60000;
                    s.message(REALITY_CHECK, GameServer.object("dialogId", "realitycheck-" + sessionStart,
                            "message", "You have been playing for " + minutes + " minutes since "
                                    + millisDate(sessionStart) + ". Continue playing? <a href=\"" + server.url("UT_HISTORY")
                                    + "\">Game history</a>"));
                }
            }, seconds, TimeUnit.SECONDS));
        }
    }

    /** The player's answer to a reality check: "reset" goes on with a new interval, "stopgaming" ends the game session. */
    private void dialogInput(GameServer.Session s, JsonObject r) {
        String dialogId = GameServer.str(r, "dialogId");
        if (!loggedIn(s) || dialogId == null || !dialogId.startsWith("realitycheck-")) {
            return;
        }
        if ("reset".equals(GameServer.str(r, "input"))) {
            scheduleRealityCheck(s, System.currentTimeMillis());
        } else {
            ScheduledFuture<?> pending = realityChecks.remove(s);
            if (pending != null) {
                pending.cancel(false);
            }
            s.gameType = null;
        }
    }

    /** "yyyy-MM-dd HH:mm:ss.SSS" in GMT, as the client's parseIsoDateMillis reads it. */
    static String millisDate(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return f.format(new Date(millis));
    }

    /** "yyyy-MM-dd'T'HH:mm:ssZ" in GMT, as the client's parseIsoDate reads it. */
    static String isoDate(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return f.format(new Date(millis));
    }
}
