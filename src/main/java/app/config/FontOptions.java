/*
 * Holds two layer flags and a FontParameters measure, and converts them to and from the package's
 * versioned key-value text. The shared DEFAULT instance is the reference point for four things:
 * which flags serialize writes, which values deserialize falls back to, what reset restores, and
 * what font is built when none is stored. copyState builds a new FontParameters from the source's
 * measure, while linkLayer attaches the existing measure to the linked one.
 */
package app.config;

import app.content.ChatCellLayouts;
import app.content.ParamsParser;
import app.model4.Layered;
import app.model4.Measurable;
import com.daltador.alive.common.entities.interfaces.INotifier;

import java.util.HashMap;
import java.util.Map;

public class FontOptions extends ConfigEntity implements Layered {

    public static final FontOptions DEFAULT;

    static {
        // DEFAULT gets a clone of the fallback font, so the shared fallback object is not held
        // directly by this instance.
        DEFAULT = new FontOptions(false, false, FontParameters.FALLBACK.clone());
    }
    private static final ParamsParser format = new ParamsParser(":", "|");
    /**
     * Read by isBlended and written by setBlended.
     */
    private boolean ctIsUsed;
    /**
     * Read by isHidden but written by setLayerVisible.
     */
    private boolean ntIsUsed;
    private FontParameters font;

    public FontOptions() {}

    public static FontOptions createDefault(INotifier notifier) {
        return create(notifier, "");
    }

    public static FontOptions create(INotifier notifier, String data) {
        return ConfigEntity.initWithText(new FontOptions(), notifier, data);
    }

    @Override
    public boolean isBlended() {
        return ctIsUsed;
    }

    @Override
    public boolean isHidden() {
        return ntIsUsed;
    }

    @Override
    public void setBlended(boolean scroll) {
        ctIsUsed = scroll;
    }

    @Override
    public String serialize(int level, ChatCellLayouts.DetailLevel detailLevel) {
        Map<String, Object> pairs = new HashMap<>();
        writeExtras(pairs, level, detailLevel);
        // The flags go through putIfChanged with DEFAULT's values as the comparison, while the
        // font is always nested one level deeper with its own serialized text.
        putIfChanged(pairs, "CtIsUsed", ctIsUsed, DEFAULT.isBlended());
        putIfChanged(pairs, "NtIsUsed", ntIsUsed, DEFAULT.isHidden());
        pairs.put("Font", font.serialize(level + 1, detailLevel));
        return ParamsParser.serialize(getVersion(), pairs, level);
    }

    @Override
    protected void deserialize(String text) {
        // Unlike the other options classes, this does not call setLevel2 before the version check.
        int dataVersion = getFormat().parseGeneration(text);
        if (getVersion() < dataVersion) {
            return;
        }
        Map<String, Object> map = getFormat().parse(text);
        //noinspection SwitchStatementWithoutDefaultBranch
        switch (dataVersion) {
            case 1:
                ctIsUsed = readValue(map, "CtIsUsed", DEFAULT.isBlended(), Boolean.class);
                ntIsUsed = readValue(map, "NtIsUsed", DEFAULT.isHidden(), Boolean.class);
                // Without a "Font" key the current font object is kept. The null check below only
                // runs when there was no font before.
                if (map.containsKey("Font")) {
                    font = FontParameters.createNamed(getNotifier(), (String) map.get("Font"));
                }
        }
        if (font == null) {
            // When there is no stored font, a new FontParameters is built from DEFAULT's name,
            // size and index, so later edits do not touch DEFAULT's measure.
            Measurable f = DEFAULT.getMeasure();
            font = FontParameters.createSized(getNotifier(), f.getName(), f.getSize(), f.getIndex());
        }

    }

    @Override
    protected void reset() {
        copyState(DEFAULT, false);
    }

    @Override
    public void linkLayer(Layered linked) {
        if (linked == null) {
            return;
        }
        // The two flags are copied through their setters. The measure is attached to the linked
        // one rather than rebuilt, and no change notification is sent.
        setBlended(linked.isBlended());
        setLayerVisible(linked.isHidden());
        getMeasure().attachMeasure(linked.getMeasure());
    }

    public void copyState(Layered source, boolean saveChanges) {
        if (source == null) {
            return;
        }
        ctIsUsed = source.isBlended();
        ntIsUsed = source.isHidden();
        Measurable f = source.getMeasure();
        // A fresh FontParameters is created from the source's name, size and index rather than
        // sharing the source's object. reset passes false, so restoring defaults raises no
        // notification.
        font = FontParameters.createSized(getNotifier(), f.getName(), f.getSize(), f.getIndex());
        if (saveChanges) {
            notifyChanged();
        }
    }

    @Override
    public FontParameters getMeasure() {
        return font;
    }

    protected ParamsParser getFormat() {
        return format;
    }

    public int getVersion() {
        return 1;
    }

    @Override
    public void setLayerVisible(boolean value) {
        ntIsUsed = value;
    }

    private FontOptions(boolean ctIsUsed, boolean ntIsUsed, FontParameters font) {
        this.ctIsUsed = ctIsUsed;
        this.ntIsUsed = ntIsUsed;
        this.font = font;
    }

}
