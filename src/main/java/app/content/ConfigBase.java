/*
 * Base for config entries whose settings are kept as a parameter string. The member array is
 * filled by readParams, which parses the stored text with the default parser into AllowOverride,
 * ForumName, Guid and the two extras forms. buildMap and toParamString turn those members back
 * into a headed key/value string. Subclasses supply copyInstance, which clone returns, and can add
 * keys through the writeExtra hook. onChanged resets the member array, and isCreated tells
 * toParamString whether to rebuild the text or return it as stored.
 */
package app.content;

import com.daltador.alive.common.data_access_layer.providers.IEntry;
import com.daltador.alive.common.entities.MembersArray;
import com.daltador.alive.common.entities.interfaces.INotifier;
import app.config.ConfigEntity;
import app.entries2.NamedEntry;
import app.form.FormBase;
import app.form.ObjectForm;
import app.form.StringForm;

import java.util.HashMap;
import java.util.Map;

public abstract class ConfigBase extends StateBase
        implements INotifier, NamedEntry, IEntry {

    protected ConfigBase(StateBase other) {
        super(other);
    }

    protected abstract ConfigBase copyInstance();

    protected ConfigBase(int generation) {
        super(generation);
    }

    /**
     * MembersArray hands the fields to be filled to this init action, which only forwards them to
     * runInit, so readParams fills them from the stored text of this instance.
     */
    private final MembersArray<Setting> members =
            new MembersArray<>(Setting.class,
                    new MembersArray.IActionInit() {

                        @Override
                        public void execute(MembersArray.Fields fields) {
                            runInit(ConfigBase.this, fields);
                        }
                    });

    private ObjectForm getExtras() {
        return (ObjectForm)getValue(Setting.Extras);
    }

    private StringForm getExtrasBasic() {
        return (StringForm)getValue(Setting.ExtrasBasic);
    }

    private void readParams(MembersArray.Fields fields) {
        // parseGeneration reads the two digits after the dot of the "vGG.VV" header, so
        // "v01.01FN=a" gives 1; null text, text shorter than six characters or non-digits there
        // give -1.
        int generation = ParamsParser.DEFAULT.parseGeneration(getText());
        // Stored before any parsing so toParamString can later tell whether the text was
        // understood: it rebuilds the string only when getLevel() is at most getVersion2().
        setLevel(generation);
        // generation here is the header's ver part, written from getVersion2: equal or older
        // formats are parsed, newer ones are skipped. Only 1 is readable; any other value at or
        // below getVersion2, including -1 for text without a header, throws. Parsed text is
        // cleared; newer text is kept.
        if (generation <= getVersion2()) {
            switch (generation) {
                case 1:
                    // parse picks its delimiters from the first two header digits, not from
                    // generation, so nested values written at a deeper generation stay intact
                    // inside one value.
                    readFields(ParamsParser.DEFAULT.parse(getText()),
                            fields);
                    break;
                default:
                    throw new IllegalArgumentException(
                            "parameters version");
            }
            clearText();
        }
    }

    /**
     * Forwards to the given instance's readParams; the init action passes ConfigBase.this.
     */
    static void runInit(ConfigBase setting, MembersArray.Fields fields) {
        setting.readParams(fields);
    }

    /**
     * AllowOverride member, which readFields sets to TRUE when the key is absent.
     */
    public Boolean getFlag() {
        return (Boolean)getValue(Setting.AllowOverride);
    }

    @Override
    public ConfigBase clone() {
        return copyInstance();
    }

    public void copyState(StateBase other) {
        copyState(other, true);
    }

    /**
     * With copyVersion false the generation already held is kept; the tag is copied in either
     * case, before copyBasics runs.
     */
    public void copyState(StateBase other, boolean copyVersion) {
        if (copyVersion)
            setGeneration(other.getGeneration());
        tag = other.tag;
        super.copyBasics(other);
    }

    protected ConfigEntity getInfo(Setting setting) {
        return (ConfigEntity)members.getCast(setting);
    }

    public String getGuid() {
        return (String)getValue(Setting.Guid);
    }

    protected Object getValue(Setting setting) {
        return members.getCast(setting);
    }

    /**
     * Keys are the Tokens names and values are strings. The extras forms are serialized with
     * version + 1, so with version 1 they are built at version 2, one generation deeper than this
     * map. The extras keys are added only when those members are non-null.
     */
    protected Map buildMap(int version,
                           ChatCellLayouts.DetailLevel level) {
        int nextVersion = version + 1;
        Map values = new HashMap();
        writeExtra(values, version, level);
        values.put(Tokens.ForumName,
                getValue(Setting.ForumName).toString());
        values.put(Tokens.AllowOverride,
                getValue(Setting.AllowOverride).toString());
        values.put(Tokens.Guid,
                getValue(Setting.Guid).toString());
        FormBase extras = getExtras();
        if (extras != null) {
            values.put(Tokens.Extras, extras.serialize(nextVersion, level));
        }
        extras = getExtrasBasic();
        if (extras != null) {
            values.put(Tokens.ExtrasBasic, extras.serialize(nextVersion, level));
        }
        return values;
    }

    /**
     * Until the members are built, or when the text was too new to parse, the stored text is
     * returned unchanged. version selects the header generation and so the delimiters; serialize
     * passes 1, giving "=" and ";".
     */
    public final String toParamString(int version,
                                      ChatCellLayouts.DetailLevel level) {
        if (isCreated() && getLevel() <= getVersion2())
            return ParamsParser.serialize(getVersion2(),
                    buildMap(version, level), version);
        else
            return getText();
    }

    /**
     * Missing keys get defaults: AllowOverride TRUE, ForumName and Guid empty strings; the extras
     * members are put only when their keys are present. AllowOverride goes through
     * Boolean.valueOf, so only a case-insensitive "true" gives TRUE, and "yes" gives FALSE.
     */
    protected void readFields(Map map, MembersArray.Fields fields) {
        if (map.containsKey(Tokens.AllowOverride))
            fields.put(Setting.AllowOverride,
                    (Boolean.valueOf((String)map.get(Tokens.AllowOverride))));
        else
            fields.put(Setting.AllowOverride, Boolean.TRUE);
        if (map.containsKey(Tokens.ForumName)) {
            fields.put(Setting.ForumName,
                    map.get(Tokens.ForumName));
        } else
            fields.put(Setting.ForumName, "");
        if (map.containsKey(Tokens.Guid)) {
            fields.put(Setting.Guid, map.get(Tokens.Guid));
        } else
            fields.put(Setting.Guid, "");
        String extra = (String)map.get(Tokens.Extras);
        if (extra != null) {
            fields.put(Setting.Extras, ObjectForm.create(
                    null, extra));
        }
        extra = (String)map.get(Tokens.ExtrasBasic);
        if (extra != null) {
            fields.put(Setting.ExtrasBasic, StringForm.create(
                    null, extra));
        }
    }

    @Override
    protected void onChanged() {
        // Any change resets the member array; toParamString checks members.isCreated before it
        // rebuilds the text.
        members.reset();
    }

    protected Boolean isCreated() {
        return members.isCreated();
    }

    /**
     * Subclass hook; the base adds nothing. It runs before the base keys are put, so a key here
     * that matches a base token is replaced by the base value.
     */
    protected void writeExtra(Map values, int version, ChatCellLayouts.DetailLevel level) {

    }

    @Override
    protected void reset() {
        super.reset();
    }

    @Override
    public final String serialize(ChatCellLayouts.DetailLevel level) {
        return toParamString(1, level);
    }

    @Override
    public void notifyListeners(Object sender, INotifier.NotifierArgs args) {

    }

    @Override
    public void setSubtitle(String text) {
        super.setSubtitle(text);
    }

    /**
     * Keys shared by buildMap and readFields; renaming one changes the stored format, and text
     * written earlier no longer matches.
     */
    private static class Tokens {

        public final static String ForumName = "FN";
        public final static String AllowOverride = "Over";
        public static final String Guid = "Guid";
        public static final String Extras = "Extra";
        public static final String ExtrasBasic = "ExtrasBasic";
    }

    /**
     * Slots of the member array; this class reads or writes only AllowOverride, ForumName, Guid,
     * Extras and ExtrasBasic.
     */
    protected enum Setting {
        AllowOverride, Recovery, ForumName, Guid, Playback, Word, Pointer, Subtitles, Autoforward, Play, GameType, Game, Extras, ExtrasBasic
    };
}
