/*
 * Realm task with a level, a label and a due date. All three can be set, and setDate writes
 * dueDate, but only the label reads back.
 */
package app.model;

import io.realm.RealmObject;

import java.util.Date;

public class Task2 extends RealmObject {
    private int level;

    private String label;

    private Date dueDate;

    public Task2() {

    }

    public String getLabel() {
        return label;
    }

    public void setLevel(int value) {
        level = value;
    }

    public void setDate(Date value) {
        dueDate = value;
    }

    public void setLabel(String value) {
        label = value;
    }
}
