/*
 * Fixed id sets matched by exact string: isKnownId accepts the eight ids in KNOWN_IDS, isFixedId
 * the four in FIXED_IDS, and isRootId only "2112" and "10".
 */
package chat.message;

import java.util.HashSet;
import java.util.Set;

public abstract class SpecialIds {
    private static final Set KNOWN_IDS;
    private static final Set FIXED_IDS;
    private static final Set BASE_IDS;

    static {
        KNOWN_IDS = new HashSet();
        FIXED_IDS = new HashSet();
        BASE_IDS = new HashSet();

        BASE_IDS.add("2112");
        BASE_IDS.add("10");
        BASE_IDS.add("1234");
        BASE_IDS.add("1007");

        KNOWN_IDS.add("1911");
        KNOWN_IDS.add("1002");
        KNOWN_IDS.add("1000");
        KNOWN_IDS.add("1001");
        // Every base id is also known; FIXED_IDS holds the same four values as BASE_IDS.
        KNOWN_IDS.addAll(BASE_IDS);

        FIXED_IDS.add("2112");
        FIXED_IDS.add("1234");
        FIXED_IDS.add("1007");
        FIXED_IDS.add("10");
    }

    public static boolean isRootId(String id) {
        // A null id throws NullPointerException in compareTo, while the set lookups return false
        // for it.
        return ("2112".compareTo(id) == 0 || "10".compareTo(id) == 0);
    }

    public static boolean isFixedId(String id) {
        return FIXED_IDS.contains(id);
    }

    public static boolean isKnownId(String id) {
        return KNOWN_IDS.contains(id);
    }
}
