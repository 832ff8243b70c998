/*
 * Realm record wrapping a single string value, which can only be read here.
 */
package app.model;

import io.realm.RealmObject;

public class Note extends RealmObject {
    private String value;

    public Note() {

    }

    public String getValue() {
        return this.value;
    }
}
