/*
 * Empty abstract class with no members; it declares nothing to inherit or call.
 */
package com.daltador.alive.common.installation;

public abstract class EntitiesInstaller {
}
