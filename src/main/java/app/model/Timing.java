/*
 * Holds a rate, a sequence, a code, three long time values, a comment, a token, a child count and
 * a stats string; only child and stats have getters.
 */
package app.model;

import io.realm.RealmObject;

/**
 * Referenced from Settings2 and Section.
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

    private int child;
    private String stats;

    public Timing() {

    }

    public int getChild() {
        return child;
    }

    public String getStats() {
        return stats;
    }
}
