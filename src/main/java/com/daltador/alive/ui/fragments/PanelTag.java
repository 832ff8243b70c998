package com.daltador.alive.ui.fragments;

/**
 * Input state of a chat screen's bottom bar: TEXT and AUDIO choose the input view, SEND and UNSEND
 * the right-hand icon, EMOJI and PLUS the panel opened under the bar. The name also serves as the
 * tag of the panel's fragment.
 */
public enum PanelTag {
    TEXT,
    AUDIO,
    EMOJI,
    PLUS,
    SEND,
    UNSEND
}
