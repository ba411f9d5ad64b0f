/*
 * Hosts the blackjack game. onCreate builds BlackjackGame as the game service, binds it to
 * OpenGatewayService, sets a BlackjackScreen on the game fragment, and wires a gesture detector
 * that every window touch passes through. The activity is also the BlackjackViewListener, and each
 * of its view callbacks is posted to the UI thread through a small Runnable that holds this
 * activity. showRules either shows a four-page tutorial or starts the round and double-tap
 * handling at once; showLoginDialogFromMenu moves the tutorial on and, after the last page, hides
 * it and does the same. The quick-play and don't-show-instructions settings are applied at
 * start-up and on each checkbox change.
 */
package com.bralevo.nativecasino.game.ui.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.GestureDetectorCompat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralevo.nativecasino.R;
import com.bralevo.nativecasino.application.BaseGameApplication;
import com.bralevo.nativecasino.common.activity.utils.CasinoSetting;
import com.bralevo.nativecasino.common.game.Marker;
import com.bralevo.nativecasino.common.format.AppPreferences;
import com.bralevo.nativecasino.game.blackjack.BlackjackGame;
import com.bralevo.nativecasino.game.blackjack.BlackjackScreen;
import com.bralevo.nativecasino.game.blackjack.BlackjackSoundManager;
import com.bralevo.nativecasino.game.blackjack.BlackjackViewListener;
import com.bralevo.nativecasino.game.blackjack.BubbleView;
import com.bralevo.nativecasino.game.blackjack.TableTapListener;
import com.bralevo.nativecasino.game.blackjack.animation.Animation2;
import com.bralevo.nativecasino.game.ui.common.BaseGameActivity;
import com.bralevo.nativecasino.lobby.dialogs.DialogFactory;
import com.bralevo.nativecasino.opengateway.service.OpenGatewayService;
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;
import com.bralevo.nativecasino.opengateway.service.log.Regulation2;
import com.bralevo.nativecasino.utils.ui.ViewPagerIndicator;

public class BlackjackActivity extends BaseGameActivity implements BlackjackViewListener {

    private static final String TAG = BlackjackActivity.class.getSimpleName();
    View insuranceIndicator;
    /**
     * This must equal the number of layouts in showRules, since both the page indicator and the
     * end-of-tutorial check in showLoginDialogFromMenu use it.
     */
    static int tutorialPageCount = 4;
    private RelativeLayout tutorialContainer;
    ViewPagerIndicator pageIndicator;
    BubbleView overlay;
    private ViewPager tutorialPager;
    private GestureDetectorCompat tutorialTouchHandler;
    /**
     * Gesture listener built from the screen, the action bar and the drawer layout. It is
     * registered as the double-tap listener only once the tutorial has finished or been skipped.
     */
    private TableTapListener actionBarController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate");

        BlackjackGame gameService = new BlackjackGame(this, this, this, game, funMode,
                bettingInfo, isBrokenGame,
                ((BaseGameApplication) getApplication()).getGamesManager());
        this.gameService = gameService;
        Intent gameServiceIntent = new Intent(this, OpenGatewayService.class);
        bindService(gameServiceIntent, gameService, Context.BIND_AUTO_CREATE);

        BlackjackScreen bjGame = new BlackjackScreen(this, gameService, this);
        gameFragment.setGame(bjGame);

        View actionBar = findViewById(R.id.action_bar);
        actionBarController = new TableTapListener(bjGame, actionBar,
                drawerLayout);
        tutorialTouchHandler = new GestureDetectorCompat(this, actionBarController);

        tutorialPager = (ViewPager) findViewById(R.id.tutorial_pager);
        tutorialContainer = (RelativeLayout) findViewById(R.id.tutorial_container);
        // Under Italian regulation, the tutorial container gets extra bottom padding taken from a
        // dimension resource.
        if (ConfigManager.getRegulation() == Regulation2.Italian) {
            tutorialContainer.setPadding(0, 0, 0,
                    (int)getResources().getDimension(R.dimen.blackjack_tutorial_padding_bottom));
        }

        // This is where the overlay field is set: a full-screen BubbleView is added on top of the
        // content.
        closeMenuIfOpen();

        insuranceIndicator = findViewById(R.id.insurance_indicator);

        // Both settings start from their stored values; onCheckedChanged keeps them in step after
        // that.
        Animation2.fastMode = CasinoSetting.QUICK_PLAY.isEnabled(this);
        gameService.setActionLocked(CasinoSetting.DONT_SHOW_INSTRUCTIONS.isEnabled(this));
    }

    private void closeMenuIfOpen() {
        overlay = new BubbleView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        overlay.setLayoutParams(params);
        // addContentView puts the view above the existing layout, and MATCH_PARENT in both
        // directions makes it cover the whole window.
        addContentView(overlay, overlay.getLayoutParams());
    }

    @Override
    public void onMarker(Marker marker) {
        super.onMarker(marker);
        // runOnUiThread runs the step at once when called on the UI thread, and otherwise posts it
        // there.
        runOnUiThread(new BlackjackStepRunnable(this));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // While a fragment tagged "webViewFragment" is present, touches skip the table gesture
        // detector. In every case the event still goes through normal dispatch, and the return
        // value comes from that dispatch.
        if (getSupportFragmentManager().findFragmentByTag("webViewFragment") == null) {
            tutorialTouchHandler.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        Log.i(TAG, "onDestroy");
        super.onDestroy();
    }

    public void showLoginDialogFromMenu() {
        // Example with 4 pages: from index 2, next is 3, so the last page is shown. From index 3,
        // next is 4, which is ≥ 4, so the tutorial is hidden, double taps are attached and the
        // round is reset.
        int nextPosition = tutorialPager.getCurrentItem() + 1;
        if (nextPosition >= tutorialPageCount) {
            tutorialContainer.setVisibility(View.GONE);
            tutorialTouchHandler.setOnDoubleTapListener(actionBarController);
            ((BlackjackGame) gameService).resetRound();
        } else {
            tutorialPager.setCurrentItem(nextPosition);
        }
    }

    /**
     * This callback and the four after it each post a Runnable carrying this activity and the
     * argument to the UI thread, because Android views may only be changed there.
     */
    @Override
    public void setBetEnabled(boolean enabled) {
        runOnUiThread(new BlackjackCardVisibilityRunnable(this, enabled));
    }

    @Override
    public void showMessage(String message) {
        runOnUiThread(new BlackjackTextRunnable(this, message));
    }

    @Override
    public void setDelay(float percents) {
        runOnUiThread(new BlackjackPercentRunnable(this, percents));
    }

    @Override
    public void setEnabled(boolean enabled) {
        runOnUiThread(new BlackjackFlagRunnable(this, enabled));
    }

    @Override
    public void showError2(String error) {
        runOnUiThread(new BlackjackMessageRunnable(this, error));
    }

    @Override
    public void setHintVisible(boolean visible) {
        // With true, the screen locks to the landscape side the device is held in now: ROTATION_0
        // or ROTATION_90 gives LANDSCAPE, and any other rotation (such as ROTATION_270) gives
        // REVERSE_LANDSCAPE. With false, the lock is released to SENSOR_LANDSCAPE, which follows
        // the sensor between both landscape sides.
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (visible) {
            // lock to the landscape side the device is currently held in
            int rotation = manager.getDefaultDisplay().getRotation();
            if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_90) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            }
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    /**
     * If the stored preference asks for the tutorial, the container is shown and the round waits
     * until the last page is passed. Otherwise the round is reset and double taps are attached at
     * once. In both cases the pager adapter, page-change listener and indicator are set up, and
     * each call adds one more page-change listener to the pager.
     */
    final void showRules() {
        if (AppPreferences.getInstance(this).shouldShowBjTutorial()) {
            tutorialContainer.setVisibility(View.VISIBLE);
        } else {
            ((BlackjackGame) gameService).resetRound();
            tutorialTouchHandler.setOnDoubleTapListener(actionBarController);
        }

        // One layout per tutorial page, in page order; the count must stay equal to
        // tutorialPageCount.
        int[] layouts = {R.layout.bj_ace_tutorial_1,
                R.layout.bj_ace_tutorial_2, R.layout.bj_ace_tutorial_3, R.layout.bj_ace_tutorial_4};
        BlackjackPagerAdapter adapter = new BlackjackPagerAdapter(this, getSupportFragmentManager(), layouts);
        tutorialPager.setAdapter(adapter);

        TextView tutorialText = (TextView) findViewById(R.id.tutorial_text);
        BlackjackPageChangeListener bl = new BlackjackPageChangeListener(this, tutorialText);
        tutorialPager.addOnPageChangeListener(bl);

        pageIndicator = (ViewPagerIndicator) findViewById(R.id.indicator);
        pageIndicator.populate(this, tutorialPageCount);
    }

    @Override
    public void setCasinoMusic(boolean enable) {
        super.setCasinoMusic(enable);
        if (enable) {
            BlackjackSoundManager.getInstance().playBackgroundMusic();
        } else {
            BlackjackSoundManager.getInstance().stopBackgroundMusic();
        }
    }

    @Override
    protected Dialog createSettingsDialog() {
        return DialogFactory.showSettingsDialog(this, concatTags(CasinoSetting.fromLabels(this,
                getResources().getStringArray(R.array.settings_list_items)),
                CasinoSetting.fromLabels(this,
                        getResources().getStringArray(R.array.settings_list_items_blackjack))), this);
    }

    @Override
    public void showPaytable() {
        // Index 1 selects the blackjack paytable in the shared factory method.
        DialogFactory.showPaytableForGame(this, 1).show();
    }

    @Override
    public void showCheats() {
        showCheatDialog();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        super.onCheckedChanged(buttonView, isChecked);
        // Quick play sets the static Animation2.fastMode. The instructions toggle sets the action
        // lock and also writes the setting back, so the next onCreate reads the new value.
        if (buttonView.getTag().equals(CasinoSetting.QUICK_PLAY)) {
            Animation2.fastMode = isChecked;
        } else if (buttonView.getTag().equals(CasinoSetting.DONT_SHOW_INSTRUCTIONS)) {
            ((BlackjackGame) gameService).setActionLocked(isChecked);
            CasinoSetting.DONT_SHOW_INSTRUCTIONS.setEnabled(this, isChecked);
        }
    }

}
