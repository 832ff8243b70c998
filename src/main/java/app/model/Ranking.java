/*
 * Realm entry with three text slots, a rank, an action code, a link, an image url and a title, all
 * read-only here. ChatItem.getItemType reads it on type-101 records: an empty first slot gives
 * view type 1, and any other value gives 2.
 */
package app.model;

import io.realm.RealmObject;

public class Ranking extends RealmObject {
    private String first;

    private String second;
    private String third;

    private int rank;

    private int action;
    private String url;
    private String imageUrl;
    private String title;

    public Ranking() {

    }

    public int getRank() {
        return rank;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }

    public String getThird() {
        return third;
    }

    public int getAction() {
        return action;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }
}
