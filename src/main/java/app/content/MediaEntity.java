/*
 * Abstract media section whose settings live in a text blob, parsed into a MembersArray keyed by
 * FieldKey whenever that array runs its init action. readParameters reads the text's generation,
 * parses generation 1 into File, Extras and ExtrasBasic, then clears the text. Writing runs the
 * other way: buildMap collects the fields, subclasses add entries through addExtraEntries, and
 * getEncodedParameters wraps the map with ParamsParser. onChanged resets the members after a
 * change.
 */
package app.content;

import app.config.MediaParameters;
import app.entries2.NamedEntry;
import app.form.ObjectForm;
import app.form.StringForm;

import com.daltador.alive.common.entities.MembersArray;
import com.daltador.alive.common.entities.interfaces.IElementNotifier;
import com.daltador.alive.common.entities.interfaces.INotifier;

import java.util.HashMap;
import java.util.Map;

public abstract class MediaEntity extends AbstractSection implements NamedEntry, IElementNotifier {

    /**
     * Holds the parsed fields, which the init action passed in the constructor fills through
     * readParameters.
     */
    private MembersArray members;

    protected MediaEntity(int id, int version, int year, int sourceCategory, int rowLayout, int orientation,
                          String name, String subtitle, String link, String image, String cover,
                          int uid, int category,
                          String mediaLocation) {

        super(id, version, year, sourceCategory, rowLayout, orientation, name, subtitle, link, image, cover, uid, category, mediaLocation);
        members = new MembersArray<>(FieldKey.class, new MembersArray.IActionInit() {
            @Override
            public void execute(MembersArray.Fields structure) {
                readParameters(structure);
            }
        });
    }

    protected enum FieldKey {
        File, Extras, ExtrasBasic
    }

    private void readParameters(MembersArray.Fields structure) {
        // The generation is recorded with setLevel before any branch, so getEncodedParameters can
        // later tell whether the text was too new to parse.
        int decompressed = ParamsParser.DEFAULT.parseGeneration(getText());
        setLevel(decompressed);
        if (decompressed > getVersion4()) {
            // No parsing happens on this path, and the text is kept for getEncodedParameters.
            structure.put(FieldKey.File, MediaParameters.create(this));
            return;
        }

        // At or below getVersion4() only generation 1 is parsed. Any other such value throws
        // IllegalArgumentException before clearText, so the text stays in place.
        switch (decompressed) {
            case 1:
                Map<String, String> info = ParamsParser.DEFAULT.parse(getText());
                populateFields(info, structure);
                break;

            default:
                throw new IllegalArgumentException("parameters version");
        }

        // Cleared only after a successful parse, since the fields now hold the content and
        // getEncodedParameters rebuilds the text from them.
        clearText();
    }

    private ObjectForm getExtras() {
        return (ObjectForm) getField(FieldKey.Extras);
    }

    private StringForm getExtrasBasic() {
        return (StringForm) getField(FieldKey.ExtrasBasic);
    }


    protected Object getField(FieldKey key) {
        return members.getCast(key);
    }

    protected Map buildMap(int baseTab, ChatCellLayouts.DetailLevel level) {
        int tabs = baseTab + 1;

        Map<String, String> res = new HashMap<>();

        // Subclass entries go in first, so any of their keys named File, Extra or ExtrasBasic are
        // overwritten by the puts below.
        addExtraEntries(res, baseTab, level);

        // populateFields always puts a File, creating an empty one when the text has none, so
        // unlike the extras this is not null-checked.
        res.put("File", getFile().serialize(tabs, level));

        ObjectForm extras = getExtras();
        // Extras are written only when present, matching populateFields, which adds them only when
        // their key exists.
        if (extras != null) {
            res.put("Extra", extras.serialize(tabs, level));
        }

        StringForm extrasBasic = getExtrasBasic();
        if (extrasBasic != null) {
            res.put("ExtrasBasic", extrasBasic.serialize(tabs, level));
        }

        return res;
    }

    public final String getEncodedParameters(int baseTab, ChatCellLayouts.DetailLevel level) {
        // Until the fields are built, or when the text was too new to parse, the stored text is
        // returned unchanged instead of being re-encoded.
        if (members.isCreated() && getLevel() <= getVersion4()) {
            return ParamsParser.serialize(getVersion4(), buildMap(baseTab, level), 1);
        }
        return getText();
    }

    protected void populateFields(Map info, MembersArray.Fields structure) {
        MediaParameters file;
        String g;

        if (info.containsKey("File")) {
            file = MediaParameters.parse(this, (String) info.get("File"));
        } else {
            file = MediaParameters.create(this);
        }

        structure.put(FieldKey.File, file);

        g = (String) info.get("Extra");
        if (g != null) {
            structure.put(FieldKey.Extras, ObjectForm.create(null, g));
        }
        g = (String) info.get("ExtrasBasic");
        if (g != null) {
            structure.put(FieldKey.ExtrasBasic, StringForm.create(null, g));
        }
    }

    /**
     * Hook for subclasses to add their own keys to the map. It does nothing here.
     */
    protected void addExtraEntries(Map res, int baseTab, ChatCellLayouts.DetailLevel level) {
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
        // Always encodes with a base tab of 1.
        return getEncodedParameters(1, level);
    }

    @Override
    public boolean equals(Object o) {
        // Equality is by id alone, so two entities with the same id but different fields compare
        // equal.
        return ((o instanceof MediaEntity) && ((MediaEntity) o).getId() == getId());
    }

    @Override
    public void notifyListeners(Object host, INotifier.NotifierArgs args) {

    }

    @Override
    public String toString() {
        return getFile().getName();
    }

    public MediaParameters getFile() {
        return (MediaParameters) getField(FieldKey.File);
    }
}
