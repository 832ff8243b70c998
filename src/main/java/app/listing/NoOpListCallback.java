/*
 * Base list callback whose onLoaded does nothing; NONE is a ready instance.
 */
package app.listing;

import java.util.List;

public abstract class NoOpListCallback {
    public static final NoOpListCallback NONE = new NoOpListCallback() { };

    public void onLoaded(List items) {

    }
}
