package callbacks;

/**
 * Told about the lucky-number detail: when its dialog goes away, when its state changes and when
 * the view shows or hides the detail.
 */
public interface DetailClickListener {

    void onDialogDestroyed(boolean destroyed);

    void onStateChanged(boolean shown);

    void onShowDetail(boolean show);
}
