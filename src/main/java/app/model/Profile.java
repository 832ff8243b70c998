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

    public String getPath() {
        return path;
    }

    /**
     * The live room: path is its play url, level the host's uid and bio the host's avatar, as
     * ActivityLivePlay.createLivePlayIntentBasic takes them.
     */
    public String getRoomId() {
        return path;
    }

    public int getRoomType() {
        return level;
    }

    public String getRoomKey() {
        return bio;
    }

    public int getLiveType() {
        return level;
    }

    public String getCoverUrl() {
        return bio;
    }

    public String getTitle() {
        return nickname;
    }
}
