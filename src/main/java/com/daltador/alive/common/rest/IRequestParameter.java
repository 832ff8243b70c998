/*
 * Empty marker interface, used as the element type of request parameter lists.
 */
package com.daltador.alive.common.rest;

public interface IRequestParameter {}
