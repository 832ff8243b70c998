/*
 * Holds the entries of one chat for bulk flag changes, keeping only those whose type MessageTypes
 * reports as extended. The selected mark is read by the dispatcher, which then sends no status
 * messages for that chat's changed entries.
 */
package app.chat.sync;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import chat.message.ChatView;
import chat.message.MessageTypes;

public class MessageGroup implements Iterable<ChatView> {

    private final String chatUid;
    private final List<ChatView> entries = new ArrayList<>();
    private boolean selected;

    public MessageGroup(String chatUid, Collection<ChatView> entries) {
        this.chatUid = chatUid;
        addEntries(entries);
    }

    /**
     * Other types are dropped without notice, so a group built only from them is empty but still
     * names its chat.
     */
    public void addEntry(ChatView chatEntry) {
        int type = chatEntry.getType();
        if(MessageTypes.isExtendedType(type)) {
            entries.add(chatEntry);
        }
    }

    public void addEntries(Collection<ChatView> entries) {
        for(ChatView chatEntry : entries) {
            addEntry(chatEntry);
        }
    }

    public String getChatUid() {
        return chatUid;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isEmpty() {
        return entries.isEmpty();
    }

    @Override
    public Iterator<ChatView> iterator() {
        return entries.iterator();
    }
}
