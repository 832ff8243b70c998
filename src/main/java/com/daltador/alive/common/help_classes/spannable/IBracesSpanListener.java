/*
 * Callback that BracesSpan invokes when its braced text is clicked.
 */
package com.daltador.alive.common.help_classes.spannable;

public interface IBracesSpanListener {
    void onBracesClicked();
}
