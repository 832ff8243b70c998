package app.model;

import io.realm.RealmObject;

/**
 * Referenced from Settings2; this class exposes no accessors for its fields.
 */
public class Timing extends RealmObject {
    private int rate;

    private int sequence;

    private String code;

    private long created;
    private long updated;

    private long expires;

    private String comment;

    private String token;

    public Timing() {

    }
}
