package com.daltador.alive.help_live;

/**
 * Kinds of the small decorations floating over a room, such as praise hearts.
 */
public enum LiveEmbellishType {
    PRAISE
}
