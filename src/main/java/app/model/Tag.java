package app.model;

import io.realm.RealmObject;

/**
 * Only name and count can be read; code has no accessor.
 */
public class Tag extends RealmObject {
    private String code;

    private String name;
    private int count;

    public Tag() {
    }

    public String getName() {
        return this.name;
    }

    public int getCount() {
        return this.count;
    }
}
