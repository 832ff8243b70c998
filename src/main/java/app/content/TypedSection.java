/*
 * Adds a typed section to the options entity. It records a SectionType and a configuration entity
 * built for that type in the parsed fields, and writes both back into the parameter map. The type
 * is stored by its ordinal as text.
 */
package app.content;

import app.config.ConfigEntity;
import app.config.ElementFactory;
import app.entries2.NamedEntry;
import com.daltador.alive.common.entities.MembersArray;

import java.util.Map;

public class TypedSection extends OptionsEntityBase implements NamedEntry
{
    //region Construct
    public TypedSection(
        final int   id,
        final int   type,
        final int   flags,
        final int   version,
        final int   order,
        final int   parent,
        final String name,
        final String title,
        final String description,
        final String link,
        final String data,
        final String managerClass,
        final int   resources,
        final String lessonClass,
        final String altText,
        final String meaning)
    {
        super(id, type, flags, version, order, parent, name, title, description, link, data, managerClass, resources, lessonClass, altText, meaning);
    }
    //endregion

    //region Enumerations
    public enum SectionType // serialized by ordinal, do not change ordinal keys, add new at end
    {
        /**
         * Ordinal 0, used when the text has no "Type" key.
         */
        NONE,

        GAME
    }
    //endregion

    //region Overloaded Methods
    //region Protected Methods
    //region SetField Operation
    @Override
    protected void reset()
    {
        super.reset();

        // The AUDIO ordinal replaces the order set by the parent reset.
        setOrder(ChatCellLayouts.MediaKind.AUDIO.ordinal());
    }
    //endregion

    //region Content
    @Override
    protected Map toMap(int level, ChatCellLayouts.DetailLevel detail)
    {
        // The inherited map is extended; the type and params are added only once the fields exist.
        Map elementParams = super.toMap(level, detail);

        if(isCreated())
        {
            // For example GAME is written as "1".
            String type = String.valueOf(((SectionType) getExtra(ExtraKey.Type)).ordinal());
            elementParams.put("Type", type);

            ConfigEntity config = (ConfigEntity) getExtra(ExtraKey.Params);

            // The nested config is serialized one level deeper than this map.
            String params = config.serialize(level + 1, detail);

            elementParams.put("Params", params);
        }

        return elementParams;
    }

    @Override
    protected void fillFields(Map elementParams, MembersArray.Fields iFields)
    {
        super.fillFields(elementParams, iFields);

        SectionType type;

        // A missing "Type" key yields NONE.
        if(elementParams.containsKey("Type"))
            type = SectionType.values()[Integer.parseInt((String) elementParams.get("Type"))];
        else
            type = SectionType.NONE;

        iFields.put(ExtraKey.Type, type);

        // A missing "Params" key yields empty text.
        String params = elementParams.containsKey("Params")
            ?   (String) elementParams.get("Params")
            :   "";

        // The factory builds the params entity for the chosen type, with this section as its
        // owner.
        ConfigEntity entity = ElementFactory.create(this, params, type);

        iFields.put(ExtraKey.Params, entity);
    }
    //endregion
    //endregion
    //endregion
}
