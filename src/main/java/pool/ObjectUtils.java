/*
 * Static helpers over java.util.Objects; toStringOrDefault returns defaultValue when obj is null,
 * otherwise obj.toString().
 */
package pool;

import java.util.Objects;

public abstract class ObjectUtils {
    


    /**
     * The varargs array is hashed element by element.
     */
    public static int hash(Object... values) {
        return Objects.hash(values);
    }

    public static boolean areEqual(Object obj1, Object obj2) {
        return Objects.equals(obj1, obj2);
    }

    public static String toStringOrDefault(Object obj, String defaultValue) {
        if (obj != null) {
            defaultValue = obj.toString();
        }
        return defaultValue;
    }
}
