/*
 * Drives a slot spin through the bound gateway service to a local game server and checks what
 * comes back. setUp starts the server, creates and binds the service, waits for the connected
 * callback, adds a slot listener and logs in to the account and the game. Callbacks push short
 * strings into the heard queue, and await drains that queue until a line with the wanted prefix
 * arrives. Tests fix the next stops on the server, send a spin and compare the reported win and
 * stops, or the error code, with the server-side balance.
 */
package com.bralevo.nativecasino.game.slotframework;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.bralevo.nativecasino.gameserver.GameServer;
import com.bralevo.nativecasino.opengateway.GatewayServer;
import com.bralevo.nativecasino.gameserver.SlotsHandler;
import com.bralevo.nativecasino.opengateway.service.GatewayBinder;
import com.bralevo.nativecasino.opengateway.service.OpenGatewayService;
import com.bralevo.nativecasino.opengateway.service.callback.MessageCallback;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.SpinType;
import com.bralevo.nativecasino.opengateway.service.events.LoggingSlotListener;
import com.bralevo.nativecasino.opengateway.service.events.SlotGameController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/**
 * A slot spin as the slot games send it (SlotGameController.sendSpinRequest: total bet, line
 * mask, spin type) through OpenGatewayService and the native core to the game server, whose answer
 * (the win and the reel stops) comes back as SlotListener.onSpinResponse; the balance is
 * settled on the server. Clover Gold, 25 lines.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SlotSpinServiceTest {

    private GameServer server;
    private ServiceController<OpenGatewayService> service;
    private GatewayBinder binder;
    private SlotGameController slots;
    /**
     * Callbacks add to this queue and the test thread polls it, so a blocking queue carries lines
     * between them.
     */
    private final BlockingQueue<String> heard = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws Exception {
        server = GatewayServer.start();
        Application app = RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(OpenGatewayService.class).create();
        binder = (GatewayBinder) service.get().onBind(new Intent(app, OpenGatewayService.class));
        binder.getMessageSender().addListener(new MessageCallback() {
            @Override public void onConnected() { heard.add("connected"); }
            @Override public void onDisconnected() { }
        });
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The broadcast waits on the main looper; idle runs it before the test waits for
        // onConnected.
        shadowOf(Looper.getMainLooper()).idle();
        await("connected");
        slots = binder.getSlotsService();
        slots.addListener(new LoggingSlotListener() {
            // Each response is recorded as "spin:<win> <stops>", the form await and the assertions
            // match.
            @Override public void onSpinResponse(long win, ArrayList stops) { heard.add("spin:" + win + " " + stops); }
            @Override public void onSpinError(int code, String description, int result, String bet) { heard.add("error:" + code); }
        });
        // the server answers one connection's requests in order: login and game login come first
        binder.getLoginService().login("alice", "secret1", "", "12345", "everestcasino", "70", "EN", "android", "35");
        binder.getGameService().login("clovergold", "", "", "alice", "everestcasino", 0, 0, 0, 0, 2, false);
    }

    @After
    public void tearDown() {
        GatewayServer.shutDown(service.get());
        server.close();
    }

    /**
     * Lines that do not start with the prefix are dropped, so an earlier message cannot satisfy a
     * later wait.
     */
    private String await(String prefix) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // The timeout is clamped to at least 1 ms; poll returns null once the 10 s deadline
        // passes, which ends the loop.
        for (String line; (line = heard.poll(Math.max(1, end - System.currentTimeMillis()), TimeUnit.MILLISECONDS)) != null; ) {
            if (line.startsWith(prefix)) {
                return line;
            }
        }
        throw new AssertionError("not heard: " + prefix);
    }

    /**
     * The first active entries are 1, the rest 0: lines(20) leaves the last five lines off.
     */
    private static int[] lines(int active) {
        int[] mask = new int[25];
        Arrays.fill(mask, 0, active, 1);
        return mask;
    }

    @Test
    public void aSpinTakesTheBetAndPaysTheWinOfItsStops() throws Exception {
        // 5 a line on 25 lines; lines 15 and 18 pay 25 and 30
        server.slots.stack(20, 6, 13, 20, 2);
        // The total bet of 125 is 5 a line on all 25 lines.
        slots.sendSpinRequest(125, 1, lines(25), SpinType.REGULAR);
        assertEquals("spin:55 [20, 6, 13, 20, 2]", await("spin:"));
        // 150000 − 125 + 55 = 149930.
        assertEquals(150000 - 125 + 55, server.account("alice").getBalance());
    }

    @Test
    public void theReelCheatCommandSetsTheStopsOfTheNextSpin() throws Exception {
        // as the reel cheat menu sends it (CheatsMenu.buildMessage)
        binder.getGameService().sendChatMessage("test 3,0,7,12,5,");
        slots.sendSpinRequest(25, 1, lines(25), SpinType.REGULAR);
        // The win is stripped off, leaving only the stops, which match the numbers of the chat
        // command in order.
        assertEquals("[3, 0, 7, 12, 5]", await("spin:").replaceAll("^spin:\\d+ ", ""));
    }

    @Test
    public void spinsTheServerCannotPlayAreRefused() throws Exception {
        // 200000 is more than the 150000 balance.
        slots.sendSpinRequest(200000, 1, lines(20), SpinType.REGULAR);
        assertEquals("error:" + GameServer.ERR_INSUFFICIENT_FUNDS, await("error:"));
        // A FREE spin with no free spins awarded.
        slots.sendSpinRequest(25, 1, lines(25), SpinType.FREE);
        assertEquals("error:" + SlotsHandler.ERR_NO_FREE_SPINS, await("error:"));
        // 26 does not split evenly over 25 lines, unlike 25 and 125.
        slots.sendSpinRequest(26, 1, lines(25), SpinType.REGULAR);
        assertEquals("error:" + SlotsHandler.ERR_BAD_BET, await("error:"));
        // None of the three refused spins moves the balance.
        assertEquals(150000, server.account("alice").getBalance());
    }
}
