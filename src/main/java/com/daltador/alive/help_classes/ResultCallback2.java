/*
 * Single-method callback that receives a result as an untyped Object.
 */
package com.daltador.alive.help_classes;

public interface ResultCallback2 {
    void onResult(Object item);
}
