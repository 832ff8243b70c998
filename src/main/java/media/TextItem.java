/*
 * Plain text chat item with mode ZERO; getText returns the public text field as it stands.
 */
package media;

import app.chat.entries.ModeType;
public class TextItem extends BaseChatItem implements message.model.TextItem {
    public String text;

    public TextItem(String text) {
        super(ModeType.ZERO);
        this.text = text;
    }

    @Override
    public String getText() {
        return this.text;
    }
}
