/*
 * Chat item whose content is a single text string.
 */
package message.model;

public interface TextItem extends ChatItem {
    String getText();
}
