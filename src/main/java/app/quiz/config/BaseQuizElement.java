package app.quiz.config;

import java.util.HashMap;
import java.util.Map;

import app.config.ConfigEntity;
import app.model4.Reviewable;
import app.content.ChatCellLayouts;
import app.content.ParamsParser;

/**
 * Base for quiz elements rendered as single-level key/value text with ":" and "|" separators.
 */
public abstract class BaseQuizElement extends ConfigEntity implements Reviewable {
    private static final ParamsParser SEPARATORS = new ParamsParser(":", "|");

    @Override
    public String serialize(int i, ChatCellLayouts.DetailLevel detailLevel) {
        Map hashMap = new HashMap();
        // Extras go in before fillEntries, so a key written by fillEntries with map.put replaces
        // an extra of the same name.
        writeExtras(hashMap, i, detailLevel);
        fillEntries(hashMap, i, detailLevel);
        return ParamsParser.serialize(getLevelCount(), hashMap, i);
    }

    @Override
    protected void deserialize(String str) {
        int level = getSeparators().parseGeneration(str);
        setLevel2(level);
        // The level is always recorded, but text deeper than getLevelCount() is not read into
        // fields.
        if (level <= getLevelCount()) {
            readEntries(getSeparators().parse(str), level);
        }
    }

    @Override
    protected void reset() {
    }

    public void onChildChanged(Reviewable Reviewable, boolean z) {
        // Only changes flagged true are passed on.
        if (z) {
            notifyChanged();
        }
    }

    protected void fillEntries(Map map, int i, ChatCellLayouts.DetailLevel detailLevel) {
    }

    protected ParamsParser getSeparators() {
        return SEPARATORS;
    }

    public int getLevelCount() {
        return 1;
    }

    protected void readEntries(Map map, int i) {
    }

    @Override
    public abstract ChatCellLayouts.QuizType getReview();
}
