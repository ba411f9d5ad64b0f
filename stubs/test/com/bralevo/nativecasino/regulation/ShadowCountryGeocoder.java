/*
 * Stand-in for the device's geocoding service (Robolectric shadow of android.location.Geocoder, for
 * the location-check tests): a test device has no geocoder backend, so this one resolves a
 * coordinate to the country whose bounding box holds it, for a handful of countries (mainland
 * boxes, rough). Outside them no address is found, as a real geocoder answers over open sea.
 */
package com.bralevo.nativecasino.regulation;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Geocoder.class)
public class ShadowCountryGeocoder {

    /** Country code, south, north, west, east (degrees). */
    private static final Object[][] BOXES = {
            {"GB", 49.9, 60.9, -8.7, 1.8},
            {"ES", 36.0, 43.8, -9.3, 3.3},
            {"IT", 36.6, 47.1, 6.6, 18.5},
            {"US", 24.5, 49.4, -125.0, -66.9},
    };

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> found = new ArrayList<>();
        for (Object[] box : BOXES) {
            if (found.size() < maxResults && latitude >= (double) box[1] && latitude <= (double) box[2]
                    && longitude >= (double) box[3] && longitude <= (double) box[4]) {
                Address address = new Address(Locale.getDefault());
                address.setCountryCode((String) box[0]);
                address.setLatitude(latitude);
                address.setLongitude(longitude);
                found.add(address);
            }
        }
        return found;
    }
}
