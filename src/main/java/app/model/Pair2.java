/*
 * Realm record of a rank, a total and two affix strings, with no accessors.
 */
package app.model;

import io.realm.RealmObject;

public class Pair2 extends RealmObject {

    private int rank;

    private int total;

    private String prefix;

    private String suffix;

    public Pair2() {

    }
}
