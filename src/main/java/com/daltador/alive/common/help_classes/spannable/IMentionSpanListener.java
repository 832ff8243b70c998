package com.daltador.alive.common.help_classes.spannable;

/**
 * Told when a mention (@user) in a text is tapped.
 */
public interface IMentionSpanListener {
    void onClickMention(String uid);
}
