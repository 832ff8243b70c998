/*
 * Describes a font by a display name, a font name, a float size and an int type. It serializes
 * these as a versioned key/value string and copies them between Measurable holders. New instances
 * go through initWithText via createNamed, and createFull then overwrites all four fields.
 * serialize and deserialize use the DEFAULT fields as the comparison and fallback values, escaping
 * both names on write and unescaping them on read. assign copies every field and notifies only on
 * request, so attachMeasure notifies and reset does not.
 */
package app.config;

import android.text.TextUtils;

import com.daltador.alive.common.entities.interfaces.INotifier;

import app.content.ChatCellLayouts;
import app.content.ParamsParser;
import app.model4.Measurable;

import java.util.HashMap;
import java.util.Map;

public class FontParameters
        extends ConfigEntity
        implements Measurable, Comparable, Cloneable {

    /**
     * Static fields initialise in textual order, so this parser is already set when DEFAULT and
     * FALLBACK below are built through initWithText.
     */
    private static final ParamsParser delimiters = new ParamsParser("#", "!");

    public static final FontParameters DEFAULT
            = FontParameters.createSized(null, "Arial", 8.0f, 0);

    public static final FontParameters FALLBACK
            = FontParameters.createSized(null, "Arial", 8.0f, 0);

    private String name;

    private String fontName;

    /**
     * Starts at 8.0, the same size the DEFAULT instance uses.
     */
    private float size = 8.0f;

    private int type;

    private FontParameters() {
    }

    public static FontParameters create(INotifier notifier) {
        return createNamed(notifier, "");
    }

    public static FontParameters createNamed(INotifier notifier, String text) {
        return initWithText(new FontParameters(), notifier, text);
    }

    public static FontParameters createSized(INotifier notifier, String name, float size, int type) {
        return createFull(notifier, name, "", size, type);
    }

    public static FontParameters createFull(INotifier notifier, String name, String fontName, float size, int type) {
        FontParameters font = create(notifier);
        font.name = name;
        font.fontName = fontName;
        font.size = size;
        font.type = type;
        return font;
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
        String name = ParamsParser.escape(getName());
        putIfChanged(map, "Name", name, DEFAULT.getName());
        String fontName = ParamsParser.escape(this.fontName);
        putIfChanged(map, "FontName", fontName, DEFAULT.fontName);
        // Size is written from the float, but getSize truncates it to an int, so 8.9 is stored as
        // 8.9 and compares as 8.
        putIfChanged(map, "Size", this.getWeight(), DEFAULT.getWeight());
        putIfChanged(map, "Type", getIndex(), DEFAULT.getSize());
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
                case 1:
                    // Each readValue call gets the matching DEFAULT field as its fallback: the
                    // name Arial, an empty font name, size 8.0 and type 0.
                    String defaultName = DEFAULT.getName();
                    this.name = ParamsParser.unescape(readValue(map, "Name", defaultName, String.class));
                    String fontDefault = DEFAULT.fontName;
                    this.fontName = ParamsParser.unescape(readValue(map, "FontName", fontDefault, String.class));
                    this.size = readValue(map, "Size", DEFAULT.getWeight(), Float.class);
                    this.type = readValue(map, "Type", DEFAULT.getIndex(), Integer.class);
                    break;
            }
        }
    }

    @Override
    protected void reset() {
        assign(DEFAULT, false);
    }

    void copyAndNotify(Measurable font) {
        assign(font, true);
    }

    @Override
    public void attachMeasure(Measurable font) {
        copyAndNotify(font);
    }

    @Override
    public int compareTo(Object o) {
        if (o == null) return 1;
        // An object of another class yields 1 here rather than an exception.
        if (o instanceof FontParameters == false) return 1;
        return compareWith((FontParameters) o);
    }

    @Override
    public float getWeight() {
        return size;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getSize() {
        return ((int) size);
    }

    @Override
    public FontParameters clone() {
        try {
            // Relies on the superclass clone, and a CloneNotSupportedException becomes a null
            // result.
            return (FontParameters) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Compares the truncated int size, the name (null-safe through TextUtils.equals) and the type,
     * but not fontName. Returns 0 on a match and 1 otherwise, never a negative value.
     */
    public int compareWith(FontParameters font) {
        if (font != null) {
            return (this.getSize() == font.getSize()
                    && TextUtils.equals(this.name, font.getName())
                    && this.type == font.getIndex()) ? 0 : 1;
        }
        return 1;
    }

    void assign(Measurable src, boolean notify) {
        if (src == null) {
            return;
        }
        this.size = src.getWeight();
        this.name = src.getName();
        // src must be a FontParameters because fontName has no Measurable accessor, and any other
        // Measurable makes this cast throw ClassCastException.
        this.fontName = ((FontParameters) src).fontName;
        this.type = src.getIndex();
        if (notify) {
            notifyChanged();
        }
    }

    @Override
    public int getIndex() {
        return type;
    }
}
