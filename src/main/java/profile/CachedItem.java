/*
 * Data holder for a cached value stored under a uuid, with a row id, a state and a millisecond
 * timestamp, exposed to the data-access layer as an IEntry. It can be filled through setters or
 * built in one step by either constructor.
 */
package profile;

import com.daltador.alive.common.data_access_layer.providers.IEntry;

public class CachedItem implements IEntry {

    private int id;
    private int state;
    private String uuid;
    private String data;
    private long time;

    /**
     * Leaves every field at its Java default, 0 or null, for filling through the setters.
     */
    public CachedItem() {
    }

    public long getTime() {
        return time;
    }

    public String getUuid() {
        return uuid;
    }

    public String getData() {
        return data;
    }

    @Override
    public int getId() {
        return id;
    }

    public int getState() {
        return state;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public CachedItem(int id, int state, String uuid, String data, long time){
             this.id = id;
             this.state = state;
             this.uuid = uuid;
             this.data = data;
             this.time = time;
    }

    /**
     * Sets id to -1 and state to 0, and stamps the current wall-clock time in milliseconds.
     */
    public CachedItem(String uuid, String data){
        this(-1,0, uuid, data, System.currentTimeMillis());
    }

}
