/*
 * Turns one Location into a country code off the UI thread using the platform Geocoder, then
 * passes the result to the CountryResolvedListener given at construction. Because onPostExecute
 * runs on the UI thread, the listener is called there.
 */
package com.bralevo.nativecasino.new_lobby.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;

import java.util.List;
import java.util.Locale;

class CountryLookupTask extends AsyncTask<Location, Void, String> {
  private CountryResolvedListener callback;
  Context context;

  public CountryLookupTask(CountryResolvedListener callback, Context context) {
    this.callback = callback;
    this.context = context;
  }

  @Override
  protected String doInBackground(Location... location) {
    Geocoder geocoder = new Geocoder(context, Locale.getDefault());
    List<Address> addresses = null;
    try {
      addresses = geocoder.getFromLocation(
        location[0].getLatitude(),
        location[0].getLongitude(),
        // only a single address is needed
        1);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Only the first Location in the varargs is read, so execute needs at least one. Null reaches
    // the listener when geocoding throws, returns null, or finds no address.
    return addresses != null && addresses.size() > 0 ? addresses.get(0).getCountryCode() : null;
  }

  @Override
  protected void onPostExecute(String countryCode) {
    deliverCountry(countryCode);
  }

  protected void deliverCountry(String countryCode) {
    callback.onCountryResolved(countryCode);
  }
}
