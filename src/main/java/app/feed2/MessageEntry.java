/*
 * Amount entry that also carries message text under "txt".
 */
package app.feed2;

import org.json.JSONObject;

public class MessageEntry extends AmountEntry {

    MessageEntry(JSONObject source) {
        super(source);
    }

    public String getText(){ return optString("txt");}
}
