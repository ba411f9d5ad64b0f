package com.bralevo.nativecasino.new_lobby;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.io.IOException;

import casino.android.everestcasino.com.R;

import com.bralevo.nativecasino.application.NativeCasinoApplication;
import com.bralevo.nativecasino.apptracking.TrackerProxy;
import com.bralevo.nativecasino.apptracking.TrackingEvent;

/**
 * Launcher screen. Shows the brand splash (with a progress indicator when splash_screen_progress_lobby
 * is set) and, after a short delay, either plays the intro video (splash_screen_video_lobby) or
 * opens the lobby. A tap while the video plays skips it. As the launcher it starts the trackers'
 * launcher part (AppsFlyer's launch with the dev key) and hands every intent it gets (a push
 * notification opens it) to the trackers as ON_NEW_INTENT.
 */
public class SplashScreenActivity extends Activity {
    public static final long SPLASH_DELAY_MS = 1500L;

    boolean lobbyVideo;
    SurfaceView videoView;
    MediaPlayer player;
    private SplashHandler handler;
    private boolean lobbyOpened;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen_activity);
        TrackerProxy.initializeLauncherActivity(this, ((NativeCasinoApplication) getApplication()).isVersionChecked());
        TrackerProxy.track(TrackingEvent.ON_NEW_INTENT, getIntent());
        lobbyVideo = getResources().getBoolean(R.bool.splash_screen_video_lobby);
        findViewById(R.id.splash_screen_loading_animation).setVisibility(
                getResources().getBoolean(R.bool.splash_screen_progress_lobby) ? View.VISIBLE : View.GONE);
        videoView = (SurfaceView) findViewById(R.id.splash_screen_video);
        videoView.setOnClickListener(new SplashSkipListener(this));
        handler = new SplashHandler(this, Looper.getMainLooper());
        handler.sendEmptyMessageDelayed(0, SPLASH_DELAY_MS);
    }

    /**
     * Plays the lobby_intro.mp4 asset on the video surface; the lobby opens when it ends or fails.
     */
    void startVideo() {
        videoView.setVisibility(View.VISIBLE);
        videoView.getHolder().addCallback(new SurfaceHolder.Callback() {
            public void surfaceCreated(SurfaceHolder holder) {
                AssetFileDescriptor video = null;
                try {
                    player = new MediaPlayer();
                    video = getAssets().openFd("lobby_intro.mp4");
                    player.setDataSource(video.getFileDescriptor(), video.getStartOffset(), video.getLength());
                    video.close();
                    video = null;
                    player.setDisplay(holder);
                    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                            player = null;
                            openLobby();
                        }
                    });
                    player.prepare();
                    player.start();
                } catch (Exception e) {
                    if (video != null) {
                        try {
                            video.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (player != null) {
                        player.release();
                        player = null;
                    }
                    openLobby();
                }
            }

            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TrackerProxy.track(TrackingEvent.ON_NEW_INTENT, intent);
    }

    void openLobby() {
        if (lobbyOpened) {
            return;
        }
        lobbyOpened = true;
        startActivity(new Intent().setClassName(this, "com.bralevo.nativecasino.new_lobby.LobbyActivity"));
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeMessages(0);
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
