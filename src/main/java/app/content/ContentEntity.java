/*
 * Keeps an entity's fields in a parameter text and parses them lazily into a MembersHash on first
 * use. Subclasses read values through getMember, fill them in applyParams and write them back in
 * buildParams, always calling super first. onChanged resets the member hash. serialize rebuilds
 * the text from the members, except that text whose generation is newer than getVersion3 is passed
 * through unchanged.
 */
package app.content;

import com.daltador.alive.common.entities.MembersHash;
import com.daltador.alive.common.entities.interfaces.INotifier;

import java.util.HashMap;
import java.util.Map;

public class ContentEntity extends TypedEntity implements INotifier {
    /**
     * The init action receives the hash's value map and fills it through loadParams.
     */
    private final MembersHash members = new MembersHash(new MembersHash.IActionInit() {
        @Override
        public void execute(Map values) {
            loadParams(values);
        }
    });

    protected ContentEntity() {
        super(ChatCellLayouts.LayoutKind.READER.code, -1);
    }

    // Parses the stored text into the members once they are first needed.
    private void loadParams(Map params) {
        // The generation is recorded with setLevel before any check, so it is known even when the
        // text is too new to parse.
        int version = ParamsParser.DEFAULT.parseGeneration(getText());
        setLevel(version);
        // getVersion3 is 1 here, so only generation 1 is parsed. A higher generation is skipped
        // and the text is kept, while 0 or a negative value reaches the default branch and throws.
        if (version <= getVersion3()) {
            switch (version) {
                case 1:
                    applyParams(ParamsParser.DEFAULT.parse(getText()), params);
                    break;
                default:
                    throw new IllegalArgumentException("parameters version");
            }
            // Only parsed text is cleared; newer text is kept for serialize.
            clearText();
        }
    }

    public static ContentEntity create(ChatCellLayouts.EntityType type) {
        // reset has already run inside initFresh, so the category set afterwards is not
        // overwritten.
        ContentEntity result = (ContentEntity) initFresh(new ContentEntity());
        result.setCategory(type);
        return result;
    }

    protected void fillParams(Map target, int version, ChatCellLayouts.DetailLevel level) {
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
    public String serialize(ChatCellLayouts.DetailLevel level) {
        // Text newer than getVersion3() is not parsed and is returned as is. Otherwise this writes
        // getVersion3() as the header version and scheme 1 for the parameters.
        if (ParamsParser.DEFAULT.parseGeneration(getText()) > getVersion3())
            return getText();
        return ParamsParser.serialize(getVersion3(), buildParams(1, level), 1);
    }

    @Override
    public void notifyListeners(Object sender,  INotifier.NotifierArgs args) {
    }

    @Override
    public ContentEntity clone() {
        // create always builds a plain ContentEntity, so cloning a subclass such as VersionEntity
        // gives a ContentEntity of the same category. The id and the basic fields are then copied
        // from this entity.
        ContentEntity result = create(getCategory());
        result.setId2(getId());
        result.copyFrom(this);
        return result;
    }

    public void copyFrom(TypedEntity source) {
        copyBasics(source);
    }

    protected <T> T getMember(Class<T> cast, Enum field) {
        // The cast is unchecked and the cast argument only fixes T. A value of the wrong type
        // fails with ClassCastException where the caller uses the result.
        return (T) members.get(field);
    }

    protected Map buildParams(int schemeVersion, ChatCellLayouts.DetailLevel level) {
        // The map starts from fillParams, which adds nothing here, and subclasses add their keys
        // after calling super.
        Map result = new HashMap();
        fillParams(result, schemeVersion, level);
        return result;
    }

    protected void applyParams(Map params, Map target) {

    }

    public ContentEntity(TypedEntity source) {
        super(source);
    }



}
