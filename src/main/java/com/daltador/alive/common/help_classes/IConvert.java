/*
 * Single-method converter whose convert takes and returns plain Object rather than T or V.
 */
package com.daltador.alive.common.help_classes;

public interface IConvert<T, V> {
    Object convert(Object value);
}
