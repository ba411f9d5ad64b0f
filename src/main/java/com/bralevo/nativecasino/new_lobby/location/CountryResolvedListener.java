/*
 * Receives the country code found for a location, which may be null.
 */
package com.bralevo.nativecasino.new_lobby.location;

public interface CountryResolvedListener {
  void onCountryResolved(String countryCode);
}
