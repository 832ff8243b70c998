/*
 * Realm section that groups a list of Ranking extras and a list of Note images with a Settings2
 * group, a Tag owner and a Timing header. It also keeps a size, label, description, id, tag, title
 * and cover url, all read-only here. On type-103 ChatItems its contents pick the view type: a
 * non-empty description gives 3, otherwise a non-empty extra list gives 2, otherwise 1.
 */
package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class Section extends RealmObject {
    private int size;

    private String label;
    private String description;
    private RealmList<Ranking> extra;

    private Settings2 group;

    private int id;
    private int tag;
    private String title;
    private String coverUrl;
    private RealmList<Note> images;
    private Tag owner;
    private Timing header;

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

    public int getId() {
        return id;
    }

    public int getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public RealmList<Note> getImages() {
        return images;
    }

    public Tag getOwner() {
        return owner;
    }

    public Timing getHeader() {
        return header;
    }
}
