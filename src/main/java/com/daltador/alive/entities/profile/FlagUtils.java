package com.daltador.alive.entities.profile;

/**
 * Test bit flags
 */
public abstract class FlagUtils {

    /**
     * @param input - bit flags
     * @param target - bit flags
     * @return returns true if all the needed 'target's flags are set.
     */
    public static boolean hasAllBits(int input, int target) {
        // For example, hasAllBits(11, 3) is true and hasAllBits(9, 3) is false. A target of 0 is
        // always true.
        return (input & target) == target;
    }
}
