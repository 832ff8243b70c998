/*
 * JSON request body with setters for touid (the target uid), st (the state value from
 * BlockListManager) and ct.
 */
package app.blocklist;

import com.daltador.alive.common.serialization.JsonEntry;

public class BlockRequestBody extends JsonEntry {

    public void setToUid(String uuid) {
        put("touid", uuid);
    }

    public void setState(int state) {
        put("st", state);
    }

    public void setContentType(String ct) {
        put("ct", ct);
    }
}
