/*
 * Draggable quick adapter created with no data; both binding hooks are empty.
 */
package com.daltador.alive.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MessageConversationlistAdapter extends BaseItemDraggableAdapter {


    protected MessageConversationlistAdapter() {
        super(null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

    }

    /**
     * Overriding this hook with an empty body means the base class's own binding, including
     * convert, never runs for any row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

}
