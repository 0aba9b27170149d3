package com.lo.a.b;

import android.location.Address;
import android.location.Geocoder;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The phone's geocoder for tests: every fix lies in the city that a test names. */
@Implements(Geocoder.class)
public class CityGeocoder {
  static String locality;

  @Implementation
  protected static boolean isPresent() {
    return true;
  }

  @Implementation
  protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
    Address address = new Address(Locale.CHINA);
    address.setLocality(locality);
    return Collections.singletonList(address);
  }
}
