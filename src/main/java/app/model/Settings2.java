package app.model;

import io.realm.RealmObject;

/**
 * Stored by Realm; only level, caption, kind, summary, hint, depth and subtitle can be read here,
 * and none can be set.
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
     * Realm needs a public no-argument constructor to build instances.
     */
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
}
