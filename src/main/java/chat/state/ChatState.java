/*
 * Holds loaded chat items in a list, a map of items by id and a list of message ids, with checks
 * for whether items or ids are present. The list fields start empty; setItemsById stores whatever
 * map it is given.
 */
package chat.state;

import com.daltador.alive.models.IChatItem;

import chat.message.ChatEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatState {
    private ChatEntry conversation;
    private ScrollDirection direction;
    private List items;
    private Map itemsById;
    private Map lookup;
    private List pending;
    private final List messageIds;

    public ChatState() {
        this.itemsById = new HashMap();
        this.items = new ArrayList();
        this.lookup = new HashMap();
        this.pending = new ArrayList();
        this.messageIds = new ArrayList();
    }

    public void addItem(IChatItem item) {
        this.items.add(item);
    }

    public void addMessageId(int messageId) {
        this.messageIds.add(Integer.valueOf(messageId));
    }

    public ChatEntry getConversation() {
        return this.conversation;
    }

    public ScrollDirection getDirection() {
        return this.direction;
    }

    /**
     * Scans in list order and returns the first message whose id exceeds lastSeen: ids 3, 7, 9
     * with lastSeen 5 give the 7 item. Non-message items are skipped; no match or no items gives
     * null.
     */
    public IChatItem findMessageAfter(int lastSeen) {
        List newItems = getItems();

        if (!(newItems == null || newItems.isEmpty())) {
            for (Object item : newItems) {
                IChatItem chatItem = (IChatItem) item;

                if (chatItem.isMessage() && chatItem.getMessageId() > lastSeen) {
                    return chatItem;
                }
            }
        }

        return null;
    }

    public List getItems() {
        return this.items;
    }

    public Map getItemsById() {
        return this.itemsById;
    }

    public boolean hasItems() {
        return this.items != null && !this.items.isEmpty();
    }

    public void setItemsById(Map itemsById) {
        this.itemsById = itemsById;
    }

    public boolean hasPendingIds() {
        return !this.messageIds.isEmpty();
    }
}
