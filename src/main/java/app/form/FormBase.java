/*
 * Config entity that keeps a flat key/value map and converts it to and from text through
 * ParamsParser. To serialize, it lets a subclass add extras, has the subclass copy its values into
 * a fresh container, then passes that map to ParamsParser.serialize with getMaxDepth and the start
 * index. To deserialize, it reads the generation number first and parses the map only when the
 * stored level is within getMaxDepth.
 */
package app.form;

import java.util.HashMap;
import java.util.Map;

import app.config.ConfigEntity;
import app.content.ChatCellLayouts.DetailLevel;
import app.content.ParamsParser;

public abstract class FormBase extends ConfigEntity
{
    private final static ParamsParser SEPARATORS = new ParamsParser(":", "?");
    /**
     * Raw map shared with subclasses; each subclass decides the value type (FormValue in
     * ObjectForm, String in StringForm).
     */
    protected final Map values;

    protected FormBase()
    {
        values = new HashMap<>();
    }

    @Override
    public String serialize(int startIndex, DetailLevel level)
    {
        Map<String, String> container = new HashMap<>();
        writeExtras(container, startIndex, level);
        collectValues(container, startIndex, level);
        return ParamsParser.serialize(getMaxDepth(), container, startIndex);
    }

    @Override
    protected void deserialize(String value)
    {
        int level = getSeparators().parseGeneration(value);
        setLevel2(level);
        // With the default max depth of 1, text whose generation is above 1 still sets the level
        // but leaves values untouched.
        if (getLevel() <= getMaxDepth())
        {
            Map<String, String> map = getSeparators().parse(value);
            applyValues(map, getLevel());
        }
    }

    @Override
    protected void reset()
    {
    }

    protected abstract void collectValues(Map<String, String> container, int depth, DetailLevel level);

    protected abstract void applyValues(Map<String, String> container, int depth);

    protected ParamsParser getSeparators()
    {
        return SEPARATORS;
    }

    public int getMaxDepth()
    {
        return 1;
    }

}
