package media;

import app.chat.entries.ModeType;
import message.model.TextMessage;

/**
 * Plain text item with ModeType.ZERO. The text is a public, writable field.
 */
public class TextItem extends BaseChatItem implements TextMessage {
    public String text;

    public TextItem(String str) {
        super(ModeType.ZERO);
        this.text = str;
    }

    @Override
    public String getText() {
        return this.text;
    }
}
