/*
 * Empty class: it has no fields or methods, only the implicit default constructor.
 */
package com.daltador.alive.common.authorize;

public class AccountInfo {
}
