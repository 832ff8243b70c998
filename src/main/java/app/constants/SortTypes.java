/*
 * Holds the sort type codes in two static collections filled once at class load: a set of 2, 3 and
 * 4 for membership checks, and a list of the same three codes in the order 3, 2, 4.
 */
package app.constants;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Valid sort types and an ordered list of them.
 */
public abstract class SortTypes {

    public static final Set<Integer> validTypes ;
    public static final List<Integer> orderedTypes;

    static {
        validTypes = new HashSet<>();
        validTypes.add(2);
        validTypes.add(3);
        validTypes.add(4);

        orderedTypes = new ArrayList<>();
        orderedTypes.add(3);
        orderedTypes.add(2);
        orderedTypes.add(4);
    }

}
