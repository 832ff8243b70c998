/*
 * Base for option entities stored as a versioned key-value string. serialize gathers the common
 * extras and then the subclass entries into one map, and hands that map with getVersion to
 * ParamsParser. deserialize first reads the data version and records it with setLevel2. Only when
 * that version is not newer does it parse the map and pass it to loadExtraEntries. Subclasses add
 * fields by overriding the two entry hooks.
 */
package app.config;

import app.content.ChatCellLayouts;
import app.content.ParamsParser;
import model.Persistable;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractOptions extends ConfigEntity implements Persistable {

    /**
     * Uses ':' and '|' as separators, the same pair every options class in this package uses.
     */
    private static final ParamsParser format = new ParamsParser(":", "|");

    @Override
    public String serialize(int level, ChatCellLayouts.DetailLevel itemSetType) {
        Map<String, Object> pairs = new HashMap<>();
        writeExtras(pairs, level, itemSetType);
        putExtraEntries(pairs, level);
        return ParamsParser.serialize(getVersion(), pairs, level);
    }

    @Override
    protected void deserialize(String text) {
        int dataVersion = getFormat().parseGeneration(text);
        setLevel2(dataVersion);
        // A newer data version than this class knows (above 1) stops here, so every field keeps
        // whatever value it had before.
        if (dataVersion > getVersion()) {
            return;
        }
        Map<String, Object> map = getFormat().parse(text);
        // The second argument here is the data version, not the nesting level that serialize
        // passes to putExtraEntries. Overrides such as TitleOptions therefore compare it against
        // version numbers.
        loadExtraEntries(map, dataVersion);
    }

    @Override
    protected void reset() {
    }

    protected void putExtraEntries(Map<String, Object> map, int level) {
    }

    protected ParamsParser getFormat() {
        return format;
    }

    public int getVersion() {
        return 1;
    }

    protected void loadExtraEntries(Map<String, Object> map, int level) {
    }
}
