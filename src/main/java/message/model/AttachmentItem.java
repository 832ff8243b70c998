/*
 * Chat item that also exposes a MessageEntry payload.
 */
package message.model;

import chat.message.MessageEntry;

public interface AttachmentItem extends ChatItem {
    MessageEntry getPayload();
}
