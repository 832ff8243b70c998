/*
 * Holds a paragraph type, a boolean flag and two line-style values kept as ints. These are
 * serialized as a versioned map with ':' and '|' as delimiters. Each entry is compared with, and
 * read back against, the matching DEFAULT field, and reset copies DEFAULT without notifying. The
 * public four-argument constructor turns its LineStyle arguments into their int values.
 */
package app.config;

import com.daltador.alive.common.entities.interfaces.INotifier;

import app.content.ChatCellLayouts;
import app.content.ParamsParser;
import app.model4.Styled;

import java.util.HashMap;
import java.util.Map;

public class TypeParameters extends ConfigEntity implements Styled {

    /**
     * DEFAULT has paragraph type NONE, the flag set to true, and both line styles at the int value
     * of LineStyle.NONE.
     */
    public static final TypeParameters DEFAULT =
            new TypeParameters(ChatCellLayouts.ParagraphType.NONE, true, ChatCellLayouts.LineStyle.NONE, ChatCellLayouts.LineStyle.NONE);
    private static final ParamsParser delimiters = new ParamsParser(":", "|");
    private ChatCellLayouts.ParagraphType pType;
    private boolean dpGame;
    private int iType;
    private int igType;

    /**
     * Leaves pType null, the flag false and both ints 0 until reset, deserialize or assign fills
     * them.
     */
    public TypeParameters() {
    }

    public static TypeParameters create(INotifier notifier) {
        return parse(notifier, "");
    }

    public static TypeParameters parse(INotifier notifier, String text) {
        return ConfigEntity.initWithText(new TypeParameters(), notifier, text);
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

        putIfChanged(map, "IGType", this.igType, TypeParameters.DEFAULT.getIgType());
        // IType is the field that getOffset returns, because the Styled interface exposes it under
        // that name.
        putIfChanged(map, "IType", this.iType, TypeParameters.DEFAULT.getOffset());
        putIfChanged(map, "PType", this.getStyle(), TypeParameters.DEFAULT.getStyle());
        putIfChanged(map, "DPGame", isDpGame(), TypeParameters.DEFAULT.isDpGame());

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
                    // Missing keys fall back to the DEFAULT fields passed to readValue. A stored
                    // version above getVersion skips this block and leaves the fields as they
                    // were.
                    this.pType = readValue(map, "PType", TypeParameters.DEFAULT.getStyle(), ChatCellLayouts.ParagraphType.class);
                    this.dpGame = readValue(map, "DPGame", TypeParameters.DEFAULT.isDpGame(), Boolean.class);
                    this.iType = readValue(map, "IType", TypeParameters.DEFAULT.getOffset(), Integer.class);
                    this.igType = readValue(map, "IGType", TypeParameters.DEFAULT.getIgType(), Integer.class);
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
     * A null source is ignored; all four fields are copied, and listeners are told only when
     * notify is true.
     */
    void assign(TypeParameters src, boolean notify) {
        if (src == null) {
            return;
        }
        this.pType = src.getStyle();
        this.iType = src.getOffset();
        this.igType = src.getIgType();
        this.dpGame = src.isDpGame();
        if (notify) {
            notifyChanged();
        }
    }

    @Override
    public ChatCellLayouts.ParagraphType getStyle() {
        return pType;
    }

    @Override
    public int getOffset() {
        return iType;
    }

    public int getIgType() {
        return igType;
    }

    public boolean isDpGame() {
        return dpGame;
    }

    /**
     * Sets the paragraph type without calling notifyChanged.
     */
    public void setPType(ChatCellLayouts.ParagraphType pType) {
        this.pType = pType;
    }

    public TypeParameters(ChatCellLayouts.ParagraphType pType, boolean dpGame, ChatCellLayouts.LineStyle iType, ChatCellLayouts.LineStyle igType) {
        this.pType = pType;
        this.dpGame = dpGame;
        this.iType = iType.value;
        this.igType = igType.value;
    }
}
