/*
 * Wraps a chat message object and caches its "pmsg" text and "puid" poster id on first read.
 */
package app.feed2;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

class ChatMessageEntry extends JsonEntry {

    private String message;
    private String posterId;

    ChatMessageEntry(JSONObject source) {
        super(source);
    }

    String getMessage(){
        if(message == null)
            message = optString("pmsg", "");
        return message;
    }

    public String getPosterId(){
        if(posterId == null)
            posterId = optString("puid");
        return posterId;
    }
}
