package callbacks;

/**
 * Told when a dialog or detail panel goes away; the flag says whether it was closed by the user
 * (true) or otherwise.
 */
public interface DetailClickListener {

    void onClosed(boolean closed);
}
