/*
 * Stores a ParagraphOptions under ExtraKey.Options, parsed from the "Word" parameter or built as a
 * default when the key is absent. toMap writes it back under "Word" one scheme level deeper. reset
 * sets the order to the ordinal of FieldType.WORD.
 */
package app.content;

import app.config.ConfigEntity;
import app.config.ParagraphOptions;

import com.daltador.alive.common.entities.MembersArray;

import java.util.Map;

public class WordOptionsEntity extends OptionsEntityBase {
    public WordOptionsEntity(int typeId, int id, int version, int category, int flags, int status,
                             String text1, String name, String text2, String text3, String extraData, String remarks, int number, String deleted, String text4, String text5) {
        super(typeId, id, version, category, flags, status,
                text1, name, text2, text3, extraData, remarks, number, deleted, text4, text5);
    }

    @Override
    protected Map toMap(int schemeVersion, ChatCellLayouts.DetailLevel level) {
        Map result = super.toMap(schemeVersion, level);
        // The Options value is read as a ConfigEntity for serializing; for example, scheme 1
        // writes it at 2.
        ConfigEntity options = (ConfigEntity) getExtra(ExtraKey.Options);

        result.put("Word", options.serialize(schemeVersion + 1, level));
        return result;
    }

    @Override
    protected void fillFields(Map params, MembersArray.Fields fields) {
        super.fillFields(params, fields);
        ParagraphOptions options;

        // Because the check is containsKey, a key that is present always takes the parsing branch,
        // even if its value is null.
        if (params.containsKey("Word")) {
            options = ParagraphOptions.create(this, (String) params.get("Word"));
        } else
            options = ParagraphOptions.createDefault(this);
        fields.put(ExtraKey.Options, options);
    }

    @Override
    protected void reset() {
        super.reset();
        setOrder(ChatCellLayouts.FieldType.WORD.ordinal());
    }
}
