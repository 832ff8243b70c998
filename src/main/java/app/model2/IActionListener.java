/*
 * Callback pair for a primary and a secondary action, neither taking arguments nor returning a
 * result.
 */
package app.model2;

public interface IActionListener {
    void onPrimary();
    void onSecondary();
}
