/*
 * Describes a color scheme by id, name, width, rating and three color ints.
 */
package app.api;

public interface ColorScheme {
     int getId();
     String getName();
     int getWidth();
     int getRating();
        int getBackgroundColor();
        int getAccentColor();
        int getDividerColor();
}
