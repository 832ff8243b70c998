/*
 * JSON-backed chat options: a new instance starts with "st" set to 1, mode reads "mod" with 0 when
 * absent, and language is stored under "lng".
 */
package app.chat.sync;

import com.daltador.alive.common.serialization.JsonEntry;

public class ChatOptions extends JsonEntry {
    public ChatOptions() {
        setState(1);
    }

    public void setState(int state) {
        put("st", state);
    }

    public int getMode() {
        return optInt("mod", 0);
    }

    public void setMode(int mode) {
        put("mod", mode);
    }

    public void setLanguage(String country) {
        put("lng", country);
    }
}
