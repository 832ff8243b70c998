/*
 * Marker interface extending IFragmentBase without adding any members.
 */
package com.daltador.alive.common.ui.interfaces;

public interface IFragmentBaseExtended extends  IFragmentBase{
}
