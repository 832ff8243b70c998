/*
 * Wraps an int bit set and answers subset, overlap, equality and emptiness tests against raw ints
 * or other flag objects; the value is fixed at construction.
 */
package com.daltador.alive.common.help_classes;

public abstract class AbstractFlags<T extends AbstractFlags> {
    private int value = 0;
    
    public AbstractFlags(AbstractFlags value) {
        this.value = value.getValue();
    }

    protected AbstractFlags(int value) {
        this.value = value;
    }
    
    /**
     * True when every bit of flags is set. A value of 6 with flags 2 gives true, while flags 3
     * gives false; flags 0 is always true.
     */
    public boolean containsAll(int flags) {
        return (this.value & flags) == flags;
    }
    
    public boolean containsAllFlags(AbstractFlags flags) {
        return containsAll(flags.getValue());
    }
    
    public boolean isEqualTo(int flags) {
        return this.value == flags;
    }

    public int getValue() {
        return value;
    }

    public boolean intersects(int flags) {
        return (flags & this.value) != 0;
    }
    
    public boolean intersectsFlags(AbstractFlags flags) {
        return intersects(flags.getValue());
    }
    
    /**
     * ORs the three values together before testing, so a bit shared with any one of them counts; a
     * null argument throws NullPointerException.
     */
    public boolean intersectsAny(AbstractFlags flags, AbstractFlags extraFlags, AbstractFlags extraFlags2) {
        return intersects(flags.getValue() | extraFlags.getValue() | extraFlags2.getValue());
    }
    
    public boolean isEmpty() {
        return this.value == 0;
    }
    
    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
