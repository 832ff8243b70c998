/*
 * Drives a search-filter panel for inviting users: rows for spoken and learning languages,
 * nationality, current location, gender and age range, plus a free-text field and reset/apply
 * buttons. Tapping a row opens a picker, and the picker's view is handed to the host through
 * FilterPickerListener.showPicker. Each picker's callback writes its choice straight into the
 * shared UserSearchFilter held in filter and redraws that row's flags or label. bindFilter fills
 * the rows from an existing filter. The apply button hands a copy of the filter, with the typed
 * text added, to the host via onFilterApplied.
 */
package app.ui.views;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.UserSearchFilter;
import com.daltador.alive.help_classes.refactor.BaseService;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.CountryService;
import com.daltador.alive.help_classes.refactor.service.LanguageService;
import com.daltador.alive.help_classes.refactor.service.LanguageSpeakService;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.models.ModelCountry;
import com.daltador.alive.models.ModelLanguage;
import com.daltador.alive.ui.dialogs.GenderSelectDialog;
import catalog.CatalogItem;
import app.content.ChatCellLayouts;
import app.picker.GenderPicker;
import app.region.picker.NumberRangeDialog;
import app.search3.SearchResults;
import keyboard.ViewKeyboardHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Works as the text watcher, the click handler for the reset and apply buttons, and the gender
 * listener for its own panel; row binding and getProfile come from ProfileRowBase.
 */
public class InviteFilterView extends ProfileRowBase
        implements TextWatcher, View.OnClickListener, GenderPicker.GenderListener {
    private final Context context;
    private GenderSelectDialog genderDialog;
    private TextView genderText;
    private TextView ageGroupText;
    private EditText searchEdit;
    /**
     * The one mutable filter every picker callback writes to; bindFilter and resetFilters replace
     * it, so callbacks always act on the current instance.
     */
    private UserSearchFilter filter;
    /**
     * Last age range shown; it seeds the range picker's selection, and bindFilter and the range
     * callback replace it.
     */
    private Pair<Integer, Integer> ageRange = new Pair<>(18, 70);
    /**
     * Host that shows pickers and receives results; when it is null, pickers and both buttons do
     * nothing.
     */
    private FilterPickerListener listener;
    private View genderView;
    private View nationalityView;
    private View locationView;
    private View fluentLanguageView;
    private View learningLanguageView;
    private final View rootView;
    /**
     * Read from the profile in initViews, then passed to each flag model so country and language
     * names use the user's language.
     */
    private String languageCode;
    private UserSelfModule.SelfBean.UserRoleBean userRole;

    /**
     * Field initializers such as rangeListener run before this body, so they are ready when
     * initViews wires the rows; initViews then ends by calling bindFilter with a still-null
     * filter, which only creates an empty one.
     */
    public InviteFilterView(View view, UserSessionContext getProfile,
                            UserSelfModule.SelfBean.UserRoleBean userRole,
                            FilterPickerListener listener) {
        super(getProfile);
        this.listener = listener;
        context = view.getContext();
        rootView = view;
        this.userRole = userRole;
        initViews(view);
    }

    /**
     * Opens an 18–70 range picker preset to ageRange; the result comes back through rangeListener.
     */
    private void showAgeRangePicker() {
        if (listener == null) {
            return;
        }
        NumberRangeDialog picker = new NumberRangeDialog(LayoutInflater.from(context).inflate(
                R.layout.control_range, null), 18, 70, true, rangeListener);
        picker.setSelectedRange(ageRange.first, ageRange.second);
        // The picker is not shown here: its root view goes to the host together with the shared
        // picker bundle.
        listener.showPicker(picker.getRootView(), buildPickerBundle());
    }

    /**
     * Opens a multi-select language list preset with the filter's current spoken-language UIDs.
     */
    private void showFluentLanguagePicker(View languageFlagsView, String languageTitle) {
        SearchListDialog.SearchListListener selectedListener = new SearchListDialog.SearchListListener() {
            @Override
            public void onSelected(List data) {
                // Stores only the UIDs of the selected ModelLanguage items, so bindFilter can
                // later map them back to catalog entries.
                filter.setFluentLanguages(
                        (String[]) Functions.mapToList(data, ModelLanguage::getUID).toArray(new String[0]));
                showLanguageFlags(languageFlagsView, data);
                // After a selection the host is notified through onCancelled as well, the same
                // path a dismissal takes.
                cancel();
            }

            @Override
            public void cancel() {
                if (listener != null) {
                    listener.onCancelled();
                }
            }
        };

        // The language service gets an empty filter list before use; the learning picker and
        // bindFilter's learning lookup prepare it the same way.
        BaseService languageService = CatalogsService.getService(LanguageService.class)
                .setFilter(new ArrayList<>());
        openCatalogPicker(languageFlagsView, languageTitle,
                new HashSet<>(Arrays.asList(filter.getFluentLanguages())),
                languageService, selectedListener);
    }

    /**
     * The gender dialog is built once and reused; each opening refreshes its selection from the
     * filter and routes the result to onGenderChanged.
     */
    private void showGenderPicker() {
        if (genderDialog == null) {
            genderDialog = GenderSelectDialog.newInstance();
        }
        genderDialog.setSelection(filter.getGender(), InviteFilterView.this::onGenderChanged);

        // Needs the row's context to be a FragmentActivity, or the cast throws ClassCastException.
        FragmentActivity fa = (FragmentActivity) genderView.getContext();
        FragmentAddUtils.addFragmentDialog(fa.getSupportFragmentManager(),
                genderDialog, "dialog_gender_select");
    }

    /**
     * Mirrors the spoken-language picker but reads and writes the filter's learning languages.
     */
    private void showLearningLanguagePicker(View languageFlagsView, String languageTitle) {
        SearchListDialog.SearchListListener selectedListener = new SearchListDialog.SearchListListener() {
            @Override
            public void onSelected(List data) {
                filter.setLearningLanguages(
                        (String[]) Functions.mapToList(data, ModelLanguage::getUID).toArray(new String[0]));
                showLanguageFlags(languageFlagsView, data);
                cancel();
            }

            @Override
            public void cancel() {
                if (listener != null) {
                    listener.onCancelled();
                }
            }
        };

        BaseService languageService = CatalogsService.getService(LanguageService.class)
                .setFilter(new ArrayList<>());
        openCatalogPicker(languageFlagsView,
                languageTitle,
                new HashSet<>(Arrays.asList(filter.getLearningLanguages())),
                languageService,
                selectedListener);
    }

    /**
     * Country multi-select for nationality; the selected ModelCountry UIDs replace the filter's
     * nationalities and the row's flags are redrawn.
     */
    private void showNationalityPicker(View nationalityFlagsView, String title) {
        SearchListDialog.SearchListListener selectedListener = new SearchListDialog.SearchListListener() {
            @Override
            public void onSelected(List data) {
                filter.setNationalities(
                        (String[]) Functions.mapToList(data, ModelCountry::getUID).toArray(new String[0]));
                showCountryFlags(nationalityFlagsView, data);
                cancel();
            }

            @Override
            public void cancel() {
                if (listener != null) {
                    listener.onCancelled();
                }
            }
        };
        CountryService countryService = CatalogsService.getService(CountryService.class);
        openCatalogPicker(nationalityFlagsView,
                title,
                new HashSet<>(Arrays.asList(filter.getNationalities())),
                countryService,
                selectedListener);
    }

    /**
     * Same country picker as nationality, but bound to the filter's current locations and the
     * location row.
     */
    private void showLocationPicker(View nationalityFlagsView, String label) {
        SearchListDialog.SearchListListener selectedListener = new SearchListDialog.SearchListListener() {
            @Override
            public void onSelected(List data) {
                filter.setCurrentLocations(
                        (String[]) Functions.mapToList(data, ModelCountry::getUID).toArray(new String[0]));
                showCountryFlags(nationalityFlagsView, data);
                cancel();
            }

            @Override
            public void cancel() {
                if (listener != null) {
                    listener.onCancelled();
                }
            }
        };
        CountryService countryService = CatalogsService.getService(CountryService.class);
        openCatalogPicker(nationalityFlagsView,
                label,
                new HashSet<>(Arrays.asList(filter.getCurrentLocations())),
                countryService,
                selectedListener);
    }

    /**
     * Every picker view goes to the host with this bundle, carrying key "State" set to 3.
     */
    private Bundle buildPickerBundle() {
        Bundle b = new Bundle();
        b.putInt("State", 3);
        return b;
    }

    /**
     * Takes the result of copyFilter and sets both its text and its keyword to the typed search
     * string, e.g. "anna" fills both fields; pickers and reset never touch the text, so it is read
     * only here.
     */
    private UserSearchFilter buildFilter() {
        UserSearchFilter res = copyFilter();
        final String text = searchEdit.getText().toString();
        res.setText(text);
        res.setKeyword(text);
        return res;
    }

    /**
     * View initialization
     */
    private void initViews(View view) {
        // Placeholder text for unset rows, reused for the age row.
        final String none = ContextHelper.getString(R.string.any);
        final View reset = view.findViewById(R.id.btnReset);
        reset.setOnClickListener(this);
        final View apply = view.findViewById(R.id.btnOk);
        apply.setOnClickListener(this);

        languageCode = LanguageUtils.getUserLanguage(getProfile());
        searchEdit = view.findViewById(R.id.edWord);
        searchEdit.addTextChangedListener(this);
        // Pressing Enter fires the apply button, so a search can be submitted from the keyboard.
        searchEdit.setOnKeyListener((v, keyCode, event) -> onSearchKey(apply, v, keyCode, event));
        // The hint gets the VIP notice added when privilege 1 is reported; otherwise an empty
        // string is added.
        searchEdit.setHint(ContextHelper.getString(R.string.invite_list_search) +
                (HPChatContextHelper.getInstance().hasPrivilege(1) ?
                        ContextHelper.getString(R.string.need_vip) : ""));

        // spoken
        final String fluentLabel = getLabel(R.id.fluentLanguage);
        // The third bindRow argument varies per row: false for the language and age rows, and the
        // result of a privilege check for nationality (3), location (4) and gender (2).
        fluentLanguageView = bindRow(R.id.fluentLanguage, view, false);
        // The label is computed once here and captured, so the picker title matches the row label.
        fluentLanguageView.setOnClickListener((listener) -> onFluentLanguageClick(fluentLabel, listener));
        showLanguageFlags(fluentLanguageView, null);

        // learning
        final String learningLabel = getLabel(R.id.learningLanguage);
        learningLanguageView = bindRow(R.id.learningLanguage, view, false);
        learningLanguageView.setOnClickListener(lv -> onLearningLanguageClick(learningLabel, lv));
        showLanguageFlags(learningLanguageView, null);

        //nationality
        final String nationalityLabel = getLabel(R.id.nationality);
        // Each click handler ignores the clicked view and passes the stored row field, so flags
        // are always drawn into the row itself.
        nationalityView = bindRow(R.id.nationality, view, HPChatContextHelper.getInstance().hasPrivilege(3));
        nationalityView.setOnClickListener((countryFlagsView) -> onNationalityClick(nationalityLabel, countryFlagsView));
        showCountryFlags(nationalityView, null);

        //location
        final String locationLabel = getLabel(R.id.currentLocation);
        locationView = bindRow(R.id.currentLocation, view, HPChatContextHelper.getInstance().hasPrivilege(4));
        locationView.setOnClickListener((countryFlagsView) -> onLocationClick(locationLabel, countryFlagsView));
        showCountryFlags(locationView, null);

        // gender
        getLabel(R.id.gender);
        // The gender row starts as "any" with Gender.NONE as its tag, the same text resetFilters
        // restores.
        genderView = bindRow(R.id.gender, view, HPChatContextHelper.getInstance().hasPrivilege(2));
        genderView.setOnClickListener(this::onGenderClick);
        genderText = genderView.findViewById(R.id.txtValue);
        genderText.setText(ContextHelper.getString(R.string.any));
        genderText.setTag(ChatCellLayouts.Gender.NONE);

        // age
        final View lay = bindRow(R.id.ageGroup, view, false);
        ageGroupText = lay.findViewById(R.id.txtValue);
        ageGroupText.setText(none);
        // The age row's tag starts as (0, 0) while the text reads "any"; applyAgeRange later
        // replaces the tag with the real range.
        ageGroupText.setTag(new Pair(0, 0));
        lay.setOnClickListener(this::onAgeRangeClick);

        // default user search values
        bindFilter(filter);
    }

    /**
     * Fires the given button on Enter key-down only, which keeps key-up from submitting a second
     * time; false is returned in every case, so the EditText still gets the key.
     */
    private static boolean onSearchKey(View okbutton, View ignored, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            okbutton.performClick();
            return false;
        }
        return false;
    }

    /**
     * Row titles by view id; most end with a colon, the help-categories row does not, and an
     * unknown id gives an empty string.
     */
    @Override
    String getLabel(int resId) {
        if (resId == R.id.ageGroup) {
            return ContextHelper.getString(R.string.age_group) + ":";
        } else if (resId == R.id.nationality) {
            return ContextHelper.getString(R.string.nationality) + ":";
        } else if (resId == R.id.currentLocation) {
            return ContextHelper.getString(R.string.current_location) + ":";
        } else if (resId == R.id.interests) {
            return ContextHelper.getString(R.string.interests) + ":";
        } else if (resId == R.id.iCanHelp) {
            return ContextHelper.getString(R.string.help_categories);
        } else if (resId == R.id.hideLowTrustScore) {
            return ContextHelper.getString(R.string.hide_low_trust_score_users) + ":";
        } else if (resId == R.id.gender) {
            return ContextHelper.getString(R.string.gender) + ":";
        } else if (resId == R.id.fluentLanguage) {
            return ContextHelper.getString(R.string.spoken_language) + ":";
        } else if (resId == R.id.learningLanguage) {
            return ContextHelper.getString(R.string.learning_language) + ":";
        }

        return "";
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Keeps the given filter itself as the live filter, so later picker edits write into the
     * caller's object.
     */
    public void bindFilter(UserSearchFilter view) {
        this.filter = view;
        // Catalogs are initialized before any lookups below.
        CatalogsService.initCatalogs();

        // With no filter, an empty one is made and the rows keep their defaults; nothing else is
        // bound.
        if (filter == null) {
            filter = new UserSearchFilter();
            return;
        }
        if (!TextUtils.isEmpty(view.getText()))
            searchEdit.setText(view.getText());


        if (view.getGender() != null)
            updateGenderLabel(view.getGender());

        final String[] locations = view.getCurrentLocations();
        // Each UID list only triggers a lookup when it is non-empty, so empty lists leave the
        // row's current flags alone.
        if (locations.length != 0) {
            BaseService.ICatalogsCallback cb = new BaseService.ICatalogsCallback() {
                @Override
                public void onSuccess(SearchResults locationResults) {
                    loadCountries(locations, locationView, locationResults);
                }

                @Override
                public void onFailure(Throwable e) {

                }
            };
            // Rows are filled either from the cached model returned now or from the callback;
            // failures are ignored, so the row keeps its previous flags.
            SearchResults cached = CatalogsService.getService(CountryService.class).getModel(cb);
            if (cached != null) {
                loadCountries(locations, locationView, cached);
            }
        }

        final String[] nations = view.getNationalities();
        if (nations.length != 0) {
            BaseService.ICatalogsCallback cb = new BaseService.ICatalogsCallback() {
                @Override
                public void onSuccess(SearchResults nationResults) {
                    loadCountries(nations, nationalityView, nationResults);
                }

                @Override
                public void onFailure(Throwable e) {

                }
            };
            SearchResults cached = CatalogsService.getService(CountryService.class).getModel(cb);
            if (cached != null) {
                loadCountries(nations, nationalityView, cached);
            }
        }

        final String[] fluent = view.getFluentLanguages();
        if (fluent.length != 0) {
            BaseService.ICatalogsCallback cb = new BaseService.ICatalogsCallback() {
                @Override
                public void onSuccess(SearchResults languageResult) {
                    loadLanguages(fluent, fluentLanguageView, languageResult);
                }

                @Override
                public void onFailure(Throwable e) {

                }
            };
            // Spoken languages resolve through LanguageSpeakService, while learning languages and
            // both pickers use LanguageService.
            SearchResults cached =
                    CatalogsService.getService(LanguageSpeakService.class).getModel(cb);
            if (cached != null) {
                loadLanguages(fluent, fluentLanguageView, cached);
            }
        }

        final String[] loving = view.getLearningLanguages();
        if (loving.length != 0) {
            BaseService.ICatalogsCallback cb = new BaseService.ICatalogsCallback() {
                @Override
                public void onSuccess(SearchResults languageResult) {
                    loadLanguages(loving, learningLanguageView, languageResult);
                }

                @Override
                public void onFailure(Throwable e) {

                }
            };
            SearchResults cached = CatalogsService.getService(LanguageService.class)
                    .setFilter(new ArrayList<>()).getModel(cb);
            if (cached != null) {
                loadLanguages(loving, learningLanguageView, cached);
            }
        }

        // The age bounds are unboxed in applyAgeRange, so the filter must return non-null ages
        // here.
        applyAgeRange(new Pair<>(view.getAgeFrom(), view.getAgeTo()));

    }

    /**
     * Changes only the filter; the label is not refreshed on this path, unlike onGenderChanged.
     */
    @Override
    public void onGenderSelected(ChatCellLayouts.Gender gender) {
        filter.setGender(gender);
    }

    /**
     * bindValues from the base class fills the row, calling back here to add one flag view per
     * country.
     */
    private void showCountryFlags(View countryView, List data) {
        bindValues(countryView, data, (viewGroup, countryList) -> {
            addCountryFlagViews(viewGroup, countryList);
        });
    }

    private void showLanguageFlags(View languageView, List data) {
        bindValues(languageView, data, (viewGroup, langList) -> {
            addLanguageFlagViews(viewGroup, langList);
        });
    }

    /**
     * Shows the chosen range on the row, then stores both bounds in the filter; the raw Pair must
     * hold Integers or the casts throw ClassCastException.
     */
    private NumberRangeDialog.RangeCallback rangeListener = new NumberRangeDialog.RangeCallback() {
        @Override
        public void onRangeSelected(Pair range) {
            applyAgeRange(range);
            filter.setAgeFrom((Integer) range.first);
            filter.setAgeTo((Integer) range.second);
        }

        @Override
        public void cancel() {
            if (listener != null) {
                listener.onCancelled();
            }
        }
    };

    /**
     * Dialog callback that keeps the filter and the row label in step.
     */
    private void onGenderChanged(ChatCellLayouts.Gender gender) {
        filter.setGender(gender);
        updateGenderLabel(gender);
    }

    public String getLanguageCode() {
        return languageCode;
    }

    /**
     * Public snapshot through UserSearchFilter.copy; buildFilter relies on it to give the host its
     * result.
     */
    public UserSearchFilter copyFilter() {
        return UserSearchFilter.copy(filter);
    }

    /**
     * Errors hiding the soft keyboard are logged and swallowed, so applying the filter still goes
     * ahead.
     */
    public void hideKeyboard() {
        try {
            ViewKeyboardHolder.hideSoftInput(searchEdit);
        } catch (Exception ex) {
            LogHelper.error(ex);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Both buttons are ignored while no host listener is set.
     */
    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }

        final int id = v.getId();

        // Reset only clears local state; the apply button sends the filter, after hiding the
        // keyboard.
        if (id == R.id.btnReset) {
            resetFilters();
        } else if (id == R.id.btnOk) {
            hideKeyboard();
            listener.onFilterApplied(buildFilter());
        }
    }

    private void onFluentLanguageClick(String label, View view) {
        showFluentLanguagePicker(fluentLanguageView, label);
    }

    private void onLearningLanguageClick(String label, View view) {
        showLearningLanguagePicker(learningLanguageView, label);
    }

    private void onNationalityClick(String label, View view) {
        showNationalityPicker(nationalityView, label);
    }

    private void onLocationClick(String label, View view) {
        showLocationPicker(locationView, label);
    }

    private void onGenderClick(View view) {
        showGenderPicker();
    }

    private void onAgeRangeClick(View view) {
        showAgeRangePicker();
    }

    /**
     * Each country gets one flag image of fixed medium width that fills the row's height, added in
     * list order.
     */
    private void addCountryFlagViews(ViewGroup viewGroup, List list) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                context.getResources().getDimensionPixelSize(R.dimen.profile_flag_width_medium),
                ViewGroup.LayoutParams.MATCH_PARENT);

        // The raw list must hold ModelCountry items, or the loop throws ClassCastException; each
        // flag is rebuilt for the user's language.
        for (ModelCountry model : (List<ModelCountry>) list) {
            CountryImageHolder imageHolder = new CountryImageHolder();
            imageHolder.setCountry(ModelCountry.newInstance(
                    model.getItem(), getLanguageCode()));
            viewGroup.addView(imageHolder.getImageView(), params);
        }
    }

    /**
     * Same layout as the country flags, using language models flagged true and the user's language
     * code.
     */
    private void addLanguageFlagViews(ViewGroup viewGroup, List list) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                context.getResources().getDimensionPixelSize(R.dimen.profile_flag_width_medium),
                ViewGroup.LayoutParams.MATCH_PARENT);

        String language = getLanguageCode();
        for (ModelLanguage model : (List<ModelLanguage>) list) {
            LanguageImageHolder imageHolder = new LanguageImageHolder();
            imageHolder.bindLanguage(ModelLanguage.newInstance(
                    model.getItem(), true, language));
            viewGroup.addView(imageHolder.getImageView(), params);
        }

    }

    /**
     * Compares by UID; the item's UID must not be null or equals throws NullPointerException.
     */
    private static Boolean matchesLanguageUid(String uid, CatalogItem item) {
        return item.getUID().equals(uid);
    }

    private static Boolean matchesCountryUid(String uid, CatalogItem item) {
        return item.getUID().equals(uid);
    }

    /**
     * Clears the text, gender, age and all four flag rows, then replaces the filter with an empty
     * one; the host is not told until apply is pressed.
     */
    private void resetFilters() {
        final String none = ContextHelper.getString(R.string.any);

        updateGenderLabel(ChatCellLayouts.Gender.NONE);

        searchEdit.setText("");

        ageGroupText.setText(none);
        ageGroupText.setTag(new Pair(0, 0));


        showCountryFlags(nationalityView, new ArrayList<>());
        showCountryFlags(locationView, new ArrayList<>());

        showLanguageFlags(learningLanguageView, new ArrayList<>());
        showLanguageFlags(fluentLanguageView, new ArrayList<>());

        filter = new UserSearchFilter();
    }

    private void applyAgeRange(Pair<Integer, Integer> range) {
        ageRange = range;
        ageGroupText.setTag(ageRange);
        // Negative bounds mean "open": (-1, -1) shows "any", (30, 30) shows "30", (18, 70) shows
        // "18 - 70", (30, -1) shows "> 30" and (-1, 40) shows "< 40".
        if (range.first < 0 && range.second < 0) {
            ageGroupText.setText(ContextHelper.getString(R.string.any));
        } else if (range.first >= 0 && range.second >= 0) {
            final boolean isLimit = range.first.equals(range.second);
            ageGroupText.setText(isLimit ? String.valueOf(range.first) :
                    String.format("%s - %s", String.valueOf(range.first), String.valueOf(range.second)));
        } else if (range.first >= 0) {
            ageGroupText.setText(String.format("> %s",
                    String.valueOf(range.first)));
        } else if (range.second >= 0) {
            ageGroupText.setText(String.format("< %s",
                    String.valueOf(range.second)));
        }
    }

    /**
     * Genders other than MALE, FEMALE and NONE leave the label as it is.
     */
    private void updateGenderLabel(ChatCellLayouts.Gender gender) {
        switch (gender) {
            case MALE:
                genderText.setText(ContextHelper.getString(R.string.male));
                break;
            case FEMALE:
                genderText.setText(ContextHelper.getString(R.string.female));
                break;
            case NONE:
                genderText.setText(ContextHelper.getString(R.string.any));
                break;
        }
    }

    /**
     * Shared by all four list pickers: it builds the dialog with the preselected UIDs, the value 3
     * and the catalog service, and hands the dialog's view to the host; it does nothing without a
     * host or a target row.
     */
    private void openCatalogPicker(View languageFlagsView, String languageTitle,
                                   Set preSelected, BaseService languageService,
                                   SearchListDialog.SearchListListener selectedListener) {
        if (listener == null || languageFlagsView == null) {
            return;
        }
        SearchListDialog dialog = new SearchListDialog(languageFlagsView, languageTitle,
                preSelected, 3, languageService, selectedListener);
        listener.showPicker(dialog.getView(), buildPickerBundle());
    }

    /**
     * Maps each stored UID to its catalog entry in order, then redraws the row; for example UIDs
     * [a, b] give two flags in that order.
     */
    private void loadCountries(String[] from, View nationalityView, SearchResults nationResults) {
        List<ModelCountry> countries = new ArrayList<>();
        for (String uid : from) {
            countries.add((ModelCountry) Functions.find(nationResults.getItems(),
                    (CatalogItem item) -> matchesCountryUid(uid, item)));
        }
        showCountryFlags(nationalityView, countries);
    }

    /**
     * Language version of loadCountries, used for both the spoken and the learning row despite its
     * parameter names.
     */
    private void loadLanguages(String[] loving, View learningLanguageView,
                               SearchResults languageResult) {
        List<ModelLanguage> learnLanguages = new ArrayList<>();
        for (String uid : loving) {
            learnLanguages.add((ModelLanguage) Functions.find(languageResult.getItems(),
                    (CatalogItem item) -> matchesLanguageUid(uid, item)));
        }
        showLanguageFlags(learningLanguageView, learnLanguages);
    }

    /**
     * Sets only the visible text; it reaches the filter when buildFilter runs on apply.
     */
    public void setSearchWord(String word) {
        searchEdit.setText(word);
    }

    /**
     * Host contract: show a picker view with its bundle, hear when a picker finishes or is
     * dismissed, and receive the final filter.
     */
    public interface FilterPickerListener {
        void showPicker(View countryListView, Bundle bundle);

        void onCancelled();

        void onFilterApplied(UserSearchFilter filter);
    }
}
