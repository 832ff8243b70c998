/*
 * Contract for items that can report a title string.
 */
package app.menu;

public interface TitledItem {
    String getTitle();
}
