/*
 * Holds one colour as an ARGB int together with a colour type. It reads and writes that pair as a
 * versioned key/value string and copies it between Attachable holders. parse and create build
 * instances through initWithText, while the constants use the private constructor directly. attach
 * and assignAndNotify copy colour and type from another Attachable and then call notifyChanged,
 * but reset copies WHITE without notifying. compareWith and compareTo test whether colour and type
 * are equal rather than ordering them.
 */
package app.config;

import android.graphics.Color;

import app.content.ChatCellLayouts;
import app.content.ParamsParser;
import app.model4.Attachable;

import com.daltador.alive.common.entities.interfaces.INotifier;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public final class ColorParameters
        extends ConfigEntity
        implements Attachable, Comparable, Cloneable {

    /**
     * WHITE is the source that reset copies, and its type is the value that the Type entry is
     * compared with in serialize.
     */
    public static final ColorParameters WHITE = new ColorParameters(Color.WHITE, ChatCellLayouts.ColorType.CUSTOM);

    public static final ColorParameters BLACK = new ColorParameters(Color.BLACK, ChatCellLayouts.ColorType.CUSTOM);

    public static final ColorParameters RED_RANDOM = new ColorParameters(Color.RED, ChatCellLayouts.ColorType.RANDOM_ONCE);

    public static final ColorParameters RED = new ColorParameters(Color.RED, ChatCellLayouts.ColorType.RANDOM_ONCE);

    public static final ColorParameters BLUE = new ColorParameters(Color.BLUE, ChatCellLayouts.ColorType.RANDOM_ONCE);

    private static final ParamsParser delimiters = new ParamsParser("#", "!");

    private int color;

    private ChatCellLayouts.ColorType type;

    private ColorParameters() {
    }

    private ColorParameters(int color, ChatCellLayouts.ColorType type) {
        this.color = color;
        this.type = type;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * Parses an empty string first so the instance is set up through initWithText like parsed
     * ones, then overwrites colour and type, so the result does not depend on what the empty parse
     * leaves in them.
     */
    public static ColorParameters create(INotifier notifier, int color, ChatCellLayouts.ColorType type) {
        ColorParameters entity = parse(notifier, "");
        entity.color = color;
        entity.type = type;
        return entity;
    }

    public static ColorParameters parse(INotifier notifier, String text) {
        return initWithText(new ColorParameters(), notifier, text);
    }

    /**
     * Keeps only the low 32 bits of val and writes them as one big-endian int, so 4294901760
     * becomes the bytes FF FF 00 00.
     */
    private static void putLowInt(ByteBuffer buffer, long val) {
        int i = (int) (val & 0xffffffffL);
        buffer.putInt(i);
    }

    protected ParamsParser getDelimiters() {
        return delimiters;
    }

    public int getVersion() {
        return 1;
    }

    @Override
    public ChatCellLayouts.ColorType getDetails() {
        return type;
    }

    @Override
    public String serialize(int depth, ChatCellLayouts.DetailLevel details) {
        Map<String, String> map = new HashMap<>();
        writeExtras(map, depth, details);
        // Color is written on every call as a signed decimal int, so opaque red is written as
        // -65536.
        map.put("Color", String.valueOf(color));
        putIfChanged(map, "Type", getDetails(), WHITE.getDetails());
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
                    if (map.containsKey("Color")) {
                        // A missing Color key leaves the current colour untouched, and a
                        // non-numeric value makes Long.parseLong throw NumberFormatException.
                        long colorLong = Long.parseLong(map.get("Color"));
                        // positive values hold the colour as an unsigned 32-bit ARGB number
                        if (colorLong > 0) {
                            ByteBuffer b = ByteBuffer.allocate(4);
                            putLowInt(b, colorLong);
                            byte[] a = b.array();
                            // Color.argb takes alpha, red, green and blue, so the four big-endian
                            // bytes map straight onto the channels: 4294901760 gives argb(255,
                            // 255, 0, 0), the same int as -65536.
                            color = Color.argb(a[0] & 0xff, a[1] & 0xff, a[2] & 0xff, a[3] & 0xff);
                        } else {
                            // Zero and negative values are already in the signed form that
                            // serialize writes, so they are cast directly.
                            color = (int) colorLong;
                        }
                    }
                    type = readValue(map, "Type", ChatCellLayouts.ColorType.CUSTOM, ChatCellLayouts.ColorType.class);
                    break;
            }
        }
    }

    @Override
    protected void reset() {
        assign(WHITE, false);
    }

    @Override
    public int compareTo(Object obj) {
        if (obj == null) return 1;
        // A null argument yields 1, but an object of another class is rejected with an exception.
        if (obj instanceof ColorParameters == false) {
            throw new IllegalArgumentException("Object is not a ParametersColor");
        }
        return compareWith((ColorParameters) obj);
    }

    @Override
    public int getColor() {
        return color;
    }


    /**
     * Returns 0 only when both colour and type match, and 1 in every other case including null, so
     * it never returns a negative value.
     */
    public int compareWith(ColorParameters other) {
        if (other != null) {
            return (this.color == other.getColor()
                    && this.type == other.getDetails()) ? 0 : 1;
        }
        return 1;
    }

    @Override
    public void attach(Attachable attachable) {
        assignAndNotify(attachable);
    }


    @Override
    public ColorParameters clone() {
        try {
            // Builds a new instance through create with the same notifier, colour and type, and
            // turns any exception into a null result.
            return ColorParameters.create(getNotifier(), getColor(), getDetails());
        } catch (Exception e) {
            return null;
        }
    }

    public void assignAndNotify(Attachable src) {
        assign(src, true);
    }

    /**
     * A null source is ignored; otherwise colour and type are copied from any Attachable, and
     * listeners are told only when notify is true.
     */
    public void assign(Attachable src, boolean notify) {
        if (src == null) return;
        this.color = src.getColor();
        this.type = src.getDetails();
        if (notify) notifyChanged();
    }
}
