/*
 * Manages two language sections, native and learning. Each has a fixed first picker bound to an
 * existing view, plus extra picker rows inflated and appended for further languages. The caller
 * supplies the native and learning lists through the setters, and they must be set before any add,
 * refresh, save or lookup call, since those read them. refreshPickers binds the lists to the
 * pickers, saveToProfile copies the non-empty infos into a profile, and removal deletes entries by
 * locale. All pickers report to the shared ItemListener, which also receives the limit message.
 */
package app.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.sheet.InlineLanguagePanel;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.ProfileUpdate;
import com.daltador.alive.help_classes.SortableItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LanguageSelector
{
    private View view;
    private LinearLayout learningLayout, nativeLayout;
    private SectionalItemHolder nativePicker, learningPicker;
    private SectionalItemHolder.ItemListener callback;
    /**
     * Raw lists holding LanguageItem entries; the sections are keyed by the type strings
     * "language_native" and "language_learning".
     */
    private List nativeLanguages, learningLanguages;

    public void setLearningLanguages(List learningLanguages)
    {
        this.learningLanguages = learningLanguages;
    }

    public void setNativeLanguages(List nativeLanguages)
    {
        this.nativeLanguages = nativeLanguages;
    }

    public LanguageSelector(View view, SectionalItemHolder.ItemListener callback)
    {
        this.view = view;
        this.callback = callback;

        learningLayout = (LinearLayout) view.findViewById(R.id.llILearn);
        nativeLayout = (LinearLayout) this.view.findViewById(R.id.llISpeak);

        // Only native pickers get an InlineLanguagePanel handler, both here and in
        // createLanguagePicker.
        nativePicker = new SectionalItemHolder("language_native", view.findViewById(R.id.llISpeak), callback)
                .setFlagResource(R.drawable.ic_flag_bot_big)
                .setText(ContextHelper.getString(R.string.select_language))
                .withKey(ContextHelper.getString(R.string.choose_language)).withHandler(new InlineLanguagePanel());
        nativePicker.dispatchAction(5);

        learningPicker = new SectionalItemHolder("language_learning", view.findViewById(R.id.llILearn), callback)
                .setFlagResource(R.drawable.ic_flag_bot_big)
                .setText(ContextHelper.getString(R.string.select_language))
                .withKey(ContextHelper.getString(R.string.choose_language));
    }

    public void addLearning(LanguageItem item, boolean loading)
    {
        addLearningItem(item, loading, false);
    }

    private void addLearningItem(LanguageItem item, boolean loading, boolean filling)
    {
        // A user add is refused once the list holds 10 entries, and the limit message goes to
        // callback.onSelect instead. refreshPickers passes filling as true to skip this cap. The
        // list itself is not changed here.
        if (!filling && learningLanguages.size() >= 10)
            callback.onSelect(ContextHelper.getString(R.string.you_have_maximum_learn_languages_count));
        else
        {
            SectionalItemHolder pickerHolder = createLanguagePicker(learningLayout, "language_learning", false, loading);

            pickerHolder.dispatchModel(item);
            pickerHolder.bindModel(item);
        }
    }

    public void addNative(LanguageItem item, boolean loading)
    {
        addNativeItem(item, loading, false);
    }

    private void addNativeItem(LanguageItem item, boolean loading, boolean filling)
    {
        if (!filling && nativeLanguages.size() >= 10)
            callback.onSelect(ContextHelper.getString(R.string.you_have_maximum_learn_languages_count));
        else
        {
            SectionalItemHolder pickerHolder = createLanguagePicker(nativeLayout, "language_native", true, loading);

            pickerHolder.dispatchModel(item);
            pickerHolder.bindModel(item);
        }
    }

    private SectionalItemHolder createLanguagePicker(LinearLayout layout, String type, boolean setHandler, boolean loading)
    {
        // Inflated against the section layout for its layout params, but attached only by addView
        // below, after the holder is configured.
        View view = LayoutInflater.from(layout.getContext()).inflate(R.layout.registration_language_picker, layout, false);

        SectionalItemHolder pickerHolder =
                new SectionalItemHolder(type, view, callback)
                        .setFlagResource(R.drawable.ic_flag_bot_big)
                        .setText(ContextHelper.getString(R.string.select_language))
                        .withKey(ContextHelper.getString(R.string.choose_language)).showCross();

        if (setHandler)
            pickerHolder.withHandler(new InlineLanguagePanel());

        layout.addView(view);

        // loadAndShow runs only after the row is in the layout.
        if (loading)
            pickerHolder.loadAndShow();

        return pickerHolder;
    }

    public void saveToProfile(ProfileUpdate profile)
    {
        profile.setLearningLanguages(toLanguageInfos(learningLanguages));
        profile.setNativeLanguages(toLanguageInfos(nativeLanguages));
    }

    /**
     * Entries with null info, the empty items, are dropped, so the result can be shorter than the
     * list.
     */
    private List<SortableItem> toLanguageInfos(List list)
    {
        List<SortableItem> result = new ArrayList<>();
        for (LanguageItem item : (List<LanguageItem>) list)
        {
            SortableItem info = item.getLanguageInfo();
            if (info != null)
                result.add(info);
        }

        return result;
    }

    public List getLanguageNames(String type)
    {
        List languageNames = new ArrayList();

        // Any type other than "language_native" selects the learning list.
        List<SortableItem> infos = toLanguageInfos(type.equals("language_native") ? nativeLanguages : learningLanguages);
        for (SortableItem info : infos)
            languageNames.add(info.getLocale());

        return languageNames;
    }

    public void refreshPickers()
    {
        // Index 0 goes to the fixed picker, and every later item gets a newly appended row on each
        // call.
        for (int i = 0; i < learningLanguages.size(); i++)
        {
            if (i == 0)
                learningPicker.bindModel((PickerItem)learningLanguages.get(i));
            else
                addLearningItem((LanguageItem)learningLanguages.get(i), false, true);
        }

        for (int i = 0; i < nativeLanguages.size(); i++)
        {
            // Unlike the learning picker, the native one also gets dispatchModel.
            if (i == 0)
            {
                LanguageItem model = (LanguageItem)nativeLanguages.get(i);
                nativePicker.bindModel(model);
                nativePicker.dispatchModel(model);
            }
            else
                addNativeItem((LanguageItem)nativeLanguages.get(i), false, true);
        }
    }

    private void removeByShortName(String deletedShortName, List languages)
    {
        // Walks backwards so that removing index i never shifts entries not yet visited. Every
        // entry with a matching locale is removed, duplicates included, and each entry must have
        // non-null info.
        for (int i = languages.size() - 1; i >= 0; i--)
        {
            SortableItem languageItem = ((LanguageItem) languages.get(i)).getLanguageInfo();
            if (languageItem.getLocale().equals(deletedShortName))
                languages.remove(i);
        }
    }

    /**
     * Returns true only when languageName is not among the section's locales; for example, with
     * locales en and fr, "fr" gives false and "de" gives true.
     */
    public boolean containsLanguage(String type, String languageName)
    {
        List languageNames = getLanguageNames(type);

        boolean lNameFound = false;
        Iterator iterator = languageNames.iterator();
        while (iterator.hasNext())
        {
            if (languageName.equals((String)iterator.next()))
            {
                lNameFound = true;
                break;
            }
        }

        return !lNameFound;
    }

    /**
     * Matches the picker's short name against the info locales; a null picker removes nothing.
     */
    public void removeLanguage(String type, PickerItem picker)
    {
        boolean isNative = type.equals("language_native");
        if (picker != null)
            removeByShortName(picker.getShortName(), isNative ? nativeLanguages : learningLanguages);
    }
}
