package com.bralevo.nativecasino.regulation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.bralevo.nativecasino.callbacks.VisibilityListener;
import com.bralevo.nativecasino.controller.BaseController;
import com.bralevo.nativecasino.gameserver.GameServer;
import com.bralevo.nativecasino.opengateway.GatewayServer;
import com.bralevo.nativecasino.opengateway.service.GatewayBinder;
import com.bralevo.nativecasino.opengateway.service.OpenGatewayService;
import com.bralevo.nativecasino.opengateway.service.core.shared.italianregulation.ItalianRegulationLoginResponseInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.italianregulation.ItalianRegulationTableBalanceResponseInfo;
import com.bralevo.nativecasino.opengateway.service.messages.italianregulation.BonusListener;
import com.bralevo.nativecasino.opengateway.service.messages.italianregulation.BonusService;
import com.bralevo.nativecasino.opengateway.service.callback.MessageCallback;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling.DepositLimit;
import com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling.SelfExclusionInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.responsiblegambling.SetPlayerBetLimitResponse;
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;
import com.bralevo.nativecasino.opengateway.service.messages.game.GameListenerAdapter;
import com.bralevo.nativecasino.opengateway.service.modules.responsiblegambling.ResponsibleGamblingListener;
import com.bralevo.nativecasino.opengateway.service.modules.responsiblegambling.ResponsibleGamblingListenerAdapter;
import com.bralevo.nativecasino.resources.ViewIds;
import com.bralevo.nativecasino.utils.SelfExclusionDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * Responsible-gambling jobs on the lobby and service side: BaseController (the program's own
 * ServiceConnection, UI hooks recorded) bound to OpenGatewayService, with the native core shadow
 * and the game server stand-in answering the RG messages. The regulation kind is the server.conf
 * setting "regulation".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResponsibleGamblingJobsTest {

    /**
     * Started in setUp and closed in tearDown, only after the gateway is shut down.
     */
    private GameServer server;
    /**
     * The binder of this service is the one every bindService in this class receives.
     */
    private ServiceController<OpenGatewayService> service;
    private Lobby lobby;
    /**
     * Shared by every Lobby instance, since Lobby is an inner class, and by the listeners added in
     * setUp; lines stay queued until await or next takes them.
     */
    private final BlockingQueue<String> heard = new LinkedBlockingQueue<>();

    /**
     * The hook overrides record what a lobby would show instead of showing it.
     */
    class Lobby extends BaseController {
        Lobby(Context context) {
            super(context);
        }
        @Override protected void onLoggedIn() { heard.add("loggedIn"); }
        @Override protected void onNotConnected() { heard.add("notConnected"); }
        @Override protected void openUrl(String url) { }
        @Override protected void onResumeHook() { heard.add("resumed"); }
        /**
         * Records the date text the controller passes; tests compare it with day().
         */
        @Override protected void showTimeout(String date, String time) { heard.add("timeout:" + date); }
        @Override protected void showSelfExclusion(String date, String time) { heard.add("selfExclusion:" + date); }
        @Override protected void showDepositLimitWaiting(DepositLimit.Period period, String amount, String date, VisibilityListener callback) {
            heard.add("depositLimitWaiting:" + period + " " + date);
            // the player closes the dialog
            callback.onToggle(false);
        }
        /**
         * Calls requestAction for the game with false as its second argument; the outcome shows up
         * on heard as a hook line or, when the game may go ahead, as a limits line.
         */
        void preGameCheck(String game) { requestAction(game, false); }
        void listen(ResponsibleGamblingListener l) { responsibleGamblingApi.addListener(l); }
        BonusService tableService;
        @Override public void onServiceConnected(ComponentName name, IBinder binder) {
            // The superclass runs first so the controller's own handling of the binder is done
            // before the bonus service is taken from the same binder.
            super.onServiceConnected(name, binder);
            // as the Italian strategy takes it when the game binds the service
            tableService = ((GatewayBinder) binder).getBonusService();
        }
        /**
         * Sends a self-exclusion change for the given period with a zero amount and nulls for the
         * rest; the server's answer reaches the RG listeners.
         */
        void setSelfExclusion(String period) { responsibleGamblingApi.submitLimitChange(period, null, "casino", 0, null, null); }
    }

    @Before
    public void setUp() throws Exception {
        server = GatewayServer.start();
        Application app = RuntimeEnvironment.getApplication();

        service = Robolectric.buildService(OpenGatewayService.class).create();
        Intent bind = new Intent(app, OpenGatewayService.class);
        // Makes bindService for this component deliver the created service's own binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, OpenGatewayService.class), service.get().onBind(bind));
        lobby = new Lobby(app);
        app.bindService(bind, lobby, Context.BIND_AUTO_CREATE);
        // Idling runs the queued onServiceConnected before the listeners below are added.
        shadowOf(Looper.getMainLooper()).idle();
        lobby.connectionState.addListener(new MessageCallback() {
            @Override public void onConnected() { heard.add("connected"); }
            @Override public void onDisconnected() { }
        });
        lobby.casinoApi.addListener(new GameListenerAdapter() {
            @Override public void onStandardLimitsUpdate(ArrayList tables, int index, long balance, GameBettingInfo info) {
                heard.add("limits:" + info.getLimits().getMinBet());
            }
        });
        // The connectivity broadcast goes out only after the listeners are in place, so the
        // onConnected line cannot be missed; the connection then gets up to 10 s.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        await("connected", 10000);
    }

    @After
    public void tearDown() {
        GatewayServer.shutDown(service.get());
        server.close();
    }

    private void regulation(String kind) throws Exception {
        // Uses the package name as the second argument, as GatewayServer.start does.
        ConfigManager.init(new JSONObject().put("regulation", kind), RuntimeEnvironment.getApplication().getPackageName());
    }

    private String await(String prefix) throws InterruptedException {
        return await(prefix, 5000);
    }

    /** Waits for the given line, skipping others; returns it. */
    private String await(String prefix, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // Polls with the time still left, at least 1 ms so a nearly expired wait still polls once;
        // lines that do not match are dropped and are lost to later waits.
        for (String line; (line = heard.poll(Math.max(1, end - System.currentTimeMillis()), TimeUnit.MILLISECONDS)) != null; ) {
            if (line.startsWith(prefix)) {
                return line;
            }
        }
        throw new AssertionError("not heard: " + prefix);
    }

    /** The next line heard. */
    private String next() throws InterruptedException {
        // Nothing is skipped, so successive calls assert the exact order of lines.
        String line = heard.poll(5, TimeUnit.SECONDS);
        if (line == null) {
            throw new AssertionError("nothing heard");
        }
        return line;
    }

    private static String day(Date date) {
        // Day precision in the device locale, so two moments on the same day compare equal
        // whatever their time.
        return new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(date);
    }

    @Test
    public void ukPreGameCheckWithAllClearRequestsTheLimits() throws Exception {
        regulation("Uk");
        // a game's controller bound beside the lobby's, as while a game is open: it hears the
        // answers to the lobby's check without a check of its own
        Application app = RuntimeEnvironment.getApplication();
        // This second controller adds no listeners but writes its hook lines to the same heard
        // queue, so its answers mix with the lobby's.
        app.bindService(new Intent(app, OpenGatewayService.class), new Lobby(app), Context.BIND_AUTO_CREATE);
        shadowOf(Looper.getMainLooper()).idle();
        lobby.login("alice", "secret1");
        await("loggedIn");
        lobby.preGameCheck("blackjack3");
        assertEquals("limits:100", await("limits:"));
    }

    @Test
    public void ukPreGameCheckShowsTheSelfExclusionAndStops() throws Exception {
        regulation("Uk");
        lobby.login("alice", "secret1");
        await("loggedIn");
        // The period string goes to the server as given; the expected end is today plus six
        // months, compared by day only.
        lobby.setSelfExclusion("6 months");
        Calendar end = Calendar.getInstance();
        end.add(Calendar.MONTH, 6);
        lobby.preGameCheck("blackjack3");
        // next instead of await: the self-exclusion line must be the first after login and resumed
        // must follow it directly, with no limits line in between.
        assertEquals("selfExclusion:" + day(end.getTime()), next());
        assertEquals("resumed", next());
    }

    @Test
    public void betLimitsTheCasinoSetsReachTheResponsibleGamblingListeners() throws Exception {
        lobby.login("alice", "secret1");
        await("loggedIn");
        final BlockingQueue<SetPlayerBetLimitResponse> limits = new LinkedBlockingQueue<>();
        lobby.listen(new ResponsibleGamblingListenerAdapter() {
            @Override public void onBetLimitSet(SetPlayerBetLimitResponse response) { limits.add(response); }
        });
        // The limits are set server-side without any request from the controller, yet
        // onBetLimitSet must still fire.
        server.responsibleGambling.setBetLimits("alice", 50, 200, 500, 1000);
        SetPlayerBetLimitResponse set = limits.poll(5, TimeUnit.SECONDS);
        // Fields are read by reflection; the day limit is the second argument (200) and the month
        // limit the fourth (1000).
        assertEquals(1, (int) ReflectionHelpers.getField(set, "betlimitallowed"));
        assertEquals(200.0, (double) ReflectionHelpers.getField(set, "daybetlimit"), 0);
        assertEquals(1000.0, (double) ReflectionHelpers.getField(set, "monthbetlimit"), 0);
    }

    @Test
    public void italianBringMoneyToTableMovesTheAmountOrGivesTheFundsError() throws Exception {
        regulation("Italian");
        lobby.login("alice", "secret1");
        await("loggedIn");
        final BlockingQueue<String> table = new LinkedBlockingQueue<>();
        // tableService is the bonus service taken from the binder in onServiceConnected.
        lobby.tableService.addListener(new BonusListener() {
            @Override public void onTableMoneyTransaction(String aamsCode, String ropCode, String date, long total) { table.add("moved:" + total); }
            @Override public void onBringMoneyError(int id, String request, int code, String message) { table.add("error:" + code); }
            @Override public void onLoginResponse(ItalianRegulationLoginResponseInfo info) { }
            @Override public void onTableBalanceResponse(ItalianRegulationTableBalanceResponseInfo info) { }
        });
        // Amounts are in the server's units: alice's account ends at 100000 after 50000 is moved,
        // so it held 150000.
        lobby.tableService.bringMoneyToTable(50000);
        assertEquals("moved:50000", table.poll(5, TimeUnit.SECONDS));
        assertEquals(100000, server.account("alice").getBalance());
        lobby.tableService.bringMoneyToTable(200000);
        assertEquals("error:" + GameServer.ERR_INSUFFICIENT_FUNDS, table.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void defaultRegulationRequestsTheLimitsAtOnce() throws Exception {
        regulation("Default");
        // A timeout is active, yet under Default the check asks for the limits at once and the
        // timeout never stops it.
        server.responsibleGambling.startTimeout("alice", 1, 60);
        lobby.login("alice", "secret1");
        await("loggedIn");
        lobby.preGameCheck("blackjack3");
        assertEquals("limits:100", await("limits:"));
    }

    @Test
    public void spainSelfExclusionDialogSetsThePeriodOnTheServer() throws Exception {
        regulation("Spain_EU");
        lobby.login("alice", "secret1");
        await("loggedIn");
        final BlockingQueue<String> periods = new LinkedBlockingQueue<>();
        Activity activity = Robolectric.setupActivity(Activity.class);
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override public void onReceive(Context context, Intent intent) {
                // what SpainStrategy does with the broadcast and its session limit
                periods.add(intent.getStringExtra("PERIOD"));
                lobby.setSelfExclusion(intent.getStringExtra("PERIOD"));
            }
        }, new IntentFilter("SET_SELF_EXCLUSION"));
        final BlockingQueue<SelfExclusionInfo> answers = new LinkedBlockingQueue<>();
        lobby.listen(new ResponsibleGamblingListenerAdapter() {
            @Override public void onSelfExclusionCleared(SelfExclusionInfo info) { answers.add(info); }
        });

        // The dialog runs on a bare activity; its OK sends the SET_SELF_EXCLUSION broadcast the
        // receiver above acts on.
        SelfExclusionDialog dialog = new SelfExclusionDialog();
        dialog.show(activity.getFragmentManager(), "selfExclusion");
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog shown = dialog.getDialog();
        ((CheckBox) shown.findViewById(ViewIds.rg_self_exclusion_cb)).setChecked(true);
        ((Spinner) shown.findViewById(ViewIds.rg_game_period_spinner)).setSelection(1);
        // With the box ticked and spinner position 1 picked, the period sent is "1 year", as the
        // first assertion checks.
        shown.findViewById(ViewIds.ok_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("1 year", periods.poll(5, TimeUnit.SECONDS));
        SelfExclusionInfo info = answers.poll(5, TimeUnit.SECONDS);
        Calendar inAYear = Calendar.getInstance();
        inAYear.add(Calendar.YEAR, 1);
        // The server's ISO end date is parsed with CoreUtils and compared by day with a year from
        // now.
        assertEquals(day(inAYear.getTime()), day(CoreUtils.parseIsoDate(info.getCasinoInfo().getEndDate())));
    }
}
