/*
 * Range with start and end bounds, two labels, a step and a limit, plus a count, a charm and an
 * icon url. Start, startLabel and limit have no getter. ChatItem exposes one of these through
 * getStats.
 */
package app.model;

import io.realm.RealmObject;

/**
 * Stored by Realm.
 */
public class Range extends RealmObject {
    private int start;
    private int end;

    private String startLabel;

    private String endLabel;

    private int step;
    private int limit;

    private int count;
    private int charm;
    private String iconUrl;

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

    public int getCount() {
        return count;
    }

    public int getCharm() {
        return charm;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
