/*
 * Article record holding a title, a date and an author; the class has only setters for these
 * fields and no getters.
 */
package app.model;

import io.realm.RealmObject;

import java.util.Date;

public class Article extends RealmObject {
    private String title;

    private Date date;

    private String author;

    public Article() {

    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
