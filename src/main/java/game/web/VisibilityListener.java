/*
 * Callbacks GameWebHost fires, on the container's thread, after hiding or showing.
 */
package game.web;

public interface VisibilityListener {
    void onHide();

    void onShow();
}
