/*
 * Callback that receives a loaded list in one call.
 */
package app.listing;

import java.util.List;

public interface ListCallback {
    void onLoaded(List fromUserList);
}
