package com.daltador.alive.common.help_classes.functions;

import com.daltador.alive.common.serialization.JsonEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The small function types the app passes around, and the list helpers built on them. Predicates
 * are IF1 returning Boolean; a null answer counts as false.
 */
public final class Functions {

    public interface IAction {
        void run();
    }

    public interface IAction1<T> {
        void invoke(T value);
    }

    public interface IAction2<T1, T2> {
        void invoke(T1 value1, T2 value2);
    }

    public interface IAction3<T1, T2, T3> {
        void invoke(T1 value1, T2 value2, T3 value3);
    }

    /** A function of no argument giving R. */
    public interface IF<R> {
        R call();
    }

    /** A function of T giving R (the result type comes first). */
    public interface IF1<R, T> {
        R call(T value);
    }

    /** A function of T1 and T2 giving R (the result type comes first). */
    public interface IF2<R, T1, T2> {
        R apply(T1 value1, T2 value2);
    }

    private Functions() {
    }

    private static <T> boolean test(IF1<Boolean, T> predicate, T value) {
        return Boolean.TRUE.equals(predicate.call(value));
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.deepEquals(a, b);
    }

    public static <T> boolean isEmpty(Collection<T> items) {
        return items == null || items.isEmpty();
    }

    public static <T> boolean isNullOrEmpty(Collection<T> items) {
        return items == null || items.isEmpty();
    }

    public static <T> void forEach(List<T> items, IAction1<T> action) {
        if (items == null) return;
        for (T item : items) action.invoke(item);
    }

    /** A new mutable list holding the one value. */
    public static <T> List<T> listOf(T value) {
        List<T> list = new ArrayList<>();
        list.add(value);
        return list;
    }

    public static <T> List<T> asList(T value) {
        return listOf(value);
    }

    public static <T> List<T> toList(T value) {
        return listOf(value);
    }

    /** The comma-separated parts of the text. */
    public static List<String> toList(String text) {
        return splitToList(text);
    }

    public static <T> List<T> singleton(T value) {
        return Collections.singletonList(value);
    }

    /** count copies of the value. */
    public static <T> List<T> newListOf(T value, int count) {
        List<T> list = new ArrayList<>(Math.max(count, 0));
        for (int i = 0; i < count; i++) list.add(value);
        return list;
    }

    /** The comma-separated parts of the text, trimmed, empty ones left out. */
    public static List<String> splitToList(String text) {
        List<String> list = new ArrayList<>();
        if (text == null) return list;
        for (String part : text.split(",")) {
            String trimmed = part.trim();
            if (!trimmed.isEmpty()) list.add(trimmed);
        }
        return list;
    }

    /** The items in their first order, each once. */
    public static <T> List<T> toUniqueList(List<T> items) {
        if (items == null) return new ArrayList<>();
        return new ArrayList<>(new LinkedHashSet<>(items));
    }

    public static <T> T getOrNull(List<T> items, int index) {
        return getOrDefault(items, index, null);
    }

    public static <T> T getAt(List<T> items, int index) {
        return getOrNull(items, index);
    }

    public static <T> T getOrDefault(List<T> items, int index, T fallback) {
        if (items == null || index < 0 || index >= items.size()) return fallback;
        return items.get(index);
    }

    /** The first item that matches, or null. */
    public static <T> T find(List<T> items, IF1<Boolean, T> predicate) {
        if (items != null) {
            for (T item : items) {
                if (test(predicate, item)) return item;
            }
        }
        return null;
    }

    public static <T> T findFirst(List<T> items, IF1<Boolean, T> predicate) {
        return find(items, predicate);
    }

    public static <T> T firstOrNull(List<T> items, IF1<Boolean, T> predicate) {
        return find(items, predicate);
    }

    /** Index of the first item that matches, or -1. */
    public static <T> int indexOf(List<T> items, IF1<Boolean, T> predicate) {
        return findIndex(items, predicate, -1);
    }

    /** Index of the first item that matches, or fallback. */
    public static <T> int findIndex(List<T> items, IF1<Boolean, T> predicate, int fallback) {
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                if (test(predicate, items.get(i))) return i;
            }
        }
        return fallback;
    }

    public static <T> ArrayList<T> filter(Iterable<T> items, IF1<Boolean, T> predicate) {
        ArrayList<T> result = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                if (test(predicate, item)) result.add(item);
            }
        }
        return result;
    }

    public static <R, T> ArrayList<R> map(Iterable<T> items, IF1<R, T> function) {
        ArrayList<R> result = new ArrayList<>();
        if (items != null) {
            for (T item : items) result.add(function.call(item));
        }
        return result;
    }

    /** The function applied to one entry; null stays null. */
    public static <R, T extends JsonEntry> R map(T value, IF1<R, T> function) {
        return value == null ? null : function.call(value);
    }

    public static <R, T> List<R> mapToList(List<T> items, IF1<R, T> function) {
        return map(items, function);
    }

    /** The results that are not null. */
    public static <R, T> List<R> mapNotNull(Collection<T> items, IF1<R, T> function) {
        List<R> result = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                R value = function.call(item);
                if (value != null) result.add(value);
            }
        }
        return result;
    }

    public static <K, V, T> Map<K, V> toMap(List<T> items, IF1<K, T> key, IF1<V, T> value) {
        Map<K, V> map = new HashMap<>();
        if (items != null) {
            for (T item : items) map.put(key.call(item), value.call(item));
        }
        return map;
    }

    /** Compares with the comparer when other is of self's class; otherwise false. */
    public static <T> boolean compareIfSameType(T self, Object other, IF2<Boolean, T, T> comparer) {
        if (self == null || other == null || self.getClass() != other.getClass()) return false;
        @SuppressWarnings("unchecked") T same = (T) other;
        return Boolean.TRUE.equals(comparer.apply(self, same));
    }

    public static <T> boolean compareSameType(T self, Object other, IF2<Boolean, T, T> comparer) {
        return compareIfSameType(self, other, comparer);
    }

    public static <T> boolean matchBy(T self, Object other, IF2<Boolean, T, T> comparer) {
        return compareIfSameType(self, other, comparer);
    }

    /** Runs the action on the fragment when it is of the given type. */
    public static <T> void forFragment(Object fragment, Class<T> type, IAction1<T> action) {
        if (type.isInstance(fragment)) action.invoke(type.cast(fragment));
    }
}
