/*
 * Names two picker display modes, simple and full screen.
 */
package app.dorbeno;

public enum PickerMode {
    SIMPLE,
    FULL_SCREEN
}
