/*
 * Declares a class with no members and only the default constructor.
 */
package com.daltador.alive.common.servers.central;

public class RegistrationFields
{
}
