package com.daltador.alive.common.retrofit;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands a list of response beans on typed as one of the interfaces the beans implement, so
 * callers do not depend on the nested bean classes.
 */
public class IListCreateUtils {

    /** A new list with the same items in the same order; null gives an empty list. */
    public static <T> List<T> createList(List<? extends T> list) {
        List<T> result = new ArrayList<>();
        if (list != null) result.addAll(list);
        return result;
    }

    /** A list of the one item; null gives an empty list. */
    public static <T> List<T> createList(T item) {
        List<T> result = new ArrayList<>();
        if (item != null) result.add(item);
        return result;
    }
}
