/*
 * Geographic rectangle given by its north-east and south-west corner points.
 */
package app.api;

public interface GeoBounds {
    GeoPoint getNorthEast();
    GeoPoint getSouthWest();
}
