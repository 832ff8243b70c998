// Part of the stand-in for BaseRecyclerViewAdapterHelper 2.x: lets ItemDragAndSwipeCallback (another
// package) reach the drag hooks of BaseItemDraggableAdapter.
package com.chad.library.adapter.base;

import androidx.recyclerview.widget.RecyclerView;

public final class DragAccess {
    private DragAccess() {
    }

    public static void start(BaseItemDraggableAdapter adapter, RecyclerView.ViewHolder holder) {
        adapter.onItemDragStart(holder);
    }

    public static void moving(BaseItemDraggableAdapter adapter, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        adapter.onItemDragMoving(source, target);
    }

    public static void end(BaseItemDraggableAdapter adapter, RecyclerView.ViewHolder holder) {
        adapter.onItemDragEnd(holder);
    }
}
