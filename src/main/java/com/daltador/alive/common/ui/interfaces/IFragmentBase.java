/*
 * Marker interface for fragments, adding nothing beyond IKeyDownHandler's contract.
 */
package com.daltador.alive.common.ui.interfaces;

public interface IFragmentBase  extends IKeyDownHandler{

}
