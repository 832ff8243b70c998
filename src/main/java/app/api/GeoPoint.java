/*
 * A single location as latitude and longitude doubles.
 */
package app.api;

public interface GeoPoint {
    double getLatitude();
    double getLongitude();
}
