/*
 * Slide playback settings: a list style, two colors, several booleans, and two int bit masks
 * (category flags and mode options). They are exposed through the Controllable interface, whose
 * method names often differ from the fields they touch. Several Controllable booleans live as
 * single bits inside catFlags or modeOptions and go through hasCatFlag, setCatFlag, hasModeOption
 * and setModeOption. serialize and deserialize use the versioned key-value text with DEFAULT as
 * both the comparison and the fallback. The extra PicWord key, written only at FULL detail,
 * overrides both word flags when it is loaded.
 */
package app.config;

import app.content.ChatCellLayouts;
import app.content.ParamsParser;
import app.model4.Attachable;
import app.model4.Controllable;
import app.model4.Copyable;
import com.daltador.alive.common.entities.interfaces.INotifier;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class SlideOptions extends ConfigEntity implements Controllable {

    private static final ParamsParser format = new ParamsParser(":", "|");
    private ListParameters style;
    private int slides;
    private ChatCellLayouts.PlaybackMode order;
    private boolean rotate;
    private ColorParameters maskColor;
    private ColorParameters backColor;
    private boolean force;
    private int catFlags;
    private boolean reduce;
    private boolean wordPic;
    private boolean wordVid;
    private int modeOptions;
    public static final SlideOptions DEFAULT;

    static {
        Copyable defaultScale = ListParameters.DEFAULT.clone();
        EnumSet<ChatCellLayouts.CatFlag> allCatFlags = EnumSet.of(ChatCellLayouts.CatFlag.ALL_CATEGORIES);
        // In DEFAULT, maskColor and backColor both point to the same ColorParameters.WHITE object,
        // and catFlags holds only the ALL_CATEGORIES bit.
        DEFAULT = new SlideOptions((ListParameters) defaultScale, 1, ChatCellLayouts.PlaybackMode.ACCORDING, true, allCatFlags, ColorParameters.WHITE, true, true, true, EnumSet.of(ChatCellLayouts.ModeOption.NONE));
    }

    private SlideOptions(ListParameters scale, int speed, ChatCellLayouts.PlaybackMode order, boolean opt1, EnumSet<ChatCellLayouts.CatFlag> catFlags, ColorParameters color, boolean autoplay, boolean autodetectAdditionalColors, boolean updateNotifications, EnumSet<ChatCellLayouts.ModeOption> modeOptions) {
        this.style = scale;
        this.slides = speed;
        this.order = order;
        this.rotate = opt1;
        this.maskColor = color;
        this.backColor = color;
        this.force = autoplay;
        this.catFlags = ChatCellLayouts.CatFlag.bitsOf(catFlags);
        // reduce is always true here whatever the arguments, so DEFAULT.isLocked() is true.
        this.reduce = true;
        this.wordPic = autodetectAdditionalColors;
        this.wordVid = updateNotifications;
        this.modeOptions = ChatCellLayouts.ModeOption.bitsOf(modeOptions);
    }

    public static SlideOptions create(INotifier notifier, String data) {
        return ConfigEntity.initWithText(new SlideOptions(), notifier, data);
    }

    private boolean hasCatFlag(ChatCellLayouts.CatFlag slideOrder) {
        // A mask with several bits counts only when all of its bits are set. For example, with
        // catFlags 6 and a mask of 3, 6 & 3 gives 2, not 3, so the result is false.
        return (catFlags & slideOrder.bit) == slideOrder.bit;
    }

    private boolean hasModeOption(ChatCellLayouts.ModeOption modeOption) {
        return (modeOptions & modeOption.bit) == modeOption.bit;
    }

    /**
     * The first two checks return early when the bit is already in the requested state. Otherwise
     * the bit is ORed in or masked out; for example, clearing bit 4 from 5 leaves 1.
     */
    private void setCatFlag(ChatCellLayouts.CatFlag cf, boolean setBitTo) {
        if (setBitTo && (catFlags & cf.bit) == cf.bit) {
            return;
        }
        if (!setBitTo && (catFlags & cf.bit) != cf.bit) {
            return;
        }
        if (setBitTo) {
            catFlags = catFlags | cf.bit;
        } else {
            catFlags = catFlags & ~cf.bit;
        }
    }

    private void setModeOption(ChatCellLayouts.ModeOption modeOption, boolean setBitTo) {
        if (setBitTo && (modeOptions & modeOption.bit) == modeOption.bit) {
            return;
        }
        if (!setBitTo && (modeOptions & modeOption.bit) != modeOption.bit) {
            return;
        }
        if (setBitTo) {
            modeOptions = modeOptions | modeOption.bit;
        } else {
            modeOptions = modeOptions & ~modeOption.bit;
        }
    }

    @Override
    public void setAutoplay(boolean value) {
        // Autoplay is the VIDEO category bit, which isPlaying reads back.
        setCatFlag(ChatCellLayouts.CatFlag.VIDEO, value);
    }

    @Override
    public Attachable getSettings() {
        return backColor;
    }

    @Override
    public void setMuted(boolean value) {
        wordVid = value;
    }

    @Override
    public void setLooping(boolean value) {
        rotate = value;
    }

    @Override
    public void setHidden(boolean value) {
        // Hidden is the KEEP_VOICE mode option bit, which isFocused reads back.
        setModeOption(ChatCellLayouts.ModeOption.KEEP_VOICE, value);
    }

    @Override
    public void copyFrom(Controllable source) {
        // duplicate returns the style object itself, so the source's style is handed to this
        // instance's own style through copyFrom.
        duplicate().copyFrom(source.duplicate());
        // Each setter is paired with the getter that reads the same field or bit, for example
        // setSilent with isReady (PICTURE) and setReady with isAttached (PICTURE_AUDIO). The
        // result is a field-by-field copy that raises no change notification.
        setPosition(source.getPositionValue());
        setModeValue(source.getMode());
        setLooping(source.isShuffle());
        setRepeat(source.isVisible());
        setReady(source.isAttached());
        setAutoplay(source.isPlaying());
        setSilent(source.isReady());
        // The colors are attached to the source's colors instead of being replaced, so this
        // instance keeps its own ColorParameters objects.
        getSettings().attach(source.getSettings());
        getSecondarySettings().attach(source.getSecondarySettings());
        setSelected(source.isSeeking());
        setMuted(source.isActive());
        setFocused(source.isLocked());
        setShuffle(source.isSelected());
        setHidden(source.isFocused());
    }

    @Override
    public boolean isLocked() {
        return reduce;
    }

    @Override
    public void setPosition(int value) {
        slides = value;
    }

    @Override
    public String serialize(int level, ChatCellLayouts.DetailLevel itemSetType) {
        // Nested values are serialized one level deeper than this entity.
        int nextLevel = level + 1;
        Map<String, Object> pairs = new HashMap<>();
        writeExtras(pairs, level, itemSetType);
        putIfChanged(pairs, "Slides", slides, DEFAULT.getPositionValue());
        putIfChanged(pairs, "Orde", order, DEFAULT.getMode());
        putIfChanged(pairs, "Rotate", rotate, DEFAULT.isShuffle());
        putIfChanged(pairs, "CatFlag", catFlags, DEFAULT.getCatFlags());
        putIfChanged(pairs, "Force", force, DEFAULT.isSelected());
        putIfChanged(pairs, "WordPic", wordPic, DEFAULT.isSeeking());
        putIfChanged(pairs, "WordVid", wordVid, DEFAULT.isActive());
        putIfChanged(pairs, "Reduce", reduce, DEFAULT.isLocked());
        // modeOptions is compared against DEFAULT's mask directly, because it has no public
        // getter.
        putIfChanged(pairs, "MOpt", modeOptions, DEFAULT.modeOptions);
        // The colors and the style are always written, whatever their values.
        pairs.put("BColor", backColor.serialize(nextLevel, itemSetType));
        pairs.put("BMColor", maskColor.serialize(nextLevel, itemSetType));
        pairs.put("Mode", style.serialize(nextLevel, itemSetType));
        return ParamsParser.serialize(getVersion(), pairs, level);
    }

    @Override
    public boolean isSeeking() {
        return wordPic;
    }

    @Override
    protected void deserialize(String text) {
        int dataVersion = getFormat().parseGeneration(text);
        setLevel2(dataVersion);
        if (getVersion() >= dataVersion) {
            Map<String, Object> map = getFormat().parse(text);
            //noinspection SwitchStatementWithoutDefaultBranch
            switch (dataVersion) {
                case 1:
                    slides = readValue(map, "Slides", DEFAULT.getPositionValue(), Integer.class);
                    order = readValue(map, "Orde", DEFAULT.getMode(), ChatCellLayouts.PlaybackMode.class);
                    rotate = readValue(map, "Rotate", DEFAULT.isShuffle(), Boolean.class);
                    catFlags = readValue(map, "CatFlag", DEFAULT.getCatFlags(), Integer.class);
                    force = readValue(map, "Force", DEFAULT.isSelected(), Boolean.class);
                    // Each missing key takes DEFAULT's value. reduce therefore defaults to true,
                    // because DEFAULT's constructor forces it.
                    reduce = readValue(map, "Reduce", DEFAULT.isLocked(), Boolean.class);
                    wordPic = readValue(map, "WordPic", DEFAULT.isSeeking(), Boolean.class);
                    wordVid = readValue(map, "WordVid", DEFAULT.isActive(), Boolean.class);
                    modeOptions = readValue(map, "MOpt", DEFAULT.modeOptions, Integer.class);
                    // PicWord is read after WordPic and WordVid, so when present it sets both to
                    // the same value.
                    if (map.containsKey("PicWord")) {
                        wordPic = readValue(map, "PicWord", Boolean.TRUE, Boolean.class);
                        wordVid = wordPic;
                    }
                    // Without "BColor" the existing backColor is kept, while a missing "BMColor"
                    // rebuilds maskColor from DEFAULT's secondary color and details.
                    if (map.containsKey("BColor")) {
                        backColor = ColorParameters.parse(getNotifier(), (String) map.get("BColor"));
                    }
                    if (map.containsKey("BMColor")) {
                        maskColor = ColorParameters.parse(getNotifier(), (String) map.get("BMColor"));
                    } else {
                        maskColor = ColorParameters.create(getNotifier(), DEFAULT.getSecondarySettings().getColor(), DEFAULT.getSecondarySettings().getDetails());
                    }
                    // The list style is stored under the key "Mode", while the playback order uses
                    // "Orde".
                    if (map.containsKey("Mode")) {
                        style = ListParameters.parse(getNotifier(), (String) map.get("Mode"));
                    }
            }

        }
    }

    @Override
    public int getPositionValue() {
        return slides;
    }

    @Override
    protected void reset() {
        copyState(DEFAULT, false);
    }

    @Override
    public ChatCellLayouts.PlaybackMode getMode() {
        return order;
    }

    @Override
    protected void writeExtras(Map map, int level, ChatCellLayouts.DetailLevel itemSetType) {
        super.writeExtras(map, level, itemSetType);
        // PicWord is written only at FULL detail, as the AND of wordPic and wordVid, with FALSE as
        // the comparison value.
        if (itemSetType == ChatCellLayouts.DetailLevel.FULL) {
            putIfChanged(map, "PicWord", isSeeking() && isActive(), Boolean.FALSE);
        }
    }

    @Override
    public boolean isActive() {
        return wordVid;
    }

    @Override
    public boolean isReady() {
        // Reads the PICTURE bit, which setSilent writes, rather than the PICTURE_AUDIO bit that
        // setReady sets.
        return hasCatFlag(ChatCellLayouts.CatFlag.PICTURE);
    }

    @Override
    public void setReady(boolean value) {
        setCatFlag(ChatCellLayouts.CatFlag.PICTURE_AUDIO, value);
    }

    @Override
    public void setSelected(boolean value) {
        wordPic = value;
    }

    @Override
    public void setRepeat(boolean value) {
        setCatFlag(ChatCellLayouts.CatFlag.AUDIO_NORMAL, value);
    }

    @Override
    public boolean isSelected() {
        return force;
    }

    @Override
    public void setShuffle(boolean value) {
        force = value;
    }

    @Override
    public boolean isVisible() {
        return hasCatFlag(ChatCellLayouts.CatFlag.AUDIO_NORMAL);
    }

    @Override
    public Attachable getSecondarySettings() {
        return maskColor;
    }

    @Override
    public boolean isShuffle() {
        return rotate;
    }

    void copyState(Controllable source, boolean saveChanges) {
        // Only SlideOptions sources are copied, because catFlags and modeOptions are read through
        // a cast. Any other Controllable, or null, is silently ignored.
        if (!(source instanceof SlideOptions)) {
            return;
        }
        slides = source.getPositionValue();
        order = source.getMode();
        rotate = source.isShuffle();
        catFlags = ((SlideOptions) source).getCatFlags();
        force = source.isSelected();
        wordPic = source.isSeeking();
        wordVid = source.isActive();
        reduce = source.isLocked();
        modeOptions = ((SlideOptions) source).modeOptions;
        // New color objects are built from the source's color and details, so this instance does
        // not share them with the source.
        backColor = ColorParameters.create(getNotifier(), source.getSettings().getColor(), source.getSettings().getDetails());
        maskColor = ColorParameters.create(getNotifier(), source.getSecondarySettings().getColor(), source.getSecondarySettings().getDetails());
        // The style is replaced with a freshly created ListParameters rather than copied from the
        // source.
        style = ListParameters.create(getNotifier());
        if (saveChanges) {
            notifyChanged();
        }
    }

    public int getCatFlags() {
        return catFlags;
    }

    protected ParamsParser getFormat() {
        return format;
    }

    public int getVersion() {
        return 1;
    }

    @Override
    public void setModeValue(ChatCellLayouts.PlaybackMode value) {
        order = value;
    }

    @Override
    public boolean isPlaying() {
        return hasCatFlag(ChatCellLayouts.CatFlag.VIDEO);
    }

    @Override
    public void setSilent(boolean value) {
        setCatFlag(ChatCellLayouts.CatFlag.PICTURE, value);
    }

    @Override
    public Copyable duplicate() {
        return style;
    }

    @Override
    public boolean isFocused() {
        return hasModeOption(ChatCellLayouts.ModeOption.KEEP_VOICE);
    }

    @Override
    public boolean isAttached() {
        return hasCatFlag(ChatCellLayouts.CatFlag.PICTURE_AUDIO);
    }

    @Override
    public void setFocused(boolean value) {
        reduce = value;
    }

    public SlideOptions() {

    }

}
