/*
 * Attachment chat item that wraps a message entry as its payload, with the mode fixed at
 * ModeType.ZERO.
 */
package media;

import chat.message.MessageEntry;
import app.chat.entries.ModeType;
import message.model.AttachmentItem;

public class ModelItem extends BaseChatItem implements AttachmentItem {
    private MessageEntry payload;

    public ModelItem(MessageEntry messageEntry) {
        super(ModeType.ZERO);
        this.payload = messageEntry;
    }

    @Override
    public MessageEntry getPayload() {
        return this.payload;
    }
}
