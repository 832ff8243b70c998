package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * In a type-103 ChatItem, a non-empty description gives view type 3 before the extra list can give
 * 2.
 */
public class Section extends RealmObject {
    private int size;

    private String label;
    private String description;
    private RealmList<Ranking> extra;

    private Settings2 group;

    public Section() {

    }

    public int getSize() {
        return size;
    }

    public String getLabel() {
        return label;
    }

    public RealmList<Ranking> getExtra() {
        return this.extra;
    }

    public Settings2 getGroup() {
        return group;
    }

    public String getDescription() {
        return description;
    }
}
