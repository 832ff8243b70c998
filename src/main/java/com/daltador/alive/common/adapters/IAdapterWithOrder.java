/*
 * Empty interface with no methods; implementing it adds no behaviour by itself.
 */
package com.daltador.alive.common.adapters;

public interface IAdapterWithOrder {
}
