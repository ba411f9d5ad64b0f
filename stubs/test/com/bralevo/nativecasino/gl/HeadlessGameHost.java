package com.bralevo.nativecasino.gl;

import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.android.AndroidFiles;
import com.badlogic.gdx.backends.android.AndroidPreferences;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

import org.robolectric.Shadows;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for libGDX's Android backend (tests only; the real one needs EGL, which Robolectric
 * lacks). Runs the game that GameFragment hands to AndroidFragmentApplication.initializeForView in
 * libGDX's HeadlessApplication with StubGL20 and a WIDTH x HEIGHT screen. Files and preferences
 * are the Android backend's own (app assets, Robolectric's external storage where the game
 * packages are unpacked, the app's SharedPreferences), and touches on the View handed back reach the game's input
 * processor. An exception inside the loop (create, render, posted runnables) is kept and ends the
 * loop, where it would otherwise kill the thread silently: awaitFrames/call rethrow it.
 */
public final class HeadlessGameHost extends HeadlessApplication {
    public static final int WIDTH = 1280, HEIGHT = 720;
    private static volatile HeadlessGameHost current;

    private HeadlessGameHost(Loop loop, HeadlessApplicationConfiguration config) {
        super(loop, config); // starts the loop thread at once: state lives in the Loop, not in fields here
    }

    private Loop loop() {
        return (Loop) listener;
    }

    private static volatile Runnable beforeCreate;

    /**
     * Runs {@code task} on the next game's thread once the backend is set up (Gdx.files, GL),
     * just before the game's create(); e.g. to lay a game package's placeholder files with
     * GamePackageFiles.layFor. One-shot.
     */
    public static void beforeCreate(Runnable task) {
        beforeCreate = task;
    }

    /** Starts the game's loop on its own thread (create() runs there first). */
    public static HeadlessGameHost start(Context context, ApplicationListener game) {
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.updatesPerSecond = 60;
        Loop loop = new Loop(game, context.getApplicationContext());
        current = new HeadlessGameHost(loop, config);
        // as the Android backend does in initializeForView, before the game's thread runs: the
        // activity reads the app's files through Gdx.files as soon as it handed the game on
        Gdx.files = files(context);
        return current;
    }

    /**
     * Runs {@code task} on the game's thread once the frame it runs in is over, or at once on
     * another thread. A device's game server answers a request from across the network, well after
     * the frame that sent it ended; the server stand-in in this JVM answers within a fraction of a
     * millisecond, while the game's frame still runs (the game login goes out before the game has
     * bound its views, and the answer can hand back an open round).
     */
    public static void afterFrame(Runnable task) {
        HeadlessGameHost host = current;
        if (host != null && Thread.currentThread() == host.mainLoopThread) {
            host.postRunnable(task);
        } else {
            task.run();
        }
    }

    /** The host of the game started last. */
    public static HeadlessGameHost current() {
        return current;
    }

    public ApplicationListener getGame() {
        return loop().game;
    }

    public int getFrames() {
        return loop().frames;
    }

    /** Waits until the game rendered {@code frames} more frames, running the main looper meanwhile. */
    public void awaitFrames(int frames, long timeoutMs) {
        final int target = loop().frames + frames;
        awaitUntil(() -> loop().frames >= target, timeoutMs);
    }

    /**
     * Waits until {@code condition} holds (checked on the test thread between main-looper runs);
     * fails on an exception in the game loop, on the loop's end, or after timeoutMs.
     */
    public void awaitUntil(Callable<Boolean> condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        try {
            while (!condition.call()) {
                rethrow();
                if (loop().disposed.getCount() == 0) {
                    throw new AssertionError("game loop ended after " + loop().frames + " frames");
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not met after " + loop().frames + " frames");
                }
                idleMainLooper();
            }
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        rethrow();
    }

    /**
     * The Android backend's files (app assets, storage); an asset is read as a stream, its length
     * left unknown: the backend measures it through a file descriptor whose close Robolectric
     * can't do on this JDK (java.io is not open to it).
     */
    static Files files(Context context) {
        final android.content.res.AssetManager assets = context.getAssets();
        return new AndroidFiles(assets, context.getFilesDir().getAbsolutePath()) {
            @Override
            public FileHandle internal(String path) {
                return new AssetFile(assets, path);
            }
        };
    }

    /** An app asset, read as a stream. */
    static final class AssetFile extends FileHandle {
        private final android.content.res.AssetManager assets;

        AssetFile(android.content.res.AssetManager assets, String path) {
            super(path, FileType.Internal);
            this.assets = assets;
        }

        @Override
        public InputStream read() {
            try {
                return assets.open(path());
            } catch (IOException e) {
                throw new GdxRuntimeException("Error reading file: " + path() + " (Internal)", e);
            }
        }

        @Override
        public boolean exists() {
            try {
                read().close();
                return true;
            } catch (IOException | RuntimeException e) {
                return false;
            }
        }

        @Override
        public long length() {
            return 0;
        }

        @Override
        public FileHandle child(String name) {
            return new AssetFile(assets, path().isEmpty() ? name : path() + "/" + name);
        }

        @Override
        public FileHandle sibling(String name) {
            return parent().child(name);
        }

        @Override
        public FileHandle parent() {
            String path = path();
            return new AssetFile(assets, path.contains("/") ? path.substring(0, path.lastIndexOf('/')) : "");
        }
    }

    /** Runs {@code task} on the game thread and returns its result. */
    public <T> T call(Callable<T> task) {
        AtomicReference<Object> result = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        postRunnable(() -> {
            try {
                result.set(task.call());
            } catch (Exception e) {
                throw new RuntimeException(e);
            } finally {
                done.countDown();
            }
        });
        long end = System.currentTimeMillis() + 10000;
        while (done.getCount() > 0) {
            rethrow();
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("game thread did not run the task");
            }
            idleMainLooper();
        }
        rethrow();
        @SuppressWarnings("unchecked") T t = (T) result.get();
        return t;
    }

    /** Ends the loop (pause, dispose) and waits for it. */
    public void stop() {
        exit();
        try {
            loop().disposed.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        rethrow();
    }

    public Throwable getError() {
        return loop().error;
    }

    private void rethrow() {
        if (loop().error != null) {
            throw new AssertionError("exception in the game loop: " + loop().error, loop().error);
        }
    }

    private static void idleMainLooper() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Android's pause/resume of the fragment; a finishing activity ends the loop. */
    public void pause(boolean finishing) {
        if (finishing) {
            exit();
        } else {
            loop().paused = true;
            postRunnable(() -> loop().game.pause());
        }
    }

    public void resume() {
        if (loop().paused) {
            loop().paused = false;
            postRunnable(() -> loop().game.resume());
        }
    }

    /** Touches on the game's View go to the game's input processor on the game thread. */
    public View.OnTouchListener touchListener() {
        return (view, event) -> {
            final int action = event.getActionMasked();
            final int index = event.getActionIndex();
            final int pointer = event.getPointerId(index);
            final int x = (int) event.getX(index), y = (int) event.getY(index);
            postRunnable(() -> {
                InputProcessor processor = loop().processor;
                loop().touchX = x;
                loop().touchY = y;
                if (processor == null) {
                    return;
                }
                switch (action) {
                    case MotionEvent.ACTION_DOWN: case MotionEvent.ACTION_POINTER_DOWN:
                        loop().touched = true;
                        processor.touchDown(x, y, pointer, Input.Buttons.LEFT);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        processor.touchDragged(x, y, pointer);
                        break;
                    case MotionEvent.ACTION_UP: case MotionEvent.ACTION_POINTER_UP: case MotionEvent.ACTION_CANCEL:
                        loop().touched = false;
                        processor.touchUp(x, y, pointer, Input.Buttons.LEFT);
                        break;
                    default:
                        break;
                }
            });
            return true;
        };
    }

    @Override
    public void postRunnable(final Runnable runnable) {
        super.postRunnable(() -> {
            if (loop().error != null) {
                return;
            }
            try {
                runnable.run();
            } catch (Throwable t) {
                loop().fail(t);
            }
        });
    }

    @Override
    public Preferences getPreferences(String name) {
        return new AndroidPreferences(loop().context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    @Override
    public Graphics getGraphics() {
        return Gdx.graphics;
    }

    @Override
    public Input getInput() {
        return Gdx.input;
    }

    @Override
    public Files getFiles() {
        return Gdx.files;
    }

    /** Forwards the game's callbacks, keeping the first exception. */
    static final class Loop implements ApplicationListener {
        final ApplicationListener game;
        final CountDownLatch disposed = new CountDownLatch(1);
        volatile Throwable error;
        volatile int frames;
        volatile boolean paused, touched;
        volatile InputProcessor processor;
        volatile int touchX, touchY;

        final Context context;

        Loop(ApplicationListener game, Context context) {
            this.game = game;
            this.context = context;
        }

        void fail(Throwable t) {
            if (error == null) {
                error = t;
                t.printStackTrace();
            }
            Gdx.app.exit();
        }

        @Override
        public void create() {
            try {
                Gdx.gl = Gdx.gl20 = StubGL20.create();
                Gdx.graphics = proxy(Graphics.class, Gdx.graphics, (name, args) -> {
                    switch (name) {
                        case "getWidth": case "getBackBufferWidth": return WIDTH;
                        case "getHeight": case "getBackBufferHeight": return HEIGHT;
                        case "getGL20": return Gdx.gl20;
                        default: return NONE;
                    }
                });
                Gdx.input = proxy(Input.class, Gdx.input, (name, args) -> {
                    switch (name) {
                        case "setInputProcessor": processor = (InputProcessor) args[0]; return null;
                        case "getInputProcessor": return processor;
                        case "getX": return touchX;
                        case "getY": return touchY;
                        case "isTouched": return touched && (args == null || (int) args[0] == 0); // one finger
                        case "justTouched": return touched;
                        case "getCurrentEventTime": return System.nanoTime();
                        default: return NONE;
                    }
                });
                Gdx.files = files(context); // the app's assets and storage
                Runnable setUp = beforeCreate;
                beforeCreate = null;
                if (setUp != null) {
                    setUp.run();
                }
                game.create();
                game.resize(WIDTH, HEIGHT); // Android's backend calls resize() after create(); headless never does
            } catch (Throwable t) {
                fail(t);
            }
        }

        @Override
        public void render() {
            if (error != null || paused) {
                return;
            }
            try {
                game.render();
                frames++;
            } catch (Throwable t) {
                fail(t);
            }
        }

        @Override
        public void resize(int width, int height) {
        }

        @Override
        public void pause() {
        }

        @Override
        public void resume() {
        }

        @Override
        public void dispose() {
            try {
                if (error == null) {
                    game.pause();
                    game.dispose();
                }
            } catch (Throwable t) {
                if (error == null) {
                    error = t;
                }
            } finally {
                disposed.countDown();
            }
        }
    }

    private static final Object NONE = new Object();

    interface Answer {
        Object answer(String method, Object[] args);
    }

    /** An interface proxy that answers some methods itself and hands the rest to the headless object. */
    static <T> T proxy(Class<T> type, final T real, final Answer answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
            (p, m, args) -> {
                Object a = answer.answer(m.getName(), args);
                if (a != NONE) {
                    return a;
                }
                try {
                    return m.invoke(real, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }));
    }
}
