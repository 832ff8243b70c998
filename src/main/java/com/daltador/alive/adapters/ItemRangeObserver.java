/*
 * Receiver of item range changes that also reports how many items it holds.
 */
package com.daltador.alive.adapters;

public interface ItemRangeObserver {
    void onItemRangeChanged(int positionStart, int itemCount, Object payload);
    int getItemCount();
}
