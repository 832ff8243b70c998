package com.daltador.alive.help_live;

/**
 * State of the send button of the gift panel: nothing to send, send once, send in combo, or send
 * a batch.
 */
public enum LiveSendType {
    UNSEND,
    SEND,
    COMBO,
    BATCH
}
