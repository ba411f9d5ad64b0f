/*
 * Keeps the top bar in one of two states. Logged in shows the user, balance and cashier button and
 * hides the login button; logged out does the reverse and clears the texts. init() looks up every
 * child by id, so call it after the layout is inflated and before any other method, since all of
 * them use those fields. The clock's visibility is set once in init from a boolean resource.
 */
package com.bralevo.nativecasino.new_lobby;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import casino.android.everestcasino.com.R;

import com.bralevo.nativecasino.utils.Clock;

/**
 * The lobby's top bar: menu button, the logged-in user and balance (or the login/register button
 * when logged out), the cashier button and the clock. Its buttons report to the activity's
 * click listener.
 */
public class LobbyActionBar extends RelativeLayout {
    private TextView userInfo;
    private TextView balance;
    private View loginButton;
    private View cashierButton;
    private Clock clock;

    public LobbyActionBar(Context context) {
        super(context);
    }

    public LobbyActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LobbyActionBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Finds the bar's views, hands the buttons to the activity and starts logged out.
     */
    public void init() {
        userInfo = (TextView) findViewById(R.id.lobby_user_info);
        balance = (TextView) findViewById(R.id.balance);
        loginButton = findViewById(R.id.login_register_btn);
        cashierButton = findViewById(R.id.lobby_cashier_btn);
        clock = (Clock) findViewById(R.id.lobby_clock);
        // Clicks go to the context only if it implements OnClickListener; otherwise the two
        // buttons get no listener.
        if (getContext() instanceof OnClickListener) {
            loginButton.setOnClickListener((OnClickListener) getContext());
            cashierButton.setOnClickListener((OnClickListener) getContext());
        }
        clock.setVisibility(getResources().getBoolean(R.bool.lobby_show_clock) ? VISIBLE : GONE);
        showLoggedOut();
    }

    public Clock getClock() {
        return clock;
    }

    public boolean isClockVisible() {
        return clock.getVisibility() == VISIBLE;
    }

    public void updateBalance(String user, String amount) {
        userInfo.setText(user);
        balance.setText(amount);
        userInfo.setVisibility(VISIBLE);
        balance.setVisibility(VISIBLE);
        cashierButton.setVisibility(VISIBLE);
        loginButton.setVisibility(GONE);
    }

    /**
     * Only the text changes, so on a logged-out bar the amount stays hidden until updateBalance
     * shows it.
     */
    public void setBalance(String amount) {
        balance.setText(amount);
    }

    public void showLoggedOut() {
        // The texts are cleared, not just hidden, so no earlier user or amount stays in the views.
        userInfo.setText("");
        balance.setText("");
        userInfo.setVisibility(GONE);
        balance.setVisibility(GONE);
        cashierButton.setVisibility(GONE);
        loginButton.setVisibility(VISIBLE);
    }
}
