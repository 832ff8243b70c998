/*
 * Wraps a language's sortable info and optional model for the picker. Names come from the model
 * when present and otherwise from the info's locale. The type and level indexes read the info's
 * rating and sort values.
 */
package app.picker;

import android.widget.ImageView;

import com.daltador.alive.help_classes.SortableItem;
import com.daltador.alive.models.ModelLanguage;

public class LanguagePickerItem implements LanguageItem
{
    private SortableItem info;
    private ModelLanguage language;

    private LanguagePickerItem(SortableItem info, ModelLanguage language)
    {
        this.info = info;
        this.language = language;
    }

    public static LanguagePickerItem create(SortableItem info, ModelLanguage language)
    {
        return new LanguagePickerItem(info, language);
    }

    /**
     * Reads info directly, so check isEmpty first: with null info, this method and getTypeIndex
     * throw NullPointerException.
     */
    @Override
    public int getLevelIndex()
    {
        return getLanguageInfo().getSort();
    }

    @Override
    public SortableItem getLanguageInfo()
    {
        return info;
    }

    @Override
    public void bindImage(ImageView imageView)
    {
        ModelLanguage model = getModel();
        if (model != null)
            model.bindImage(imageView);
    }

    @Override
    public int getTypeIndex()
    {
        return getLanguageInfo().getRating();
    }

    @Override
    public ModelLanguage getModel()
    {
        return language;
    }

    @Override
    public String getName()
    {
        ModelLanguage model = getModel();
        // Fallback example: with no model and an info locale of "de", both the name and the short
        // name are "de".
        return model != null ? model.getName() : getLanguageInfo().getLocale();
    }

    @Override
    public String getShortName()
    {
        return getModel() != null ? getModel().getShortName() : getLanguageInfo().getLocale();
    }

    @Override
    public boolean isEmpty()
    {
        return info == null;
    }
}
