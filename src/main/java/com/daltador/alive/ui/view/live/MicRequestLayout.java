/*
 * Abstract ControlTextView base whose only constructor passes null upward.
 */
package com.daltador.alive.ui.view.live;

import com.daltador.alive.common.ui.controls.ControlTextView;

public abstract class MicRequestLayout extends ControlTextView {

    protected MicRequestLayout() {
        super(null);
    }
}
