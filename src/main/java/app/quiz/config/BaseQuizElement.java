/*
 * Base for quiz config entities kept as separated key-value text. serialize fills one map with
 * writeExtras and then the subclass fillEntries hook, and ParamsParser.serialize flattens that map
 * with getLevelCount and the level. deserialize records the text's generation through setLevel2
 * and passes the parsed map to readEntries only when that generation is at most getLevelCount.
 */
package app.quiz.config;

import java.util.HashMap;
import java.util.Map;

import app.config.ConfigEntity;
import app.model4.Reviewable;
import app.content.ChatCellLayouts;
import app.content.ParamsParser;

public abstract class BaseQuizElement extends ConfigEntity implements Reviewable {
    private static final ParamsParser SEPARATORS = new ParamsParser(":", "|");

    @Override
    public String serialize(int level, ChatCellLayouts.DetailLevel detailLevel) {
        Map map = new HashMap();
        writeExtras(map, level, detailLevel);
        fillEntries(map, level, detailLevel);
        return ParamsParser.serialize(getLevelCount(), map, level);
    }

    @Override
    protected void deserialize(String text) {
        int level = getSeparators().parseGeneration(text);
        setLevel2(level);
        // A later generation, e.g. 2 against the default count of 1, keeps the current entries but
        // still records its level.
        if (level <= getLevelCount()) {
            readEntries(getSeparators().parse(text), level);
        }
    }

    @Override
    protected void reset() {
    }

    public void onChildChanged(Reviewable child, boolean force) {
        if (force) {
            notifyChanged();
        }
    }

    protected void fillEntries(Map map, int level, ChatCellLayouts.DetailLevel detailLevel) {
    }

    protected ParamsParser getSeparators() {
        return SEPARATORS;
    }

    public int getLevelCount() {
        return 1;
    }

    protected void readEntries(Map map, int level) {
    }

    @Override
    public abstract ChatCellLayouts.QuizType getReview();
}
