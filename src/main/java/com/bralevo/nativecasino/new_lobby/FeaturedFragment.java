/*
 * Grid of the Featured category with a promotions banner as the adapter's header. The BannerSet
 * flags decide the banner's width and height, its span, and whether jackpots and badges appear in
 * the grid. While resumed, it listens to the accelerometer and asks the activity, as a
 * Refreshable, to refresh on a strong shake, at most once per 1000 ms. It also replays a shake
 * animation on two views every five seconds through ShakeRunnable.
 */
package com.bralevo.nativecasino.new_lobby;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import casino.android.everestcasino.com.R;

import com.bralevo.nativecasino.apptracking.TrackerProxy;
import com.bralevo.nativecasino.apptracking.TrackingEvent;
import com.bralevo.nativecasino.lobby.games.GameCategory;

public class FeaturedFragment extends BaseGameListFragment implements SensorEventListener {
    private PromotionsBannerView promotionsBanner;

    Animation shakeAnimation;
    Handler handler = new Handler();
    Runnable shakeRunnable = new ShakeRunnable(this);

    View shakeView;
    View shakeTextView;

    private SensorManager sensorManager;

    public static FeaturedFragment newInstance() {
        // Stores the Featured category under the "category" key that createView reads.
        FeaturedFragment fragment = new FeaturedFragment();
        Bundle args = new Bundle();
        args.putSerializable("category", GameCategory.Featured);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = createView(inflater, container, R.layout.featured_fragment);
        TrackerProxy.track(TrackingEvent.FEATURED);

        shakeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
        BannerSet promotionsState = host.getBannerSet();
        shakeView = rootView.findViewById(R.id.shake);
        shakeTextView = rootView.findViewById(R.id.shake_text);

        // The RecyclerView is passed only for layout params; attachToRoot is false, so the adapter
        // places the banner.
        promotionsBanner = (PromotionsBannerView) LayoutInflater.from(getActivity()).inflate(R.layout.promotion_banner_view, recyclerView, false);
        adapter.setHeaderView(promotionsBanner);
        // Must run after setHeaderView, and after createView has set itemWidth, itemRatio and
        // layoutManager.
        updatePromotions(promotionsState);

        rootView.findViewById(R.id.promotions_panel).setOnClickListener(new PromotionsPanelClickListener(this));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // sensorManager is set on each resume, and onPause depends on it having been set here.
        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        // Posts the first animation at once; ShakeRunnable then reposts itself.
        startShaking();
    }

    @Override
    public void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
        // Removing the callbacks ends the self-reposting animation loop.
        stopShaking();
    }

    public void updatePromotions(BannerSet promotionsState) {
        // Multi-cell banners are two columns wide and four-cell banners are two cells high. With
        // both flags set, itemWidth 344 and ratio 1.5 give 688 by 1032.
        int w = itemWidth * (promotionsState.isMultiCell() ? 2 : 1);
        int h = (int) (itemWidth * itemRatio) * (promotionsState.isFourCells() ? 2 : 1);
        promotionsBanner.setBanners(promotionsState, w, h);
        // The new lookup captures this BannerSet, so each update replaces the span rules.
        layoutManager.setSpanSizeLookup(new PromotionsSpanSizeLookup(this, promotionsState));
        adapter.setHasHeader(promotionsState.isActive());
        adapter.setShowJackpot(promotionsState.isActive() && promotionsState.isMultiCell());
        adapter.setShowBadge(promotionsState.isActive() && promotionsState.isFourCells());
        // A full rebind is needed because the header's presence, and with it the item count, may
        // change.
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the banners of the current login state again and rebinds the grid.
     */
    public void refresh() {
        updatePromotions(host.getBannerSet());
    }

    private void startShaking() {
        handler.post(shakeRunnable);
    }

    private void stopShaking() {
        handler.removeCallbacks(shakeRunnable);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Threshold in multiples of gravity.
     */
    private final float SENSOR_SENSITIVITY = 2.2f;
    /**
     * Minimum milliseconds between two shake-triggered refreshes.
     */
    private final int SHAKE_TIMEOUT = 1000;
    private long lastShakeTime;

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];

            float gX = x / SensorManager.GRAVITY_EARTH;
            float gY = y / SensorManager.GRAVITY_EARTH;
            float gZ = z / SensorManager.GRAVITY_EARTH;

            // gForce will be close to 1 when there is no movement.
            double gForce = Math.sqrt(gX * gX + gY * gY + gZ * gZ);

            // For example, readings of (20, 10, 9.8) m/s² give about (2.04, 1.02, 1.0) g and a
            // gForce of about 2.49, which passes the threshold.
            if (gForce > SENSOR_SENSITIVITY) {
                long now = System.currentTimeMillis();

                // A shake within 1000 ms of the last accepted one is ignored, so a continuous
                // shake refreshes at most once per 1000 ms.
                if (lastShakeTime + SHAKE_TIMEOUT > now) {
                    return;
                }

                lastShakeTime = now;

                // The activity must implement Refreshable; this calls the activity's refresh, not
                // this fragment's.
                Refreshable refreshable = (Refreshable) getActivity();
                refreshable.refresh();
            }
        }
    }
}
