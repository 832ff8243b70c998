package com.daltador.alive.common.help_classes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Tells how an enum is stored as a number: a flag enum keeps its bits in the field "flag", the
 * others their number in "value" (read back through their static fromInt).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EnumInfo {
    boolean isFlag();

    boolean isInteger();
}
