/*
 * An inline language picker that fills views supplied by the caller. bindView must run first,
 * because setModel and attachModel use the row holder and rating bar it creates. setSelected and
 * setInitialRating only take effect on the views when called before bindView. Clicks on the select
 * and cancel buttons go to the caller's listener. attachModel turns the chosen language and the
 * rounded rating into a new LanguageItem and stores it as the selection.
 */
package app.sheet;

import android.view.View;
import android.widget.RatingBar;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.help_classes.SortableItem;
import com.daltador.alive.models.ModelLanguage;

import app.picker.LanguageItem;
import app.picker.LanguagePickerItem;
import app.picker.PickerItem;
import app.picker.SectionalItemHolder;

public class InlineLanguagePanel implements SelectionPanel {

    private RatingBar ratingBar;
    private View selectButton;
    private LanguageItem selected;
    private SectionalItemHolder section;

    /**
     * The model must be a ModelLanguage or null, because of the cast. Select is enabled only when
     * a language is present.
     */
    private void updateSelectButton(PickerItem model) {
        ModelLanguage language = (ModelLanguage) model;
        selectButton.setEnabled(language != null);
    }

    /**
     * With a selection, select is enabled only when the bar differs from its stored rating. For
     * example, stored 3 and bar 4 enables it, and moving back to 3 disables it.
     */
    private void onRatingChanged(final RatingBar ratingBar, float rating, boolean b) {
        LanguageItem languageItem = getSelected();
        if (languageItem != null) {
            int ratingInt = languageItem.getTypeIndex();
            selectButton.setEnabled(rating != ratingInt);
        }
        // The rating never drops below one.
        rating = rating < 1f ? 1f : rating;
        ratingBar.setRating(rating);
    }

    @Override
    public boolean isEmpty() {
        return selected == null || selected.isEmpty();
    }

    @Override
    public void bindView(View v, View.OnClickListener clickListener, SectionalItemHolder.ItemListener listener) {
        View rrbp = v.findViewById(R.id.pnlLanguageButtons);
        selectButton = rrbp.findViewById(R.id.btnSelect);
        selectButton.setOnClickListener(clickListener);
        rrbp.findViewById(R.id.btnAddCancel).setOnClickListener(clickListener);

        ratingBar = (RatingBar) v.findViewById(R.id.rbLanguage);
        // Zero means no initial rating was given, so the bar keeps its layout value.
        if (initialRating != 0) {
            ratingBar.setRating(initialRating);
        }
        ratingBar.setOnRatingBarChangeListener(this::onRatingChanged);
        section = new SectionalItemHolder("innerType", v.findViewById(R.id.pnlLang), listener)
                .setText(ContextHelper.getString(R.string.select_language))
                .setFlagResource(R.drawable.ic_flag_bot_big);
        // Restores an earlier selection into the new views, and its rating overrides the initial
        // rating.
        if (selected != null) {
            setModel(selected.getModel());
            ratingBar.setRating(selected.getTypeIndex());
        }
    }

    @Override
    public void setModel(PickerItem model) {
        updateSelectButton(model);
        section.bindModel(model);
    }

    public LanguageItem getSelected() {
        return selected;
    }

    @Override
    public int getLayout() {
        return R.id.llAddLanguageLayout;
    }

    @Override
    public LanguageItem attachModel(PickerItem model) {

        // The float rating is rounded to a whole number, so 2.5 becomes 3.
        int rating = Math.round(ratingBar.getRating());

        SortableItem li = null;

        if (selected != null) {
            // Reuses the selected item's language info, so a change updates that entry rather than
            // making a new one.
            li = selected.getLanguageInfo();
        }
        else {
            li = SortableItem.createDefault();
        }

        // Falls back to the current selection's model when no model is passed. With neither one,
        // chosen is null.
        PickerItem chosen = model != null ? model : selected.getModel();

        li.setLocale(chosen.getShortName());
        li.setType(1);
        li.setRating(rating);

        return selected = LanguagePickerItem.create(li, (ModelLanguage) chosen);
    }

    public void setSelected(LanguageItem li) {
        this.selected = li;
    }

    /**
     * Applied by bindView only when it is not zero.
     */
    private int initialRating;

    public void setInitialRating(int initialRating) {
        this.initialRating = initialRating;
    }
}
