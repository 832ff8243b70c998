/*
 * Cell adapter that also exposes the moment feed state.
 */
package app.feed.adapters;

public interface MomentCellAdapter extends CellAdapter {
    MomentFeedListener getMomentState();
}
