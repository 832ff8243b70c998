/*
 * Collects the changes that one sync pass made to a single chat, to be broadcast as an Android
 * Bundle. The changes are a bit mask of change kinds, the ids of affected users, outgoing message
 * ids and event ids. The constructor seeds the users from the chat entry's item ids. Change sets
 * for the same chat are folded together with merge, and toBundle flattens the result. BundleReader
 * reads the same keys back on the receiving side.
 */
package app.chat.sync;

import android.os.Bundle;

import chat.message.ChatEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class ChatChanges {
    /**
     * Id that is kept out of userIds; PollTask2 passes the account uid here, so the local user is
     * not listed. getChatId returns the chat entry's id, not this value.
     */
    private final String chatId;

    /**
     * Bit mask of change kinds: 4 is set by the out-message adders and 128 by flagEvent. Bits are
     * only ever OR'd in, never cleared.
     */
    private int flags = 0;
    private Set outMessageIds = new HashSet();
    private Set userIds = new HashSet();
    /**
     * Unlike the two sets, this list keeps duplicates and insertion order.
     */
    private ArrayList eventIds = new ArrayList();
    private final ChatEntry chat;

    public ChatChanges(String value, ChatEntry chatRoom) {
        chatId = value;
        chat = chatRoom;
        addUsers(chatRoom.getItemIds());
    }

    private void addUser(String userId) {
        // Null ids and the excluded chatId value are skipped silently.
        if (userId != null && !chatId.equals(userId)) {
            userIds.add(userId);
        }
    }

    private void addUsers(Collection userList) {
        if (userList != null) {
            Iterator iterator = userList.iterator();
            while (iterator.hasNext()) {
                addUser((String)iterator.next());
            }
        }
    }

    public void addOutMessage(int outMessageId) {
        addFlag(4);
        outMessageIds.add(Integer.valueOf(outMessageId));
    }

    public void flagEvent(int eventId) {
        addFlag(128);
        eventIds.add(Integer.valueOf(eventId));
    }

    /**
     * Elements are expected to be Integers, since toBundle writes this set as an integer list.
     */
    public void addOutMessages(Collection outMessageIds) {
        addFlag(4);
        this.outMessageIds.addAll(outMessageIds);
    }

    public void addFlag(int flag) {
        flags |= flag;
    }

    public String getChatId() {
        return chat.getChatId();
    }

    public Iterable getUserIds() {
        return userIds;
    }

    /**
     * Takes the union of the flags and both sets, and appends the other's events, so duplicate
     * events repeat. This object keeps its own chat entry and excluded id, and other is left
     * unchanged.
     */
    public void merge(ChatChanges other) {
        flags |= other.flags;
        userIds.addAll(other.userIds);
        outMessageIds.addAll(other.outMessageIds);
        eventIds.addAll(other.eventIds);
    }

    /**
     * Empty collections are left out, so the matching BundleReader getter returns null rather than
     * an empty list. For example, one out message plus one event gives What = 4 | 128 = 132.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("ChatId", chat.getChatId());
        bundle.putInt("ChatType", chat.getType());
        bundle.putInt("What", flags);

        if (userIds.size() > 0) {
            bundle.putStringArrayList("Users", new ArrayList(userIds));
        }

        if (outMessageIds.size() > 0) {
            bundle.putIntegerArrayList("OutMessages", new ArrayList(outMessageIds));
        }

        if (eventIds.size() > 0) {
            bundle.putIntegerArrayList("Events", eventIds);
        }

        return bundle;
    }

    /**
     * Missing keys read as -1 for the chat type and 0 for What.
     */
    public static class BundleReader {
        private final Bundle bundle;

        public BundleReader(Bundle bundle) {
            this.bundle = bundle;
        }

        public int getChatType() {
            return bundle.getInt("ChatType", -1);
        }

        public ArrayList getEvents() {
            return bundle.getIntegerArrayList("Events");
        }

        public ArrayList getOutMessages() {
            return bundle.getIntegerArrayList("OutMessages");
        }

        public ArrayList getUsers() {
            return bundle.getStringArrayList("Users");
        }

        public int getWhat() {
            return bundle.getInt("What", 0);
        }
    }
}
