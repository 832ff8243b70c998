package app.model;

import io.realm.RealmObject;

import java.util.Date;

/**
 * Stored by Realm; every field has a getter and a setter. The fields carry the stored names that
 * LocalDataHelper's song queries use (path, song, duration, size, date).
 */
public class Post extends RealmObject {
    private String title;

    private String song;
    private String path;

    private int duration;

    private long size;

    private boolean published;

    private int rating;

    private Date date;

    public Post() {
    }

    public Date getCreated() {
        return date;
    }

    public int getViews() {
        return duration;
    }

    public int getRating() {
        return rating;
    }

    public boolean isPublished() {
        return published;
    }

    public String getBody() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return song;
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
        this.path = value;
    }

    public void setViews(int value) {
        this.duration = value;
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
     * Writes the date field, which is read back through getCreated rather than a getDate.
     */
    public void setDate(Date value) {
        this.date = value;
    }

    public void setSubtitle(String value) {
        this.song = value;
    }
}
