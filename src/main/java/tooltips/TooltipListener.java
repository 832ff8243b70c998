/*
 * Callbacks for the Next, Done and Skip buttons of a tooltip overlay.
 */
package tooltips;

public interface TooltipListener {
    void onNext();
    void onDone();
    void onSkip();
}
