/*
 * Checks location settings and finds the device's country with Google Play services location and
 * the platform Geocoder. A call to start() or requestLocationSettings() connects the client and
 * checks the settings, and the result arrives in onResult. Once the client is connected,
 * onConnected asks for one location and onLocationChanged geocodes it in a CountryLookupTask.
 * onCountryResolved then either applies the white/black list rule and stores the decision, or just
 * reports the country; the startedByUser flag links those two ends. When a settings dialog is
 * shown, the activity must pass its outcome back through onDialogResult.
 */
package com.bralevo.nativecasino.new_lobby.location;

import android.app.Activity;
import android.app.Dialog;
import android.content.IntentSender;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;

import casino.android.everestcasino.com.R;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import com.bralevo.nativecasino.common.format.AppPreferences;

import java.util.Arrays;
import java.util.List;

public class LocationCountryChecker implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ResultCallback, LocationListener, CountryResolvedListener {
  private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
  /**
   * Request code for the settings dialog shown on RESOLUTION_REQUIRED. The activity gets its
   * result in onActivityResult and should hand that result code to onDialogResult.
   */
  private static final int REQUEST_CHECK_SETTINGS = 10103;

  /**
   * Set only by start() and never cleared in this class. When true, the resolved country goes
   * through applyCountryRule; when false, it is only reported through onCountryDetected.
   */
  private boolean startedByUser;
  private LocationCheckListener listener;
  private Activity activity;
  private LocationRequest locationRequest;
  private GoogleApiClient apiClient;

  public LocationCountryChecker(LocationCheckListener listener, Activity activity) {
    this.listener = listener;
    this.activity = activity;
    // a single location update is enough for the country check
    locationRequest = LocationRequest.create().setNumUpdates(1);

    apiClient = new GoogleApiClient.Builder(activity)
      .addConnectionCallbacks(this)
      .addOnConnectionFailedListener(this)
      .addApi(LocationServices.API)
      .build();
  }

  // the resolved country is checked against the white/black lists
  public void start() {
    startedByUser = true;
    requestLocationSettings();
  }

  /**
   * Calling this directly instead of start() leaves startedByUser unchanged, so the country is
   * only reported. connect() returns at once, and the settings check is issued on the same client
   * without waiting for onConnected.
   */
  public void requestLocationSettings() {
    apiClient.connect();
    LocationSettingsRequest locationSettingsRequest = new LocationSettingsRequest.Builder()
      .addLocationRequest(locationRequest)
      .setAlwaysShow(true)
      .build();
    PendingResult<LocationSettingsResult> result =
      LocationServices.SettingsApi.checkLocationSettings(apiClient, locationSettingsRequest);
    // The outcome comes back to onResult on this object, which treats every result as a
    // LocationSettingsResult.
    result.setResultCallback(this);
  }

  public void disconnectClient() {
    apiClient.disconnect();
  }

  /**
   * After this, onConnected no longer reaches this object, so a later connect() does not request a
   * location.
   */
  public void unregisterCallbacks() {
    apiClient.unregisterConnectionCallbacks(this);
    apiClient.unregisterConnectionFailedListener(this);
  }

  @Override
  public void onConnected(Bundle bundle) {
    // Runs after each successful connect(). The request is limited to one update, which arrives in
    // onLocationChanged.
    LocationServices.FusedLocationApi.requestLocationUpdates(apiClient,
      locationRequest, this);
  }

  @Override
  public void onConnectionSuspended(int i) {

  }

  @Override
  public void onLocationChanged(Location location) {
    // Geocoder.isPresent() exists from API level 9 (Gingerbread). When the check fails, no lookup
    // runs and the listener gets no callback for this location.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD && Geocoder.isPresent()) {
      new CountryLookupTask(this, activity).execute(location);
    }
  }

  @Override
  public void onConnectionFailed(ConnectionResult connectionResult) {
    // A resolvable Play services error opens its resolution screen; otherwise the standard error
    // dialog is shown, if one exists for the code.
    if (connectionResult.hasResolution()) {
       try {
         connectionResult.startResolutionForResult(activity, PLAY_SERVICES_RESOLUTION_REQUEST);
       } catch (IntentSender.SendIntentException e) {
         e.printStackTrace();
       }
    } else {
       showPlayServicesError(connectionResult.getErrorCode());
    }
  }

  private void showPlayServicesError(int errorCode) {
    Dialog dialog = GooglePlayServicesUtil.getErrorDialog(errorCode,
      activity, PLAY_SERVICES_RESOLUTION_REQUEST);
    // getErrorDialog can return null, and then nothing is shown.
    if (dialog != null) {
      dialog.show();
    }
  }

  @Override
  public void onResult(Result result) {
    handleSettingsResult((LocationSettingsResult) result);
  }

  public void handleSettingsResult(LocationSettingsResult locationSettingsResult) {
    final Status status = locationSettingsResult.getStatus();

    // SUCCESS connects the client again so that onConnected requests a location.
    // SETTINGS_CHANGE_UNAVAILABLE and any other code call no listener method.
    switch (status.getStatusCode()) {
      case LocationSettingsStatusCodes.SUCCESS:
        // All location settings are satisfied. The client can initialize location requests here.
        listener.onSettingsSatisfied();
        apiClient.connect();
        break;
      case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
        // Location settings are not satisfied. But could be fixed by showing the user a dialog.
        try {
          // Show the dialog by calling startResolutionForResult(); the result
          // is delivered to the activity's onActivityResult().
          status.startResolutionForResult(
            activity,
            REQUEST_CHECK_SETTINGS);
        } catch (IntentSender.SendIntentException e) {
        }
        break;
      case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
        // Location settings are not satisfied. However, we have no way to fix the
        // settings so we won't show the dialog.
        break;
    }
  }

  @Override
  public void onCountryResolved(String countryCode) {
    if (startedByUser) {
      applyCountryRule(countryCode);
    } else {
      listener.onCountryDetected(countryCode);
    }
  }

  /**
   * The decision is written to AppPreferences and the check is marked done before onAccessDecided
   * is called, so a listener that reads those preferences sees the new values.
   */
  private void applyCountryRule(String countryCode) {
    boolean allow = isCountryAllowed(countryCode);
    AppPreferences.getInstance(activity).setPfrAllowed(allow);
    AppPreferences.getInstance(activity).markWhiteListChecked();
    listener.onAccessDecided(allow);
  }

  /**
   * A non-empty whitelist decides alone and the blacklist is then ignored. Otherwise a non-empty
   * blacklist excludes its entries, and with both lists empty every country is allowed. Example:
   * whitelist [GB] with country FR gives false; an empty whitelist with blacklist [FR] gives false
   * for FR and true for GB. A null code matches no listed string, so it is rejected only when a
   * whitelist exists.
   */
  private boolean isCountryAllowed(String country) {
    boolean allowed = true;
    List<String> whitelist = Arrays.asList(activity.getResources().getStringArray(R.array.white_list_country_codes));
    List<String> blackList = Arrays.asList(activity.getResources().getStringArray(R.array.black_list_country_codes));
    if (whitelist.size() != 0) {
      allowed = whitelist.contains(country);
    } else if (blackList.size() != 0) {
      if (blackList.contains(country)) {
        allowed = false;
      }
    }
    return allowed;
  }

  /**
   * Takes the result code from the settings dialog. RESULT_OK takes the same path as SUCCESS,
   * RESULT_CANCELED finishes the activity, and any other code is ignored.
   */
  public void onDialogResult(int code) {
    switch (code) {
      case Activity.RESULT_OK:
        {
          listener.onSettingsSatisfied();
          apiClient.connect();
          break;
        }
      case Activity.RESULT_CANCELED:
        {
          activity.finish();
          break;
        }
    }
  }
}
