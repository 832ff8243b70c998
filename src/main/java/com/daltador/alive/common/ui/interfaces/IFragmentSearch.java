/*
 * Empty marker interface with no members and no parent interface.
 */
package com.daltador.alive.common.ui.interfaces;

public interface IFragmentSearch  {
}
