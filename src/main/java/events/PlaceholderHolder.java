/*
 * Holds no data; the explicit constructor is empty and takes nothing.
 */
package events;

public class PlaceholderHolder {
    public PlaceholderHolder() {
    }
}
