/*
 * A bottom-sheet panel for picking a language and a rating. It inflates its own layout and wires
 * its views in the constructor. Clicks on the main row, select and cancel buttons are routed to a
 * LanguageListener, which decides what to do with them. setModel shows a chosen language in the
 * row and turns the select button on or off. getRating returns the current bar value rounded to a
 * whole number.
 */
package app.sheet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;

import com.daltador.alive.R;
import com.daltador.alive.models.ModelLanguage;

import app.picker.LanguageItem;
import app.picker.PickerItem;
import app.picker.PickerRow;

public class LanguagePanel implements View.OnClickListener {
    public interface LanguageListener {
        void onSelect();

        void onCancel();

        void onMainClick();
    }

    private final LanguageListener listener;
    private final View rootView;
    private PickerRow section;
    private RatingBar ratingBar;
    private View selectButton;
    private LanguageItem selected;

    public LanguagePanel(Context context, LanguageListener listener) {
        // Inflated with no parent, so the caller attaches the view returned by getView.
        rootView = LayoutInflater.from(context).inflate(R.layout.fragment_bottom_sheet_add_language, null);
        this.listener = listener;
        setupViews(rootView);
    }

    private void updateSelectButton(PickerItem model) {
        ModelLanguage language = (ModelLanguage) model;
        selectButton.setEnabled(language != null);
    }

    private void setupViews(View v) {
        // The picker row is bound to the panel's root view, with no item listener.
        section = new PickerRow("LANGUAGE_NATIVE", rootView, null);
        v.findViewById(R.id.rLMainView).setOnClickListener(this);
        View rrbp = v.findViewById(R.id.pnlLanguageButtons);
        selectButton = rrbp.findViewById(R.id.btnSelect);
        selectButton.setOnClickListener(this);
        rrbp.findViewById(R.id.btnCancel).setOnClickListener(this);

        ratingBar = (RatingBar) v.findViewById(R.id.rbLanguage);
        if (initialRating != 0) {
            ratingBar.setRating(initialRating);
        }
        ratingBar.setOnRatingBarChangeListener(this::onRatingChanged);
    }

    /**
     * With a selection, select is enabled only while the bar differs from the stored rating. The
     * bar is then held at one or above.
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

    public LanguageItem getSelected() {
        return selected;
    }

    public int getRating() {
        // Example: a bar value of 3.5 returns 4.
        return Math.round(ratingBar.getRating());
    }

    public View getView() {
        return rootView;
    }

    /**
     * A null model disables select. When a selection exists, the bar is reset to the selection's
     * stored rating.
     */
    public void setModel(PickerItem model) {
        updateSelectButton(model);
        section.bindItem(model);
        if (selected != null) {
            ratingBar.setRating(selected.getTypeIndex());
        }
    }

    private int initialRating;

    @Override
    public void onClick(View v) {
        // Dispatches by view id. The panel registers itself for each of the three views in
        // setupViews.
        if (v.getId() == R.id.rLMainView) {
            listener.onMainClick();
        }
        else if (v.getId() == R.id.btnSelect) {
            listener.onSelect();
        }
        else if (v.getId() == R.id.btnCancel) {
            listener.onCancel();
        }
    }
}
