package com.daltador.alive.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.models.IChatItem;
import com.daltador.alive.models.IMessageSequence;
import com.daltador.alive.models.IModelMessageImage;
import com.daltador.alive.models.ModelMessageBase;
import com.daltador.alive.models.ModelMessageCall;

import java.util.ArrayList;
import java.util.List;

import app.chat2.ItemBinder;
import app.chat5.ChatHost;
import app.chat5.ChatMessageContainer;
import app.feed.adapters.ChatMessageCellFactory;
import chat.state.ChatState;
import gallery.Media;

/**
 * Message list of one conversation. Items are kept in message order: each new item is sorted in
 * as it is added, and an item that comes again under a known id replaces the old one in place.
 * The cells come from the cell factory by the item's layout type.
 */
public class ConversationMessageAdapter extends RecyclerView.Adapter<ConversationMessageAdapter.CellHolder> implements ChatItemList, IMessageSequence {

    private final ChatMessageCellFactory cellFactory;
    private final List<IChatItem> items = new ArrayList<>();

    public ConversationMessageAdapter(ChatMessageCellFactory cellFactory) {
        this.cellFactory = cellFactory;
        setHasStableIds(true);
    }

    // Moves the item at pos up past the items it precedes; everything before pos is in order.
    private void insertSorted(int pos) {
        IChatItem item = items.get(pos);
        while (pos > 0) {
            IChatItem previous = items.get(pos - 1);
            if (!previous.isMessage() || !item.lessPosition(previous)) {
                break;
            }
            items.set(pos - 1, item);
            items.set(pos, previous);
            pos--;
        }
    }

    private int indexOfId(int id) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Adds the state's items. Known ids are replaced when replace is set (the new item takes over
     * the old one's memento) and skipped otherwise.
     */
    private void mergeItems(ChatState state, boolean replace) {
        List stateItems = state.getItems();
        if (stateItems == null) {
            return;
        }
        for (Object object : stateItems) {
            IChatItem item = (IChatItem) object;
            int index = indexOfId(item.getId());
            if (index >= 0) {
                if (replace) {
                    item.setMemento(items.get(index));
                    items.set(index, item);
                }
            } else {
                items.add(item);
                insertSorted(items.size() - 1);
            }
        }
        notifyDataSetChanged();
    }

    /** New and changed messages: changed ones replace their old items. */
    public void applyMessageUpdate(ChatState state) {
        mergeItems(state, true);
    }

    /** A loaded page of history: only messages not in the list yet are added. */
    public void appendMessages(ChatState state) {
        mergeItems(state, false);
    }

    /**
     * The container's item is rebuilt from the message and replaces the item with its id, or is
     * sorted in as a new item.
     */
    public void updateMessage(ChatMessageContainer container, ChatHost host) {
        ModelMessageBase model = ModelMessageBase.createViewModel(container, host);
        if (model == null) {
            return;
        }
        int index = indexOfId(model.getId());
        if (index >= 0) {
            model.setMemento(items.get(index));
            items.set(index, model);
            notifyItemChanged(index);
        } else {
            items.add(model);
            insertSorted(items.size() - 1);
            notifyDataSetChanged();
        }
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /** -1 for an empty list. */
    public int getLastIndex() {
        return items.size() - 1;
    }

    /** Missed calls in the list, an aggregated call counting each call it stands for. */
    public int countMissedCalls() {
        int count = 0;
        for (IChatItem item : items) {
            if (item instanceof ModelMessageCall) {
                count += ((ModelMessageCall) item).getMissedCountForOpponent();
            }
        }
        return count;
    }

    /**
     * The images of the conversation in list order, for the gallery preview. Deleted images and
     * failed uploads have nothing to show and are left out; the zoom flag does not change the set.
     */
    @Override
    public List<Media> getPreviewModels(boolean imagePreviewInZoom) {
        List<Media> previews = new ArrayList<>();
        for (IChatItem item : items) {
            if (item instanceof IModelMessageImage && !item.isDeleted() && !item.isFailedUpload()) {
                previews.add((IModelMessageImage) item);
            }
        }
        return previews;
    }

    // region ChatItemList

    /** Null for a position outside the list. */
    @Override
    public IChatItem getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public void addItem(IChatItem item) {
        items.add(item);
        insertSorted(items.size() - 1);
        notifyDataSetChanged();
    }

    @Override
    public List getItems() {
        return items;
    }

    @Override
    public void addMessage(ModelMessageBase message) {
        addItem(message);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** endPosition is inclusive; negative or reversed ranges are ignored. */
    @Override
    public void onItemRangeChanged(int startPosition, int endPosition, Object payload) {
        if (startPosition >= 0 && endPosition >= startPosition) {
            notifyItemRangeChanged(startPosition, endPosition - startPosition + 1, payload);
        }
    }

    // endregion

    @Override
    public long getItemId(int position) {
        return items.get(position).getId();
    }

    @Override
    public int getItemViewType(int position) {
        return cellFactory.getViewType(items.get(position));
    }

    @NonNull
    @Override
    public CellHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemBinder binder = cellFactory.createViewHolder(parent, viewType);
        View view = binder.getView();
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CellHolder(binder);
    }

    @Override
    public void onBindViewHolder(@NonNull CellHolder holder, int position) {
        holder.binder.bind(items.get(position));
    }

    @Override
    public void onBindViewHolder(@NonNull CellHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            holder.binder.onPayloads(payloads);
        }
    }

    static class CellHolder extends RecyclerView.ViewHolder {
        final ItemBinder binder;

        CellHolder(ItemBinder binder) {
            super(binder.getView());
            this.binder = binder;
        }
    }
}
