package app.model;

import io.realm.RealmObject;

/**
 * Stored by Realm; only step, end and endLabel can be read back here.
 */
public class Range extends RealmObject {
    private int start;
    private int end;

    private String startLabel;

    private String endLabel;

    private int step;
    private int limit;

    public Range() {

    }

    public int getStep() {
        return step;
    }

    public String getEndLabel() {
        return endLabel;
    }

    public int getEnd() {
        return end;
    }
}
