/*
 * Opens a bottom-sheet list of countries as soon as it is constructed and reports the chosen
 * country to its listener. The sheet asks getAdapter for its content. getAdapter builds one
 * ServiceBackedAdapter over the CountryService catalog, with a cell adapter whose click handler is
 * addItemView. That handler inflates an icon-and-text row for the picked country and passes it to
 * onCountrySelected, together with the picker type given at construction. Cancelling the sheet
 * calls the listener's close. The hint shown in the sheet depends on the type.
 */
package app.ui.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import catalog.CatalogItem;
import app.feed.adapters.ControlCellAdapter;
import app.picker.BottomSheetListPicker;
import com.daltador.alive.R;
import com.daltador.alive.adapters.CatalogListAdapter;
import com.daltador.alive.adapters.ServiceBackedAdapter;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.CountryService;
import com.daltador.alive.models.ModelCountry;

public class CountryPicker implements BottomSheetListPicker.BottomSheetCallback {

    public enum CountryPickerType {
        NATIONALITY,
        CURRENT_LOCATION,
        PHONE}

    private final UserSessionContext profile;
    protected Context context;
    private final BottomSheetListPicker picker;
    private CountryPickerListener listener;
    private ServiceBackedAdapter adapter;
    private CountryPickerType type;
    public CountryPicker(Context context, UserSessionContext profile, CountryPickerType pickerType, CountryPickerListener listener) {
        this.context=context;
        this.profile=profile;
        this.type=pickerType;
        this.picker=new BottomSheetListPicker();
        this.listener=listener;
        // initPicker runs last, so every field, including listener and type, is assigned before
        // the sheet is shown.
        initPicker(context, hintFor(pickerType));
    }

    private String hintFor(CountryPickerType type) {

        // PHONE has no branch and keeps the empty hint.
        String hint="";
        if(type==CountryPickerType.CURRENT_LOCATION) {
            hint= ContextHelper.getString(R.string.choose_current_location);
        }else if(type==CountryPickerType.NATIONALITY) {
            hint=ContextHelper.getString(R.string.choose_nationality);
        }
        return hint;
    }

    private void initPicker(Context context, String hint) {

        picker.show(context, hint, this);
    }

    private void addItemView(CatalogItem item) {

        // A null item is ignored, and the listener hears nothing.
        if(item==null) return;

        ModelCountry country=(ModelCountry) item;

        // The row is inflated without a parent and given a white background before the country is
        // bound into it.
        CountryViewHolder holder=CountryViewHolder.wrap(LayoutInflater.from(context).inflate(R.layout.control_icontext, null, false));
        holder.getView().setBackgroundResource(R.color.lrp_white);
        holder.setCountry(country);

        listener.onCountrySelected(country, type, holder.getView());
    }

    public View getView() {

        if(picker!=null) return picker.getRootView();

        return null;
    }

    @Override
    public void onCancel() {

        if(listener!=null)
            listener.close();
    }

    @Override
    public CatalogListAdapter getAdapter() {

        // Built on the first call; every later call returns the same adapter.
        if(adapter==null) {
            adapter = new ServiceBackedAdapter(CatalogsService.getService(CountryService.class),
                    new ControlCellAdapter(item -> addItemView(item)));
        }
        return adapter;
    }

    public interface CountryPickerListener {

        void onCountrySelected(ModelCountry country, CountryPickerType type, View rowView);
        void close();
    }

    /**
     * Same result as getView: the picker's root view.
     */
    public View getContentView() {
        return getView();
    }
}
