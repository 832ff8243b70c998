/*
 * Holds one unit of sync work in one of three shapes, and getType reports which constructor built
 * it: 1 for a ChatFilter payload, 2 for a message with keys and a meta map, 3 for a list of items;
 * fields the chosen constructor does not set stay null.
 */
package app.chat4;

import chat.message.ChatView;

import app.chat3.ChatFilter;

import java.util.List;
import java.util.Map;

public class ChatSyncItem {

    private ChatFilter type;
    private List items;
    private ChatView message;
    private List keys;
    private Map metaMap;

    private int target;

    public ChatSyncItem(ChatFilter type) {
        target = 1;
        this.type = type;
    }

    public ChatView getMessage() {
        return message;
    }

    public List getItems() {
        return items;
    }

    public List getKeys() {
        return keys;
    }

    public ChatFilter getPayload() {
        return type;
    }

    public int getType() {
        return target;
    }

    public Map getMetaMap() {
        return metaMap;
    }

    public ChatSyncItem(List items) {
        target = 3;
        this.items = items;
    }

    public ChatSyncItem(ChatView message, List keys, Map metaMap) {
        target = 2;
        this.message = message;
        this.keys = keys;
        this.metaMap = metaMap;
    }
}
