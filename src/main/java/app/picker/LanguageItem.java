/*
 * A picker entry for a language, pairing a language model with its sortable info and exposing type
 * and level indexes.
 */
package app.picker;

import com.daltador.alive.help_classes.SortableItem;
import com.daltador.alive.models.ModelLanguage;

/**
 * Пусто, когда info == null
 **/
public interface LanguageItem extends PickerItem
{
    ModelLanguage getModel();

    SortableItem getLanguageInfo();

    int getTypeIndex();

    int getLevelIndex();

    boolean isEmpty();
}
