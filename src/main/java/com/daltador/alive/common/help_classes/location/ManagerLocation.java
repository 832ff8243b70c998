package com.daltador.alive.common.help_classes.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Where the user is: the device's own location (GPS or network, with the address the geocoder
 * finds for it) and the location a web service tells from the connection.
 */
public class ManagerLocation {
    private final LocationDevice locationDevice = new LocationDevice();

    public LocationDevice getLocationDevice() {
        return locationDevice;
    }

    /** The device's location providers. */
    public static class LocationDevice {

        /** A location and the address found for it (null when the geocoder found none). */
        public static class LocationInfo {
            private final Location location;
            private final Address address;

            public LocationInfo(Location location, Address address) {
                this.location = location;
                this.address = address;
            }

            public Location getLocation() {
                return location;
            }

            public Address getAddress() {
                return address;
            }
        }

        private static LocationManager manager(Context context) {
            return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }

        public boolean isLocationEnabled(Context context) {
            LocationManager manager = manager(context);
            return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
        }

        /** The newest last-known fix of the enabled providers; null when there is none or no permission. */
        public Location getLastKnownLocation(Context context) {
            LocationManager manager = manager(context);
            if (manager == null) return null;
            Location best = null;
            try {
                for (String provider : manager.getProviders(true)) {
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
                }
            } catch (SecurityException ignored) {
                return null;
            }
            return best;
        }

        /** The location with the address the geocoder finds for it in the locale; runs blocking. */
        public LocationInfo getLocationInfo(Context context, Locale locale, Location location) {
            if (location == null) return null;
            Address address = null;
            try {
                List<Address> addresses = new Geocoder(context, locale).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) address = addresses.get(0);
            } catch (Exception ignored) {
            }
            return new LocationInfo(location, address);
        }
    }

    /** The location a web service tells from the connection. */
    public static class LocationWeb {

        /** The service's answer: country code and name, city and coordinates. */
        public static class LocationInfo {
            private final String countryCode;
            private final String country;
            private final String city;
            private final double latitude;
            private final double longitude;

            public LocationInfo(JSONObject json) {
                countryCode = json.optString("country_code", json.optString("countryCode", ""));
                country = json.optString("country", "");
                city = json.optString("city", "");
                latitude = json.optDouble("lat", json.optDouble("latitude", 0));
                longitude = json.optDouble("lon", json.optDouble("longitude", 0));
            }
        }
    }
}
