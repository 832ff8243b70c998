/*
 * Chat list contract: positional access, appending items or messages, and range-change callbacks
 * whose payload may be one of three distinct marker objects compared by reference.
 */
package com.daltador.alive.adapters;

import com.daltador.alive.models.IChatItem;
import com.daltador.alive.models.ModelMessageBase;

import java.util.List;

public interface ChatItemList {
    Object PAYLOAD_FIRST = new Object();
    Object PAYLOAD_SECOND = new Object();
    Object PAYLOAD_THIRD = new Object();
    IChatItem getItem(int position);
    void addItem(IChatItem item);
    List getItems();
    void addMessage(ModelMessageBase message);
    int getItemCount();
    void onItemRangeChanged(int positionStart, int itemCount, Object payload);
}
