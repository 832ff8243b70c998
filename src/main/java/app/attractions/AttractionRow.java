/*
 * Marker type for the holders that the attraction list creates; it adds nothing to ItemBinder's
 * members.
 */
package app.attractions;

import app.chat2.ItemBinder;

public interface AttractionRow extends ItemBinder {

}
