/*
 * A mutable record of an id, type, group, version, order, path and meaning, filled and read
 * through plain setters and getters. Its id is what it exposes through the IEntry contract. No
 * setter validates its input.
 */
package app.entries2;

import com.daltador.alive.common.data_access_layer.providers.IEntry;

public class MetaEntry implements IEntry {
    private int groupId;
    private String path;
    private int version;
    private int order;
    /**
     * Every int field starts at zero, and path and meaning start as null. A reader that runs
     * before the setters gets those defaults.
     */
    private int id;
    private int type;
    private String meaning;

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getPath() {
        return this.path;
    }

    public int getOrder() {
        return this.order;
    }

    @Override
    public int getId() {
        return this.id;
    }

    public String getMeaning() {
        return this.meaning;
    }

    public int getType() {
        return this.type;
    }

    public int getVersion() {
        return this.version;
    }

    public int getGroupId() {
        return this.groupId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
