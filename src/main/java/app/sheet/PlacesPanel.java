/*
 * A bottom-sheet panel for adding a connected place with a short description. It inflates its own
 * layout and wires it in the constructor. Clicks on the main row, add and cancel buttons are
 * passed to a PlacesListener. setModel wraps the chosen country with the description text and
 * shows it in the row. The add button is re-evaluated on each text edit and is enabled only when
 * the text is not empty and a place has been set.
 */
package app.sheet;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.daltador.alive.R;
import com.daltador.alive.models.ModelCountry;

import app.picker.CountryItem;
import app.picker.CountryPickerItem;
import app.picker.PickerItem;
import app.picker.PickerRow;

public class PlacesPanel implements View.OnClickListener {

    private View rootView;
    private PickerRow placesSection;
    private EditText descriptionField;
    private CountryItem selectedPlace;
    private PlacesListener listener;

    public interface PlacesListener {
        void onSelect();

        void onCancel();

        void onMainClick();
    }

    public PlacesPanel(Context context, PlacesListener listener) {
        // Inflated with no parent, so the caller attaches the view returned by getView.
        rootView = LayoutInflater.from(context).inflate(R.layout.fragment_bottom_sheet_add_places, null);
        this.listener = listener;
        setupViews(rootView);
    }

    private void setupViews(View v) {
        placesSection = new PickerRow("CONNECTED_PLACES", v, null);
        v.findViewById(R.id.rLMainView).setOnClickListener(this);
        View rrbp = v.findViewById(R.id.pnlConnectionButtons);
        // Declared final so the text watcher below can turn it on and off.
        final View addButton = rrbp.findViewById(R.id.btnSelect);
        addButton.setOnClickListener(this);
        rrbp.findViewById(R.id.btnCancel).setOnClickListener(this);

        descriptionField = (EditText) v.findViewById(R.id.editDescription);
        descriptionField.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence slice, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence slice, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable slice) {
                // Selecting needs both a description and a chosen place.
                addButton.setEnabled(slice.length() > 0 && getSelectedPlace(PlacesPanel.this) != null);
            }
        });
        // Limits the description to 50 characters, because input beyond that is dropped by the
        // filter.
        InputFilter[] editFilters = {new InputFilter.LengthFilter(50)};
        descriptionField.setFilters(editFilters);

        if (selectedPlace != null) {
            setModel(selectedPlace.getModel());
        }
    }

    /**
     * Reads the selection through the panel instance, which is how the anonymous watcher above
     * reaches it.
     */
    static CountryItem getSelectedPlace(PlacesPanel t) {
        return t.selectedPlace;
    }

    public String getDescription() {
        return descriptionField.getText().toString();
    }

    public View getView() {
        return rootView;
    }

    public void setModel(PickerItem model) {
        // The description is taken as it stands at this call. The model must be a ModelCountry or
        // null.
        selectedPlace = new CountryPickerItem(descriptionField.getText().toString(), (ModelCountry) model);
        placesSection.bindItem(model);
    }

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
