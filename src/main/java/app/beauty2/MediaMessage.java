/*
 * Mutable bean for a media message: text content, a MessageType and an unread count that starts at
 * 0.
 */
package app.beauty2;

public class MediaMessage {
    private String content;
    private MessageType messageType;
    private int unreadCount;

    /**
     * Three kinds a message can be tagged with; messageType stays null until setMessageType runs.
     */
    public enum MessageType {
        IMAGE,
        PHOTO,
        CALL
    }

    public int getUnreadCount() {
        return this.unreadCount;
    }

    public String getContent() {
        return this.content;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMessageType(MessageType messageType) {
        this.messageType = messageType;
    }
}
