/*
 * Empty interface in the rest package that declares no methods.
 */
package com.daltador.alive.common.rest;

public interface IMaintenanceRule {
}
