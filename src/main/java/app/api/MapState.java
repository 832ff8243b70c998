/*
 * Current map location together with the bounds of the visible viewport.
 */
package app.api;

public interface MapState {
     GeoPoint getLocation();
     GeoBounds getViewPort();
}
