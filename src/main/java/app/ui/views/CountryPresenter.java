/*
 * Lets the user pick a country and hands the result to a CountryView. The constructor shows an
 * empty PlacesPanel. getAdapter supplies a lazily built list backed by CountryService, and a click
 * on one of its items rebuilds the panel around the chosen country. onSelect then writes that
 * country's short name and the panel's description into locationInfo and reports it, while
 * onMainClick opens a bottom-sheet chooser and passes its root view to the CountryView.
 */
package app.ui.views;

import android.content.Context;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.adapters.CatalogListAdapter;
import com.daltador.alive.adapters.ServiceBackedAdapter;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LocationInfo;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.CountryService;
import com.daltador.alive.hp_interfaces.BaseServiceHolder;
import com.daltador.alive.models.ModelCountry;

import catalog.CatalogItem;
import app.feed.adapters.ControlCellAdapter;
import app.picker.BottomSheetListPicker;
import app.sheet.PlacesPanel;

import java.util.List;

public class CountryPresenter extends BaseServiceHolder implements PlacesPanel.PlacesListener,
        BottomSheetListPicker.BottomSheetCallback
{
    private final List items;
    private final LocationInfo locationInfo;
    private PlacesPanel countrySelector;
    private ModelCountry selectedCountry;
    private final CountryView view;
    private CatalogListAdapter adapter;
    private final Context context;
    private BottomSheetListPicker chooser;
    private View itemView;

    public CountryPresenter(UserSessionContext profileSession, View rootView, Context context, CountryView view, List items,
                            LocationInfo location)
    {
        super(profileSession);
        // A null location is replaced by a new LocationInfo, so onSelect can always write into it.
        locationInfo = location != null ? location : new LocationInfo();
        this.context = context;
        this.view = view;
        itemView = rootView;
        chooser = new BottomSheetListPicker();
        this.items = items;
        // Runs last because showCountry uses itemView and view, which are assigned above.
        showCountry(null);
    }

    private void onCountrySelected(CatalogItem catalogItem)
    {
        selectedCountry = (ModelCountry) catalogItem;
        showCountry(selectedCountry);
    }

    private void showCountry(ModelCountry country)
    {
        // A new panel is created on every call, so countrySelector always refers to the panel
        // shown most recently, and onSelect reads its description.
        countrySelector = new PlacesPanel(itemView.getContext(), this);
        if (country != null)
        {
            countrySelector.setModel(country);
        }
        view.showCountryList(countrySelector.getView());
    }

    @Override
    public void onSelect()
    {
        // Without a chosen country the selection is ignored and nothing is reported.
        if (view == null || selectedCountry == null)
        {
            return;
        }
        locationInfo.setLocation(selectedCountry.getShortName());
        locationInfo.setDescription(countrySelector.getDescription());
        view.onLocationChosen(locationInfo);
    }

    @Override
    public void onCancel()
    {
        view.cancel();
    }

    @Override
    public CatalogListAdapter getAdapter()
    {
        // Built on the first request and reused afterwards; each clicked catalog item is cast to
        // ModelCountry in onCountrySelected.
        if (adapter == null)
        {
            getEnvironment();
            adapter = new ServiceBackedAdapter(CatalogsService.getService(CountryService.class),
                    new ControlCellAdapter(item -> {
                        onCountrySelected(item);
                    }));
        }
        return adapter;
    }

    @Override
    public void onMainClick()
    {
        chooser.show(context, ContextHelper.getString(R.string.choose_location), this);
        view.showCountryList(chooser.getRootView());
    }

    public interface CountryView
    {
        void showCountryList(View list);

        void onLocationChosen(LocationInfo info);

        void cancel();
    }
}
