package com.bralevo.nativecasino.utils.ui;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import casino.android.everestcasino.com.R;

import com.squareup.picasso.Picasso;

/**
 * Loading cover of a game screen: logo or splash picture, game name, loading animation and hint,
 * laid out by the game layout (ids splash_screen_*).
 */
public class SplashScreen extends FrameLayout {

    public SplashScreen(Context context) {
        super(context);
    }

    public SplashScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SplashScreen(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Which parts show: the logo, the loading animation, the game name and the loading hint.
     */
    public void configure(boolean showLogo, boolean showLoading, boolean showGameName, boolean showHint) {
        show(R.id.splash_screen_logo, showLogo);
        show(R.id.splash_screen_game_name, showGameName);
        show(R.id.splash_screen_loading_hint, showHint);
        View loading = findViewById(R.id.splash_screen_loading_animation);
        if (loading != null) {
            show(R.id.splash_screen_loading_animation, showLoading);
            if (showLoading) {
                loading.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.loader_animation));
            } else {
                loading.clearAnimation();
            }
        }
    }

    /**
     * Shows the game's splash picture in the logo place.
     */
    public void showSplash(Uri picture) {
        ImageView logo = (ImageView) findViewById(R.id.splash_screen_logo);
        if (logo != null) {
            logo.setVisibility(VISIBLE);
            Picasso.with(getContext()).load(picture).into(logo);
        }
    }

    public void hide() {
        View loading = findViewById(R.id.splash_screen_loading_animation);
        if (loading != null) {
            loading.clearAnimation();
        }
        setVisibility(GONE);
    }

    private void show(int id, boolean visible) {
        View child = findViewById(id);
        if (child != null) {
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
