/*
 * Fills a splash layout's children from a game and hides the splash once it is enabled. Every
 * child is looked up by id and skipped when the inflated layout lacks it, so layouts with fewer
 * parts still work.
 */
package com.bralevo.nativecasino.utils.ui;

import android.content.Context;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import casino.android.everestcasino.com.R;

import com.bralevo.nativecasino.lobby.games.NativeGame;
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;
import com.squareup.picasso.Picasso;

/**
 * The native game's splash while it loads: its downloaded splash picture (game_bg), its name, a
 * licence icon or text and the loading animation.
 */
public class GameSplashScreen extends FrameLayout {

    public GameSplashScreen(Context context) {
        super(context);
    }

    public GameSplashScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameSplashScreen(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Loads the game's info URI picture with Picasso (skipped when the URI is null), shows the
     * title in ConfigManager's language, starts the loader animation and makes the splash visible.
     * It must run after the children are inflated.
     */
    public void show(NativeGame game) {
        ImageView background = (ImageView) findViewById(R.id.game_bg);
        if (background != null && game.getInfoUri() != null) {
            Picasso.with(getContext()).load(game.getInfoUri()).into(background);
        }
        TextView name = (TextView) findViewById(R.id.game_name);
        if (name != null) {
            name.setText(game.getTitle(ConfigManager.getLanguage()));
        }
        View loading = findViewById(R.id.game_loading_animation);
        if (loading != null) {
            loading.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.loader_animation));
        }
        setVisibility(VISIBLE);
    }

    /**
     * The game has loaded (BaseGameActivity.onMarker): the splash gives way to the game.
     */
    @Override
    public void setEnabled(boolean enabled) {
        // Only true hides the splash; false leaves visibility as it is, so show has to run again
        // to bring the splash back.
        super.setEnabled(enabled);
        if (enabled) {
            setVisibility(GONE);
        }
    }

    /**
     * Overwrites the title set by show with styled text.
     */
    public void setGameName(Spanned name) {
        TextView view = (TextView) findViewById(R.id.game_name);
        if (view != null) {
            view.setText(name);
        }
    }

    /**
     * The icon and the licence text keep the layout's visibility until these setters make them
     * visible.
     */
    public void setGameLicenseIcon(int drawableId) {
        ImageView icon = (ImageView) findViewById(R.id.game_license_icon);
        if (icon != null) {
            icon.setImageResource(drawableId);
            icon.setVisibility(VISIBLE);
        }
    }

    public void setLicenseText(String text) {
        TextView view = (TextView) findViewById(R.id.license_text);
        if (view != null) {
            view.setText(text);
            view.setVisibility(VISIBLE);
        }
    }
}
