/*
 * Empty interface that declares no methods, so implementing it adds no behaviour.
 */
package com.daltador.alive.common.help_classes;

public interface IUrlHoldersWrapper {
}
