/*
 * Marker interface tying the suggestion cell factory to CellAdapter.
 */
package mention;

import app.feed.adapters.CellAdapter;

interface SuggestionCellType extends CellAdapter {
}
