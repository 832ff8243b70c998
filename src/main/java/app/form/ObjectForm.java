/*
 * Form whose values are FormValue objects: applyValues wraps each parsed string in a FormValue,
 * and collectValues writes back each one's text field without escaping.
 */
package app.form;

import com.daltador.alive.common.entities.interfaces.INotifier;

import app.config.ConfigEntity;
import app.content.ChatCellLayouts.DetailLevel;

import java.util.Map;
import java.util.Set;

public class ObjectForm extends FormBase
{
    public static ObjectForm create(INotifier reporter, String text)
    {
        return ConfigEntity.initWithText(new ObjectForm(), reporter, text);
    }

    @Override
    protected void collectValues(Map<String, String> container, int depth, DetailLevel level)
    {
        // The unchecked cast holds only while every entry in values is a FormValue, as applyValues
        // stores them.
        for (Map.Entry<String, FormValue> entry : (Set<Map.Entry<String, FormValue>>) values.entrySet())
            container.put(entry.getKey(), entry.getValue().text);
    }

    @Override
    protected void applyValues(Map<String, String> container, int depth)
    {
        // Only top-level input (depth 1) is stored; any other depth is ignored.
        if (depth == 1)
        {
            for (Map.Entry<String, String> entry : container.entrySet())
                values.put(entry.getKey(), new FormValue(entry.getValue()));
        }
    }
}
