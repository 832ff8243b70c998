/*
 * Realm record of a region with an average, a min and a max value, an offset and limit pair, and
 * two naming strings, alias and zone. Every field has a setter, but only offset and limit have
 * getters.
 */
package app.model;

import io.realm.RealmObject;

public class Location2 extends RealmObject {
    private String region;

    private int average;
    private int min;
    private int max;

    private int offset;
    private int limit;

    private String alias;
    private String zone;

    public Location2() {

    }

    public int getOffset() {
        return offset;
    }

    public int getLimit() {
        return limit;
    }

    public void setZone(String val) {
        this.zone = val;
    }

    public void setAlias(String val) {
        this.alias = val;
    }

    public void setRegion(String val) {
        this.region = val;
    }

    public void setOffset(int val) {
        this.offset = val;
    }

    public void setLimit(int val) {
        this.limit = val;
    }

    public void setAverage(int val) {
        this.average = val;
    }

    public void setMin(int val) {
        this.min = val;
    }

    public void setMax(int value) {
        this.max = value;
    }
}
