package app.chat2;

import android.view.ViewGroup;

/**
 * Base class for holders which could be shown or hidden
 */
public abstract class EmptyHolder extends BaseHolder {

    EmptyHolder(ViewGroup container, int chat_layout) {
        super(container, chat_layout);
    }



    /**
     * Whether this holder is hidden, and should not be shown
     */
    public boolean isHidden() {
        // Default is always visible; subclasses override this to hide themselves.
        return false;
    }
}
