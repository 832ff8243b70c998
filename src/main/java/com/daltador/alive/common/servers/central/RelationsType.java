/*
 * Defines named RelationsType flag values on top of AbstractFlags, each built from a plain int
 * through the public constructor.
 */
package com.daltador.alive.common.servers.central;

import com.daltador.alive.common.help_classes.AbstractFlags;

public class RelationsType extends AbstractFlags<RelationsType> {
    public static final RelationsType NONE = new RelationsType(0);
    public static final RelationsType ONE_WAY = new RelationsType(1);
    public static final RelationsType TWO_WAY = new RelationsType(2);
    /**
     * 1 << 11 equals 2048, so this value shares no bit with ONE_WAY (1) or TWO_WAY (2).
     */
    public static final RelationsType EXTENDED = new RelationsType(1 << 11);

    public RelationsType(int value) {
        super(value);
    }
}
