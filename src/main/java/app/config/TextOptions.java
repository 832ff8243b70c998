/*
 * Timed-track settings: an on/off state, a type, a size, a color, three booleans, a position
 * format and a delay. They are stored in the versioned key-value text, with DEFAULT as the
 * comparison value and the fallback. Two copy paths exist. copyState rebuilds the color and may
 * notify listeners, while copyTimed uses the setters and attaches the existing color. The
 * ParamsParser is reached through getParamsFormat, because getFormat belongs to Timed and returns
 * the position.
 */
package app.config;

import app.content.ChatCellLayouts;
import app.content.ParamsParser;
import app.model4.Timed;
import com.daltador.alive.common.entities.interfaces.INotifier;

import java.util.HashMap;
import java.util.Map;

public class TextOptions extends ConfigEntity implements Timed {

    public static final TextOptions DEFAULT;

    static {
        // The arguments map in order to enabled, type, size, extClick, atStart, forPicture,
        // position and delay. The color is fixed to BLACK in the constructor.
        DEFAULT = new TextOptions(
                true,
                ChatCellLayouts.TrackType.DEFAULT,
                ChatCellLayouts.TrackSize.SIZE_8,
                true,
                true,
                false,
                ChatCellLayouts.TrackFormat.AUTO,
                0);
    }

    private static final ParamsParser format = new ParamsParser(":", "|");
    private boolean enabled;
    private boolean atStart;
    private int delay;
    private boolean forPicture;
    private boolean extClick;
    private ChatCellLayouts.TrackSize size;
    private ColorParameters color;
    /**
     * Initialised to AUTO so that instances built by the public constructor start with a format
     * before anything is loaded.
     */
    private ChatCellLayouts.TrackFormat position = ChatCellLayouts.TrackFormat.AUTO;
    private ChatCellLayouts.TrackType type;

    public TextOptions() {}

    public static TextOptions createDefault(INotifier notifier) {
        return create(notifier, "");
    }

    public static TextOptions create(INotifier notifier, String data) {
        return ConfigEntity.initWithText(new TextOptions(), notifier, data);
    }

    @Override
    public void setStartTime(int minutes) {
        delay = minutes;
    }

    @Override
    public void setPinned(boolean value) {
        extClick = value;
    }

    @Override
    public void setCollapsed(boolean value) {
        atStart = value;
    }

    @Override
    public void setSize(ChatCellLayouts.TrackSize value) {
        this.size = value;
    }

    @Override
    public String serialize(int level, ChatCellLayouts.DetailLevel detailLevel) {
        Map<String, Object> map = new HashMap<>();
        writeExtras(map, level, detailLevel);
        // The keys are filled through the Timed getters, so ExtClk comes from isMuted, AtSt from
        // isBound, ForPic from isReady and Delay from getDuration.
        putIfChanged(map, "State", isEnabled(), DEFAULT.isEnabled());
        putIfChanged(map, "Type", getType(), DEFAULT.getType());
        putIfChanged(map, "Size", getSize(), DEFAULT.getSize());
        // The color is always written, nested one level deeper.
        map.put("Clr", color.serialize(level + 1, detailLevel));
        putIfChanged(map, "ExtClk", isMuted(), DEFAULT.isMuted());
        putIfChanged(map, "AtSt", isBound(), DEFAULT.isBound());
        putIfChanged(map, "ForPic", isReady(), DEFAULT.isReady());
        // Here getFormat is the Timed getter, so Movement holds the position format.
        putIfChanged(map, "Movement", getFormat(), DEFAULT.getFormat());
        putIfChanged(map, "Delay", getDuration(), DEFAULT.getDuration());
        return ParamsParser.serialize(getVersion(), map, level);
    }

    @Override
    protected void deserialize(String text) {
        // Not getFormat(): that name is taken by Timed and returns the text position.
        int dataVersion = getParamsFormat().parseGeneration(text);
        // The version is recorded before the check, even when the data is too new to be parsed.
        setLevel2(dataVersion);
        if (getVersion() >= dataVersion) {
            Map<String, Object> map = getParamsFormat().parse(text);
            //noinspection SwitchStatementWithoutDefaultBranch
            switch (dataVersion) {
                case 1:
                    enabled = readValue(map, "State", DEFAULT.isEnabled(), Boolean.class);
                    type = readValue(map, "Type", DEFAULT.getType(), ChatCellLayouts.TrackType.class);
                    size = readValue(map, "Size", DEFAULT.getSize(), ChatCellLayouts.TrackSize.class);
                    // A missing "Clr" key keeps the current color object.
                    if (map.containsKey("Clr")) {
                        color = ColorParameters.parse(getNotifier(), (String) map.get("Clr"));
                    }
                    extClick = readValue(map, "ExtClk", DEFAULT.isMuted(), Boolean.class);
                    atStart = readValue(map, "AtSt", DEFAULT.isBound(), Boolean.class);
                    forPicture = readValue(map, "ForPic", DEFAULT.isReady(), Boolean.class);
                    // After a version-1 load the position is always AUTO, whatever Movement holds.
                    position = ChatCellLayouts.TrackFormat.AUTO;
                    delay = readValue(map, "Delay", DEFAULT.getDuration(), Integer.class);
            }

        }
    }

    @Override
    protected void reset() {
        copyState(DEFAULT, false);
    }

    @Override
    public int getDuration() {
        return delay;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean isBound() {
        return atStart;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.enabled = expanded;
    }

    @Override
    public ChatCellLayouts.TrackSize getSize() {
        return size;
    }

    @Override
    public ChatCellLayouts.TrackType getType() {
        return type;
    }

    /**
     * Copies state field by field and builds a new color from the source track's color and
     * details. The position and delay are left unchanged, and listeners are notified only when
     * saveChanges is true.
     */
    public void copyState(Timed source, boolean saveChanges) {
        if (source == null) {
            return;
        }
        enabled = source.isEnabled();
        type = source.getType();
        size = source.getSize();
        color = ColorParameters.create(getNotifier(), source.getTrack().getColor(), source.getTrack().getDetails());
        extClick = source.isMuted();
        atStart = source.isBound();
        forPicture = source.isReady();
        if (saveChanges) {
            notifyChanged();
        }
    }

    @Override
    public void setKind(ChatCellLayouts.TrackType kind) {
        this.type = kind;
    }

    @Override
    public boolean isMuted() {
        return extClick;
    }

    @Override
    public ColorParameters getTrack() {
        return color;
    }

    @Override
    public ChatCellLayouts.TrackFormat getFormat() {
        return position;
    }

    /**
     * Unlike copyState, this also copies the format and the duration, attaches the existing color
     * to the source track, and never notifies listeners.
     */
    @Override
    public void copyTimed(Timed source) {
        if (source == null) {
            return;
        }
        setExpanded(source.isEnabled());
        setKind(source.getType());
        setSize(source.getSize());
        getTrack().attach(source.getTrack());
        setPinned(source.isMuted());
        setCollapsed(source.isBound());
        setRunning(source.isReady());
        setFormat(source.getFormat());
        setStartTime(source.getDuration());
    }

    protected ParamsParser getParamsFormat() {
        return format;
    }

    public int getVersion() {
        return 1;
    }

    @Override
    public void setRunning(boolean isMusicVisible) {
        this.forPicture = isMusicVisible;
    }

    @Override
    public void setFormat(ChatCellLayouts.TrackFormat value) {
        position = value;
    }

    @Override
    public boolean isReady() {
        return forPicture;
    }

    private TextOptions(boolean enabled,
                        ChatCellLayouts.TrackType type,
                        ChatCellLayouts.TrackSize size,
                        boolean toWindowIgnoreBind,
                        boolean enableTimelineEvents,
                        boolean scale,
                        ChatCellLayouts.TrackFormat form, int minutes) {
        this.enabled = enabled;
        this.type = type;
        this.size = size;
        color = ColorParameters.BLACK;
        extClick = toWindowIgnoreBind;
        atStart = enableTimelineEvents;
        forPicture = scale;
        position = form;
        delay = minutes;
    }
}
