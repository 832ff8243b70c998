/*
 * Holds the data for one row of a conversation list: the Tencent IM SDK V2TIMConversation together
 * with display values such as preview, draft, name, unread count, mute and pin state, sequence and
 * type. A second group of fields adds the time text, an icon resource, a read state and an empty
 * flag. No setter checks its input. Fields stay null, 0 or false until they are set.
 */
package app.content;

import com.tencent.imsdk.v2.V2TIMConversation;

public class ConversationInfo {
    private String preview;
    private String draft;
    private String name;
    /**
     * The SDK conversation object as given to setConversation; the display fields are stored
     * separately and are not read from it here.
     */
    private V2TIMConversation conversation;

    private int unread;
    private boolean muted;
    private boolean pinned;
    private int sequence;


    private String extra;
    private int type;




    public V2TIMConversation getConversation() {
        return conversation;
    }

    public String getPreview() {
        return preview;
    }

    public String getDraft() {
        return draft;
    }

    public int getUnread() {
        return unread;
    }

    public String getExtra() {
        return extra;
    }

    public String getName() {
        return name;
    }


    public int getSequence() {
        return sequence;
    }

    public int getType() {
        return type;
    }

    public boolean isPinned() {
        return pinned;
    }

    public boolean isMuted() {
        return muted;
    }




    public void setConversation(V2TIMConversation conversation) {
        this.conversation = conversation;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setName(String name) {
        this.name = name;
    }



    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setType(int type) {
        this.type = type;
    }

    private String title;
    private int icon;
    /**
     * Holds the read state: setSelected writes it and isRead returns it.
     */
    private boolean selected;
    private boolean empty;

    /** The time text of the last message shown in the row. */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Drawable resource of the row's icon. */
    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    /** Set from the last message's read mark; an empty conversation counts as read. */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Returns the value given to setSelected; there is no other read field.
     */
    public boolean isRead() {
        return selected;
    }

    /** True when the conversation has no last message yet. */
    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }
}
