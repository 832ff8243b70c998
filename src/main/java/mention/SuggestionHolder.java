/*
 * Marker interface for suggestion row holders, adding nothing to ItemBinder.
 */
package mention;

import app.chat2.ItemBinder;

public interface SuggestionHolder extends ItemBinder {
}
