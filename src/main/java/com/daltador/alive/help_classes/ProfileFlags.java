/*
 * Wraps an int flag value; isSeenFlagSet returns the base class's isEqualTo(7) result.
 */
package com.daltador.alive.help_classes;

import com.daltador.alive.common.help_classes.AbstractFlags;

public class ProfileFlags extends AbstractFlags {
    public ProfileFlags(int value) {
        super(value);
    }

    public boolean isSeenFlagSet() {
        return this.isEqualTo(7);
    }
}
