/*
 * Adds a protected DetailClickListener slot to the base dialog fragment; subclasses read it after
 * bindPresenter fills it.
 */
package com.daltador.alive.ui.dialogs;

import callbacks.DetailClickListener;

public abstract class AbstractPresenterDialog extends BaseDialogFragment {
    protected DetailClickListener presenter;

    public void bindPresenter(DetailClickListener presenter) {
        this.presenter = presenter;
    }
}
