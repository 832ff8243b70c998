package app.model;

import io.realm.RealmObject;

/**
 * Stored by Realm; only rating is readable from this class.
 */
public class Review extends RealmObject {
    private int count;

    private String name;

    private int rating;

    public Review() {

    }

    public int getRating() {
        return rating;
    }
}
