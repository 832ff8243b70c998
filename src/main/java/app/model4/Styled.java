package app.model4;

import app.content.ChatCellLayouts;

/**
 * Pairs an int offset with a paragraph style.
 */
public interface Styled {
    int getOffset();
    ChatCellLayouts.ParagraphType getStyle();

    /**
     * The kind is the paragraph style, the weight its offset.
     */
    default ChatCellLayouts.ParagraphType getKind() {
        return getStyle();
    }

    default int getWeight() {
        return getOffset();
    }
}
