/*
 * Brings up the local CDN, game and push servers, creates the application, binds
 * OpenGatewayService, then follows the chain of activities from the manifest's launcher entry.
 * Each activity is built, sent a connectivity broadcast, optionally logged in, and run by
 * runUntilNext until it starts another activity or its time runs out. Services started on the way
 * are created once through the shared services map and get onStartCommand on every start. When the
 * chain stops, the run reports whether the push server holds a device, prints the screen texts and
 * draws a PNG. printTexts and draw also serve GameStart.
 */
package com.bralevo.nativecasino.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.net.ConnectivityManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralevo.ezpush.device.PlayServicesPhone;
import com.bralevo.ezpush.server.PushServer;
import com.bralevo.nativecasino.cdn.CdnServer;
import com.bralevo.nativecasino.gameserver.GameServer;
import com.bralevo.nativecasino.opengateway.GatewayServer;
import com.bralevo.nativecasino.lobby.dialogs.LoginDialogListener;
import com.bralevo.nativecasino.opengateway.service.OpenGatewayService;
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the program (not a test): the CDN, game server and push server stand-ins on 127.0.0.1,
 * then the application (the manifest's, on a phone with Play services) and the launcher activity
 * from the manifest in Robolectric; every activity and service the program starts next is brought
 * up the same way. At the end the texts on screen are printed
 * and the screen is drawn to a PNG (setting start.png, default target/lobby-start.png).
 *
 * mvn -B -o test -Dtest=LobbyStart -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.user=alice -Dstart.password=secret1]
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PlayServicesPhone.class)
@LazyApplication(LazyLoad.ON)
public class LobbyStart {

    @Test
    public void start() throws Exception {
        // The three servers close in reverse order when the run ends. The push port is fixed at
        // 4805, while the other two ports come from properties.
        try (CdnServer cdn = new CdnServer(CdnServer.defaultRoot(), Integer.getInteger("cdn.port", 18080));
             GameServer server = new GameServer(GameServer.defaultDataFile(), cdn.baseUrl());
             PushServer push = new PushServer(4805)) {
            // The game server is given the CDN's base URL in its constructor and started on its
            // port separately.
            server.start(Integer.getInteger("gameserver.port", 7700));
            System.out.println("[start] CDN stand-in " + cdn.baseUrl() + ", game server stand-in 127.0.0.1:"
                    + Integer.getInteger("gameserver.port", 7700) + ", push server stand-in 127.0.0.1:4805");
            // With LazyApplication ON, Robolectric creates the application on this first
            // getApplication call, after the servers are already listening.
            System.out.println("[start] application " + RuntimeEnvironment.getApplication().getClass().getName());

            // the gateway service as the system would bind it, pointed at the game server stand-in
            Application app = RuntimeEnvironment.getApplication();
            // The configuration holds only the server port, as a string, under the app's package
            // name.
            ConfigManager.init(new JSONObject().put("serverPort", String.valueOf(Integer.getInteger("gameserver.port", 7700))),
                    app.getPackageName());
            // The binder from this one service instance is registered with the shadow application,
            // so bindService calls from the program get it.
            OpenGatewayService gateway = Robolectric.buildService(OpenGatewayService.class).create().get();
            Intent bind = new Intent(app, OpenGatewayService.class);
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, OpenGatewayService.class),
                    gateway.onBind(bind));
            // Storing the gateway here makes startService reuse it instead of creating a second
            // instance.
            services.put(OpenGatewayService.class.getName(), gateway);

            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The first resolved launcher activity is used. get(0) throws if the manifest declares
            // none.
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
            Intent intent = launcher.setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name);
            Activity current = null;
            // The chain ends when an activity starts nothing in time or names a class that cannot
            // be loaded.
            while (intent != null) {
                Class<?> type;
                try {
                    type = Class.forName(intent.getComponent().getClassName());
                } catch (ClassNotFoundException e) {
                    System.out.println("[start] " + intent.getComponent().getClassName() + " is not in the build yet");
                    break;
                }
                System.out.println("[start] starting " + type.getName());
                current = Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
                // the network is up
                app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
                String user = System.getProperty("start.user");
                // Log-in happens only when start.user is set and the activity implements
                // LoginDialogListener. Three seconds of running come first so the activity's start
                // work settles.
                if (user != null && current instanceof LoginDialogListener) {
                    runUntilNext(current, 3);
                    System.out.println("[start] logging in as " + user);
                    ((LoginDialogListener) current).login(user, System.getProperty("start.password", ""));
                }
                // start.seconds, default 5, limits how long each activity may take to start the
                // next one.
                intent = runUntilNext(current, Long.getLong("start.seconds", 5));
            }
            // The device is looked up by the application id from the manifest's
            // ezPushApplicationId meta-data and by PlayServicesPhone's Android id.
            PushServer.Device device = push.device(app.getPackageManager().getApplicationInfo(app.getPackageName(),
                    android.content.pm.PackageManager.GET_META_DATA).metaData.getString("ezPushApplicationId"),
                    PlayServicesPhone.ANDROID_ID);
            System.out.println("[start] push server: " + (device == null ? "no device registered"
                    : "device registered, user " + device.userIdentity));
            if (current != null) {
                System.out.println("[start] on screen: " + current.getClass().getName());
                View root = current.getWindow().getDecorView();
                printTexts(root, "  ");
                File png = new File(System.getProperty("start.png", "target/lobby-start.png"));
                draw(root, png);
                System.out.println("[start] screen written to " + png.getAbsolutePath());
            }
            // The gateway is shut down before the servers it talks to are closed.
            GatewayServer.shutDown(gateway);
        }
    }

    /**
     * Lets the program run (main looper and its own threads) until it starts another activity;
     * the services it starts run as the system runs them.
     */
    private static Intent runUntilNext(Activity activity, long seconds) throws InterruptedException {
        // The deadline is wall time, and each pass advances the main looper by only 100 ms of
        // looper time.
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(seconds);
        while (System.currentTimeMillis() < end) {
            // Idling runs main-thread work, and the sleep below gives the program's own threads
            // real time.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Intent service;
            // All services started so far are drained on each pass before looking for an activity.
            while ((service = shadowOf(activity.getApplication()).getNextStartedService()) != null) {
                startService(service);
            }
            // The first activity started ends the wait, and its intent becomes the next link of
            // the chain.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        // On timeout, remaining main-looper work is run and null ends the chain.
        shadowOf(Looper.getMainLooper()).idle();
        return null;
    }

    /** Services the program has running, by class name: a started one is created once, as the system does. */
    private static final java.util.Map<String, Service> services = new java.util.HashMap<>();

    /**
     * The first start of a class builds and creates it, and every start, first or later, calls
     * onStartCommand with flags 0 and start id 1.
     */
    private static void startService(Intent intent) {
        try {
            String name = intent.getComponent().getClassName();
            Service running = services.get(name);
            if (running == null) {
                System.out.println("[start] service " + name);
                running = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create().get();
                services.put(name, running);
            }
            running.onStartCommand(intent, 0, 1);
        } catch (ClassNotFoundException e) {
            System.out.println("[start] " + intent.getComponent().getClassName() + " is not in the build yet");
        }
    }

    /**
     * Depth-first, a view that is not VISIBLE hides its whole subtree. The indent never grows, so
     * the texts print as a flat list.
     */
    static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }

    /** Draws the laid-out views: backgrounds, image places and texts, at their screen places. */
    static void draw(View root, File png) throws Exception {
        // Headless AWT lets the image be drawn without a display.
        System.setProperty("java.awt.headless", "true");
        // BufferedImage rejects zero sizes, so a root not yet laid out yields a 1×1 black image.
        int w = Math.max(1, root.getWidth()), h = Math.max(1, root.getHeight());
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.BLACK);
        g.fillRect(0, 0, w, h);
        drawView(g, root, 0, 0);
        g.dispose();
        // The parent folders are made first, since ImageIO does not create them.
        png.getParentFile().mkdirs();
        ImageIO.write(image, "png", png);
    }

    /** A decoded picture's own pixels, scaled to the view (a picture with none keeps the plain fill). */
    private static void drawPixels(Graphics2D g, Drawable picture, int left, int top, int width, int height) {
        // For anything but a BitmapDrawable, bitmap is null, the access below throws, and the
        // catch leaves the flat fill.
        Bitmap bitmap = picture instanceof BitmapDrawable ? ((BitmapDrawable) picture).getBitmap() : null;
        try {
            // getPixels fills packed ARGB rows with the bitmap width as stride, setRGB copies them
            // in the same layout, and drawImage scales the result to the view's box.
            int[] argb = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(argb, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            BufferedImage pixels = new BufferedImage(bitmap.getWidth(), bitmap.getHeight(), BufferedImage.TYPE_INT_ARGB);
            pixels.setRGB(0, 0, bitmap.getWidth(), bitmap.getHeight(), argb, 0, bitmap.getWidth());
            g.drawImage(pixels, left, top, width, height, null);
        } catch (RuntimeException noPixels) {
            // not a bitmap, or one the host holds no pixels of
        }
    }

    private static void drawView(Graphics2D g, View view, int x, int y) {
        // A view that is not visible or has zero width or height is skipped along with its
        // children.
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        // Positions accumulate: the parent's screen origin plus the view's offset. Example: a
        // parent at top 100 scrolled down 50 passes 50, so a child with top 10 is drawn at 60.
        int left = x + view.getLeft(), top = y + view.getTop();
        Drawable background = view.getBackground();
        if (background instanceof ColorDrawable) {
            // Color(int, true) keeps the drawable's alpha channel instead of treating it as
            // opaque.
            g.setColor(new Color(((ColorDrawable) background).getColor(), true));
            g.fillRect(left, top, view.getWidth(), view.getHeight());
        } else if (background != null) {
            // Non-colour backgrounds cannot be rendered here, so they get a fixed dark fill
            // marking their area.
            g.setColor(new Color(0x30, 0x30, 0x40));
            g.fillRect(left, top, view.getWidth(), view.getHeight());
        }
        Drawable picture = view instanceof ImageView ? ((ImageView) view).getDrawable() : null;
        if (picture != null) {
            // The fill comes before the pixels, so an image without pixels still shows as a blue
            // box.
            g.setColor(new Color(0x30, 0x60, 0x90));
            g.fillRect(left, top, view.getWidth(), view.getHeight());
            drawPixels(g, picture, left, top, view.getWidth(), view.getHeight());
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            TextView text = (TextView) view;
            // OR with 0xFF000000 forces full alpha, so faded or transparent text still shows.
            g.setColor(new Color(text.getCurrentTextColor() | 0xFF000000, true));
            // The font uses the text size in pixels, with a floor of 8.
            g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, Math.max(8, (int) text.getTextSize())));
            // The baseline sits one text size below the top padding, and the text is one line with
            // no wrapping or clipping.
            g.drawString(text.getText().toString(), left + text.getPaddingLeft(),
                    top + text.getPaddingTop() + (int) text.getTextSize());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children get the parent's left and top minus its scroll offsets as their origin.
                drawView(g, group.getChildAt(i), left - group.getScrollX(), top - group.getScrollY());
            }
        }
    }
}
