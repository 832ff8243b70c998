/*
 * Form holding plain string values, escaped with ParamsParser on the way out and unescaped on the
 * way in, whose stored pairs callers can iterate directly.
 */
package app.form;

import com.daltador.alive.common.entities.interfaces.INotifier;

import app.config.ConfigEntity;
import app.content.ChatCellLayouts.DetailLevel;
import app.content.ParamsParser;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class StringForm extends FormBase implements Iterable<Map.Entry<String, String>>
{
    public static StringForm create(INotifier reporter, String text)
    {
        return ConfigEntity.initWithText(new StringForm(), reporter, text);
    }

    @Override
    public Iterator<Map.Entry<String, String>> iterator()
    {
        // Iterates the live map, so removing through the iterator changes the form's values.
        return values.entrySet().iterator();
    }

    @Override
    protected void collectValues(Map<String, String> container, int depth, DetailLevel level)
    {
        // Each value is escaped here and unescaped in applyValues; the two must stay paired for a
        // value to read back as written.
        for (Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>) values.entrySet())
            container.put(entry.getKey(), ParamsParser.escape(entry.getValue()));
    }

    @Override
    protected void applyValues(Map<String, String> container, int depth)
    {
        // As in ObjectForm, only depth 1 is applied.
        if (depth == 1)
        {
            for (Map.Entry<String, String> entry : container.entrySet())
                values.put(entry.getKey(), ParamsParser.unescape(entry.getValue()));
        }
    }
}
