/*
 * Runs a location search and lets the user pick a result into a shared TravelSelection. search
 * either clears the results, showing the placeholder, or starts an asynchronous request whose
 * result fills a lazily created list. The list and adapter come from a ViewStub inflated on first
 * use. A list click copies the chosen entry into the target at the level its type names and
 * notifies the listener. setTarget must run before a non-empty search or any click, because both
 * read the target.
 */
package travel.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ListView;

import app.core.ExecutorPools;
import app.location.CityCountyEntry;
import app.location.CityEntry;
import app.location.CountryEntry;
import app.location.LocationEntry;
import app.location.ProvinceEntry;
import app.region.data.RegionResponse;
import app.region.data.SearchAreaRequest;
import com.daltador.alive.R;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.hp_interfaces.BaseServiceHolder;
import com.daltador.alive.travel.ActivityTravelLocation;
import com.daltador.alive.travel.TravelSelection;
import com.daltador.alive.travel.adapters.AdapterTravelSearchArea;
import net.calsato.PagedRequestTask;

import java.util.ArrayList;
import java.util.List;

public class TravelLocationSearch extends BaseServiceHolder implements AdapterView.OnItemClickListener {

    private final Context context;
    private final View placeholder;
    private final ViewStub stub;
    private final ActivityTravelLocation.Level2 searchType;
    private final OnLocationSelectedListener listener;
    private ListView listView;
    private AdapterTravelSearchArea adapter;
    /**
     * Latest search text; responses are compared against it when they arrive, not when they were
     * requested.
     */
    private String query;
    /**
     * Selection shared with the listener; its country id, province and city names also filter each
     * request.
     */
    private TravelSelection target;

    //region Construct
    public TravelLocationSearch(Context context, UserSessionContext environment, OnLocationSelectedListener listener, View placeholder, ViewStub stub, ActivityTravelLocation.Level2 searchType) {
        super(environment);
        this.context = context;
        this.listener = listener;
        this.placeholder = placeholder;
        this.stub = stub;
        this.searchType = searchType;
    }
    //endregion

    //region Initialize
    //region Ensure
    private AdapterTravelSearchArea ensureAdapter() {
        if (adapter == null) {
            initListView();
        }
        return adapter;
    }

    private ListView ensureListView() {
        if (listView == null) {
            initListView();
        }
        return listView;
    }
    //endregion

    //region Initialize Views
    private void initListView() {
        // The adapter's last argument is true only for a COUNTRY-level search.
        adapter = new AdapterTravelSearchArea(context, this.getEnvironment(), R.layout.control_icontext_next, this.searchType == ActivityTravelLocation.Level2.COUNTRY);
        // A ViewStub can be inflated only once; it then leaves its parent and a second inflate
        // throws.
        this.listView = (ListView) this.stub.inflate();
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(this);
    }
    //endregion
    //endregion

    //region Selection
    private void dispatchSelection(LocationEntry value) {
        // The cast is chosen by the entry's reported type, so type and class must agree or a
        // ClassCastException follows.
        switch (value.getLocationType()) {
            case Country:
                target.setCountry((CountryEntry) value);
                break;
            case Province:
                target.setProvince((ProvinceEntry) value);
                break;
            case City:
                target.setCity((CityEntry) value);
                break;
            case CityCounty:
                target.setCityCounty((CityCountyEntry) value);
                break;
            // Other types leave the target unchanged, yet the listener is still called.
            default:
                break;
        }

        if (this.listener != null) {
            // The listener receives the same target object, now updated.
            this.listener.onLocationSelected(this.target);

        }
    }
    //endregion

    public void search(String value) {
        this.query = value;
        // null and "" both count as empty: the list is hidden, the placeholder shown and the
        // adapter cleared, which inflates the stub if needed.
        if (TextUtils.isEmpty(value)) {

            ensureListView().setVisibility(View.GONE);
            this.placeholder.setVisibility(View.VISIBLE);
            ensureAdapter().setItems(new ArrayList<LocationEntry>());

        } else {

            PagedRequestTask task = new PagedRequestTask() {
                @Override
                protected void onPostExecute(RegionResponse regionResponse) {
                    super.onPostExecute(regionResponse);

                    if (regionResponse != null) {

                        try {
                            // Results of an outdated query are ignored
                            if (regionResponse.isSuccessful() && regionResponse.isSuccess() && regionResponse.getRequestKey().compareTo(query) == 0) {

                                placeholder.setVisibility(View.GONE);
                                ensureListView().setVisibility(View.VISIBLE);

                                List<LocationEntry> countries = new ArrayList<>();

                                // Each level lists its own matches and every finer level, so CITY
                                // gets cities then counties and CITY_COUNTY only counties; an
                                // unmatched searchType yields an empty list.
                                switch (searchType) {
                                    case COUNTRY:
                                        regionResponse.addCountries(countries);
                                        regionResponse.addProvinces(countries);
                                        regionResponse.addCities(countries);
                                        regionResponse.addCounties(countries);
                                        break;
                                    case PROVINCE:
                                        regionResponse.addProvinces(countries);
                                        regionResponse.addCities(countries);
                                        regionResponse.addCounties(countries);
                                        break;
                                    case CITY:
                                        regionResponse.addCities(countries);
                                        regionResponse.addCounties(countries);
                                        break;
                                    case CITY_COUNTY:
                                        regionResponse.addCounties(countries);
                                        break;
                                }

                                ensureAdapter().setItems(countries);
                            }
                        } catch (Exception ex) {
                            LogHelper.error(ex);
                        }
                    }
                }
            };

            // The request carries the user's locale language, the query and the target's country,
            // province and city filters.
            task.executeOnExecutor(ExecutorPools.poolExecutor, new SearchAreaRequest(
                    this.getEnvironment(),
                    LanguageUtils.getUserLocale(this.getEnvironment()).getLanguage(), this.query)
                    .setCountry(target.getCountryId())
                    .setProvince(target.getProvinceName())
                    .setCity(target.getCityName()));
        }
    }

    public void setTarget(TravelSelection target) {
        this.target = target;
    }

    public interface OnLocationSelectedListener {
        void onLocationSelected(TravelSelection selection);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The adapter exists here because this click listener is registered only in initListView.
        dispatchSelection(adapter.getItem(position));
    }
}
