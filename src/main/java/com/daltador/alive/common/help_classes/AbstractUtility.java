/*
 * Defines an abstract class with no members, so subclasses gain only its type.
 */
package com.daltador.alive.common.help_classes;


public abstract class AbstractUtility
{

    }
