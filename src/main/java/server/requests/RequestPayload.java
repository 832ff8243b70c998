/*
 * JSON entry with uid, data, rt and sign fields; setDataFromEntry stores a nested entry as its
 * string form and ignores null.
 */
package server.requests;

import com.daltador.alive.common.serialization.JsonEntry;

public class RequestPayload extends JsonEntry {
    public void setUid(String value) {
        put("uid", value);
    }

    public void setDataFromEntry(JsonEntry entry) {
        if (entry != null) {
            setData(entry.toString());
        }
    }

    public void setData(String entry) {
        put("data", entry);
    }

    public void setRt(String value) {
        put("rt", value);
    }

    public void setSign(String value) {
        put("sign", value);
    }
}
