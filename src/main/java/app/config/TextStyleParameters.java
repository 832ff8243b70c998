/*
 * Groups the settings of a text style: case mode, a font wrapped in a GroupValue, font size, a
 * display-mode bitmask, two booleans, three colours and a font group id. Sortable methods map onto
 * these fields: getOrder/setOrder is the case mode, getLimit/setLimit the group id,
 * getWeightValue/setOffset the font size, getPriority the mode mask, isEmpty/setAscending
 * diffSpace, isSorted/setDescending showAudio. serialize writes scalars as entries and writes the
 * font and colours as nested strings one depth deeper. assign rebuilds the nested objects, while
 * copySort updates them in place.
 */
package app.config;

import android.graphics.Color;

import com.daltador.alive.common.entities.interfaces.INotifier;

import app.content.ChatCellLayouts;
import app.content.ParamsParser;
import app.model4.Attachable;
import app.model4.Sortable;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class TextStyleParameters extends ConfigEntity implements Sortable {

    /**
     * DEFAULT starts with font size -1, only the SPLIT display mode, diffSpace on, showAudio off
     * and group id 0. Its colours are made by ColorParameters.clone through create, so they are
     * separate instances from the shared constants.
     */
    public static final TextStyleParameters DEFAULT =
            new TextStyleParameters(ChatCellLayouts.CaseMode.ORIGINAL,
                    GroupValue.forValue(null, FontParameters.DEFAULT.clone()), -1,
                    EnumSet.of(ChatCellLayouts.DisplayMode.SPLIT), true, ColorParameters.RED_RANDOM.clone(),
                    ColorParameters.RED.clone(), ColorParameters.BLUE.clone(), false, 0);
    private static final ParamsParser delimiters = new ParamsParser(":", "|");
    private ChatCellLayouts.CaseMode caseMode;
    private GroupValue font;
    private int fontSize;
    private int mode;
    private boolean diffSpace;
    private ColorParameters color;
    private ColorParameters split1;
    private ColorParameters split2;
    private boolean showAudio;
    private int fontGroupId;

    /**
     * Matches the -1 font size of DEFAULT, and every other field stays unset until reset,
     * deserialize or assign fills it.
     */
    public TextStyleParameters() {
        this.fontSize = -1;
    }

    private TextStyleParameters(
            ChatCellLayouts.CaseMode caseMode, GroupValue font, int fontSize,
            EnumSet<ChatCellLayouts.DisplayMode> mode, boolean diffSpace,
            ColorParameters color, ColorParameters split1, ColorParameters split2,
            boolean showAudio, int fontGroupId) {

        this.showAudio = showAudio;
        this.caseMode = caseMode;
        this.font = font;
        this.fontSize = fontSize;
        // The display-mode set is kept as an int mask, and getFlags and setFlags convert between
        // the mask and the set.
        this.mode = ChatCellLayouts.DisplayMode.toMask(mode);
        this.diffSpace = diffSpace;
        this.color = color;
        this.split1 = split1;
        this.split2 = split2;
        this.fontGroupId = fontGroupId;
    }

    public static TextStyleParameters create(INotifier notifier) {
        return parse(notifier, "");
    }

    public static TextStyleParameters parse(INotifier notifier, String text) {
        return ConfigEntity.initWithText(new TextStyleParameters(), notifier, text);
    }

    protected ParamsParser getDelimiters() {
        return delimiters;
    }

    public int getVersion() {
        return 1;
    }

    @Override
    public String serialize(int depth, ChatCellLayouts.DetailLevel details) {
        Map<String, String> map = new HashMap<>();
        // Nested entities are serialized one level deeper than this map.
        int nextDepth = depth + 1;
        writeExtras(map, depth, details);
        putIfChanged(map, "FntGrpId", this.fontGroupId, TextStyleParameters.DEFAULT.getLimit());
        putIfChanged(map, "Case", this.caseMode, TextStyleParameters.DEFAULT.getOrder());
        putIfChanged(map, "Mode", this.mode, TextStyleParameters.DEFAULT.getFlags());
        putIfChanged(map, "DSpace", this.diffSpace, TextStyleParameters.DEFAULT.isEmpty());
        putIfChanged(map, "FontSize", this.fontSize, TextStyleParameters.DEFAULT.getWeightValue());
        putIfChanged(map, "SAud", this.showAudio, TextStyleParameters.DEFAULT.isSorted());
        // Font and Color are written on every call, so font and color must be non-null when
        // serialize runs.
        map.put("Font", this.font.serialize(nextDepth, details));
        map.put("Color", this.color.serialize(nextDepth, details));
        return ParamsParser.serialize(getVersion(), map, depth);
    }

    @Override
    protected void deserialize(String data) {
        ParamsParser delimiters = getDelimiters();
        int version = delimiters.parseVersion(data);
        setLevel2(version);
        if (getVersion() >= version) {
            Map<String, String> map = delimiters.parse(data);
            switch (version) {
                case 1: {
                    this.caseMode = readValue(map, "Case", TextStyleParameters.DEFAULT.getOrder(), ChatCellLayouts.CaseMode.class);
                    this.mode = readValue(map, "Mode", TextStyleParameters.DEFAULT.mode, Integer.class);
                    this.diffSpace = readValue(map, "DSpace", TextStyleParameters.DEFAULT.isEmpty(), Boolean.class);
                    this.showAudio = readValue(map, "SAud", TextStyleParameters.DEFAULT.isSorted(), Boolean.class);
                    this.fontSize = readValue(map, "FontSize", TextStyleParameters.DEFAULT.getWeightValue(), Integer.class);

                    // A missing Font entry keeps the current font object.
                    if (map.containsKey("Font")) {
                        font = GroupValue.forClass(getNotifier(), map.get("Font"), FontParameters.class);
                    }

                    // without a stored group id, fall back to the default or the font's own group
                    if (map.containsKey("FntGrpId")) {
                        this.fontGroupId = readValue(map, "FntGrpId", TextStyleParameters.DEFAULT.getLimit(), Integer.class);
                    } else {
                        // This fallback reads font, so it must come after the Font entry above,
                        // and font must be non-null when the group id is absent. For example, a
                        // non-SPECIFIC font with id 7 sets the group id to 7, and a SPECIFIC font
                        // sets DEFAULT's 0.
                        if (font.getType() == ChatCellLayouts.GroupSource.SPECIFIC) {
                            setLimit(TextStyleParameters.DEFAULT.getLimit());
                        } else {
                            setLimit(font.getId());
                        }
                    }

                    // Color
                    if (map.containsKey("Color")) {
                        // Each colour entry that is present is parsed into a new ColorParameters
                        // with this object's notifier, and absent entries keep the current
                        // objects.
                        color = ColorParameters.parse(getNotifier(), map.get("Color"));
                    }
                    // Color
                    if (map.containsKey("Split1")) {
                        split1 = ColorParameters.parse(getNotifier(), map.get("Split1"));
                    }
                    // Color
                    if (map.containsKey("Split2")) {
                        split2 = ColorParameters.parse(getNotifier(), map.get("Split2"));
                    }

                }
                break;
            }
        }
    }

    @Override
    protected void reset() {
        assign(DEFAULT, false);
    }

    /**
     * This override does not call the base class's writeExtras, so it adds only the Split1 and
     * Split2 entries.
     */
    @Override
    protected void writeExtras(Map map, int depth, ChatCellLayouts.DetailLevel details) {
        int nextDepth = depth + 1;
        // full output writes non-custom split colours as a copy with a fixed colour
        ColorParameters split1 = this.split1;
        if (details == ChatCellLayouts.DetailLevel.FULL) {
            if (split1.getDetails() != ChatCellLayouts.ColorType.CUSTOM) {
                split1 = ColorParameters.parse(null, "");
                // The copy keeps the source's type and only its colour is replaced, so this.split1
                // itself is not modified.
                split1.assignAndNotify(this.split1);
                split1.setColor(Color.RED);
            }
        }
        map.put("Split1", split1.serialize(nextDepth, details));
        ColorParameters split2 = this.split2;
        if (details == ChatCellLayouts.DetailLevel.FULL) {
            if (split2.getDetails() != ChatCellLayouts.ColorType.CUSTOM) {
                split2 = ColorParameters.parse(null, "");
                split2.assignAndNotify(this.split2);
                split2.setColor(Color.BLUE);
            }
        }
        map.put("Split2", split2.serialize(nextDepth, details));
    }

    @Override
    public GroupValue getComparison() {
        return font;
    }

    @Override
    public int getLimit() {
        return fontGroupId;
    }


    void assign(Sortable src, boolean notify) {
        if (src == null) {
            return;
        }
        this.caseMode = src.getOrder();
        // The font is replaced only when the source's font value is non-null. It is cloned, given
        // this object's notifier and wrapped in a new GroupValue with the source's type, custom
        // type and id. The cast requires that value to be a FontParameters.
        if (src.getComparison().getValue() != null) {
            FontParameters parameters = ((FontParameters) src.getComparison().getValue()).clone();
            parameters.setNotifier(getNotifier());
            GroupValue srcComparison = src.getComparison();
            this.font = GroupValue.forFields(getNotifier(), srcComparison.getType(), srcComparison.getCustType(),
                    srcComparison.getId(), parameters);
        }
        this.fontGroupId = src.getLimit();
        this.fontSize = src.getWeightValue();
        mode = src.getPriority();
        diffSpace = src.isEmpty();

        // Each colour is rebuilt through create with this object's notifier, so this object never
        // shares colour instances with src.
        color = ColorParameters.create(getNotifier(), src.getTextColor().getColor(), src.getTextColor().getDetails());
        split1 = ColorParameters.create(getNotifier(), src.getSplit1Color().getColor(), src.getSplit1Color().getDetails());
        split2 = ColorParameters.create(getNotifier(), src.getSplit2Color().getColor(), src.getSplit2Color().getDetails());

        // Listeners are told once, after every field has been copied.
        if (notify) {
            notifyChanged();
        }
    }

    @Override
    public void copySort(Sortable copyable) {
        if (copyable == null) {
            return;
        }
        setOrder(copyable.getOrder());
        // The mode mask is copied directly rather than through setFlags.
        mode = copyable.getPriority();
        setDescending(copyable.isSorted());
        setAscending(copyable.isEmpty());
        setLimit(copyable.getLimit());
        setOffset(copyable.getWeightValue());
        // Unlike assign, this updates the existing colour and font objects in place, so they must
        // be non-null. Each attach notifies that colour's listeners, but this object makes no
        // notifyChanged call of its own here.
        getSplit1Color().attach(copyable.getSplit1Color());
        getSplit2Color().attach(copyable.getSplit2Color());
        getTextColor().attach(copyable.getTextColor());
        getComparison().copyFrom(copyable.getComparison());
    }

    @Override
    public int getPriority() {
        return mode;
    }

    @Override
    public int getWeightValue() {
        return fontSize;
    }

    @Override
    public boolean isEmpty() {
        return diffSpace;
    }

    @Override
    public Attachable getTextColor() {
        return color;
    }

    @Override
    public boolean isSorted() {
        return showAudio;
    }

    @Override
    public Attachable getSplit1Color() {
        return split1;
    }

    @Override
    public Attachable getSplit2Color() {
        return split2;
    }

    @Override
    public ChatCellLayouts.CaseMode getOrder() {
        return caseMode;
    }

    @Override
    public void setAscending(boolean ascending) {
        this.diffSpace = ascending;
    }

    @Override
    public void setDescending(boolean descending) {
        this.showAudio = descending;
    }

    @Override
    public void setFlags(EnumSet flags) {
        mode = ChatCellLayouts.DisplayMode.toMask(flags);
    }

    @Override
    public void setLimit(int groupId) {
        this.fontGroupId = groupId;
    }

    @Override
    public void setOffset(int fontSize) {
        this.fontSize = fontSize;
    }

    @Override
    public void setOrder(ChatCellLayouts.CaseMode caseMode) {
        this.caseMode = caseMode;
    }

    @Override
    public EnumSet<ChatCellLayouts.DisplayMode> getFlags() {
        return ChatCellLayouts.DisplayMode.fromMask(mode);
    }
}
