// Stand-in for Realm (io.realm), whose native core does not load on the JVM: a small in-memory
// replacement. Each configuration (file name) has its own store that keeps, for the life of the
// process, the objects the code creates or copies in, and answers queries over their fields.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Conditions are joined by AND unless or() stands between them; AND binds tighter than OR, and
 * beginGroup()/endGroup() bracket a part of the query.
 */
public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    /** Each level: a list of OR-joined conjunctions. */
    private final List<List<List<Predicate<Object>>>> groups = new ArrayList<>();
    private String sortField;
    private Sort sortOrder;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        groups.add(newGroup());
    }

    private static List<List<Predicate<Object>>> newGroup() {
        List<List<Predicate<Object>>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        return group;
    }

    private RealmQuery<E> add(Predicate<Object> predicate) {
        List<List<Predicate<Object>>> group = groups.get(groups.size() - 1);
        group.get(group.size() - 1).add(predicate);
        return this;
    }

    private static Predicate<Object> combine(List<List<Predicate<Object>>> group) {
        return object -> {
            for (List<Predicate<Object>> conjunction : group) {
                boolean all = true;
                for (Predicate<Object> p : conjunction) {
                    if (!p.test(object)) {
                        all = false;
                        break;
                    }
                }
                if (all) {
                    return true;
                }
            }
            return false;
        };
    }

    public RealmQuery<E> beginGroup() {
        groups.add(newGroup());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("endGroup() without beginGroup()");
        }
        return add(combine(groups.remove(groups.size() - 1)));
    }

    public RealmQuery<E> or() {
        groups.get(groups.size() - 1).add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    private Field field(String name) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    private RealmQuery<E> compare(String fieldName, Predicate<Object> test) {
        Field field = field(fieldName);
        return add(object -> test.test(read(object, field)));
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return compare(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return compare(fieldName, v -> numberEquals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return compare(fieldName, v -> numberEquals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return compare(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return compare(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return compare(fieldName, v -> !Objects.equals(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return compare(fieldName, v -> !numberEquals(v, value));
    }

    public RealmQuery<E> between(String fieldName, int from, int to) {
        return compare(fieldName, v -> v instanceof Number && ((Number) v).longValue() >= from && ((Number) v).longValue() <= to);
    }

    public RealmQuery<E> between(String fieldName, long from, long to) {
        return compare(fieldName, v -> v instanceof Number && ((Number) v).longValue() >= from && ((Number) v).longValue() <= to);
    }

    public RealmQuery<E> between(String fieldName, Date from, Date to) {
        return compare(fieldName, v -> v instanceof Date && !((Date) v).before(from) && !((Date) v).after(to));
    }

    public RealmQuery<E> lessThan(String fieldName, int value) {
        return compare(fieldName, v -> v instanceof Number && ((Number) v).longValue() < value);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return compare(fieldName, v -> v instanceof Number && ((Number) v).longValue() < value);
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return compare(fieldName, v -> v instanceof Number && ((Number) v).longValue() > value);
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return compare(fieldName, v -> v instanceof Number && ((Number) v).longValue() > value);
    }

    private static boolean numberEquals(Object v, Number value) {
        if (v == null || value == null) {
            return v == value;
        }
        return v instanceof Number && ((Number) v).longValue() == value.longValue();
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        field(fieldName);
        this.sortField = fieldName;
        this.sortOrder = sortOrder;
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> findAll() {
        if (groups.size() != 1) {
            throw new UnsupportedOperationException("Missing endGroup()");
        }
        Predicate<Object> predicate = combine(groups.get(0));
        List<E> matches = new ArrayList<>();
        for (E object : realm.all(clazz)) {
            if (predicate.test(object)) {
                matches.add(object);
            }
        }
        if (sortField != null) {
            matches.sort(comparator(sortField, sortOrder));
        }
        return new RealmResults<>(realm, matches);
    }

    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    public long count() {
        return findAll().size();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static <E> Comparator<E> comparator(String fieldName, Sort sortOrder) {
        Comparator<E> comparator = (a, b) -> {
            Object x = read(a, fieldOf(a.getClass(), fieldName));
            Object y = read(b, fieldOf(b.getClass(), fieldName));
            if (x == null || y == null) {
                return x == null ? (y == null ? 0 : -1) : 1;
            }
            return ((Comparable) x).compareTo(y);
        };
        return sortOrder == Sort.DESCENDING ? comparator.reversed() : comparator;
    }

    private static Field fieldOf(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    static Object read(Object object, Field field) {
        try {
            field.setAccessible(true);
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void write(Object object, Field field, Object value) {
        try {
            field.setAccessible(true);
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
