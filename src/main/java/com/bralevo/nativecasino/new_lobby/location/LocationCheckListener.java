/*
 * Callbacks through which LocationCountryChecker reports settings, access decisions and countries.
 */
package com.bralevo.nativecasino.new_lobby.location;

public interface LocationCheckListener {
  void onAccessDecided(boolean value);

  void onSettingsSatisfied();

  void onCountryDetected(String countryCode);
}
