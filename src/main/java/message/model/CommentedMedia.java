/*
 * Chat item with a file, comment, text, duration, ownership flag and expiry flag.
 */
package message.model;

public interface CommentedMedia extends ChatItem, HasFile {
    String getComment();
    int getDuration();
    boolean isOwn();
    String getText();
    boolean isExpired();
}
