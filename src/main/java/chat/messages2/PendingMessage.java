/*
 * A runnable unit of work that carries message content, which can be read and replaced.
 */
package chat.messages2;

public interface PendingMessage extends Runnable {
    String getContent();

    void setContent(String content);
}
