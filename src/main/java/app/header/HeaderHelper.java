package app.header;

import android.view.View;

/**
 * The header of a filter panel: the root view the panel's header controls live in.
 */
public class HeaderHelper {
    private final View root;

    public HeaderHelper(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
