/*
 * Shows a chat as a RecyclerView list of IChatItem entries held in items.
 * addMessage(EntryChatMessage, ChatHost) wraps an entry in a ChatMessageContainer and builds a
 * view model from it with the host's ChatScreen. It then passes the model through appendItems,
 * which drops hidden status entries and moves each kept item to its place with insertSorted, and
 * redraws every row. View types are layout-id ordinals; the cell factory set through
 * setCellFactory turns them into ChatItemHolder views, and each bind hands the item to the holder
 * stored in the view's tag.
 */
package com.daltador.alive.adapters;

import android.view.ContextMenu;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.adapters.ChatMessageAdapter;
import app.content.ChatCellLayouts;
import app.chat5.ChatHost;
import app.chat5.ChatMessageContainer;
import app.chat5.ChatScreen;
import app.ui.views.ChatItemHolder;
import chat.message.MessageFlags;
import app.core2.AppConfig;

import com.daltador.alive.models.IChatItem;
import com.daltador.alive.models.ModelMessageBase;
import com.daltador.alive.models.ModelMessageSingle;
import com.daltador.alive.models.ModelMessageSystemInfo;
import com.daltador.chat.entities.EntryChatMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ChatItemList {

    // region Variables

    private ChatContextProvider host;

    /**
     * Builds the views for onCreateViewHolder, so setCellFactory must be called before the list is
     * first laid out; until then the field is null.
     */
    private ChatMessageAdapter cellFactory;

    /**
     * Raw list of IChatItem in display order; appendItems grows it in place, and onBindViewHolder
     * and getItemId read it by adapter position.
     */
    private List items;

    private int unreadCount;

    // endregion

    // region Constructors

    public ChatAdapter(ChatContextProvider host) {

        this.host = host;
        this.items = new ArrayList<>();
    }

    // endregion

    // region Private Methods

    // Moves the item at pos up past earlier-positioned messages and non-message items of type -30.
    private static void insertSorted(List list, int pos) {

        IChatItem item = (IChatItem)list.get(pos);

        // One backward pass of insertion sort: each swap moves the item one slot earlier, and the
        // loop stops at index 0 or at the first earlier item it may not pass. Example: with [m1,
        // m2, x], where x.lessPosition(m2) is true but x.lessPosition(m1) is false, x swaps once
        // to give [m1, x, m2] and stops.
        while (pos > 0) {

            IChatItem previous = (IChatItem)list.get(pos - 1);

            if (previous.isMessage() && item.lessPosition(previous)) {
                list.set(pos - 1, item);
                list.set(pos, previous);
                pos--;
                continue;
            }

            // Such an entry is passed regardless of lessPosition, so it sinks below each item
            // added after it that climbs this far.
            if (!previous.isMessage() && previous.getType() == ModelMessageSystemInfo.TypeStepGameSuggestion)
            {
                list.set(pos - 1, item);
                list.set(pos, previous);
                pos--;
                continue;
            }

            break;
        }
    }

    private ChatContextProvider getHost() {

        return this.host;
    }

    private static List appendItems(List list, List items) {

        // Each kept item is added at the end and then sorted upward, so the list stays ordered if
        // it was ordered before the call; the same list object is returned.
        Iterator iterator = items.iterator();

        while (iterator.hasNext()) {

            IChatItem item = (IChatItem) iterator.next();

            if (!isHidden(item)) {

                list.add(item);

                insertSorted(list, list.size() - 1);
            }
        }

        return list;
    }

    private static boolean isHidden(IChatItem item) {

        // When the local store's see-all setting is on, nothing is hidden.
        if (AppConfig.getInstance().getLocalStore().isSeeAllChats()) {

            return false;
        }

        // Only non-negative types with all STATUS_FLAG bits set are checked further. Such an item
        // is cast to ModelMessageSingle and hidden when its raw message's type2 equals the
        // start-status or answer-step-status game step value.
        if (item.getType() >= 0 && (item.getType() & MessageFlags.STATUS_FLAG) == MessageFlags.STATUS_FLAG) {

            int type2 = ((ModelMessageSingle) item).getRawMessage().getType2();

            return type2 == ChatCellLayouts.GameStepType.START_STATUS.getValue() || type2 == ChatCellLayouts.GameStepType.ANSWER_STEP_STATUS.getValue();
        }

        return false;
    }

    // endregion

    // region Overrides

    public int getItemCount() {

        return items.size();
    }

    @Override
    public long getItemId(int pos) {

        // Positions at or past the end give id 0 instead of throwing.
        if (items.size() > pos) {

            return ((IChatItem)items.get(pos)).getId();
        }

        return 0;
    }

    @Override
    public int getItemViewType(int position) {

        IChatItem item = getItem3(position);

        // The view type is the ordinal of the item's cell layout enum; onCreateViewHolder hands
        // this number to the cell factory as viewType, so both sides rely on the same enum order.
        return item.getChatCellLayoutId().ordinal();
    }

    // endregion

    // region Methods

    @Override
    public void onItemRangeChanged(int startPosition, int endPosition, Object payload) {
        // endPosition is inclusive and is turned into a count: start 3 and end 5 notify 3 items. A
        // negative start, or an end before the start, is ignored.
        if (startPosition >= 0 && endPosition >= startPosition) {
            notifyItemRangeChanged(startPosition, (endPosition - startPosition) + 1, payload);
        }
    }

    @Override
    public void addItem(IChatItem item) {

    }

    @Override
    public void addMessage(ModelMessageBase message) {

    }

    @Override
    public IChatItem getItem(int index) {
        return null;
    }

    @Override
    public List getItems() {
        return new ArrayList<IChatItem>();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        if (position < 0) {

            return;
        }

        IChatItem item = (IChatItem) items.get(position);

        // The holder used is the ChatItemHolder kept in the item view's tag, not the RecyclerView
        // holder passed in; a tag of another type makes this cast throw.
        ChatItemHolder holder = (ChatItemHolder) viewHolder.itemView.getTag();

        // The cast to ModelMessageSingle is reached only after isMessage() is true; only messages
        // whose model has the CLICKABLE flag get click and long-click switched on here.
        if (item.isMessage() && ((ModelMessageSingle) item).getModel().isType(MessageFlags.CLICKABLE)) {

            holder.getView().setLongClickable(true);
            holder.getView().setClickable(true);
        }

        holder.setItem(item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The factory builds the ChatItemHolder; its view is wrapped in a bare ChatViewHolder for
        // RecyclerView, with full width and content height forced on it.
        ChatItemHolder baseHolder = (ChatItemHolder) this.cellFactory.createViewHolder(parent, viewType);

        View v = baseHolder.getView();

        v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        v.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {

            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

            }
        });

        return new ChatViewHolder(v);
    }

    public void clearItems() {

        this.items.clear();

        // A full data-set change is sent because every position is gone.
        this.notifyDataSetChanged();
    }

    public int getUnreadCount() {

        return this.unreadCount;
    }

    public IChatItem getItem3(int index) {

        // Unlike a plain list get, an out-of-range index gives null rather than throwing.
        if (items.size() > index && index >= 0) {

            return (IChatItem)items.get(index);
        }

        return null;
    }

    public void refresh(boolean ignored) {

        notifyDataSetChanged();
    }

    public ChatMessageContainer addMessage(EntryChatMessage message, ChatHost chatHost) {

        ChatMessageContainer mc = new ChatMessageContainer(message);

        List messages = new ArrayList(2);

        // The view model needs the ChatScreen from the host given to the constructor.
        ModelMessageBase mb = ModelMessageBase.createViewModel(mc, this.getHost().getChatContext());

        messages.add(mb);

        items = appendItems(items, messages);

        // appendItems may have moved the new item anywhere in the list, or dropped it as hidden,
        // so all rows are redrawn rather than one inserted position.
        notifyDataSetChanged();

        return mc;
    }

    public ChatAdapter setCellFactory(ChatMessageAdapter factory) {

        // Returns this so the factory can be set in a chain right after the constructor.
        this.cellFactory = factory;

        return this;
    }

    // endregion

    // region Interfaces
    public interface ChatContextProvider {

        public ChatScreen getChatContext();
    }
    // endregion

    // region Classes
    public class ChatViewHolder extends RecyclerView.ViewHolder {

        ChatViewHolder(View itemView) {

            super(itemView);
        }
    }
    // endregion
}
