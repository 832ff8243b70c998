/*
 * Declares an empty class with no fields or methods.
 */
package com.daltador.alive.common.help_classes;

public class ChatStartFlags {
}
