/*
 * Empty abstract class; it declares nothing beyond its own type.
 */
package com.daltador.alive.common.installation;

public abstract class InstallationMarkerB {
}
