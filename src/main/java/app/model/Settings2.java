/*
 * Holds ordering and rating numbers (priority, kind, index, score, weight, level, depth), text
 * (caption, summary, subtitle, hint), a timestamp, a Timing reference and two flags. It also holds
 * a user block of child, nickname, avatar, gender, age and two flag urls. Priority, index, score,
 * weight, timestamp, meta, enabled and visible have no getter. ChatItem holds two of these as
 * parent and child, and Section holds one as its group.
 */
package app.model;

import io.realm.RealmObject;

/**
 * Stored by Realm; none of its fields can be set here.
 */
public class Settings2 extends RealmObject {
    private int priority;
    private int kind;
    private int index;

    private String caption;

    private int score;
    private int weight;
    private int level;
    private int depth;

    private String summary;

    private long timestamp;

    private Timing meta;

    private String subtitle;
    private String hint;

    private boolean enabled;
    private boolean visible;

    /**
     * A plain string, unlike the Settings2 reference that ChatItem keeps under the same name.
     */
    private String child;
    private String nickname;
    private String avatar;
    private int gender;
    private int age;
    private String flagUrl;
    private String countryFlagUrl;

    public Settings2() {

    }

    public int getLevel() {
        return this.level;
    }

    public String getCaption() {
        return this.caption;
    }

    public int getKind() {
        return this.kind;
    }

    public String getSummary() {
        return this.summary;
    }

    public String getHint() {
        return this.hint;
    }

    public int getDepth() {
        return this.depth;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getChild() {
        return child;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public String getFlagUrl() {
        return flagUrl;
    }

    public String getCountryFlagUrl() {
        return countryFlagUrl;
    }
}
