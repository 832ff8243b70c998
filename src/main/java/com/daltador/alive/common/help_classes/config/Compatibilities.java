package com.daltador.alive.common.help_classes.config;

/**
 * What a service endpoint supports, as flags: say, whether it takes Google sign-in.
 */
public class Compatibilities {
    public static final int GOOGLE_SIGN_IN = 1;

    private final int flags;

    public Compatibilities(int flags) {
        this.flags = flags;
    }

    public boolean isCompatible(int flag) {
        return (flags & flag) == flag;
    }
}
