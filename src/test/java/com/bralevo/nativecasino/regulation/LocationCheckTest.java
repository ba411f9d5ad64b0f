package com.bralevo.nativecasino.regulation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Looper;

import com.bralevo.nativecasino.common.format.AppPreferences;
import com.bralevo.nativecasino.new_lobby.location.LocationCheckListener;
import com.bralevo.nativecasino.new_lobby.location.LocationCountryChecker;

import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The location check as the lobby starts it. Google Play services are absent from the Robolectric
 * device, so the checker's own path for that runs (the Play services error dialog); a location fix,
 * as the fused provider hands it over, is then resolved with Geocoder and checked against the
 * country lists of the brand (both empty here, so every country is permitted).
 */
@RunWith(RobolectricTestRunner.class)
public class LocationCheckTest {

    @Test
    public void locationCheckWithoutPlayServicesThenAFixIsCheckedAgainstTheCountryLists() throws Exception {
        final BlockingQueue<String> heard = new LinkedBlockingQueue<>();
        LocationCheckListener listener = new LocationCheckListener() {
            @Override public void onAccessDecided(boolean value) { heard.add("access:" + value); }
            @Override public void onSettingsSatisfied() { heard.add("settings"); }
            @Override public void onCountryDetected(String countryCode) { heard.add("country:" + countryCode); }
        };
        Activity activity = Robolectric.setupActivity(Activity.class);
        LocationCountryChecker checker = new LocationCountryChecker(listener, activity);
        checker.start();
        // the connection failure comes back from the Play services client's own thread
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        assertTrue(String.valueOf(shadowOf(error).getMessage()).contains("Google Play services"));
        assertTrue(heard.isEmpty());

        Address address = new Address(Locale.UK);
        address.setCountryCode("GB");
        shadowOf(new Geocoder(activity)).setFromLocation(Collections.singletonList(address));
        Location fix = new Location("fused");
        fix.setLatitude(51.5);
        fix.setLongitude(-0.12);
        checker.onLocationChanged(fix);
        String line = null;
        for (int i = 0; i < 100 && (line = heard.poll(50, TimeUnit.MILLISECONDS)) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("access:true", line);
        assertTrue(AppPreferences.getInstance(activity).isPfrAllowed());
        assertTrue(AppPreferences.getInstance(activity).isWhiteListChecked());
    }
}
