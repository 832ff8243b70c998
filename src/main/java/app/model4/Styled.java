package app.model4;

import app.content.ChatCellLayouts;

/**
 * Pairs an int offset with a paragraph style.
 */
public interface Styled {
    int getOffset();
    ChatCellLayouts.ParagraphType getStyle();
}
