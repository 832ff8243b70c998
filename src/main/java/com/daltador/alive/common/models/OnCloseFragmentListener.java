/*
 * Single no-argument callback, onClose, for reacting to a fragment closing.
 */
package com.daltador.alive.common.models;

public interface OnCloseFragmentListener {
	public void onClose();
}
