/*
 * Review with a count, name, rating and tag; only rating and tag can be read, and nothing can be
 * set. ChatItem holds one as its footer.
 */
package app.model;

import io.realm.RealmObject;

/**
 * Stored by Realm.
 */
public class Review extends RealmObject {
    private int count;

    private String name;

    private int rating;

    private int tag;

    public Review() {

    }

    public int getRating() {
        return rating;
    }

    public int getTag() {
        return tag;
    }
}
