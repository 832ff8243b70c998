/*
 * Int-valued flag constants with a lookup by value. The static block finds every static FlagSet
 * field by reflection and records it under its value, so fromValue returns the shared constant for
 * a known value and a new object for any other. or and orAll combine plain ints rather than
 * FlagSets. Equality and hashing look only at value, so a constant and an equal new object still
 * compare equal.
 */
package app.content;

import android.util.SparseArray;

import com.daltador.alive.help_classes.LogHelper;

import java.lang.reflect.Field;

@SuppressWarnings("All")
public class FlagSet {

    public static final FlagSet NONE = new FlagSet(0);
    public static final FlagSet BIT_1 = new FlagSet(1);
    public static final FlagSet BIT_2 = new FlagSet(2);;
    public static final FlagSet BIT_4 = new FlagSet(4);
    /**
     * Composite values: 4 | 1 = 5 and 2 | 4 = 6. They depend on BIT_1, BIT_2 and BIT_4 being set
     * above, because static fields are initialised in declaration order.
     */
    public static final FlagSet BIT_5 = new FlagSet(BIT_4.or(BIT_1));
    public static final FlagSet BIT_6 = new FlagSet(BIT_2.or(BIT_4));;
    public static final FlagSet BIT_8 = new FlagSet(8);
    public static final FlagSet BIT_16 = new FlagSet(16);
    public static final FlagSet BIT_32 = new FlagSet(32);

    public static final FlagSet BIT_64 = new FlagSet(64);

    public static final FlagSet BIT_128 = new FlagSet(128);
    public static final FlagSet BIT_256 = new FlagSet(256);
    public static final FlagSet BIT_512 = new FlagSet(512);
    public static final FlagSet BIT_1024 = new FlagSet(1024);
    public static final FlagSet BIT_2048 = new FlagSet(2048);
    public static final FlagSet BIT_4096 = new FlagSet(4096);
    public static final FlagSet BIT_8192 = new FlagSet(8192);
    public static final FlagSet BIT_16384 = new FlagSet(16384);
    public static final FlagSet BIT_32768 = new FlagSet(32768);
    public static final FlagSet BIT_65536 = new FlagSet(65536);
    public static final FlagSet BIT_131072 = new FlagSet(131072);
    public static final FlagSet BIT_262144 = new FlagSet(262144);;
    public static final FlagSet BIT_524288 = new FlagSet(524288);
    public static final FlagSet BIT_1048576 = new FlagSet(1048576);

    /*
     * The names the config and quiz classes use, one bit each; ZERO is "nothing set". They are the
     * same objects as the BIT_ constants, so fromValue and == agree for them.
     */
    public static final FlagSet ZERO = NONE;
    public static final FlagSet PRIMARY = BIT_1;
    public static final FlagSet SECONDARY = BIT_2;
    public static final FlagSet TERTIARY = BIT_4;
    public static final FlagSet ALTERNATE = BIT_8;
    public static final FlagSet FIRST = BIT_16;
    public static final FlagSet LAST = BIT_32;
    public static final FlagSet COMBINED = BIT_64;
    public static final FlagSet MIXED = BIT_128;
    public static final FlagSet FULL = BIT_256;
    public static final FlagSet CHAIN = BIT_512;
    public static final FlagSet PART = BIT_1024;
    /** The default list bounds: the first and second items, as in ValueSet.ORDER_DEFAULT. */
    public static final FlagSet DEFAULT_FIRST = PRIMARY;
    public static final FlagSet DEFAULT_SECOND = SECONDARY;
    /** The default mode: the primary one. */
    public static final FlagSet DEFAULT = PRIMARY;

    /**
     * Declared after every constant, so the static block below finds all of them already assigned.
     */
    private static final SparseArray BY_VALUE = new SparseArray();

    public final int value;

    // Registers every declared FlagSet constant by its value.
    static {
        Field[] fields = FlagSet.class.getDeclaredFields();
        try {
            for (Field f : fields) {
                // Aliases such as PRIMARY hold the same object as BIT_1, so the repeated put
                // stores the same entry under the same key.
                if (f.getType().equals(FlagSet.class)) {
                    FlagSet item = (FlagSet) f.get(null);
                    BY_VALUE.put(item.value, item);
                }
            }
        }
        catch (Exception excp) {
            // A failure is only logged; constants registered before it stay, and any later ones
            // are missing, so fromValue then builds new objects for their values.
            LogHelper.error(excp);
        }
    }

    private FlagSet(int val) {
        this.value = val;
    }

    /**
     * fromValue(5) returns BIT_5 itself, while fromValue(3) returns a new FlagSet on each call;
     * use equals or isSame rather than == for such values.
     */
    public static FlagSet fromValue(int val) {
        FlagSet obj = (FlagSet)BY_VALUE.get(val);
        return obj == null ? new FlagSet(val) : obj;
    }

    public boolean isSame(FlagSet other) {
        return this.value == other.value;
    }

    /**
     * Returns the combined int, not a FlagSet; pass it to fromValue to get an object.
     */
    public int or(FlagSet other) {
        return this.value | other.value;
    }

    /**
     * With no arguments it returns this value unchanged.
     */
    public int orAll(FlagSet... other) {
        int seed = this.value;
        for (FlagSet item : other)
            seed |= item.value;
        return seed;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || getClass() != obj.getClass()) return false;
        FlagSet other = (FlagSet)obj;
        return this.value == other.value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
