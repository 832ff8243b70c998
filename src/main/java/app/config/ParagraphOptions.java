/*
 * Paragraph settings kept as primitive fields and enums, with the mode set stored as an int bit
 * mask. They are written to and read from the versioned key-value text. DEFAULT serves three
 * roles: the comparison value for each serialized key, the fallback for each missing key on load,
 * and the source that reset copies from. copyState copies each field except kind, and notifies
 * listeners only when asked to.
 */
package app.config;

import app.content.ChatCellLayouts;
import app.content.ParamsParser;
import com.daltador.alive.common.entities.interfaces.INotifier;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class ParagraphOptions extends ConfigEntity {
    public static final ParagraphOptions DEFAULT;

    static {
        // DEFAULT has only the MIXED mode bit set, the BY_AUDIO over type, picA false and randomA
        // true. The private constructor fills in position ANY, an empty description, rtl false and
        // font group 0.
        DEFAULT = new ParagraphOptions(EnumSet.of(ChatCellLayouts.ModeBit.MIXED),
                ChatCellLayouts.OverType.BY_AUDIO,
                false,
                true);
    }

    private static final ParamsParser format = new ParamsParser(":", "|");
    private ChatCellLayouts.Kind kind = ChatCellLayouts.Kind.NORMAL;
    /**
     * Bit mask built by ModeBit.bitsOf from an EnumSet. serialize, deserialize and copyState read
     * DEFAULT's mask directly, since no getter exposes it.
     */
    private int modeBits;
    private ChatCellLayouts.OverType overType;
    private boolean picA;
    private boolean randomA;
    private ChatCellLayouts.ParagraphPosition position;
    private String description;
    private boolean rtl;
    private int fontGroupId;

    public ParagraphOptions() {}

    public static ParagraphOptions createDefault(INotifier notifier) {
        return create(notifier, "");
    }

    public static ParagraphOptions create(INotifier notifier, String data) {
        return ConfigEntity.initWithText(new ParagraphOptions(), notifier, data);
    }

    @Override
    public String serialize(int level, ChatCellLayouts.DetailLevel detailLevel) {
        Map<String, Object> map = new HashMap<>();
        writeExtras(map, level, detailLevel);
        putIfChanged(map, "FntGrpID", fontGroupId, DEFAULT.getFontGroupId());
        putIfChanged(map, "Mode", modeBits, DEFAULT.modeBits);
        putIfChanged(map, "Over", overType, DEFAULT.getOverType());
        putIfChanged(map, "PicA", picA, DEFAULT.isPicA());
        putIfChanged(map, "RandA", randomA, DEFAULT.isRandomA());
        putIfChanged(map, "Position", position, DEFAULT.getPosition().code);
        // The description is escaped before being put, and deserialize unescapes it, so the
        // separator characters inside user text survive the round trip.
        putIfChanged(map, "Descr", ParamsParser.escape(description), DEFAULT.getDescription());
        putIfChanged(map, "RTL", rtl, DEFAULT.isRtl());
        return ParamsParser.serialize(getVersion(), map, level);
    }

    @Override
    protected void deserialize(String text) {
        // The version is recorded even when it turns out to be too new to parse.
        int dataVersion = getFormat().parseGeneration(text);
        setLevel2(dataVersion);
        if (getVersion() >= dataVersion) {
            Map<String, Object> map = getFormat().parse(text);
            //noinspection SwitchStatementWithoutDefaultBranch
            switch (dataVersion) {
                case 1:
                    fontGroupId = readValue(map, "FntGrpID", DEFAULT.getFontGroupId(), Integer.class);
                    modeBits = readValue(map, "Mode", DEFAULT.modeBits, Integer.class);
                    // Each key falls back to the DEFAULT value when missing. For example, text
                    // holding only "Over" still sets modeBits back to DEFAULT's MIXED mask.
                    overType = readValue(map, "Over", DEFAULT.getOverType(), ChatCellLayouts.OverType.class);
                    randomA = readValue(map, "RandA", DEFAULT.isRandomA(), Boolean.class);
                    picA = readValue(map, "PicA", DEFAULT.isPicA(), Boolean.class);
                    position = readValue(map, "Position", DEFAULT.getPosition(), ChatCellLayouts.ParagraphPosition.class);
                    description = ParamsParser.unescape(readValue(map, "Descr", DEFAULT.getDescription(), String.class));
                    rtl = readValue(map, "RTL", DEFAULT.isRtl(), Boolean.class);
            }
        }
    }

    @Override
    protected void reset() {
        copyState(DEFAULT, false);
    }

    public int getFontGroupId() {
        return fontGroupId;
    }

    /**
     * Package-private, and reached here through reset, which passes false so no change is
     * announced.
     */
    void copyState(ParagraphOptions source, boolean saveChanges) {
        if (source == null) {
            return;
        }
        fontGroupId = source.getFontGroupId();
        modeBits = source.modeBits;
        overType = source.getOverType();
        picA = source.isPicA();
        randomA = source.isRandomA();
        position = source.getPosition();
        description = source.getDescription();
        rtl = source.isRtl();
        if (saveChanges) {
            notifyChanged();
        }
    }

    public String getDescription() {
        return description;
    }

    public ChatCellLayouts.OverType getOverType() {
        return overType;
    }

    protected ParamsParser getFormat() {
        return format;
    }

    public ChatCellLayouts.ParagraphPosition getPosition() {
        return position;
    }

    public int getVersion() {
        return 1;
    }

    public boolean isPicA() {
        return picA;
    }

    public boolean isRandomA() {
        return randomA;
    }

    public boolean isRtl() {
        return rtl;
    }

    private ParagraphOptions(EnumSet<ChatCellLayouts.ModeBit> modeBits,
                             ChatCellLayouts.OverType overType, boolean picAnswers,
                             boolean randomAnswers) {
        // The EnumSet is turned into the int mask that is both stored and serialized.
        this.modeBits = ChatCellLayouts.ModeBit.bitsOf(modeBits);
        this.overType = overType;
        this.picA = picAnswers;
        this.randomA = randomAnswers;
        this.position = ChatCellLayouts.ParagraphPosition.ANY;
        this.description = "";
        this.rtl = false;
        this.fontGroupId = 0;
    }
}
