/*
 * Declares an empty abstract base type with no members or behaviour.
 */
package com.daltador.alive.help_live;

public abstract class HelpLiveBase {
}
