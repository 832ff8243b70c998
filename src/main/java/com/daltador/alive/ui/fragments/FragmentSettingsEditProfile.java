/*
 * Lets the signed-in user edit their profile and save it. onViewCreated builds the working copy
 * profileData from the session account, restoring unsaved edits from saved state when their
 * version matches, then builds the field holders and configures them. bindProfile copies
 * profileData into the fields, while pickers, dialogs and the image and help activities change the
 * fields afterwards. On save or back, applyFormToProfile copies the fields back into profileData,
 * validateAndSave checks the nickname, and saveProfileData stores the result and reports it to the
 * host. The fields dialogContainer, dialog and menuDialog stay non-null while a dialog is open,
 * and this stops a second dialog from stacking on top.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterConnections;
import com.daltador.alive.adapters.AdapterLearningLanguages;
import com.daltador.alive.adapters.AdapterNativeLanguages;
import com.daltador.alive.adapters.AdapterProfileImages;
import com.daltador.alive.adapters.AdapterWallpapersCustom;
import com.daltador.alive.adapters.AdapterWallpapersSystem;
import com.daltador.alive.common.help_classes.BannedWords;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.ImageHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserInfoModule;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.DialogView;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.common.ui.popup_menu.BottomSheetMenuDialog;
import com.daltador.alive.entities.profile.FlagSource;
import com.daltador.alive.entities.profile.ItemListStore;
import com.daltador.alive.entities.profile.FullProfileDetails;
import com.daltador.alive.entities.profile.ProfileLink;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileUpdate;
import com.daltador.alive.entities.profile.ProfileUtils;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.entities.profile.UserProfileData;
import com.daltador.alive.entities.profile.VersionFeatures;
import com.daltador.alive.hellpal.ActivityCreateHelp;
import com.daltador.alive.help_classes.BackgroundRegistry;
import com.daltador.alive.help_classes.CalendarDate;
import com.daltador.alive.help_classes.CommunityGuidelinesDialogs;
import com.daltador.alive.help_classes.ImageItem;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.LocationInfo;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.ProfileItemHelper;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.RestrictedActionGuard;
import com.daltador.alive.help_classes.SeenFeatureUtil;
import com.daltador.alive.help_classes.SortableItem;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.InterestsService;
import com.daltador.alive.models.ModelConnectedPlace;
import com.daltador.alive.models.ModelCountry;
import com.daltador.alive.models.ModelInterest;
import com.daltador.alive.services.ServiceCallbacks;
import com.daltador.alive.ui.activities.ActivityImageGallery;
import com.daltador.alive.ui.activities.ActivityImageManager;
import com.daltador.alive.utils.AliOssUtils;

import gallery.Media;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.URI;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import app.attractions.AttractionEntry;
import app.attractions.AttractionSection;
import app.catalog.StatusItem;
import app.catalog2.CompositeListCallback;
import app.catalog2.ContentRepository;
import app.common.AppDateFormatter;
import app.content.ChatCellLayouts;
import app.fragment.factory.NavigatorListener;
import app.minevo.HelpSectionRepository;
import catalog.CatalogItem;
import app.model3.MediaPickerState;
import app.picker.LanguageList;
import app.search3.SearchFactory;
import app.search3.SearchProviders;
import app.search3.SearchResults;
import app.ui.views.CountryPicker;
import app.ui.views.CountryPresenter;
import app.ui.views.CountryViewHolder;
import app.ui.views.DefaultPickerHolder;
import app.ui.views.GenderPicker;
import app.ui.views.GenderPickerHolder;
import app.ui.views.HeaderTextController;
import app.ui.views.LanguagePicker;
import app.ui.views.LanguagePanelPicker;
import app.ui.views.ProfileBackgroundHolder;
import app.ui.views.SearchListDialog;
import app.ui.views.SettingsRowHolder;
import app.ui.views.SettingsValuesHolder;
import app.ui.views.TextInputField;
import app.ui.views.ValueEditorPanel;
import app.ui.views.WallpaperSourcePicker;

import com.daltador.alive.rest.request.RequestParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentSettingsEditProfile extends BaseAccountFragment implements View.OnClickListener, AttractionSection.SectionEditListener {

    //region UI Variables
    private View btnBack;
    private TextView txtHeader;
    private View btnSave;

    /**
     * Holds the chosen background. Its value is a String path or an Integer wallpaper id after
     * bindProfile, and an ImageItem or Integer after a pick in the wallpaper dialog;
     * applyFormToProfile branches on these types.
     */
    private ProfileBackgroundHolder profilePhotoField;

    private TextInputField usernameField;
    private GenderPickerHolder genderField;
    private TextInputField aboutField;
    /**
     * The value is a CalendarDate with a zero-based month, or null when no birthday is known.
     */
    private SettingsRowHolder birthDateField;
    /**
     * The value stays null until the country picker sets a ModelCountry; setCountryField only sets
     * the shown view, so an untouched row leaves the nationality unchanged on save.
     */
    private SettingsRowHolder nationalityField;
    private SettingsRowHolder currentLocationField;

    private HeaderTextController headerLanguages;
    private SettingsValuesHolder iSpeakField;
    private SettingsValuesHolder learningField;

    private AttractionSection canHelpSection;
    private HeaderTextController headerCanHelp;
    private HeaderTextController headerOtherInformation;

    private TextInputField schoolField;

    /**
     * The values are CatalogItem objects, and applyFormToProfile turns them into the stored
     * interest UIDs.
     */
    private ValueEditorPanel interestsField;

    private TextInputField occupationField;

    private HeaderTextController headerPlaces;
    private TextInputField stateField;
    private TextInputField cityField;

    private SettingsValuesHolder connectionsField;
    private TextInputField companyField;
    private TextInputField interestsAdvancedField;
    //endregion UI Variables

    //List
    private AdapterNativeLanguages nativeLanguagesAdapter;
    private AdapterLearningLanguages learningLanguagesAdapter;

    /**
     * Created on first use by ensureProfileImagesAdapter, which also wires the avatar listener; go
     * through that method rather than reading the field directly.
     */
    private AdapterProfileImages profileImagesAdapter;
    /**
     * Both wallpaper adapters are created on demand by their ensure methods;
     * onAvatarFilesProcessed refreshes the custom one only when it already exists.
     */
    private AdapterWallpapersSystem systemWallpapersAdapter;
    private AdapterWallpapersCustom customWallpapersAdapter;

    /**
     * Its getSources list is what gets saved as the connections, and addConnectedPlace refuses to
     * add more once it holds 5 entries.
     */
    private AdapterConnections connectionsAdapter;

    /**
     * Non-null while the camera/gallery sheet is open; showAvatarMenu returns early in that case,
     * and onMenuDismissed or a failed show sets it back to null.
     */
    private BottomSheetMenuDialog menuDialog;
    /**
     * Built once by ensureWallpaperDialog and reused, so its adapters keep their selection between
     * openings.
     */
    private WallpaperSourcePicker wallpaperDialog;
    private NestedScrollView scrollView;

    /**
     * "I can help with" entries changed on this screen
     */
    List extraConnections;

    /**
     * Working copy of the profile. applyFormToProfile writes into this same object and returns it,
     * so after a discard or a save the copy is rebuilt from the account to drop or settle the
     * edits.
     */
    private ProfileUpdate profileData;
    /**
     * Set after the first onAccountChanged, so the profile is bound and the launch action runs
     * only once per instance.
     */
    private boolean initialized;
    /**
     * Built in onViewCreated with country, group and interest sources; loadCountries and
     * loadCanHelp read from it.
     */
    private SearchProviders countriesLoader;

    /**
     * Non-null while the gender, wallpaper, date or gender-warning dialog is open. The methods
     * that open dialogs and the avatar gallery tap check it and do nothing while it is set; each
     * dismiss handler sets it back to null.
     */
    private DialogContainer dialogContainer;
    /**
     * Content of the gender and wallpaper dialogs; their dismiss handlers destroy it and set it to
     * null.
     */
    private DialogView dialogView;

    // dialog shown when an avatar or photo action is restricted
    private DialogContainer dialog;

    /**
     * Hosts that implement this receive the result code from notifyResult instead of a plain back
     * call.
     */
    public interface EditProfileHost extends BaseAccountFragment.AccountProvider {

        void onEditProfileClosed(int resultCode);
    }

    /**
     * The scroll listener that updateConnectionsCount attaches. Once any part of the can-help
     * header is visible inside the scroll view, removeScrollListener marks the unseen helps as
     * seen.
     */
    private void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY,
                                int oldScrollX, int oldScrollY) {
        Rect rect = new Rect();
        this.scrollView.getHitRect(rect);
        if (this.headerCanHelp.getView().getLocalVisibleRect(rect)) {
            this.removeScrollListener();
        }
    }

    /**
     * Handler for the OK button: copies the gender picked in the dialog into the row; it is stored
     * only when the form is saved.
     */
    private void onGenderSelected(GenderPicker genderPicker, View v) {
        genderField.setGender(genderPicker.getSelectedGender());
    }

    /**
     * Frees the dialog view and clears dialogContainer so the next dialog can open.
     */
    private void onGenderDialogDismissed(DialogInterface dialog) {
        dialogView.destroy();
        dialogView = null;
        dialogContainer = null;
    }

    private void onWallpaperDialogDismissed(DialogInterface dialog) {
        dialogView.destroy();
        dialogView = null;
        dialogContainer = null;
    }

    /**
     * The one-time-change warning has no DialogView of its own, so only the container reference is
     * cleared.
     */
    private void onGenderChangeDialogDismissed(DialogInterface dialog) {
        dialogContainer = null;
    }

    private void onDatePickerDismissed(DialogInterface dialog) {
        dialogContainer = null;
    }

    /**
     * Clears the restriction dialog, because checkAvatarEditable returns false while it is set.
     */
    private void onAvatarRestrictedDismissed(DialogInterface dialog) {
        this.dialog = null;
    }

    private void onILSpeakAddClicked(View v) {
        addSpeakLanguage();
    }

    private void onLearningAddClicked(View v) {
        addLearningLanguage();
    }

    private void onInterestsAddClicked(View v) {
        showInterestsPicker();
    }


    private void onConnectionsAddClicked(View v) {
        addConnectedPlace(null);
    }

    private static void onConnectionsLongClick(View v) {
    }

    //region Initialization
    private void initViews() {
        View view = getView();
        if (view == null){
            return;
        }

        btnBack = view.findViewById(R.id.btnBack);
        btnSave = view.findViewById(R.id.btnSave);
        txtHeader = view.findViewById(R.id.txtHeader);

        profilePhotoField = new ProfileBackgroundHolder(getAccountSession(),
                view.findViewById(R.id.viewProfilePhoto));

        usernameField = new TextInputField(view.findViewById(R.id.viewUsername),
                R.layout.control_settings_inputtext);

        genderField = new GenderPickerHolder(view.findViewById(R.id.viewGender));

        aboutField = new TextInputField(view.findViewById(R.id.viewAboutYou),
                R.layout.control_settings_inputtext,
                140);

        birthDateField = new SettingsRowHolder(view.findViewById(R.id.viewBirthDate));
        nationalityField = new SettingsRowHolder(view.findViewById(R.id.viewNationality));

        currentLocationField = new SettingsRowHolder(view.findViewById(R.id.viewCurrentLocation));

        headerLanguages = new HeaderTextController(view.findViewById(R.id.viewHeaderLanguages));

        iSpeakField = new SettingsValuesHolder(view.findViewById(R.id.viewISpeak));
        learningField = new SettingsValuesHolder(view.findViewById(R.id.viewImLearning));

        canHelpSection = new AttractionSection(view.findViewById(R.id.viewICanHelp), this, true);
        headerCanHelp = new HeaderTextController(view.findViewById(R.id.viewHeaderICanHelp));
        headerOtherInformation = new HeaderTextController(view.findViewById(R.id.viewHeaderOtherInformation));

        schoolField = new TextInputField(view.findViewById(R.id.viewSchool),
                R.layout.control_settings_inputtext);

        interestsField = new ValueEditorPanel(view.findViewById(R.id.viewInterests),
                (interest) -> removeInterest(interest));

        occupationField = new TextInputField(view.findViewById(R.id.viewOccupation),
                R.layout.control_settings_inputtext);

        headerPlaces = new HeaderTextController(view.findViewById(R.id.viewHeaderPlaces));

        stateField = new TextInputField(view.findViewById(R.id.viewState),
                R.layout.control_settings_inputtext);

        cityField = new TextInputField(view.findViewById(R.id.viewCity),
                R.layout.control_settings_inputtext);

        connectionsField = new SettingsValuesHolder(view.findViewById(R.id.viewConnections));

        companyField = new TextInputField(view.findViewById(R.id.viewCompany),
                R.layout.control_settings_inputtext);

        interestsAdvancedField = new TextInputField(view.findViewById(R.id.viewInterestsAdvanced),
                R.layout.control_settings_inputtext,
                140);

        scrollView = view.findViewById(R.id.settingsScrollView);
    }

    /**
     * Sets the titles, hints, limit texts, adapters and click handlers for every row. It ends by
     * setting the can-help badge from profileData, so profileData must already be set, as
     * onViewCreated does before calling this.
     */
    private void setupListeners() {
        btnBack.setOnClickListener(this);
        txtHeader.setOnClickListener(this);
        btnSave.setOnClickListener(this);

        profilePhotoField.setEditable(true);
        usernameField.setTitleTypeface(Typeface.DEFAULT_BOLD);
        genderField.setTitleTypeface(Typeface.DEFAULT_BOLD);
        aboutField.setTitleTypeface(Typeface.DEFAULT_BOLD);
        birthDateField.setTitleTypeface(Typeface.DEFAULT_BOLD);
        nationalityField.setTitleTypeface(Typeface.DEFAULT_BOLD);
        currentLocationField.setTitleTypeface(Typeface.DEFAULT_BOLD);

        iSpeakField.setTitleTypeface(Typeface.DEFAULT_BOLD);
        learningField.setTitleTypeface(Typeface.DEFAULT_BOLD);

        schoolField.setTitleTypeface(Typeface.DEFAULT_BOLD);
        occupationField.setTitleTypeface(Typeface.DEFAULT_BOLD);

        interestsField.setTitleTypeface(Typeface.DEFAULT_BOLD);

        stateField.setTitleTypeface(Typeface.DEFAULT_BOLD);
        cityField.setTitleTypeface(Typeface.DEFAULT_BOLD);
        connectionsField.setTitleTypeface(Typeface.DEFAULT_BOLD);
        companyField.setTitleTypeface(Typeface.DEFAULT_BOLD);

        interestsAdvancedField.setTitleTypeface(Typeface.DEFAULT_BOLD);

        // One limit message is shared by the school, occupation, state, city and company fields.
        String strInputError = ContextHelper.getString(R.string.max_is_up_to_30_symbols);

        txtHeader.setText(ContextHelper.getString(R.string.edit_profile));

        profilePhotoField.setAdapter(this.ensureProfileImagesAdapter());

        usernameField.setFirstInGroup();
        usernameField.setTitle(
                ContextHelper.getString(R.string.username) + ":");
        usernameField.setHint(ContextHelper.getString(R.string.your_username));
        usernameField.setValidator((String value) -> isValidName(value));

        genderField.setTitle(ContextHelper.getString(R.string.id) + ":");
        genderField.setEditable(true);
        genderField.setOnClickListener(this);
        aboutField.setTitle(
                ContextHelper.getString(R.string.about_you) + ":");
        aboutField.setHint(ContextHelper.getString(R.string.your_description));
        // Puts the count 140 into the limit message so it matches the limit passed to the field in
        // initViews.
        String about_mask = String.format(ContextHelper.getString(R.string.max_is_up_to_count_symbols),
                String.valueOf(140));
        aboutField.setLimitText(about_mask);

        birthDateField.setTitle(
                ContextHelper.getString(R.string.date_of_birth) + ":");
        birthDateField.setOnClickListener(this);

        nationalityField.setTitle(
                ContextHelper.getString(R.string.nationality) + ":");
        nationalityField.setOnClickListener(this);

        headerPlaces.setTitle(ContextHelper.getString(R.string.places) + ":");
        currentLocationField.setTitle(
                ContextHelper.getString(R.string.current_location) + ":");
        currentLocationField.setOnClickListener(this);

        headerLanguages.setTitle(ContextHelper.getString(R.string.languages) + ":");
        iSpeakField.setFirstInGroup();
        iSpeakField.setTitle(
                ContextHelper.getString(R.string.i_speak) + ":");
        iSpeakField.setAddText(ContextHelper.getString(R.string.add_more));
        iSpeakField.setOnAddClickListener(this::onILSpeakAddClicked);

        learningField.setTitle(
                ContextHelper.getString(R.string.i_m_learning) + ":");
        learningField.setAddText(ContextHelper.getString(R.string.add_more));
        learningField.setOnAddClickListener(this::onLearningAddClicked);

        headerCanHelp.setTitle(ContextHelper.getString(R.string.i_can_help_with_dots));
        headerOtherInformation.setTitle(ContextHelper.getString(R.string.other_information) + ":");

        schoolField.setTitle(ContextHelper.getString(R.string.education) + ":");
        schoolField.setHint(ContextHelper.getString(R.string.your_school));
        schoolField.setLimitText(strInputError);

        interestsField.setTitle(
                ContextHelper.getString(R.string.interests) + ":");
        interestsField.setAddText(ContextHelper.getString(R.string.add));
        interestsField.setOnAddClickListener(this::onInterestsAddClicked);

        occupationField.setTitle(
                ContextHelper.getString(R.string.occupation) + ":");
        occupationField.setHint(ContextHelper.getString(R.string.your_occupation));
        occupationField.setLimitText(strInputError);

        nativeLanguagesAdapter = new AdapterNativeLanguages(getAccountSession(), getHostActivity(), true, false,
                R.layout.layout_settings_value_native_language,
                AdapterNativeLanguages.editProfileMode);

        iSpeakField.setAdapter(nativeLanguagesAdapter);

        learningLanguagesAdapter = new AdapterLearningLanguages(getAccountSession(), this.getHostActivity(), true);
        learningField.setAdapter(learningLanguagesAdapter);

        stateField.setTitle(ContextHelper.getString(R.string.state_of_province) + ":");
        stateField.setHint(ContextHelper.getString(R.string.your_state));
        stateField.setLimitText(strInputError);

        cityField.setTitle(ContextHelper.getString(R.string.city) + ":");
        cityField.setHint(ContextHelper.getString(R.string.your_city));
        cityField.setLimitText(strInputError);

        connectionsField.setTitle(
                ContextHelper.getString(R.string.connected_places) + ":");
        connectionsField.setAddText(ContextHelper.getString(R.string.add_more));
        connectionsField.setOnAddClickListener(this::onConnectionsAddClicked);
        // The info button is shown with a listener that does nothing.
        connectionsField.setInfoButton(true, FragmentSettingsEditProfile::onConnectionsLongClick);

        connectionsAdapter = new AdapterConnections(this.getHostActivity(), true);
        connectionsField.setAdapter(connectionsAdapter);

        companyField.setTitle(ContextHelper.getString(R.string.company) + ":");
        companyField.setHint(ContextHelper.getString(R.string.your_company));
        companyField.setLimitText(strInputError);
        interestsAdvancedField.setTitle(
                ContextHelper.getString(R.string.further_information) + ":");
        interestsAdvancedField.setHint(
                ContextHelper.getString(R.string.additional_details_interests));

        String advanced_inter_mask = String.format(ContextHelper.getString(R.string.max_is_up_to_count_symbols),
                String.valueOf(140));
        interestsAdvancedField.setLimitText(advanced_inter_mask);

        this.updateConnectionsCount(profileData);
    }

    /**
     * Runs only while the account still reports unseen helps. It detaches the scroll listener so
     * it fires once, ORs 4096 into the seen-feature bits and saves them, then rebuilds profileData
     * from the account. For example, seen features of 5 become 5 | 4096 = 4101. The form fields
     * keep what they show, since applyFormToProfile reads them again on save.
     */
    private void removeScrollListener() {
        FullProfileDetails account = getAccountSession().getAccount();
        if (SeenFeatureUtil.countUnseenHelps(account) > 0) {
            this.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) null);
            ProfileUpdate profileData = CurrentSession.createProfileUpdate(account);
            profileData.setSeenFeatures(profileData.getSeenFeatures() | 4096);
            CurrentSession.saveProfile(profileData);
            this.profileData = CurrentSession.createProfileUpdate(getAccountSession().getAccount());
        }
    }

    /**
     * Decides whether avatars may be picked or edited. It returns false while a restriction dialog
     * is already shown, and true when the profile is null. Restriction bit 2048 blocks with the
     * locked message. Bit 4096 defers to RestrictedActionGuard when verification is off, and
     * otherwise needs a verified profile. For example, bit 4096 with verification on and an
     * unverified profile gives false plus the verify message. A refusal from the guard has no
     * reason text, so no dialog is shown here.
     */
    private boolean checkAvatarEditable() {
        if (this.dialog != null) {
            return false;
        }
        boolean flag = true;
        UserProfileData userProfile = getAccount().getProfile();
        String cantEditReason = "";
        if (userProfile != null) {
            FlagSource seenFeatures = userProfile.getRestrictions();

            if (seenFeatures.hasBits(2048)) {
                cantEditReason = ContextHelper.getString(R.string.add_edit_avatar_locked);
                flag = false;
            } else if (seenFeatures.hasBits(4096)) {
                if (!VersionFeatures.isVerificationEnabled()) {
                    flag = RestrictedActionGuard.checkAllowed(userProfile, this.getHostActivity());
                } else {
                    if (!ProfileUtils.isVerified(userProfile)) {
                        flag = false;
                        cantEditReason = ContextHelper.getString(R.string.verify_before_add_edit_avatar);
                    } else {
                        flag = true;
                    }
                }
            } else {
                flag = true;
            }
        }

        // The dialog is shown only when a reason text was set and the host activity still exists;
        // it is stored in dialog so a second one cannot open.
        if (!flag) {
            if (!TextUtils.isEmpty(cantEditReason)) {
                FragmentActivity ownerActivity = this.getHostActivity();
                if (ownerActivity != null) {
                    this.dialog = Dialogs.showDialog(ownerActivity, ContextHelper.getString(R.string.action_restricted), cantEditReason,
                            ContextHelper.getString(R.string.ok), null, null, null, null, null);
                    this.dialog.setOnDismissListener(this::onAvatarRestrictedDismissed);
                }
            }
        }
        return flag;
    }

    /**
     * Remembers which avatar is being replaced; null or empty means a new one is added.
     * showAvatarMenu then lets the user pick one image when replacing, and onAvatarFilesProcessed
     * drops the replaced URL. Does nothing while another dialog is open.
     */
    private void startAvatarUpload(String replaceUrl) {
        if (dialogContainer != null) {
            return;
        }

        this.replaceAvatar = replaceUrl;

        hideKeyboard();

        showAvatarMenu();
    }
    //endregion Initialization

    @Override
    protected void onAccountChanged(UserSessionContext account) {
        super.onAccountChanged(account);

        ServiceCallbacks.logWarning("Show Edit Profile");

        if (this.initialized) {
            return;
        }
        bindProfile(account);
        handleActionArgument();
        initialized = true;
    }

    @Override
    public boolean onLocalBack() {
        if (this.getHostActivity() == null) {
            return false;
        }
        saveOrDiscardChanges(this.getHostActivity());
        return true;
    }

    /**
     * With no changes the working copy is reset and the host gets RESULT_CANCELED at once.
     * Otherwise the user is asked whether to save: Yes goes through validation and saving, No
     * resets and cancels. The reset is needed because applyFormToProfile has already written the
     * form into profileData.
     */
    private void saveOrDiscardChanges(Activity owner) {
        ProfileUpdate data = applyFormToProfile(profileData);
        LogHelper.fatal("changes = " + data.toJsonString());
        if (!data.hasChanges()) {
            profileData = CurrentSession.createProfileUpdate(getAccountSession().getAccount());
            bindProfile(getAccountSession());
            this.notifyResult(Activity.RESULT_CANCELED);
            return;
        }
        Dialogs.showDialog(owner, null, ContextHelper.getString(R.string.do_you_want_to_save_changes),
                ContextHelper.getString(R.string.yes),(dialog, which) -> {
                    validateAndSave(data,owner);
                },
                null, null, ContextHelper.getString(R.string.no), (dialog, which) -> {
                    profileData = CurrentSession.createProfileUpdate(getAccountSession().getAccount());
                    bindProfile(getAccountSession());
                    notifyResult(Activity.RESULT_CANCELED);
                });
    }

    /**
     * Opens the gender picker on the controller's current activity, starting from the gender in
     * the row. Button 1 cancels and button 2 applies the choice. Ignored while another dialog is
     * open or when there is no current activity.
     */
    private void showGenderDialog() {
        if (this.dialogContainer != null) {
            return;
        }
        Activity owner = ProgramControllerHelper.getController().getCurrentActivity();
        if (owner == null) {
            return;
        }
        this.hideKeyboard();
        this.dialogView = new DialogView(owner);
        GenderPicker genderPicker = new GenderPicker(owner);
        genderPicker.setGender(this.genderField.getGender());
        this.dialogView.setContentView(genderPicker.getView());
        this.dialogView.addButton(1, ContextHelper.getString(R.string.app_cancel),
                null);
        this.dialogView.addButton(2, ContextHelper.getString(R.string.ok),
                (View v) -> onGenderSelected(genderPicker, v));
        this.dialogView.setTitle(ContextHelper.getString(R.string.please_select_your_gender));
        this.dialogContainer = Dialogs.createDialog(owner, this.dialogView);
        this.dialogContainer.setOnDismissListener((DialogInterface x) -> this.onGenderDialogDismissed(x));
    }

    //region Load Countries, Interests, Can Help List
    private void loadCountries(UserProfileData data) {
        UserSessionContext account = this.getAccountSession();
        if (account == null) {
            return;
        }

        SearchResults catalog = this.countriesLoader.getCountries().load((results) -> {
            this.postCountryUpdate(account, data, (SearchResults) results);
        });

        if (catalog != null) {
            updateCountryFields(catalog.getItems(), data);
        }
    }

    /**
     * The row update runs on the session handler rather than on the thread that delivered the load
     * result.
     */
    private void postCountryUpdate(UserSessionContext session, UserProfileData data, SearchResults results) {
        session.getHandler().post(() -> updateCountryFieldsFromCatalog(results, data));
    }

    private void updateCountryFieldsFromCatalog(SearchResults catalog, UserProfileData profile) {
        // A load that found no countries hands back no catalog (SearchSourceBase notifies on every
        // path); the rows then stay as they are, as in loadCountries.
        if (catalog != null) {
            updateCountryFields(catalog.getItems(), profile);
        }
    }

    /**
     * Both country rows are resolved against the same list, by the profile's stored short names.
     */
    private void updateCountryFields(List result, UserProfileData profile) {
        String nationality = profile.getNationality();
        String currentLocation = profile.getCurrentLocation();
        setCountryField(result, nationality, this.nationalityField);
        setCountryField(result, currentLocation, this.currentLocationField);
    }

    /**
     * Finds the catalog country whose short name equals the stored one and shows it as an
     * icon-and-text view. Only the view is set, not the row value. An empty short name, or one not
     * in the list, hides the value; for example, a nationality of "" leaves the row blank.
     */
    private void setCountryField(List results, String shortName, SettingsRowHolder field) {
        if (!StringHelper.isNullOrEmpty(shortName)) {
            CatalogItem item = (CatalogItem) Functions.find(results,
                    countryItem -> isSameCountry(shortName, (CatalogItem) countryItem));

            if (item != null) {
                ModelCountry richItem = (ModelCountry) item;
                View value_view = CountryViewHolder.
                        inflate(this.getContext(), R.layout.control_icontext, richItem).getView();
                field.setValueView(value_view);
            } else {
                field.setValueVisible(false);
            }
        } else {
            field.setValueVisible(false);
        }
    }

    /**
     * Does nothing until the catalog is loaded. Walks the interest ids in profileData and shows at
     * most 20 that the catalog knows. An unknown id is skipped without using a slot: with 25 ids
     * of which 3 are unknown, the first 20 known ones are shown and the loop stops before the
     * 21st.
     */
    private void updateInterests(UserSessionContext account, ContentRepository catalog) {
        if (catalog.isLoaded()) {
            List<CatalogItem> listInterestName = new ArrayList();
            int itemsCount = 0;
            for (String interest : (List<String>) this.profileData.getInterestsArray()) {
                int nextCount = itemsCount + 1;
                // at most 20 interests are shown
                if (nextCount > 20) {
                    break;
                }
                StatusItem item = catalog.findInterest(interest);
                if (item != null) {
                    listInterestName.add(new ModelInterest(account, item));
                    itemsCount = nextCount;
                }
            }

            this.interestsField.showListWithSelection(listInterestName);
        }
    }

    /**
     * Builds section entries from the profile's help items through the catalog and appends the
     * entries edited on this screen. When the profile has no item list, the section is left as it
     * is.
     */
    private void updateCanHelpList(HelpSectionRepository catalog) {
        ItemListStore itemList = this.profileData.getHelpList();
        List profileItems = itemList.getItems();
        if (profileItems != null) {
            List interests = new ArrayList(catalog.buildItems(profileItems));
            if (this.extraConnections != null) {
                interests.addAll(this.extraConnections);
            }

            this.canHelpSection.setEntries(interests);
        }
    }

    /**
     * Reads the groups source as a HelpSectionRepository. As with countries, a catalog returned at
     * once is applied now, and the load callback applies later results on the session handler.
     */
    private void loadCanHelp(UserSessionContext account) {
        if (account == null) {
            return;
        }
        HelpSectionRepository catalog = (HelpSectionRepository)
                this.countriesLoader.getGroups().load(
                (results) -> this.postCanHelpUpdate(account, (SearchResults) results));
        if (catalog != null) {
            updateCanHelpList(catalog);
        }
    }

    private void postCanHelpUpdate(UserSessionContext session, SearchResults results) {
        session.getHandler().post(() -> updateCanHelpList((HelpSectionRepository) results));
    }
    //endregion Load Countries, Interests


    private void bindProfile(UserSessionContext account) {
        if (profilePhotoField == null || account == null) {
            return;
        }

        profilePhotoField.setOnWallpaperClick(() -> {
            showWallpaperDialog();
        });
        usernameField.setText(profileData.getNickname());
        genderField.setGender(ChatCellLayouts.
                Gender.fromCode(profileData.getGender()));

        aboutField.setText(profileData.getAbout());

        if (!StringHelper.isNullOrEmpty(profileData.getWallpaperPath())) {
            profilePhotoField.setValue(profileData.getWallpaperPath());
            profilePhotoField.setBackgroundUrl(profileData.getWallpaperPath());
        } else {
            profilePhotoField.setValue(profileData.getWallpaperId());
            profilePhotoField.setBackgroundResource(BackgroundRegistry.instance
                    .getLargeDrawable(profileData.getWallpaperId()));
        }

        // An empty birthday, or one that fails to parse, clears the row. Calendar.MONTH is
        // zero-based and is kept as it is in CalendarDate, because DatePickerDialog also takes
        // zero-based months; for example, 5 March is stored with month 2.
        try {
            String birthDateText = profileData.getBirthday();
            if (TextUtils.isEmpty(birthDateText)) {
                birthDateField.setValue(null);
                birthDateField.setValueText("");
            } else {
                Date dateTime = AppDateFormatter.
                        parseDateTime(birthDateText);

                Calendar cal = Calendar.getInstance();
                cal.setTime(dateTime);

                CalendarDate date = new CalendarDate(cal.get(Calendar.YEAR),
                        cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));

                birthDateField.setValue(date);
                birthDateField.setValueText(date.toDateString());
            }
        } catch (ParseException e) {
            birthDateField.setValue(null);
            birthDateField.setValueText("");
            e.printStackTrace();
        }

        loadCountries(profileData);

        schoolField.setText(profileData.getSchool());
        occupationField.setText(profileData.getOccupation());
        syncAvatarState(account);

        // Once the help section has been edited here, re-binding keeps its current entries instead
        // of loading them from the profile again.
        if (this.extraConnections == null) {
            this.loadCanHelp(account);
        }

        // Duplicate languages are removed before display, so the lists later compared in
        // applyFormToProfile are the deduplicated ones.
        nativeLanguagesAdapter.setItems(LanguageUtils.
                removeDuplicateLanguages(profileData.getNativeLanguages()));
        learningLanguagesAdapter.setItems(LanguageUtils.
                removeDuplicateLanguages(profileData.getLearningLanguages()));

        // The selected avatar URL is set before the image list is replaced.
        ensureProfileImagesAdapter().setSelectedUrl(
                profileData.getAvatar());
        ensureProfileImagesAdapter().setItems(new ArrayList(
                profileData.getAvatars()));

        stateField.setText(profileData.getProvince());
        cityField.setText(profileData.getCity());
        connectionsAdapter.setPlaces(account, profileData.getConnections());
        companyField.setText(profileData.getCompany());
        interestsAdvancedField.setText(profileData.getInterests());
    }

    /**
     * Fills the interests row. If the interests catalog is already loaded the row is filled at
     * once and the spinner hidden. Otherwise the row shows loading and a callback is registered
     * that calls this method again on success. After a failed load the row keeps loading and is
     * not filled.
     */
    private void syncAvatarState(final UserSessionContext account) {
        if (interestsField == null) {
            return;
        }

        ContentRepository contentRepository = account.getInterestsCatalog();

        if (contentRepository.isLoaded()) {
            this.updateInterests(account, contentRepository);
            this.interestsField.setLoading(false);
        } else {
            this.interestsField.setLoading(true);
            contentRepository.register(new CompositeListCallback(4) {
                @Override
                public void onComplete(boolean success) {
                    if (success) {
                        syncAvatarState(account);
                    }
                }
            });
        }
    }

    /**
     * Opens the interests search list, prefilled with the ids in profileData and limited to 20
     * choices. On confirm it shows the picked items and writes their short names into profileData.
     * Confirm and cancel both close the panel through hideMenu.
     */
    private void showInterestsPicker() {
        View owner = this.getView();
        if (owner == null) {
            return;
        }
        this.hideKeyboard();

        UserSessionContext account = this.getAccountSession();
        if (account == null) {
            return;
        }

        HashSet prefiledInterests = new HashSet(profileData.getInterestsArray());
        DefaultPickerHolder interestsPicker = new DefaultPickerHolder(owner,
                ContextHelper.getString(R.string.add_interests),
                prefiledInterests, 20,
                CatalogsService.getService(InterestsService.class),
                new SearchListDialog.SearchListListener() {
                    @Override
                    public void onSelected(List items) {
                        interestsField.showListWithSelection(items);
                        List list = Functions.map(items, (item) -> {
                            ModelInterest interest = (ModelInterest) item;
                            return interest.getShortName();
                        });
                        profileData.setInterestsArray(list);
                        hideMenu();
                    }

                    @Override
                    public void cancel() {
                        hideMenu();
                    }
                });
        this.showView(interestsPicker.getView(), createDialogBundle());
    }


    /**
     * Opens the country/location presenter to add a connected place; returns after a message once
     * the adapter holds 5 places. The presenter is given the current sources and, when editItem is
     * set, that item's source. A chosen location is appended as a new ModelConnectedPlace and
     * logged.
     */
    private void addConnectedPlace(final ModelConnectedPlace editItem) {
        this.hideKeyboard();
        if (connectionsAdapter.getCount() >= 5) {
            this.showMessage(ContextHelper.getString(R.string.you_have_maximum_connections_count));
            return;
        }
        String title = ContextHelper.getString(R.string.add_connected_place);
        CountryPresenter.CountryView showView = new CountryPresenter.CountryView() {
            @Override
            public void showCountryList(View view) {
                FragmentSettingsEditProfile fragment = FragmentSettingsEditProfile.this;
                fragment.showView(view, fragment.createDialogBundle());
            }

            @Override
            public void onLocationChosen(LocationInfo location) {
                connectionsAdapter.addPlace(new ModelConnectedPlace(
                        FragmentSettingsEditProfile.this.getAccountSession(),
                        location));
                FragmentSettingsEditProfile.this.trackAction("Add Connection");
                this.cancel();
            }

            @Override
            public void cancel(){
                FragmentSettingsEditProfile.this.hideMenu();
            }
        };
        new CountryPresenter(this.getAccountSession(), this.getView(),
                this.getHostActivity(), showView, this.connectionsAdapter.getSources(),
                editItem == null ? null : editItem.getSource());
    }

    /**
     * Collects the locales of the learning languages already listed; the list is passed to the
     * picker as the current choices.
     */
    private List buildLearningNames() {
        List list = new ArrayList();
        for (SortableItem item : (List<SortableItem>) this.learningLanguagesAdapter.getItems()) {
            list.add(item.getLocale());
        }
        return list;
    }

    /**
     * Same as for learning languages, but for the native-language list.
     */
    private List buildSpeakNames() {
        ArrayList list = new ArrayList();
        for (SortableItem languageItem : (List<SortableItem>) this.nativeLanguagesAdapter.getItems()) {
            list.add(languageItem.getLocale());
        }
        return list;
    }

    /**
     * The action is logged only when the picker actually opened; a false result means the list was
     * already at its limit.
     */
    private void addSpeakLanguage() {
        if (!this.showSpeakLanguagePicker(this.nativeLanguagesAdapter, this.buildSpeakNames())) {
            this.showMessage(ContextHelper.getString(R.string.you_have_maximum_speak_languages_count));
        } else {
            this.trackAction("Add Speak Language");
        }
    }

    /**
     * Refuses and shows the limit message once the list holds 10 languages. Otherwise it opens the
     * panel picker; a chosen language is added to the given list and the panel is closed.
     */
    private boolean showSpeakLanguagePicker(final LanguageList list, List existing) {
        hideKeyboard();
        if (list.getCount() >= 10) {
            showMessage(ContextHelper.getString(R.string.you_have_maximum_speak_languages_count));
            return false;
        }

        new LanguagePanelPicker(this.getView(), this.getAccountSession(),
                existing, new LanguagePanelPicker.LanguagePickerListener() {
                    @Override
                    public void setListView(View listView) {
                        showView(listView, createDialogBundle());
                    }

                    @Override
                    public void onLanguageChosen(SortableItem item) {
                        list.addItem(item);
                        this.cancel();
                    }

                    @Override
                    public void cancel() {
                        hideMenu();
                    }
                });

        return true;
    }

    /**
     * Also capped at 10 entries. Adding a language from this picker's view adds it to the list and
     * closes the panel.
     */
    private boolean showLearningLanguagePicker(LanguageList list, List existing) {
        hideKeyboard();
        if (list.getCount() >= 10) {
            showMessage(ContextHelper.getString(R.string.you_have_maximum_speak_languages_count));
            return false;
        }
        LanguagePicker picker = new LanguagePicker(
                this.getContext(),
                this.getAccountSession(),
                existing,
                new LanguagePicker.LanguagePickerListener() {
                    @Override
                    public void onClosed() {
                        hideMenu();
                    }

                    @Override
                    public void addLanguageView(SortableItem item, View view) {
                        list.addItem(item);
                        hideMenu();
                    }
                });
        showView(picker.getView(), createDialogBundle());
        return true;
    }

    /**
     * Opens the country list for one row. The type reported back by the callback picks which row
     * gets the ModelCountry value and the presenter view. That value is what applyFormToProfile
     * later saves as the short name.
     */
    private void showCountryPicker(final CountryPicker.CountryPickerType type) {

        this.hideKeyboard();
        CountryPicker.CountryPickerListener listener = new CountryPicker.CountryPickerListener() {
            @Override
            public void onCountrySelected(ModelCountry item, CountryPicker.CountryPickerType selectedType,
                                          View presenter) {
                if (selectedType == CountryPicker.CountryPickerType.CURRENT_LOCATION) {
                    trackAction("Location Changed");
                    currentLocationField.setValue(item);
                    currentLocationField.setValueView(presenter);
                } else if (selectedType == CountryPicker.CountryPickerType.NATIONALITY) {
                    trackAction("Nationality Changed");
                    nationalityField.setValue(item);
                    nationalityField.setValueView(presenter);
                }
                this.close();
            }

            @Override
            public void close() {
                hideMenu();
            }
        };
        CountryPicker countryPicker = new CountryPicker(getContext(), getAccountSession(),
                type, listener);

        showView(countryPicker.getView(), this.createDialogBundle());
    }

    /**
     * Runs at most one launch action from the "Action" argument: scroll to the help section, or
     * open one of the language pickers. Unknown values do nothing. The argument is then
     * overwritten with "default", so a recreated fragment that gets the same arguments does not
     * repeat the action.
     */
    private void handleActionArgument() {
        if (this.getArguments() == null) {
            return;
        }
        String action = this.getArguments().getString("Action");
        if (action == null) {
            return;
        }
        switch (action) {
            case "action_edit_helps":
                focusCanHelpField();
                break;
            case "action_select_learn_language":
                addLearningLanguage();
                break;
            case "action_select_native_language":
                addSpeakLanguage();
                break;
            default:
                break;
        }
        this.clearActionArgument();
    }

    /**
     * Calls requestChildFocus on the section's parent with the section, so a scrolling ancestor
     * can bring it into view.
     */
    private void focusCanHelpField() {
        View field = this.canHelpSection.getView();
        field.getParent().requestChildFocus(field, field);
    }

    private void clearActionArgument() {
        if (this.getArguments() == null) {
            return;
        }
        this.getArguments().putString("Action", "default");
    }

    /**
     * URL of the avatar being replaced, or null when adding. It is kept in saved instance state
     * and cleared only after an upload with at least one success.
     */
    private String replaceAvatar;

    /**
     * Shows progress and starts the upload through AliOssUtils.uploadFiles. processFilesAsync then
     * reports, for each file, a pair of the file and its URL to onAvatarFilesProcessed; an empty
     * URL marks a file that failed.
     */
    private void uploadAvatars(List fileList) {
        this.showProgress(true);

        AliOssUtils.uploadFiles(fileList);

        CurrentSession.processFilesAsync(fileList, (fileUrlList) -> {
            onAvatarFilesProcessed(fileUrlList);
        }, getAccountSession());
    }

    private void showProgress(boolean show) {
        progress(show);
    }

    /**
     * Builds the new avatar list: the existing images minus the one being replaced, followed by
     * each uploaded image with its pixel size. Failed files are kept for a retry prompt. Example:
     * existing [A, B], replacing B, results [(f1, "C"), (f2, "")] gives [A, C], selects C, and
     * offers a retry for f2. If every file failed, the list and replaceAvatar stay as they were,
     * so a retry still replaces the same image.
     */
    @SuppressWarnings("unchecked")
    private void onAvatarFilesProcessed(List avatarResult) {
        showProgress(false);

        List<File> files = new ArrayList();
        String firstImage = null;

        List<ImageItem> items = (List<ImageItem>) ensureProfileImagesAdapter().getAvatarImages();
        List<ImageItem> itemResults = new ArrayList();

        //remove the image that is being replaced
        if (!TextUtils.isEmpty(replaceAvatar)) {
            for (ImageItem item : items) {
                if (!item.getUrl().equals(replaceAvatar)) {
                    itemResults.add(item);
                }
            }
        } else {
            itemResults.addAll(items);
        }

        //add new images
        for (Pair<File,String> result : (List<Pair<File,String>>)avatarResult) {
            File imageFile = result.first;
            String avatarUrl = result.second;
            if (TextUtils.isEmpty(avatarUrl)) {
                files.add(result.first);
            } else {
                ImageItem avatar;
                try {
                    // If the bounds cannot be read, the avatar is stored with size 0 x 0 instead
                    // of being dropped.
                    Rect bounds = ImageHelper.getImageBounds(imageFile);
                    avatar = new ImageItem(avatarUrl, bounds.width(), bounds.height(), 0);
                } catch (Exception e) {
                    //create with default values.
                    avatar = new ImageItem(avatarUrl, 0, 0, 0);
                }

                if (TextUtils.isEmpty(firstImage)) {
                    firstImage = avatar.getUrl();
                }

                itemResults.add(avatar);
            }
        }

        // Only a batch with at least one success changes the adapter: the first new image becomes
        // the selected avatar, and an existing custom-wallpaper adapter gets the new images too.
        if (!TextUtils.isEmpty(firstImage)) {
            replaceAvatar = null;
            AdapterProfileImages adapter = ensureProfileImagesAdapter();
            adapter.setItems(itemResults);

            if (!TextUtils.isEmpty(firstImage)) {
                adapter.setSelectedUrl(firstImage);
            }

            if (customWallpapersAdapter != null) {
                ensureCustomWallpapersAdapter().setWallpapers(ensureProfileImagesAdapter().getAvatarImages());
            }
        }

        if (!files.isEmpty()) {
            showUploadError(files);
        }
    }

    /**
     * Retry uploads only the failed files again; OK just closes. Nothing is shown when there is no
     * current activity.
     */
    private void showUploadError(List files) {
        Activity owner = ProgramControllerHelper.getController().getCurrentActivity();
        if (owner == null) {
            return;
        }
        Dialogs.showDialog(owner, null, ContextHelper.getString(R.string.cant_upload_avatar),
                ContextHelper.getString(R.string.retry), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        uploadAvatars(files);
                    }
                }, null, null, ContextHelper.getString(R.string.ok), null);
    }

    /**
     * Opens the camera/gallery sheet with the number of images the user may pick: the free slots,
     * or 1 when replacing. Example: 3 of 5 avatars used gives 2. With no free slots nothing opens.
     * Camera (id 0) starts the image manager with source 2, gallery (id 1) with source 1, and the
     * result returns under request 1001. If show throws, menuDialog is cleared so later taps work
     * again.
     */
    private void showAvatarMenu() {
        Activity ownerActivity = this.getHostActivity();
        if (ownerActivity == null || this.menuDialog != null) {
            return;
        }

        int maxCount = this.remainingAvatarSlots();
        if (!TextUtils.isEmpty(replaceAvatar)) {
            maxCount = 1;
        }

        if (maxCount <= 0) {
            return;
        }

        final int finalMaxCount = maxCount;
        menuDialog = new BottomSheetMenuDialog(new BottomSheetMenuDialog.IMenuListener() {
            @Override
            public void onItemSelected(int id) {
                Intent manageIntent = new Intent(ownerActivity, ActivityImageManager.class);
                if (id == 0) {
                    manageIntent.putExtra("source",2);
                } else if (id == 1){
                    manageIntent.putExtra("source",1);
                }
                manageIntent.putExtra("maxCount", finalMaxCount);
                manageIntent.putExtra("generateNameType", 2);
                startActivityForResult(manageIntent, 1001);
            }

            @Override
            public void onMenuDismissed() {
                menuDialog = null;
            }
        });

        menuDialog.addItem(0,
                R.drawable.ic_chat_camera, ContextHelper.getString(R.string.camera));
        menuDialog.addItem(1,
                R.drawable.ic_chat_gallery, ContextHelper.getString(R.string.gallery));
        try {
            menuDialog.show(ownerActivity);
        } catch (Exception e) {
            menuDialog = null;
            LogHelper.error(e);
        }
    }

    /**
     * Shows the cached wallpaper picker with only a Cancel button; picking an item closes the
     * dialog from inside the picker's listener. Ignored while another dialog is open or when there
     * is no host.
     */
    private void showWallpaperDialog() {
        if (this.dialogContainer != null) {
            return;
        }
        FragmentActivity owner = this.getHostActivity();
        if(owner == null) {
            return;
        }
        this.hideKeyboard();
        this.dialogView = new DialogView(owner);
        this.dialogView.setContentView(this.ensureWallpaperDialog().getView());
        this.dialogView.addButton(1, this.getHostActivity().getString(R.string.app_cancel), null);
        this.dialogView.setTitle(ContextHelper.getString(R.string.choose_wallpaper));
        this.dialogContainer = Dialogs.createDialog(owner, this.dialogView);
        this.dialogContainer.setOnDismissListener((DialogInterface x) -> this.onWallpaperDialogDismissed(x));
    }


    /**
     * Opens the date picker at the given date, with a zero-based month. After it is shown, the
     * latest date allowed is six years before now and the earliest is 90 years before now minus
     * 1000 ms. Errors are logged and the screen continues.
     */
    private void showDatePicker(CalendarDate date) {
        try {
            DatePickerDialog dialog = new DatePickerDialog(Dialogs.wrapDialogContext(getHostActivity()),
                    R.style.DialogPicker,
                    (picker, year, month, dayOfMonth) -> {
                        onDateSet(date, picker, year, month, dayOfMonth);
                    },
                    date.getYear(),
                    date.getMonth(),
                    date.getDay());
            dialog.setCanceledOnTouchOutside(false);
            dialogContainer = new DialogContainer(dialog);
            dialogContainer.show();


            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.YEAR, -6);
            dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
            calendar = Calendar.getInstance();
            calendar.add(Calendar.YEAR, -90);
            dialog.getDatePicker().setMinDate(calendar.getTimeInMillis() - 1000);
            dialogContainer.setOnDismissListener((DialogInterface d) -> onDatePickerDismissed(d));
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }


    /**
     * Returns false while a slot is free. Otherwise it shows a toast with the limit of 5 and
     * returns true.
     */
    private boolean showMaxAvatarsReached() {
        int remainCount = remainingAvatarSlots();
        if (remainCount > 0) {
            return false;
        }
        ContextHelper.makeToast(ContextHelper.getContext(),
                String.format(ContextHelper.getString(R.string.max_is_up_to_count),
                        String.valueOf(5)),
                Toast.LENGTH_SHORT).show();
        return true;
    }

    /**
     * Run by the guidelines dialog once the user has accepted it.
     */
    private void onAvatarUploadConfirmed(String replaceUrl) {
        startAvatarUpload(replaceUrl);
    }

    private void onRestrictedDialogDismissed(DialogInterface dialog) {
        this.dialog = null;
    }

    /**
     * Free avatar slots out of 5; the result can be zero or negative when the list is full.
     */
    private int remainingAvatarSlots() {
        return 5 - ensureProfileImagesAdapter().getAvatarCount();
    }

    /**
     * Common path for adding (empty replaceUrl) and replacing an avatar. The slot limit applies
     * only when adding. If tryShow returns false, the upload starts only later, through its
     * callback; if it returns true, the upload starts here.
     */
    private void checkAndChangeAvatar(String replaceUrl) {
        if (!checkAvatarEditable()) {
            return;
        }
        if (TextUtils.isEmpty(replaceUrl) && showMaxAvatarsReached()) {
            return;
        }

        Activity owner = ProgramControllerHelper.getController().getCurrentActivity();

        boolean accepted = CommunityGuidelinesDialogs.tryShow(getAccountSession(),
                1, null, owner,
                () -> {
                    onAvatarUploadConfirmed(replaceUrl);
                });

        if (!accepted) {
            return;
        }

        startAvatarUpload(replaceUrl);
    }

    /**
     * Checks the add-photo restrictions before adding. Bit 128 blocks with a message. Bit 8192
     * defers to RestrictedActionGuard when verification is off, and otherwise needs a verified
     * profile. A null profile is allowed. If allowed, checkAndChangeAvatar applies the avatar-edit
     * checks as well. A refusal without a reason text shows nothing.
     */
    private void showAvatarPickerOrRestriction() {
        boolean allowed = true;
        String cantAddPhotoReason = "";
        UserProfileData userProfile = getAccount().getProfile();

        if (userProfile != null) {

            FlagSource seenFeatures = userProfile.getRestrictions();

            if (seenFeatures.hasBits(128)) {
                allowed = false;
                cantAddPhotoReason = ContextHelper.getString(R.string.action_restricted_add_photos);
            } else if (seenFeatures.hasBits(8192)) {
                if (!VersionFeatures.isVerificationEnabled()) {
                    allowed = RestrictedActionGuard.checkAllowed(userProfile, this.getHostActivity());
                } else if (!ProfileUtils.isVerified(userProfile)) {
                    allowed = false;
                    cantAddPhotoReason = ContextHelper.getString(R.string.action_restricted_add_photos_not_verified);
                } else {
                    allowed = true;
                }
            }
        }

        if (allowed) {
            this.checkAndChangeAvatar(null);
        } else if (!TextUtils.isEmpty(cantAddPhotoReason)) {
            Activity owner = ProgramControllerHelper.getController().getCurrentActivity();
            if (owner != null) {
                dialog = Dialogs.showDialog(owner, ContextHelper.getString(R.string.action_restricted),
                        cantAddPhotoReason, ContextHelper.getString(R.string.ok),
                        null,
                        null, null,
                        null, null);
                dialog.setOnDismissListener((DialogInterface x) -> this.onRestrictedDialogDismissed(x));
            }
        }
    }

    /**
     * Creates the avatar adapter on first use and wires it. Selecting an image requires
     * checkAvatarEditable, editing replaces that URL, and adding runs the restriction checks.
     * Tapping an image opens the gallery at that position, unless a dialog is open or the position
     * has no media.
     */
    private AdapterProfileImages ensureProfileImagesAdapter() {
        if (profileImagesAdapter == null) {
            profileImagesAdapter = new AdapterProfileImages(this.getHostActivity(), getAccountSession());
            profileImagesAdapter.setEditable(true);
            profileImagesAdapter.setListener(
                    new AdapterProfileImages.AvatarActionListener() {
                        @Override
                        public boolean canSelect() {
                            return checkAvatarEditable();
                        }
                        @Override
                        public void onEdit(String url) {
                            checkAndChangeAvatar(url);
                        }

                        @Override
                        public void onSelect(String avatarUrl, int position) {
                            if (profileImagesAdapter == null ||
                                    dialogContainer != null) {
                                return;
                            }
                            List mediaList = profileImagesAdapter.getAvatarUrls();
                            Media media = (Media) Functions.getOrNull(mediaList, position);
                            if (media == null) {
                                return;
                            }
                            Intent images = ActivityImageGallery.
                                    createIntent(getHostActivity(), mediaList, media);
                            startActivity(images);
                        }

                        @Override
                        public void onAddClicked() {
                            showAvatarPickerOrRestriction();
                        }
                    });
        }
        return profileImagesAdapter;
    }

    /**
     * Seeded with the current avatars. When the background value is a String path, it is passed as
     * the filter text to mark the current custom wallpaper.
     */
    private AdapterWallpapersCustom ensureCustomWallpapersAdapter() {
        if (customWallpapersAdapter == null) {
            customWallpapersAdapter = new AdapterWallpapersCustom(btnBack.getContext(), getAccountSession());
            customWallpapersAdapter.setWallpapers(ensureProfileImagesAdapter().getAvatarImages());
            if (profilePhotoField.getValue() instanceof String) {
                customWallpapersAdapter.setFilterText((String)profilePhotoField.getValue());
            }
        }
        return customWallpapersAdapter;
    }

    /**
     * Any non-null, non-String background value is read as an Integer wallpaper id and marked as
     * selected.
     */
    private AdapterWallpapersSystem ensureSystemWallpapersAdapter() {
        if (systemWallpapersAdapter == null) {
            systemWallpapersAdapter = new AdapterWallpapersSystem(btnBack.getContext());
            if (profilePhotoField.getValue() != null && !(profilePhotoField.getValue() instanceof String)) {
                systemWallpapersAdapter.setSelectedId((Integer)profilePhotoField.getValue());
            }
        }
        return systemWallpapersAdapter;
    }

    private WallpaperSourcePicker ensureWallpaperDialog() {
        if (wallpaperDialog == null) {
            wallpaperDialog = new WallpaperSourcePicker(this.getHostActivity());
            wallpaperDialog.getView();
            wallpaperDialog.setCustomAdapter(ensureCustomWallpapersAdapter());
            wallpaperDialog.setSystemAdapter(ensureSystemWallpapersAdapter());
            // A custom pick stores the ImageItem and clears the system selection with -1. A system
            // pick stores the Integer id and clears the custom filter. Both close the dialog, log
            // the choice and update the preview. The value type decides how applyFormToProfile
            // saves the background.
            final WallpaperSourcePicker.SourceListener l = new WallpaperSourcePicker.SourceListener() {
                @Override
                public void onCustomItemClick(int position) {
                    if (dialogContainer != null) {
                        dialogContainer.dismiss();
                    }
                    HashMap<String, String> hashMap = new HashMap();
                    hashMap.put("Action", "Choose Wallpaper Custom");
                    ServiceCallbacks.logWithExtras("Optional Edit Profile", hashMap);
                    ImageItem item = ensureCustomWallpapersAdapter().getItem(position);
                    ensureCustomWallpapersAdapter().setFilterText(item.getUrl());
                    ensureSystemWallpapersAdapter().setSelectedId(-1);
                    profilePhotoField.setValue(item);
                    profilePhotoField.setBackgroundUrl(item.getUrl());
                }

                @Override
                public void onSystemItemClick(int position) {
                    if (dialogContainer != null) {
                        dialogContainer.dismiss();
                    }
                    HashMap<String, String> hashMap = new HashMap();
                    hashMap.put("Action", "Choose Wallpaper System");
                    ServiceCallbacks.logWithExtras("Optional Edit Profile", hashMap);
                    Integer wallpaperId = ensureSystemWallpapersAdapter().getItem(position);
                    ensureSystemWallpapersAdapter().setSelectedId(wallpaperId);
                    ensureCustomWallpapersAdapter().setFilterText("");
                    profilePhotoField.setValue(wallpaperId);
                    profilePhotoField.setBackgroundResource(BackgroundRegistry.instance.getLargeDrawable(wallpaperId));
                }
            };
            this.wallpaperDialog.setListener(l);
        }

        return wallpaperDialog;
    }

    /**
     * Shows the count of unseen helps as a badge on the can-help header, visible only when above
     * 0. Only then does it attach the scroll listener that marks them seen. Runs during setup and
     * after a help entry is added.
     */
    private void updateConnectionsCount(FullProfileDetails profile) {
        int count = SeenFeatureUtil.countUnseenHelps(profile);
        headerCanHelp.setBadge(String.valueOf(count), count > 0);
        if (count <= 0) {
            return;
        }
        this.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener)
                (scrolledView, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            onScrollChange(scrolledView, scrollX, scrollY, oldScrollX, oldScrollY);
        });
    }

    /**
     * The action is logged only when the picker opened; a false result means the learning list
     * already holds 10 languages.
     */
    private void addLearningLanguage() {
        if (!showLearningLanguagePicker(learningLanguagesAdapter, buildLearningNames())) {
            showMessage(ContextHelper.getString(R.string.you_have_maximum_learn_languages_count));
        } else {
            trackAction("Add Learning Language");
        }
    }

    /**
     * Called with the list element as a, so a null element in the list would throw.
     */
    private static Boolean isSameString(String b, String a) {
        return a.equals(b);
    }

    /**
     * Removes the first stored interest id equal to the one removed in the row and writes the list
     * back into profileData. When the catalog is loaded, the save still takes the interests from
     * the row's values.
     */
    private void removeInterest(final String id) {
        List interests = profileData.getInterestsArray();
        String value = (String) Functions.find(interests, (a) -> {
            return isSameString(id, (String) a);
        });
        if (value != null) {
            interests.remove(value);
            profileData.setInterestsArray(interests);
        }
    }

    /**
     * Validator for the username field: an empty name or one with a restricted term shows a toast
     * and is refused.
     */
    private static boolean isValidName(String name) {
        if (name.isEmpty()) {
            ContextHelper.makeToast(ContextHelper.getContext(),
                    ContextHelper.getString(R.string.name_invalid),
                    Toast.LENGTH_SHORT).show();
            return false;
        } else if (BannedWords.containsRestrictedTerm(name)) {
            ContextHelper.makeToast(ContextHelper.getContext(),
                    ContextHelper.getString(R.string.please_use_a_different_name),
                    Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * The banned-word check runs only when the nickname differs from the one saved on the account.
     * A whole banned word stops the save. A partial match asks first, and Continue sets moderation
     * bit 1 before saving. Any other result clears bit 1. Example: flags 6 become 7 after a
     * confirmed partial match, and flags 7 become 6 for a clean name.
     */
    private void validateAndSave(ProfileUpdate data, Activity owner) {
        String username = this.usernameField.getText();
        //region check username.
        if (!CurrentSession.createProfileUpdate(getAccountSession().getAccount()).getNickname().equals(username)) {
            BannedWords.EValidationResult result = BannedWords.validateText(username);
            switch (result) {
                case WORDS_EXISTS:
                    Dialogs.showDialog(owner, null, ContextHelper.getString(R.string.name_contains_banned_word),
                            ContextHelper.getString(R.string.ok), null,
                            null, null, null, null);
                    return;
                case PART_OF_TEXT:
                    Dialogs.showDialog(owner, null, ContextHelper.getString(R.string.name_contains_banned_word_partially),
                            ContextHelper.getString(R.string.app_cancel), null,
                            null, null, ContextHelper.getString(R.string.txt_cont), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    data.setModerationFlags(data.getModerationFlags() | 1);
                                    saveProfileData(data);
                                }
                            });
                    return;
                default:
                    data.setModerationFlags(data.getModerationFlags() & ~1);
                    break;
            }
        }
        this.saveProfileData(data);
    }

    private void notifyResult(int result) {
        // Hosts that implement EditProfileHost get the result code: 0 on discard,
        // Activity.RESULT_OK (-1) after a save. Any other host is only told to go back.
        NavigatorListener target = (NavigatorListener)this.getCallbackTarget();
        if (target == null) {
            return;
        }
        if (target instanceof FragmentSettingsEditProfile.EditProfileHost) {
            ((FragmentSettingsEditProfile.EditProfileHost)this.getCallbackTarget()).onEditProfileClosed(result);
        } else if (target instanceof NavigatorListener) {
            target.onBack(this);
        }
    }

    /**
     * When offline it returns without saving and without notifying the host, so the screen stays
     * open. Each avatar URL is resolved and parsed as a URI first; a malformed one throws into the
     * catch, which logs it and skips the save. On success the working copy is rebuilt from the
     * saved account, re-bound, and the host gets RESULT_OK.
     */
    private void saveProfileData(ProfileUpdate profile) {
        if (ProgramControllerHelper.getController().isOffline()) {
            return;
        } else {
            try {
                CharSequence sequence;

                final JSONArray imagesArray = new JSONArray();
                for (ImageItem image : (List<ImageItem>) profile.getAvatars()) {
                    sequence = image.getUrl();
                    URI path = new java.net.URI(getAccountSession().getUrlProvider().resolveUrl((String) sequence));
                    sequence = path.toString();
                    imagesArray.put(sequence);
                }
                CurrentSession.saveProfile(profile);
                this.profileData = CurrentSession.createProfileUpdate(getAccountSession().getAccount());
                this.bindProfile(getAccountSession());
                this.notifyResult(Activity.RESULT_OK);
            } catch (Exception exception) {
                LogHelper.error(exception);
            }
        }
    }

    /**
     * Sends an analytics event named "Action Edit Profile" with the given action as its only
     * extra.
     */
    private void trackAction(String action) {
        HashMap<String, String> item = new HashMap();
        item.put("Action", action);
        ServiceCallbacks.logWithExtras("Action Edit Profile", item);
    }

    /**
     * Copies the form into the given ProfileUpdate and returns the same object. Each value is
     * written only when it differs from the stored one, so unchanged fields are not written.
     */
    private ProfileUpdate applyFormToProfile(ProfileUpdate profileData) {
        //region Update Profile Image and background

        try {
            Object profileBg = this.profilePhotoField.getValue();
            String bgUrl = null;
            int bgId = -1;
            // An ImageItem saves its URL as the path. An Integer saves the id and an empty path,
            // so choosing system wallpaper 7 clears a custom path. A String path saves as it is.
            // An id of -1 keeps the stored id.
            if (profileBg instanceof ImageItem) {
                bgUrl = ((ImageItem)profileBg).getUrl();
            } else if (profileBg instanceof Integer) {
                bgId = (Integer)profileBg;
                bgUrl = "";
            } else if (profileBg instanceof String) {
                bgUrl = (String)profileBg;
            }

            if (profileData.getWallpaperId() != bgId && bgId != -1) {
                profileData.setWallpaperId(bgId);
            }

            if (bgUrl != null && !bgUrl.equals(profileData.getWallpaperPath())) {
                profileData.setWallpaperPath(bgUrl);
            }
        } catch (Exception e) {
            LogHelper.error(e);
        }


        // End update Profile Image and background.

        //Update Profile Username
        String newUsername = this.usernameField.getText();
        // A name that is empty, contains a restricted term or is unchanged is not written, and the
        // stored nickname stays.
        if (!StringHelper.isNullOrEmpty(newUsername) && !BannedWords.containsRestrictedTerm(newUsername) && !newUsername.equals(profileData.getNickname())) {
            profileData.setNickname(newUsername);
        }

        //Profile about.
        String about = this.aboutField.getText();
        if (!about.equals(profileData.getAbout())) {
            profileData.setAbout(about);
        }

        //birthday.
        Object birthdayObj = this.birthDateField.getValue();
        // The picked date is rebuilt with Calendar.set, formatted, parsed again and compared with
        // the stored birthday by date only, so a different time of day is not a change. If either
        // value fails to parse, the birthday is left unchanged.
        if (birthdayObj != null) {
            CalendarDate c = (CalendarDate) birthdayObj;
            Calendar cal = Calendar.getInstance();
            cal.set(c.getYear(),c.getMonth(),c.getDay());
            Date dateTime = cal.getTime();
            String strTime = AppDateFormatter.formatDateTime(dateTime);
            try {
                Date pickedDate = AppDateFormatter.parseDateTime(strTime);
                Date birthday = AppDateFormatter.parseDateTime(profileData.getBirthday());
                if (!AppDateFormatter.isSameDate(pickedDate, birthday)) {
                    profileData.setBirthday(strTime);
                }
            } catch (ParseException e) {
                LogHelper.warn(e);
            }
        }

        //set country value object.
        Object nationality_obj = this.nationalityField.getValue();
        if (nationality_obj != null) {
            ModelCountry nationality = (ModelCountry) nationality_obj;
            String shortName = nationality.getShortName();
            if (!profileData.getNationality().equals(shortName)) {
                profileData.setNationality(shortName);
            }
        }

        Object current_loc_Obj = this.currentLocationField.getValue();
        if (current_loc_Obj != null) {
            ModelCountry current_loc = (ModelCountry) current_loc_Obj;
            String shortName = current_loc.getShortName();
            if (!profileData.getCurrentLocation().equals(shortName)) {
                profileData.setCurrentLocation(shortName);
            }
        }

        //set information fields, school, occupation, country, city, company

        String school = this.schoolField.getText();
        if (!profileData.getSchool().equals(school)) {
            profileData.setSchool(school);
        }

        String occupation = this.occupationField.getText();
        if (!profileData.getOccupation().equals(occupation)) {
            profileData.setOccupation(occupation);
        }

        List nativeLanguages = this.nativeLanguagesAdapter.getItems();
        if (!profileData.getNativeLanguages().equals(nativeLanguages)) {
            profileData.setNativeLanguages(nativeLanguages);
        }

        List learningLanguages = this.learningLanguagesAdapter.getItems();
        if (!profileData.getLearningLanguages().equals(learningLanguages)) {
            profileData.setLearningLanguages(learningLanguages);
        }

        UserSessionContext account = getAccountSession();
        // Interests are taken from the row only once the catalog is loaded; before that the row
        // may not hold the profile's interests.
        if (account != null && account.getInterestsCatalog().isLoaded()) {
            List interests = new ArrayList<>(Functions.map(this.interestsField.getValues(),
                    (item) -> {
                        CatalogItem catalogItem = (CatalogItem)item;
                        return catalogItem.getUID();
                    }));
            if (!profileData.getInterestsArray().equals(interests)) {
                profileData.setInterestsArray(interests);
            }
        }

        String avatarUrl = this.ensureProfileImagesAdapter().getSelectedUrl();
        if (!profileData.getAvatar().equals(avatarUrl)) {
            profileData.setAvatar(avatarUrl);
        }

        List avatarImages = this.ensureProfileImagesAdapter().getAvatarImages();
        if (!profileData.getAvatars().equals(avatarImages)) {
            profileData.setAvatars(avatarImages);
        }

        int gender = this.genderField.getGender().getCode();
        if (profileData.getGender() != gender) {
            profileData.setGender(gender);
        }

        String state = this.stateField.getText();
        if (!profileData.getProvince().equals(state)) {
            profileData.setProvince(state);
        }

        String city = this.cityField.getText();
        if (!profileData.getCity().equals(city)) {
            profileData.setCity(city);
        }

        // The size check decides quickly when the lengths differ; otherwise equals compares the
        // lists element by element.
        if (profileData.getConnections().size() !=
                this.connectionsAdapter.getSources().size() ||
                !profileData.getConnections().equals(connectionsAdapter.getSources())) {
            profileData.setConnections(this.connectionsAdapter.getSources());
        }

        String company = this.companyField.getText();
        if (!profileData.getCompany().equals(company)) {
            profileData.setCompany(company);
        }

        String interestsAdvanced = this.interestsAdvancedField.getText();
        if (!profileData.getInterests().equals(interestsAdvanced)) {
            profileData.setInterests(interestsAdvanced);
        }

        // Rebuilds the stored help items as section entries and compares them with the section. On
        // any difference, the section's profiles replace the stored help list in the section's
        // order; an empty section saves an empty list.
        List canHelpList = this.canHelpSection.getEntries();
        List originCanHelpList = new ArrayList();
        if (profileData.getHelpList().getItems() != null && !profileData.getHelpList().getItems().isEmpty()) {
            for (ProfileLink mediaProfile : (List<ProfileLink>)profileData.getHelpList().getItems()) {
                AttractionEntry entry = new AttractionEntry(mediaProfile);
                entry.addEntries(ProfileItemHelper.createItemList(account, mediaProfile));
                originCanHelpList.add(entry);
            }
        }
        if (!canHelpList.equals(originCanHelpList)) {
            List canHelpProfiles = new ArrayList();
            if (!canHelpList.isEmpty()) {
                for (AttractionEntry entry2 : (List<AttractionEntry>)canHelpList) {
                    ProfileLink profile = entry2.getProfile();
                    canHelpProfiles.add(profile);
                }
            }

            ItemListStore storeList = new ItemListStore();
            for (ProfileLink link : (List<ProfileLink>)canHelpProfiles) {
                storeList.addItem(link);
            }
            profileData.setHelp(storeList);
        }

        return profileData;
    }


    /**
     * Every panel opened through showView gets this same bundle, with "State" set to 3.
     */
    private Bundle createDialogBundle() {
        Bundle data = new Bundle();
        data.putInt("State", 3);
        return data;
    }

    /**
     * Opens the help editor with the current entries serialised as JSON under "Data", or an empty
     * string when there are none. The result returns under request 1002.
     */
    @Override
    public void onAddClicked() {
        Intent intent = new Intent(getHostActivity(), ActivityCreateHelp.class);

        ItemListStore list = new ItemListStore();
        List<AttractionEntry> entries = (List<AttractionEntry>) canHelpSection.getEntries();
        if (entries != null && !entries.isEmpty()) {
            for (AttractionEntry itemModel : entries) {
                list.addItem(itemModel.getProfile());
            }
        }

        String json = null;
        if (list.getItems() != null && !list.getItems().isEmpty()) {
            json = list.toJson().toString();
        }

        intent.putExtra("Data", json == null ? "" : json);
        startActivityForResult(intent, 1002);
    }

    /**
     * Keeps a snapshot of the remaining entries, so bindProfile and updateCanHelpList use it
     * instead of loading the removed ones again.
     */
    @Override
    public void onEntryDeleted(AttractionEntry entry) {
        extraConnections = canHelpSection.getEntries();
    }

    @Override
    public void onEntryEdit(AttractionEntry entry) {
        startActivityForResult(ActivityCreateHelp.createCategoryIntent(getHostActivity(), entry), 1002);
    }

    /**
     * Request 1001 reads the picked image paths from the "Tag" JSON, keeps only files that exist
     * and uploads them; any error, a null intent included, is logged. Request 1002 builds an entry
     * from the returned JSON: action 0 adds it and refreshes the badge, action 1 replaces an
     * entry. Other action values change nothing, but the snapshot of entries is still taken. Only
     * a JSONException is caught in this branch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        boolean hasResult = resultCode == Activity.RESULT_OK;
        if (requestCode == 1001) {
            if (hasResult) {
                try {
                    List images = MediaPickerState.fromJson(data.getStringExtra("Tag")).getImages();
                    if (images.size() > 0) {
                        List<File> listFiles = new ArrayList<>();
                        for (String path : (List<String>) images) {
                            File file = new File(path);
                            if (file.exists()) {
                                listFiles.add(file);
                            }
                        }
                        if (!listFiles.isEmpty()){
                            uploadAvatars(listFiles);
                        }
                    }
                } catch (Exception e) {
                    LogHelper.error(e);
                }
            }
        } else if (requestCode == 1002) {
            if (hasResult) {
                try {
                    Bundle bundle = data.getBundleExtra("Result");
                    String json = bundle.getString("Data");
                    JSONObject object = new JSONObject(json);
                    int action = bundle.getInt("Action", -1);
                    ProfileLink profile = new ProfileLink(object);
                    AttractionEntry entry = new AttractionEntry(profile);
                    entry.addEntries(ProfileItemHelper.createItemList(this.getAccountSession(), profile));
                    if(action == 0){
                        canHelpSection.addEntry(entry);
                        updateConnectionsCount(profileData);
                    } else if(action == 1){
                        canHelpSection.replaceEntry(entry);
                    }
                    this.extraConnections = this.canHelpSection.getEntries();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Hides the keyboard when the screen is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        this.hideKeyboard();
    }


    /**
     * Back or header with a host activity goes to the save-or-discard flow. Any other view, or a
     * missing host, is handled by the branches below, which then return. Save applies the form and
     * validates it. Birth date, nationality and location open their pickers.
     */
    @Override
    public void onClick(View v) {
        FragmentActivity owner = this.getHostActivity();
        if ((v.getId() != this.btnBack.getId() &&
                v.getId() != this.txtHeader.getId()) || owner == null) {
            if (v.getId() == this.btnSave.getId()) {
                this.trackAction("Save");
                ProfileUpdate data = this.applyFormToProfile(this.profileData);
                this.validateAndSave(data, owner);
            } else if (v.getId() == birthDateField.getId()) {
                onBirthDateClicked();
                return;
            } else if (v.getId() == nationalityField.getId()) {
                this.showCountryPicker(CountryPicker.CountryPickerType.NATIONALITY);
            } else if (v.getId() == currentLocationField.getId()) {
                this.showCountryPicker(CountryPicker.CountryPickerType.CURRENT_LOCATION);
            } else if (v.getId() == genderField.getId() && owner != null) {

                UserProfileData userProfileData = CurrentSession.createProfileUpdate(getAccount().getProfile());

                String message;
                // Verification flag 16 locks the gender, and flag 4 chooses the document-lock
                // message. Otherwise a one-time-change warning is shown, and Continue clears
                // dialogContainer before opening the picker, which needs it to be null.
                if (ProfileUtils.hasVerificationFlag(userProfileData, 16)) {
                    if (ProfileUtils.hasVerificationFlag(userProfileData, 4)) {
                        message = ContextHelper.getString(R.string.about_gender_verified_document_lock);
                    } else {
                        message = ContextHelper.getString(R.string.about_gender_verified_lock);
                    }

                    Dialogs.showDialog(owner, null, message, ContextHelper.getString(R.string.ok),
                            null, null, null, null, null);
                    return;
                }

                if (this.dialogContainer == null) {
                    this.dialogContainer = Dialogs.showDialog(owner, null,
                            ContextHelper.getString(R.string.you_can_change_gender_one_time),
                            ContextHelper.getString(R.string.app_cancel), null,null,
                            null,
                            ContextHelper.getString(R.string.txt_cont),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    FragmentSettingsEditProfile.this.dialogContainer = null;
                                    FragmentSettingsEditProfile.this.showGenderDialog();
                                }
                            });
                    this.dialogContainer.setOnDismissListener((DialogInterface x) -> this.onGenderChangeDialogDismissed(x));
                }
            }
            return;
        }
        this.saveOrDiscardChanges(owner);
    }

    /**
     * Casts the catalog item to ModelCountry and compares its short name with the stored one.
     */
    private static Boolean isSameCountry(String shortName, CatalogItem item) {
        ModelCountry country = (ModelCountry)item;
        return country.getShortName().equals(shortName);
    }

    /**
     * Always applies the picked date to the row. The change is logged only when year, month or day
     * differs from the date the picker opened with.
     */
    private void onDateSet(CalendarDate date, DatePicker datePicker, int year, int month, int day) {
        CalendarDate newDate = new CalendarDate(year, month, day);
        this.birthDateField.setValue(newDate);
        this.birthDateField.setValueText(newDate.toDateString());
        if (date.getYear() != newDate.getYear() ||
                date.getMonth() != newDate.getMonth() ||
                date.getDay() != newDate.getDay()) {
            HashMap<String, String> hashMap = new HashMap();
            hashMap.put("Action", "Date Changed");
            ServiceCallbacks.logWithExtras("Action Edit Profile", hashMap);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceBundle) {
        return inflater.inflate(R.layout.fragment_editprofilesettings, parent, false);
    }

    /**
     * Applies the form to profileData, which changes the working copy, and stores the JSON of the
     * changes with the current public-social version only when there are changes. The avatar being
     * replaced is stored as well.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        ProfileUpdate data = applyFormToProfile(profileData);
        if (data.hasChanges()) {
            outState.putString("Data", data.toJsonString());
            outState.putInt("Version", data.getPublicSocialVersion());
        }
        if (!TextUtils.isEmpty(this.replaceAvatar)) {
            outState.putString("ReplaceAvatar", this.replaceAvatar);
        }
    }

    /**
     * Unsaved changes are restored only when the saved version equals the account's current one;
     * for example, a saved version 12 against a current 13 drops them. profileData must be set
     * before setupListeners, which reads it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceBundle) {
        super.onViewCreated(view, savedInstanceBundle);

        int dataVersion = -1;
        String strJson = null;
        if (savedInstanceBundle != null) {
            dataVersion = savedInstanceBundle.getInt("Version", -1);
            strJson = savedInstanceBundle.getString("Data");
            this.replaceAvatar = savedInstanceBundle.getString("ReplaceAvatar");
        }

        UserSessionContext profileSession2 = getAccountSession();

        countriesLoader = SearchFactory.create()
                .withCountries(profileSession2)
                .withGroups(profileSession2)
                .withInterests(profileSession2);


        ProfileUpdate data = CurrentSession.createProfileUpdate(profileSession2.getAccount());
        //restore unsaved changes if they belong to the current profile version.
        if (dataVersion == data.getPublicSocialVersion() && !StringHelper.isNullOrEmpty(strJson)) {
            data.mergeFromString(strJson);
        }
        profileData = data;

        this.initViews();

        this.setupListeners();

        // Requests this user's own info over the network, using the same uid as sender and target.
        // Only a response with ret 0 changes anything: it writes the returned uidx number and icon
        // list into the gender row's display. Errors are ignored.
        RequestParams params = new RequestBodyBuilder()
                .put("uid", getAccount().getProfile().getUid())
                .put("to_uid", getAccount().getProfile().getUid())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .userInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserInfoModule userInfoModule) {
                        if (userInfoModule.getRet() == 0) {
                            String tmpGender = String.valueOf(userInfoModule.getInfo().getUidx());
                            genderField.setValueText(tmpGender);
                            genderField.setIcons(userInfoModule.getInfo().getIco_list());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Verification flag 8 locks the birth date and shows a message instead of the picker. With no
     * stored date the picker opens at 1 January 1990, where month 0 is January. Ignored while
     * another dialog is open.
     */
    private void onBirthDateClicked() {
        if (this.dialogContainer != null) {
            return;
        }
        UserProfileData userProfileData = CurrentSession.createProfileUpdate(getAccount().getProfile());

        if (ProfileUtils.hasVerificationFlag(userProfileData, 8)) {
            Activity owner = ProgramControllerHelper.getController().getCurrentActivity();
            if (owner != null) {
                Dialogs.showDialog(owner, null, ContextHelper.getString(R.string.about_age_verified),
                        ContextHelper.getString(R.string.ok), null, null, null, null, null);
            }
            return;
        }
        this.hideKeyboard();
        CalendarDate date = this.birthDateField.getValue() != null ?
                (CalendarDate) this.birthDateField.getValue() : new CalendarDate(1990, 0, 1);
        this.showDatePicker(date);
    }
}
