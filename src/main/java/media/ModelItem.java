package media;

import chat.message.MessageEntry;
import app.chat.entries.ModeType;
import message.model.AttachmentItem;

/**
 * Carries a message entry as its payload, with ModeType.ZERO.
 */
public class ModelItem extends BaseChatItem implements AttachmentItem {
    private MessageEntry data3;

    public ModelItem(MessageEntry messageEntry) {
        super(ModeType.ZERO);
        this.data3 = messageEntry;
    }

    @Override
    public MessageEntry getPayload() {
        return this.data3;
    }
}
