/*
 * Empty abstract class that declares no members or behavior.
 */
package com.daltador.alive.services;

public abstract class ServiceStub {
}
