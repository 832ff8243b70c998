package app.content;

import com.tencent.imsdk.v2.V2TIMConversation;

/**
 * Pairs an IM SDK conversation with its display values. Setters store values exactly as given; for
 * example, unread may be any int.
 */
public class ConversationInfo {
    private String preview;
    private String draft;
    private String name;
    private V2TIMConversation conversation;

    private int unread;
    private boolean muted;
    private boolean pinned;
    private int sequence;


    private String extra;
    private int type;




    /**
     * Null until setConversation is called.
     */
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

}
