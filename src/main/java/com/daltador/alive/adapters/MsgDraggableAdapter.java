/*
 * Base for multi-type quick adapters that can drag rows. After the normal bind, it wires the drag
 * listeners onto either a handle view or the whole row, tagging that view with its holder. The
 * drag fields are left for subclasses to fill in; until itemTouchHelper is set and dragEnabled is
 * true, binding adds nothing.
 */
package com.daltador.alive.adapters;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.resourceids.ViewIdConstants;

public abstract class MsgDraggableAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> {
    protected boolean dragEnabled;

    protected int dragHandleId;

    protected View.OnTouchListener dragTouchListener;

    protected View.OnLongClickListener dragLongClickListener;

    protected boolean longPressDrag;

    protected ItemTouchHelper itemTouchHelper;

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder((K) holder, position);

        int viewType = holder.getItemViewType();
        // Drag wiring is skipped when no touch helper is set, drag is off, or the row has one of
        // the four listed view types.
        if (itemTouchHelper == null || !dragEnabled
                || viewType == 546
                || viewType == 273
                || viewType == 1365
                || viewType == 819) {
            return;
        }
        // When a handle id is set, only that view gets the holder tag plus either the long-click
        // or the touch listener, depending on longPressDrag. A missing handle view is ignored.
        if (dragHandleId != 0) {
            View v = holder.getView(dragHandleId);
            if (v != null) {
                v.setTag(ViewIdConstants.BaseQuickAdapter_viewholder_support, holder);
                if (longPressDrag) {
                    v.setOnLongClickListener(dragLongClickListener);
                } else {
                    v.setOnTouchListener(dragTouchListener);
                }
            }
        } else {
            // With no handle, the whole row starts a drag on long press, whatever longPressDrag
            // says.
            holder.itemView.setTag(ViewIdConstants.BaseQuickAdapter_viewholder_support, holder);
            holder.itemView.setOnLongClickListener(dragLongClickListener);
        }
    }

    protected MsgDraggableAdapter() {
        super(null);
    }
}
