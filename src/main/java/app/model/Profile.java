package app.model;

import io.realm.RealmObject;

/**
 * A ChatItem of type 102 gets view type 3 whenever one of these is attached, whatever its
 * contents.
 */
public class Profile extends RealmObject {
    private int level;

    private String path;

    private String url;

    private long timestamp;

    private String nickname;
    private String bio;

    private int count;

    public Profile() {

    }

    public int getLevel() {
        return level;
    }

    public String getBio() {
        return bio;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUrl() {
        return url;
    }
}
