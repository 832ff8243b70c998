/*
 * Keeps an entity's fields in a parameter text, parsed lazily into a MembersArray keyed by
 * MemberField. The init action parses generation-1 text through applyParams, records the
 * generation with setLevel and clears the text. getText(scheme, level) then rebuilds the text from
 * the members through buildMap and fillParams. onChanged resets the array. Subclasses supply
 * copyInstance, which clone returns.
 */
package app.content;

import app.entries2.NamedEntry;

import com.daltador.alive.common.entities.MembersArray;
import com.daltador.alive.common.entities.interfaces.INotifier;

import java.util.HashMap;
import java.util.Map;

public abstract class MembersEntity extends IndexedEntity implements NamedEntry, INotifier {
    /**
     * Both constructors build this array with the same loadFields action, so a copy also parses
     * lazily from its own text.
     */
    private final MembersArray members;
    private boolean dirty;


    protected MembersEntity(int typeId) {
        super(typeId);
        members = new MembersArray(MemberField.class, new MembersArray.IActionInit() {
            @Override
            public void execute(MembersArray.Fields fields) {
                loadFields(fields);
            }
        });
    }



    // Parses the stored text into the members once they are first needed.
    private void loadFields(MembersArray.Fields fields) {
        int version = ParamsParser.DEFAULT.parseGeneration(getText());
        setLevel(version);
        // With IndexedEntity's getLevel2 of 1, generation 1 is parsed, a higher generation is left
        // as text, and 0 or a negative value throws.
        if (version <= getLevel2()) {
            switch (version) {
                case 1:
                    applyParams(ParamsParser.DEFAULT.parse(getText()), fields);
                    break;
                default:
                    throw new IllegalArgumentException("parameters version");
            }
            // The text is cleared only after a parse succeeds, because the members now hold the
            // values. Text that was too new is kept so it can be written back.
            clearText();
        }
    }



    @Override
    public MembersEntity clone() {
        return copyInstance();
    }





    protected Object getMember(MemberField field) {
        return members.getCast(field);
    }
    protected Map buildMap(int schemeVersion, ChatCellLayouts.DetailLevel level) {
        // The map starts from fillParams, which adds nothing here.
        Map result = new HashMap();
        fillParams(result, schemeVersion, level);

        return result;
    }

    /**
     * Once the members exist, the text is rebuilt from them. Otherwise, or when the text was too
     * new to parse, the stored text is returned unchanged, so an entity that was never read writes
     * back its original text.
     */
    public final String getText(int schemeVersion, ChatCellLayouts.DetailLevel level) {
        // isCreated returns a Boolean that is unboxed here. getLevel is the generation that
        // loadFields recorded.
        if (isCreated() && getLevel() <= getLevel2()) {
            // The header carries getLevel2, not schemeVersion; schemeVersion only reaches
            // fillParams. For example, serialize passes scheme 1.
            return ParamsParser.serialize(getLevel2(), buildMap(schemeVersion, level), 1);
        } else
            return getText();
    }


    protected abstract MembersEntity copyInstance();

    protected void applyParams(Map params, MembersArray.Fields fields) {
    }

    protected Boolean isCreated() {
        return members.isCreated();
    }

    public boolean isDirty() {
        return dirty;
    }

    protected void fillParams(Map target, int schemeVersion, ChatCellLayouts.DetailLevel level) {
    }

    protected void setMember(MemberField field, Object value) {
        members.put(field, value);
    }



    @Override
    protected void onChanged() {
        members.reset();
    }

    @Override
    protected void reset() {
        super.reset();
    }

    @Override
    public final String serialize(ChatCellLayouts.DetailLevel level) {
        // Always uses parameter scheme 1.
        return getText(1, level);
    }

    public MembersEntity(IndexedEntity source) {
        super(source);
        members = new MembersArray(MemberField.class, new MembersArray.IActionInit() {
            @Override
            public void execute(MembersArray.Fields fields) {
                loadFields(fields);
            }
        });
    }


    /**
     * The key set for the members array, passed as the enum class in both constructors.
     */
    protected enum MemberField {
        Flags,
        Category,
        Course,
        Playlist,
        Common,
        Guid
    }
}
