/*
 * Realm record of a player. Name, score, count and note can be set, and score and count can be
 * read back. The active flag has no accessor in this class.
 */
package app.model;

import io.realm.RealmObject;

public class Player extends RealmObject {
    private String name;

    private int score;

    private boolean active;

    private int count;

    private String note;

    public Player() {

    }

    public int getCount() {
        return count;
    }

    public void setNote(String value) {
        this.note = value;
    }

    public void setCount(int value) {
        this.count = value;
    }

    public void setScore(int value) {
        this.score = value;
    }

    public void setName(String value) {
        this.name = value;
    }

    public int getScore() {
        return score;
    }
}
