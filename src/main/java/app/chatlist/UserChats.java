package app.chatlist;

import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.UserProfileData;

import chat.message.ChatView;

import java.util.Date;

/**
 * The stored chats between the signed-in profile and one other user: one entry of the chat list.
 * Its row is built from the newest chat and built again after every change.
 */
class UserChats extends MessageGroup implements ChatListEntry {
    private volatile ChatMessageItem latest;

    UserChats(UserSessionContext profile, UserProfileData user) {
        super(profile, user);
    }

    @Override
    protected void onChanged() {
        latest = null;
    }

    /**
     * The chat whose last item is the newest; chats without a readable date count as oldest.
     */
    @Override
    public ChatMessageItem findLatestItem() {
        ChatMessageItem item = latest;
        if (item != null) {
            return item;
        }
        ChatView newest = null;
        Date newestDate = null;
        for (Object entry : copyVisible()) {
            ChatView chat = (ChatView) entry;
            Date date = parseDate(chat);
            if (newest == null || (date != null && (newestDate == null || date.after(newestDate)))) {
                newest = chat;
                newestDate = date;
            }
        }
        if (newest == null) {
            return null;
        }
        item = new ChatMessageItem(this, getAccount(), newest,
                newestDate == null ? new Date(0) : newestDate, newest.getLastItemId());
        latest = item;
        return item;
    }

    /**
     * Unread messages over all chats: those numbered after the last one viewed.
     */
    @Override
    public int getCount() {
        int count = 0;
        for (Object entry : copyVisible()) {
            ChatView chat = (ChatView) entry;
            count += Math.max(0, chat.getMaxNumber() - chat.getLastViewNumber());
        }
        return count;
    }

    String getUserId() {
        return getAccount().getId2();
    }
}
