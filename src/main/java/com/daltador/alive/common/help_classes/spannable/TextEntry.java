package com.daltador.alive.common.help_classes.spannable;

/**
 * Một lớp nội dung một đoạn string khi replace trong một string gốc cùng span của nó
 */
public class TextEntry {
    public final String text;
    /**
     * null for no span, one span, or a List of spans set over the same range.
     */
    public final Object span;

    public TextEntry(String text) {
        this(text, null);
    }

    public TextEntry(String text, Object span) {
        this.text = text;
        this.span = span;
    }
}
