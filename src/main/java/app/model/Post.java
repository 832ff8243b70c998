package app.model;

import io.realm.RealmObject;

import java.util.Date;

/**
 * Stored by Realm; every field has a getter and a setter, and only created has a setter of a
 * different name.
 */
public class Post extends RealmObject {
    private String title;

    private String subtitle;
    private String body;

    private int views;

    private long size;

    private boolean published;

    private int rating;

    private Date created;

    public Post() {
    }

    public Date getCreated() {
        return created;
    }

    public int getViews() {
        return views;
    }

    public int getRating() {
        return rating;
    }

    public boolean isPublished() {
        return published;
    }

    public String getBody() {
        return body;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Size is a long, unlike the int view count and rating.
     */
    public long getSize() {
        return size;
    }

    public void setPublished(boolean value) {
        this.published = value;
    }

    public void setBody(String value) {
        this.body = value;
    }

    public void setViews(int value) {
        this.views = value;
    }

    public void setRating(int value) {
        this.rating = value;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public void setSize(long value) {
        this.size = value;
    }

    /**
     * Writes the created field, which is read back through getCreated rather than a getDate.
     */
    public void setDate(Date value) {
        this.created = value;
    }

    public void setSubtitle(String value) {
        this.subtitle = value;
    }
}
