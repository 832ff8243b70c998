/*
 * Title options built on AbstractOptions, adding a title type, a title text and two flags through
 * the entry hooks. Writing puts all four values with putValue. Reading fills them only for data
 * version 1, using CORRECT_ANSWER, an empty text and false as fallbacks.
 */
package app.config;

import app.content.ChatCellLayouts;
import model.Persistable;
import com.daltador.alive.common.entities.interfaces.INotifier;

import java.util.Map;

public class TitleOptions extends AbstractOptions implements Persistable {

    private ChatCellLayouts.TitleType type;
    private String title;
    private boolean asTitle;
    private boolean isTitleForAll;

    public static TitleOptions create(INotifier notifier, String data) {
        return ConfigEntity.initWithText(new TitleOptions(), notifier, data);
    }

    @Override
    protected void reset() {
        // The base reset does nothing, so only type is restored and the other three fields keep
        // their values.
        super.reset();
        type = ChatCellLayouts.TitleType.CORRECT_ANSWER;
    }

    @Override
    protected void putExtraEntries(Map<String, Object> map, int level) {
        super.putExtraEntries(map, level);
        // All four entries are written with putValue, with no comparison against a default value.
        putValue(map, "Type", type);
        putValue(map, "Title", title);
        putValue(map, "AsTitle", asTitle);
        putValue(map, "IsTitleForAll", isTitleForAll);
    }

    @Override
    protected void loadExtraEntries(Map<String, Object> map, int level) {
        super.loadExtraEntries(map, level);
        // The level argument is the data version passed by AbstractOptions.deserialize, so the
        // fields load only for version-1 text.
        if (level == 1) {
            type = readValue(map, "Type", ChatCellLayouts.TitleType.CORRECT_ANSWER, ChatCellLayouts.TitleType.class);
            title = readValue(map, "Title", "", String.class);
            asTitle = readValue(map, "AsTitle", Boolean.FALSE, Boolean.class);
            isTitleForAll = readValue(map, "IsTitleForAll", Boolean.FALSE, Boolean.class);
        }
    }
}
