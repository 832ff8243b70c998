/*
 * Static type tables: BASIC_TYPES holds the values of TYPES, EXTENDED_TYPES adds 4 and 7, and
 * normalizeType folds the basic types into 0.
 */
package chat.message;

import java.util.HashSet;
import java.util.Set;

public abstract class MessageTypes {
    /** Type bits that the message models test; the same bits as in {@link MessageFlags}. */
    public static final int AUDIO = MessageFlags.AUDIO;
    public static final int LOCALIZED = MessageFlags.LOCALIZED;
    public static final int RELEASE = MessageFlags.RELEASE;
    public static final int TRANSLATED = MessageFlags.TRANSLATED;

    public static int[] TYPES = new int[]{0, 1, 3, 6, 2};
    public static Set BASIC_TYPES = new HashSet();
    public static Set EXTENDED_TYPES = new HashSet();

    static {
        for (int type : TYPES) {
            BASIC_TYPES.add(type);
        }
        // The basic set is copied first, so every basic type is also extended.
        EXTENDED_TYPES.addAll(BASIC_TYPES);
        EXTENDED_TYPES.add(Integer.valueOf(4));
        EXTENDED_TYPES.add(Integer.valueOf(7));
    }

    public static boolean isBasicType(int type) {
        // The int is boxed to Integer, matching the Integer elements added in the static block.
        return BASIC_TYPES.contains(type);
    }

    public static boolean isExtendedType(int type) {
        return EXTENDED_TYPES.contains(type);
    }

    public static int normalizeType(int type) {
        // Returns 4 and 7 unchanged, maps any value in TYPES to 0 and returns anything else as it
        // is: 3 gives 0, 7 gives 7 and 5 gives 5.
        if (type == 4) {
            return type;
        }
        if (type == 7) {
            return type;
        }
        for (int i : TYPES) {
            if (i == type)
                return 0;
        }
        return type;
    }
}
