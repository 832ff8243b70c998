/*
 * Binding contract that forwards models, partial payloads and listeners to each row holder.
 */
package com.daltador.alive.ui.view.sort_view;

import callbacks.ItemListener;

public interface SortItemDelegate {

    void bindModel(Object model);

    void bind(Object model, Object payloads);

    void bindWithListener(Object model, ItemListener listener);
}
