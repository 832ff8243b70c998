/*
 * Holds the three flag sets of one quiz choice and converts them to and from separated key-value
 * text under the keys shw1, shw2 and aud. create builds an item and fills it from text through
 * ConfigEntity.initWithText. serialize passes ZERO as the comparison default for each flag, and
 * deserialize reads only generation 1 maps.
 */
package app.quiz.config;

import com.daltador.alive.common.entities.interfaces.INotifier;

import java.util.HashMap;
import java.util.Map;

import app.config.ConfigEntity;
import app.content.ChatCellLayouts;
import app.content.FlagSet;
import app.content.ParamsParser;

public class ChoiceItem extends ConfigEntity {
    /**
     * Uses the same ':' and '|' pair as BaseQuizElement.
     */
    private static final ParamsParser SEPARATORS = new ParamsParser(":", "|");
    private FlagSet firstShow;
    private FlagSet secondShow;
    private FlagSet audio;

    public static ChoiceItem create(INotifier notifier, String text) {
        return ConfigEntity.initWithText(new ChoiceItem(), notifier, text);
    }

    @Override
    public String serialize(int level, ChatCellLayouts.DetailLevel detailLevel) {
        // Extras are written first; the three flags follow, each given ZERO's int value as its
        // default.
        Map map = new HashMap();
        writeExtras(map, level, detailLevel);
        putIfChanged(map, "shw1", Integer.valueOf(this.firstShow.value), FlagSet.ZERO.value);
        putIfChanged(map, "shw2", Integer.valueOf(this.secondShow.value), FlagSet.ZERO.value);
        putIfChanged(map, "aud", Integer.valueOf(this.audio.value), FlagSet.ZERO.value);
        return ParamsParser.serialize(getLevelCount(), map, level);
    }

    @Override
    protected void deserialize(String text) {
        setLevel2(getSeparators().parseGeneration(text));
        // A text from a generation later than 1 leaves all three flags at their previous values.
        if (getLevel() <= getLevelCount()) {
            Map map = getSeparators().parse(text);
            if (getLevel() == 1) {
                // Missing keys read as ZERO, matching reset(), so serialize and deserialize
                // round-trip.
                this.firstShow = FlagSet.fromValue(readValue(map, "shw1", Integer.valueOf(FlagSet.ZERO.value), Integer.class));
                this.secondShow = FlagSet.fromValue(readValue(map, "shw2", Integer.valueOf(FlagSet.ZERO.value), Integer.class));
                this.audio = FlagSet.fromValue(readValue(map, "aud", Integer.valueOf(FlagSet.ZERO.value), Integer.class));
            }
        }
    }

    @Override
    protected void reset() {
        this.firstShow = FlagSet.ZERO;
        this.secondShow = FlagSet.ZERO;
        this.audio = FlagSet.ZERO;
    }

    protected ParamsParser getSeparators() {
        return SEPARATORS;
    }

    public int getLevelCount() {
        return 1;
    }
}
