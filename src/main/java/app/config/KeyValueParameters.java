/*
 * Holds one key string and one value string, read and written as a versioned map with ':' and '?'
 * as delimiters. The empty string is the default for both fields when serializing, reading and
 * resetting.
 */
package app.config;

import com.daltador.alive.common.entities.interfaces.INotifier;

import app.content.ChatCellLayouts;
import app.content.ParamsParser;

import java.util.HashMap;
import java.util.Map;

public class KeyValueParameters extends ConfigEntity {

    private static final ParamsParser delimiters = new ParamsParser(":", "?");
    private String key;
    private String value;

    private KeyValueParameters() {
    }

    public static KeyValueParameters create(INotifier notifier, String text) {
        return ConfigEntity.initWithText(new KeyValueParameters(), notifier, text);
    }

    protected ParamsParser getDelimiters() {
        return delimiters;
    }

    public int getVersion() {
        return 1;
    }

    @Override
    public String serialize(int depth, ChatCellLayouts.DetailLevel details) {
        HashMap<String, String> map = new HashMap<>();
        writeExtras(map, depth, details);
        putIfChanged(map, "Key", key, "");
        putIfChanged(map, "Value", value, "");
        return ParamsParser.serialize(getVersion(), map, depth);
    }

    @Override
    protected void deserialize(String data) {
        ParamsParser delimiters = getDelimiters();
        int version = delimiters.parseVersion(data);
        setLevel2(version);
        if (version <= getVersion()) {
            Map<String, String> map = delimiters.parse(data);
            switch (version) {
                case 1: {
                    // A missing Key or Value reads back as the empty string, which matches what
                    // reset sets.
                    key = readValue(map, "Key", "", String.class);
                    value = readValue(map, "Value", "", String.class);
                }
                break;
            }
        }
    }

    @Override
    protected void reset() {
        key = "";
        value = "";
    }

    /**
     * Only the key has a getter, so the value is reachable only through serialize.
     */
    public String getKey() {
        return key;
    }
}
