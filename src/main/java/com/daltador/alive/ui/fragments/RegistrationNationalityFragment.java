/*
 * Registration step where the user picks a nationality and a current location from a country
 * search picker. Both choices are written into the shared object from getProfileSettings, and each
 * panel then shows the chosen flag and name. onViewCreated runs bindViews before initControls,
 * because listeners are set on the views bindViews finds and updateSelections needs the country
 * search it creates. updateSelections restores stored choices from the country list. It fills the
 * panels at once if the list is already there, and again on the profile's handler when loading
 * finishes. Next, Back and cancel go to other steps through showMessage tags or the settings host.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.ProfileUpdate;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.CountryService;
import com.daltador.alive.models.ModelCountry;
import com.daltador.alive.services.ServiceCallbacks;

import app.search3.SearchFactory;
import app.search3.SearchProviders;
import app.search3.SearchResults;

import app.ui.views.SearchPicker;

import catalog.CatalogItem;

public class RegistrationNationalityFragment extends ProfileSettingsFragmentBase implements View.OnClickListener {
    private View nextButton, backButton, cancelButton;


    /**
     * Needs bindViews to have run; the buttons are null before that. The placeholder texts set
     * here may be replaced right away by updateSelections with stored countries.
     */
    private void initControls(final View root) {
        nextButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        View focusedView = root.findViewById(R.id.pnlNationality);
        focusedView.setOnClickListener(this);
        ((TextView) focusedView.findViewById(R.id.tVMainText)).setText(ContextHelper.getString(R.string.choose_nationality));

        View mainCountry = root.findViewById(R.id.pnlLocation);
        mainCountry.setOnClickListener(this);
        ((TextView) mainCountry.findViewById(R.id.tVMainText)).setText(ContextHelper.getString(R.string.location));

        updateSelections();
    }

    private void pickLocation() {
        final View root = getView();
        // Without a view there are no panels to update, so the picker is not shown.
        if (root == null) return;

        showView(new SearchPicker(root, ContextHelper.getString(R.string.select_country),
                CatalogsService.getService(CountryService.class), new SearchPicker.SearchListener() {
            @Override
            public void cancel() {
                hideMenu();
            }

            @Override
            public void onResult(Object item) {
                ModelCountry country = (ModelCountry) item;
                showCountry(root.findViewById(R.id.pnlLocation), country);
                // Stores the short name. updateSelections later finds the country again by
                // comparing this stored value with each catalog item's UID.
                getProfileSettings().setCurrentLocation(country.getShortName());
                // As in updateSelections, Next is enabled only when a
                // nationality is stored.
                nextButton.setEnabled(hasNationality(getProfileSettings()));
                cancel();
            }
        }).getRoot(), createPickerArgs());
    }

    private void pickNationality() {
        final View root = getView();
        if (root == null) return;

        showView(new SearchPicker(root, ContextHelper.getString(R.string.select_country),
                CatalogsService.getService(CountryService.class), new SearchPicker.SearchListener() {
            @Override
            public void cancel() {
                hideMenu();
            }

            @Override
            public void onResult(Object item) {
                ModelCountry country = (ModelCountry) item;
                showCountry(root.findViewById(R.id.pnlNationality), country);
                getProfileSettings().setNationality(country.getShortName());
                // A nationality was just stored, so Next is enabled without checking.
                nextButton.setEnabled(true);
                cancel();
            }
        }).getRoot(), createPickerArgs());
    }

    /**
     * Both pickers get an equal bundle, built fresh for each call.
     */
    private Bundle createPickerArgs() {
        final Bundle bundle = new Bundle();
        bundle.putInt("State", 3);
        return bundle;
    }

    private boolean hasNationality(ProfileUpdate update) {
        // TextUtils.isEmpty treats null and "" alike as no nationality.
        return !TextUtils.isEmpty(update.getNationality());
    }

    private void updateSelections() {
        // Guards calls made before bindViews has found the buttons.
        if (nextButton == null) return;
        final UserSessionContext profile = getAccountSession();
        final View root = getView();
        if (profile != null && root != null) {
            final String nationality = getProfileSettings().getNationality();
            final String location = getProfileSettings().getCurrentLocation();


            // With neither value stored there is nothing to show. Returning here also skips the
            // Next update at the end of the method.
            if (StringHelper.isEmpty(nationality) &&
                    StringHelper.isEmpty(location)) {
                return;
            }

            // the callback fills the panels again once the country list has been loaded
            SearchResults result = presenter.getCountries().load(res -> postSelections(profile, nationality, root, location, (SearchResults) res));
            // load may return null or an empty result while the list is still loading; then only
            // the callback fills the panels.
            if (result != null && !result.isEmpty()) {
                if (!StringHelper.isEmpty(nationality)) {
                    showCountryByName(root.findViewById(R.id.pnlNationality), nationality, result);
                }
                if (!StringHelper.isEmpty(location)) {
                    showCountryByName(root.findViewById(R.id.pnlLocation), location, result);
                }
            }
        }

        // Also runs when the session or view is null, so Next always reflects the stored
        // nationality in those cases.
        nextButton.setEnabled(hasNationality(getProfileSettings()));
    }

    @Override
    protected void onAccountChanged(UserSessionContext profile) {
        super.onAccountChanged(profile);
        ServiceCallbacks.setFlag("Show Full Reg Page 2", true);
    }

    @Override
    public void onClick(View v) {
        // With no settings host every click is ignored, including the panel taps that open
        // pickers.
        final ProfileSettingsHost host = getSettingsHost();
        if (host == null) return;
        // Buttons are matched by view id; the two panels are matched by their layout ids.
        if (v.getId() == nextButton.getId()) {
            showMessage("tabFragmentAddLanguages");
        } else if (v.getId() == backButton.getId()) {
            showMessage("tabFragmentGenderStep");
        } else if (v.getId() == cancelButton.getId()) {
            host.refresh();
        } else if (v.getId() == R.id.pnlNationality) {
            pickNationality();
        } else if (v.getId() == R.id.pnlLocation) {
            pickLocation();
        }
    }

    private void showCountry(View root, ModelCountry country) {
        ImageView image = root.findViewById(R.id.iVFlag);
        TextView mainText = root.findViewById(R.id.tVMainText);
        // The text colour is changed so a chosen country looks different from the placeholder
        // text.
        mainText.setTextColor(ContextHelper.getColor(R.color.mine_shaft));
        country.bindImage(image);
        mainText.setText(country.getName());
    }

    @Override
    public ProfileSettingsHost getSettingsHost() {
        return super.getSettingsHost();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_registration_nationality_step, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        ServiceCallbacks.logInfo("Show Full Reg Page 2");
    }

    private void showSelections(String nationality, View root, SearchResults result, String location) {
        if (!StringHelper.isEmpty(nationality)) {
            showCountryByName(root.findViewById(R.id.pnlNationality), nationality, result);
        }
        if (!StringHelper.isEmpty(location)) {
            showCountryByName(root.findViewById(R.id.pnlLocation), location, result);
        }
    }

    /**
     * Called from the load callback. Posting to the profile's handler runs showSelections there,
     * with the values and root captured when updateSelections ran.
     */
    private void postSelections(UserSessionContext profile, String nationality, View root, String location, SearchResults res) {
        profile.getHandler().post(() -> showSelections(nationality, root, res, location));
    }

    private static Boolean isSameUid(String uid, CatalogItem c) {
        return c.getUID().equals(uid);
    }

    private void bindViews(View root) {
        backButton = root.findViewById(R.id.btnBack);
        nextButton = root.findViewById(R.id.btnNext);
        // The country search is created with the current account session; updateSelections depends
        // on it being set here first.
        presenter = SearchFactory.create().withCountries(getAccountSession());
        cancelButton = root.findViewById(R.id.imgCancel);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        initControls(view);
    }

    private void showCountryByName(View root, String nationality, SearchResults result) {
        // The stored short name is matched against catalog UIDs. When nothing matches, the panel
        // keeps its placeholder.
        ModelCountry nationalityCountry = (ModelCountry) Functions.find(result.getItems(), c -> isSameUid(nationality, (CatalogItem) c));
        if (nationalityCountry != null) {
            showCountry(root, nationalityCountry);
        }
    }

    /**
     * Country search used by updateSelections; it stays null until bindViews runs.
     */
    private SearchProviders presenter;
}
