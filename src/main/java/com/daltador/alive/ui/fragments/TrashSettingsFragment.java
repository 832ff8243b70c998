/*
 * Edits the account's trash filters: a set of switches, a gender choice, a country list and an age
 * range. onViewCreated binds the row holders and sets their captions and listeners, and
 * bindAccount fills them from the stored filters whenever onAccountChanged fires. Edits are not
 * written as they happen; on pause, saveSettings compares each control with the stored filters,
 * copies over only the differences, logs changed filters, then saves and broadcasts the profile
 * when it has changes. Chosen countries live in settingsModel, which survives recreation as the
 * "Settings" string in the saved state, while the age range is carried as viewAged's data. Country
 * and age pickers open as nested views through showView and close with hideMenu.
 */
package com.daltador.alive.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.region.picker.NumberRangeDialog;
import app.fragment.factory.NavigatorListener;
import app.content.ChatCellLayouts.Gender;
import app.ui.views.ArrowValueHolder;
import app.ui.views.CountryFlagsBinder;
import app.ui.views.GenderPickerHolder;
import app.ui.views.MaskPicker;
import app.ui.views.SettingsRowHolder;
import app.ui.views.SwitchSettingHolder;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.ProfileData;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileSettings;
import com.daltador.alive.entities.profile.ProfileUpdate;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.entities.profile.UserProfileData;
import com.daltador.alive.entities.profile.VersionFeatures;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.CountryService;
import com.daltador.alive.models.JSettingsChatModel;
import com.daltador.alive.models.ModelCountry;
import com.daltador.alive.services.ServiceCallbacks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The callback target is cast to SettingsCallback for the archived-lists row and to
 * NavigatorListener for the back button.
 */
public class TrashSettingsFragment extends BaseAccountFragment implements View.OnClickListener {
    public interface SettingsCallback {
        void openArchivedAndIgnored();
    }

    private View btnBack;
    private SwitchSettingHolder viewSafeRules;
    private SwitchSettingHolder viewNoLanguageMatch;
    private SwitchSettingHolder viewFluentLanguageNotExist;
    private SwitchSettingHolder viewUnverifiedUser;
    private SwitchSettingHolder viewNewUser;
    private GenderPickerHolder viewGender;
    private SettingsRowHolder viewFrom;
    private CountryFlagsBinder countryController;
    private SwitchSettingHolder viewAllNewChats;
    private SwitchSettingHolder viewGoodTS;
    private SwitchSettingHolder viewLowTS;
    private SettingsRowHolder viewAged;
    private SwitchSettingHolder viewInterests;
    private ArrowValueHolder viewArchivedIgnored;

    /**
     * The default matches the 18 to 100 bounds of the range dialog; applyAgeRange replaces it with
     * the account's values.
     */
    private Pair ageRange = new Pair<>(18, 100);
    /**
     * Holds the chosen country short names; saveSettings reads them as the new users-from list and
     * showCountryPicker passes them as exclusions.
     */
    private JSettingsChatModel settingsModel = new JSettingsChatModel();
    /**
     * Taken in onCreateView so showAgeRangeDialog can inflate the range control layout.
     */
    private Context context;

    @Override
    protected void onAccountChanged(UserSessionContext session) {
        super.onAccountChanged(session);
        bindAccount(session);
    }

    private void bindAccount(UserSessionContext session) {
        // An account change that arrives before bindViews has run, or without a session, is
        // ignored.
        if (viewSafeRules == null || session == null) {
            return;
        }

        UserProfileData profile = session.getAccount();
        ProfileData pd = profile.getTrashFilters();

        // Enabling first also reapplies the dependent-switch rules; the final enable state is set
        // at the end.
        setFieldsEnabled(true);

        // Exactly one of the unverified-user and low-trust rows is visible; the same flag selects
        // the seen-features mask in saveSettings.
        if (VersionFeatures.isUnverifiedUserEnabled()) {
            viewUnverifiedUser.setVisible(true);
            viewLowTS.setVisible(false);
        } else {
            viewUnverifiedUser.setVisible(false);
            viewLowTS.setVisible(true);
        }

        viewSafeRules.setChecked(pd.isSafeRules());
        viewNoLanguageMatch.setChecked(pd.isNoLanguageMatch());
        viewFluentLanguageNotExist.setChecked(pd.isFluentLanguageNotExist());
        viewNewUser.setChecked(pd.isNewUser());

        // Turns the stored opposite/same flags into a concrete gender relative to the user's own.
        // Example: own MALE with opposite gives FEMALE; own FEMALE with same gives FEMALE; own
        // NONE with opposite gives MALE; neither flag gives NONE.
        Gender myGender = Gender.fromValue(profile.getGender());
        Gender g = Gender.NONE;
        if (pd.isOppositeGender()) {
            g = Gender.MALE;
            if (myGender == g) {
                g = Gender.FEMALE;
            }
        } else if (pd.isSameGender()) {
            g = Gender.MALE;
            if (myGender != g) {
                g = Gender.FEMALE;
            }
        }
        viewGender.setGender(g);

        viewAllNewChats.setChecked(pd.isAllNewChats());
        viewUnverifiedUser.setChecked(pd.isUnverifiedUser());
        viewGoodTS.setChecked(pd.isGoodTrustScore());
        viewLowTS.setChecked(pd.isLowTrustScore());
        viewInterests.setChecked(pd.isInterestFilter());
        // Countries go both into settingsModel, which saveSettings compares, and into the row's
        // flag display.
        settingsModel.setCountriesArray(pd.getUsersFrom());
        countryController.bindCountries(viewFrom, pd.getUsersFrom());
        applyAgeRange(new Pair<>(pd.getAgeFrom(), pd.getAgeTo()));

        // Runs last so the blocked check decides the final state; when enabled, it reapplies the
        // dependent rules to the values just bound.
        boolean restricted = ProgramControllerHelper.getController().isBlocked(false);
        setFieldsEnabled(!restricted);
    }

    private void initControls(View view) {
        TextView textView = (TextView) view.findViewById(R.id.txtHeader);
        textView.setText(ContextHelper.getString(R.string.trash_settings));

        btnBack.setOnClickListener(this);
        viewSafeRules.markAsFirst();
        viewSafeRules.setValue(ContextHelper.getString(R.string.trash_safe_rules));

        viewNoLanguageMatch.setValue(ContextHelper.getString(R.string.trash_no_language_match));
        viewNoLanguageMatch.setSummary(ContextHelper.getString(R.string.trash_no_language_match_description));

        viewFluentLanguageNotExist.setValue(ContextHelper.getString(R.string.trash_fluent_language_not_exist));

        viewUnverifiedUser.setValue(ContextHelper.getString(R.string.trash_unverified_user));

        viewGoodTS.setValue(ContextHelper.getString(R.string.good_trust_score));
        viewGoodTS.setVisible(false);

        viewLowTS.setValue(ContextHelper.getString(R.string.low_trust_score));

        viewNewUser.setValue(ContextHelper.getString(R.string.trash_new_user));
        viewGender.setCaption(ContextHelper.getString(R.string.gender));
        viewGender.setSelectable(true);
        // The gender picker consults validateGender before a choice, so users without their own
        // gender get a toast instead.
        viewGender.setEnabledChecker(this::validateGender);
        viewFrom.setCaptionText(ContextHelper.getString(R.string.from));
        viewFrom.setOnClickListener(this::showCountryPicker);
        viewFrom.setValueGravity(Gravity.END);
        viewFrom.setValueColor(ContextHelper.getColor(R.color.lrp_orange18));
        countryController = new CountryFlagsBinder(getAccountSession());
        viewAllNewChats.setValue(ContextHelper.getString(R.string.all_new_chats));
        viewAllNewChats.setSummary(ContextHelper.getString(R.string.all_new_chats_description));
        // Toggling low trust score immediately applies its rule to the good-trust row through
        // updateGoodTrustState.
        viewLowTS.setOnCheckedChangeListener(this::onLowTrustToggled);

        viewAged.setCaptionText(ContextHelper.getString(R.string.age_group));
        viewAged.setOnClickListener(this::onAgeGroupClick);
        viewAged.setValueGravity(Gravity.END);
        viewAged.setValueColor(ContextHelper.getColor(R.color.sp_primary));

        viewInterests.setValue(ContextHelper.getString(R.string.interests));

        viewArchivedIgnored.markAsFirst();
        viewArchivedIgnored.setTextValue(ContextHelper.getString(R.string.archived_and_ignored_lists));
        viewArchivedIgnored.setOnClickListener(this::onArchivedClick);

        // First pass of the dependency rules on the initial switch states, before any account data
        // is bound.
        updateGoodTrustState(viewLowTS.isChecked());

        viewNoLanguageMatch.setOnCheckedChangeListener(this::onNoLanguageToggled);
        updateFluentLanguageState(viewNoLanguageMatch.isChecked());
    }

    /**
     * Does nothing when there is no callback target.
     */
    private void notifyParentSettings() {
        SettingsCallback callback = (SettingsCallback) getCallbackTarget();
        if (callback != null) {
            callback.openArchivedAndIgnored();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = inflater.getContext();
        return inflater.inflate(R.layout.fragment_settings_chat, container, false);
    }

    /**
     * Restores the countries written by onSaveInstanceState; a missing or empty string keeps the
     * fresh model.
     */
    @Override
    protected void restoreNestedState(Bundle state) {
        super.restoreNestedState(state);

        if (state == null) {
            return;
        }

        String settingsStr = state.getString("Settings");
        if (!StringHelper.isEmpty(settingsStr)) {
            settingsModel = new JSettingsChatModel(settingsStr);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        initControls(view);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Leaving the screen is the point where edits are written.
        saveSettings();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Countries go into the saved state as a string so restoreNestedState can rebuild them.
        outState.putString("Settings", settingsModel.toString());
        super.onSaveInstanceState(outState);
    }

    /**
     * Works on an update object built from the current account: currentSettings is the baseline
     * and newSettings a copy that changes only where a control differs, so untouched filters keep
     * their stored values. Without a session nothing is saved.
     */
    private void saveSettings() {
        UserSessionContext account = getAccountSession();
        if (account == null) {
            return;
        }

        ProfileUpdate profile = CurrentSession.createUpdate(account.getAccount());
        ProfileSettings currentSettings = new ProfileSettings(profile.getTrashFilters());
        ProfileSettings newSettings = new ProfileSettings(currentSettings);

        // Save params
        if (viewSafeRules.isChecked() != newSettings.isSafeRules()) {
            newSettings.toggleSafeRules();
        }

        if (viewNoLanguageMatch.isChecked() != newSettings.isNoLanguageMatch()) {
            newSettings.toggleNoLanguageMatch();
        }

        if (viewFluentLanguageNotExist.isChecked() != newSettings.isFluentLanguageNotExist()) {
            newSettings.toggleFluentLanguageNotExist();
        }

        if (viewUnverifiedUser.isChecked() != newSettings.isUnverifiedUser()) {
            newSettings.toggleUnverifiedUser();
        }

        if (viewNewUser.isChecked() != newSettings.isNewUser()) {
            newSettings.toggleNewUser();
        }

        if (viewInterests.isChecked() != newSettings.isInterestFilter()) {
            newSettings.toggleInterestFilter();
        }

        // Gender is saved only when the user has one, and is stored relative to it. Example: own
        // FEMALE, picked FEMALE gives 2; picked MALE gives 1; nothing picked gives 0.
        Gender myGender = Gender.fromValue(profile.getGender());
        if (myGender != Gender.NONE) {
            int curGenderSetting = currentSettings.getGender();
            // 0 = nothing selected, 1 = other gender selected, 2 = own gender selected
            int genderSetting = 0;
            Gender gender = viewGender.getSelectedGender();
            if (gender != Gender.NONE) {
                genderSetting = gender == myGender ? 2 : 1;
            }
            if (curGenderSetting != genderSetting) {
                newSettings.setGender(genderSetting);
            }
        }

        // Countries
        List countries = newSettings.getUsersFrom();
        List newCountries = new ArrayList(settingsModel.getCountries());

        // Order does not matter: only a size mismatch or a new country missing from the stored
        // list counts as a change. Example: stored [A, B], new [B, A] leaves the list untouched.
        if (countries.size() != newCountries.size() ||
                !countries.containsAll(newCountries)) {
            newSettings.setUsersFrom(newCountries);
        }

        if (viewAllNewChats.isChecked() != newSettings.isAllNewChats()) {
            newSettings.toggleAllNewChats();
        }

        if (viewLowTS.isChecked() != newSettings.isLowTrustScore()) {
            newSettings.toggleLowTrustScore();
        }

        if (viewGoodTS.isChecked() != newSettings.isGoodTrustScore()) {
            newSettings.toggleGoodTrustScore();
        }

        // viewAged's data is the Pair set by applyAgeRange, so the stored ages are compared with
        // the displayed range; both stored values must be non-null for equals.
        Integer agedA = newSettings.getAgeFrom();
        Integer agedB = newSettings.getAgeTo();
        Pair<Integer, Integer> curAged = (Pair<Integer, Integer>) viewAged.getData();
        if (!agedA.equals(curAged.first) || !agedB.equals(curAged.second)) {
            newSettings.setAgeRange(curAged);
        }

        // Analytics are logged only when the filters differ from the baseline, with Yes/No for
        // each flag.
        if (!newSettings.equalsProfile(currentSettings)) {
            profile.setTrashFilters(newSettings);
            Map settingsMap = new HashMap();
            settingsMap.put("Auto-detected as trash", newSettings.isSafeRules() ?  "Yes" : "No");
            settingsMap.put("No languages in common", newSettings.isNoLanguageMatch() ? "Yes" : "No");
            settingsMap.put("Fluent language not exist", newSettings.isFluentLanguageNotExist() ? "Yes" : "No");
            settingsMap.put("Unverified user", newSettings.isUnverifiedUser() ? "Yes" : "No");
            settingsMap.put("Low trust score", newSettings.isLowTrustScore() ? "Yes" : "No");
            settingsMap.put("Good trust score", newSettings.isGoodTrustScore() ? "Yes" : "No");
            settingsMap.put("New user", newSettings.isNewUser() ? "Yes" : "No");
            settingsMap.put("Opposite gender", newSettings.isOppositeGender() ? "Yes" : "No");
            settingsMap.put("All new chats", newSettings.isAllNewChats() ? "Yes" : "No");
            ServiceCallbacks.logWithExtras("Junk Settings", settingsMap);
        }

        // Mark the shown trust-related features as seen
        int seenFeatures = VersionFeatures.isUnverifiedUserEnabled() ? 1 : 513;
        // The bits are set only when some are missing, so a profile that already has them is not
        // changed by this step.
        if ((profile.getSeenFeatures() & seenFeatures) != seenFeatures) {
            profile.setSeenFeatures(profile.getSeenFeatures() | seenFeatures);
        }

        // The save and the ActionAccountUpdated broadcast with the user id happen only when the
        // update reports changes, from the filters or the seen features.
        if (profile.hasChanges()) {
            CurrentSession.save(profile);

            Context context = ContextHelper.getContext();
            Intent intent = new Intent("ActionAccountUpdated");
            intent.putExtra("UserId", profile.getUserId());
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == btnBack.getId()) {
            navigateBack();
        }
    }

    /**
     * Sets every row's enabled state; on enable it reapplies the dependent rules so good trust and
     * fluent language stay disabled while their parent switch is off.
     */
    private void setFieldsEnabled(boolean enabled) {
        viewSafeRules.setEnabled(enabled);
        viewNoLanguageMatch.setEnabled(enabled);
        viewFluentLanguageNotExist.setEnabled(enabled);
        viewUnverifiedUser.setEnabled(enabled);
        viewLowTS.setEnabled(enabled);
        viewGoodTS.setEnabled(enabled);
        viewNewUser.setEnabled(enabled);
        viewGender.setEnabled(enabled);
        viewFrom.setEnabled(enabled);
        viewAged.setEnabled(enabled);
        viewInterests.setEnabled(enabled);
        viewAllNewChats.setEnabled(enabled);
        viewArchivedIgnored.setEnabled(enabled);

        if (enabled) {
            updateGoodTrustState(viewLowTS.isChecked());
            updateFluentLanguageState(viewNoLanguageMatch.isChecked());
        }
    }

    private void bindViews(View view) {
        btnBack = view.findViewById(R.id.btnBack);
        viewSafeRules = new SwitchSettingHolder(view.findViewById(R.id.viewSafeRules));
        viewNoLanguageMatch = new SwitchSettingHolder(view.findViewById(R.id.viewNoLanguageMatch));
        viewFluentLanguageNotExist = new SwitchSettingHolder(view.findViewById(R.id.viewFluentLanguageNotExist));
        viewUnverifiedUser = new SwitchSettingHolder(view.findViewById(R.id.viewUnverifiedUser));
        viewNewUser = new SwitchSettingHolder(view.findViewById(R.id.viewNewUser));
        viewGender = new GenderPickerHolder(view.findViewById(R.id.viewGender));
        viewFrom = new SettingsRowHolder(view.findViewById(R.id.viewUsersFrom));
        viewAllNewChats = new SwitchSettingHolder(view.findViewById(R.id.viewAllNewChats));
        viewGoodTS = new SwitchSettingHolder(view.findViewById(R.id.viewGoodTS));
        viewLowTS = new SwitchSettingHolder(view.findViewById(R.id.viewLowTS));
        viewAged = new SettingsRowHolder(view.findViewById(R.id.viewUsersAged));
        viewInterests = new SwitchSettingHolder(view.findViewById(R.id.viewInterests));
        viewArchivedIgnored = new ArrowValueHolder(view.findViewById(R.id.viewArchivedIgnored));
    }

    private void navigateBack() {
        NavigatorListener listener = (NavigatorListener) getCallbackTarget();
        if (listener != null) {
            listener.onBack(this);
        }
    }

    /**
     * Returns false and shows a toast when the account's own gender is NONE, which blocks the
     * gender choice.
     */
    private boolean validateGender() {
        Gender myGender = Gender.fromValue(getAccount().getProfile().getGender());
        if (myGender == Gender.NONE) {
            ContextHelper.showToastFromResource(R.string.please_fill_gender, Toast.LENGTH_LONG);
            return false;
        }
        return true;
    }

    /**
     * Both pickers pass this same bundle to showView.
     */
    private Bundle createStateBundle() {
        Bundle state = new Bundle();
        state.putInt("State", 3);
        return state;
    }

    private void onLowTrustToggled(CompoundButton b, boolean checked) {
        updateGoodTrustState(checked);
    }

    private void onNoLanguageToggled(CompoundButton b, boolean checked) {
        updateFluentLanguageState(checked);
    }


    private void onAgeGroupClick(View v) {
        showAgeRangeDialog();
    }

    private void onArchivedClick(View v) {
        notifyParentSettings();
    }

    /**
     * The fluent-language row depends on no-language-match: turning the parent off clears and
     * disables it, while turning it on only enables it and leaves its value.
     */
    private void updateFluentLanguageState(boolean checked) {
        if (!checked) {
            viewFluentLanguageNotExist.setChecked(false);
        }
        viewFluentLanguageNotExist.setEnabled(checked);
    }

    /**
     * The good-trust row depends on low trust score in the same way: off clears and disables it,
     * on only enables it.
     */
    private void updateGoodTrustState(boolean checked) {
        if (!checked) {
            viewGoodTS.setChecked(false);
        }
        viewGoodTS.setEnabled(checked);
    }

    /**
     * Does nothing without a session; countries already chosen are passed to the picker as
     * exclusions.
     */
    private void showCountryPicker(View view) {
        if (getAccountSession() == null) {
            return;
        }

        Set<String> excludeCountriesList = new HashSet<>(settingsModel.getCountries());

        final MaskPicker maskPicker = new MaskPicker(view, ContextHelper.getString(R.string.from), excludeCountriesList, 3, CatalogsService.getService(CountryService.class), new MaskPicker.MaskPickerListener() {
            @Override
            public void onMaskApplied(List selectedItems) {
                List<ModelCountry> selectedCountries = selectedItems;
                countryController.bindCountryList(viewFrom, selectedCountries);
                // A confirmed selection replaces settingsModel's list with short names, which
                // saveSettings and the saved state then use.
                settingsModel.setCountriesArray(Functions.map(selectedCountries, ModelCountry::getShortName));
                hideMenu();
            }

            @Override
            public void cancel() {
                hideMenu();
            }
        });
        showView(maskPicker.getRoot(), createStateBundle());
    }

    /**
     * Keeps the range for the next dialog, attaches it to viewAged for saveSettings, and formats
     * the row. Examples: (0, 0) shows not set, (25, 25) shows "25", (18, 30) shows "18 - 30", (20,
     * 0) shows "> 20", (0, 40) shows "< 40". Both values are cast to int, so they must be
     * Integers.
     */
    private void applyAgeRange(Pair ageRange) {
        this.ageRange = ageRange;

        viewAged.setData(ageRange);

        if ((int)ageRange.first <= 0 && (int)ageRange.second <= 0) {
            viewAged.setValueText(ContextHelper.getString(R.string.not_set));
        } else if ((int)ageRange.first > 0 && (int)ageRange.second > 0) {
            if (ageRange.first.equals(ageRange.second)){
                viewAged.setValueText(String.valueOf(ageRange.first));
            } else {
                viewAged.setValueText(String.format(Locale.US, "%d - %d", ageRange.first, ageRange.second));
            }
        } else if ((int)ageRange.first > 0) {
            viewAged.setValueText(String.format(Locale.US, "> %d", ageRange.first));
        } else if ((int)ageRange.second > 0) {
            viewAged.setValueText(String.format(Locale.US, "< %d", ageRange.second));
        }
    }

    /**
     * A picked range is applied through applyAgeRange; cancel closes the nested view.
     */
    private NumberRangeDialog.RangeCallback rangeListener = new NumberRangeDialog.RangeCallback() {
        @Override
        public void onRangeSelected(Pair range) {
            applyAgeRange(range);
        }

        @Override
        public void cancel() {
            hideMenu();
        }
    };

    /**
     * The dialog is bounded to 18 to 100 and preset with the range currently shown.
     */
    private void showAgeRangeDialog() {
        View view = View.inflate(context, R.layout.control_range,null);
        final NumberRangeDialog rangeDialog = new NumberRangeDialog(view, 18, 100, true, rangeListener);
        rangeDialog.setSelectedRange((int) ageRange.first, (int) ageRange.second);
        showView(rangeDialog.getRootView(), createStateBundle());
    }
}
