/*
 * Grid span lookup that asks the adapter's comment at each position how many of the grid's
 * spanCount columns it takes.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import com.daltador.alive.adapters.CommentSortAdapter;

public class ItemSpanLookup extends GridLayoutManager.SpanSizeLookup {

    private final CommentSortAdapter item;
    private final int spanCount;

    public ItemSpanLookup(CommentSortAdapter item, int spanCount){

        this.item = item;
        this.spanCount = spanCount;
    }

    @Override
    public int getSpanSize(int position) {
        // The position must be valid in the adapter; the comment works out its width from the
        // total span count.
        return item.getCommentAt(position).getSpanCount(spanCount);
    }
}
