/*
 * Realm label with a name, a count, an action code and text, all read-only here. A type-105
 * ChatItem with a Tag attached shows as view type 4.
 */
package app.model;

import io.realm.RealmObject;

/**
 * Code has no accessor.
 */
public class Tag extends RealmObject {
    private String code;

    private String name;
    private int count;

    private int action;

    private String text;

    public Tag() {
    }

    public String getName() {
        return this.name;
    }

    public int getCount() {
        return this.count;
    }

    public int getAction() {
        return this.action;
    }

    public String getText() {
        return this.text;
    }
}
