/*
 * Shows the signed-in user's own profile read-only. onViewCreated builds a loader for country and
 * help-group catalogs, wraps the layout views in holders (bindViews), titles and styles them
 * (setupViews), and fills them from the session account (bindAccount). It also requests user info
 * over the network to fill the member ID row. onAccountChanged fetches the cached reaction counts
 * into the moments view and rebinds the screen. Country and help-group results come back from load
 * at once when they are ready; otherwise a callback posts the later result onto the session
 * handler. When a completion badge count is positive, a scroll listener marks the badge as seen
 * once the help header scrolls into view.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import com.daltador.alive.help_classes.TimeFormatter;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterConnections;
import com.daltador.alive.adapters.AdapterLearningLanguages;
import com.daltador.alive.adapters.AdapterNativeLanguages;
import com.daltador.alive.adapters.AdapterProfileImages;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserInfoModule;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.FullProfileDetails;
import com.daltador.alive.entities.profile.ProfileUpdate;
import com.daltador.alive.entities.profile.ProfileUtils;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.entities.profile.UserProfileData;
import com.daltador.alive.entities.profile.VersionFeatures;
import com.daltador.alive.hellpal.ActivityCreateHelp;
import com.daltador.alive.help_classes.BackgroundRegistry;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.ProfileCompletion;
import com.daltador.alive.help_classes.VerifiedBadge;
import com.daltador.alive.models.ModelCountry;
import com.daltador.alive.models.ModelInterest;
import com.daltador.alive.services.ServiceCallbacks;
import com.daltador.alive.ui.activities.ActivityImageGallery;
import com.daltador.alive.ui.activities.ActivityProfileMoments;
import com.daltador.alive.ui.activities.ActivitySettings;

import app.model2.BaseTaskListener;
import app.model2.IReactionCounts;
import app.content.ChatCellLayouts;
import app.minevo.HelpSectionRepository;
import app.search3.SearchFactory;
import app.search3.SearchProviders;
import app.search3.SearchResults;
import app.ui.views.CountryViewHolder;
import app.ui.views.EditableValueField;
import app.ui.views.GenderValueView;
import app.ui.views.HeaderTextController;
import views.MomentsView;
import app.ui.views.ProfileBackgroundHolder;
import app.ui.views.SettingsRowHolder;
import app.ui.views.SettingsValueHolder;
import app.ui.views.SettingsValuesHolder;
import app.ui.views.ValueEditorPanel;
import app.ui.views.VerifiedBadgeHolder;
import app.attractions.AttractionEntry;
import app.attractions.AttractionSection;
import app.fragment.factory.NavigatorListener;
import app.catalog.StatusItem;
import app.catalog2.CompositeListCallback;
import app.catalog2.ContentRepository;
import catalog.CatalogItem;
import app.zodiac.Zodiac;
import app.common.AppDateFormatter;

import gallery.Media;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import com.daltador.alive.rest.request.RequestParams;

/**
 * Profile viewer for own account.
 */
public class FragmentSettingsProfile extends BaseAccountFragment
        implements
        View.OnClickListener,
        MomentsView.MomentsListener, AttractionSection.SectionListener {

    /**
     * Clicks on backButton and editButton are told apart by view id in onClick.
     */
    private View backButton;
    private View editButton;
    /**
     * Built in onViewCreated with country and group sources. loadLocationInfo and loadLanguages
     * read it, so it has to exist before the first bindAccount that passes its early return.
     */
    private SearchProviders profileLoader;

    private ProfileBackgroundHolder profilePhotoView;
    private EditableValueField usernameView;
    private SettingsValueHolder memberIdView;
    private VerifiedBadgeHolder verifiedView;
    private AdapterProfileImages profileImagesAdapter;
    private VerifiedBadge confirmStateView;

    private SettingsRowHolder aboutYouView;
    private GenderValueView horoscopeView;
    private SettingsRowHolder currentLocationView;
    private SettingsRowHolder nationalityView;

    private HeaderTextController headerLanguagesView;
    private SettingsValuesHolder iSpeakView;
    private SettingsValuesHolder imLearningView;

    private HeaderTextController headerOtherInfoView;
    private SettingsRowHolder schoolView;
    private ValueEditorPanel interestsView;
    private SettingsRowHolder occupationView;
    private SettingsRowHolder memberSinceView;
    private MomentsView momentsView;

    private AttractionSection iCanHelpView;
    private HeaderTextController headerICanHelpView;

    private HeaderTextController headerPlacesView;
    private SettingsRowHolder stateView;
    private SettingsRowHolder cityView;
    private SettingsValuesHolder connectionsView;
    private SettingsRowHolder companyView;
    private SettingsRowHolder interestsAdvancedView;
    private NestedScrollView scrollView;

    private AdapterNativeLanguages nativeLanguagesAdapter;
    private AdapterLearningLanguages learningLanguagesAdapter;
    private AdapterConnections connectionsAdapter;

    /**
     * Receives the cached user fetch started in onAccountChanged. The result map is keyed by user
     * id, and the entry for the own profile's id holds its reaction counts. A null or empty map,
     * or no profile, passes null on, and the moments counters show zeros.
     */
    private final BaseTaskListener profileReceiver = new BaseTaskListener() {
        @Override
        public void onReceive(Map results) {
            super.onReceive(results);

            final UserProfileData profile = getAccount().getProfile();

            IReactionCounts reactionCounts = null;

            if (results != null &&
                    !results.isEmpty() && profile != null) {
                reactionCounts = (IReactionCounts) results.get(profile.getUserId());
            }

            bindProfileCounters(reactionCounts);
        }
    };

    /**
     * Wraps each layout view in its holder. setupViews, bindAccount and onClick all dereference
     * these fields, so this must run first. With no view yet it returns and leaves every field
     * unset.
     */
    private void bindViews() {
        final View view = getView();

        if (view == null) {
            return;
        }

        backButton = view.findViewById(R.id.btnBack);
        editButton = view.findViewById(R.id.btnEdit);

        View v = view.findViewById(R.id.txtHeader);
        ((TextView) v).setText(ContextHelper.getString(R.string.profile));

        // The badge switches between the trust and the suspicious header drawable; the choice is
        // made by bindProfile, called from bindAccount.
        confirmStateView = new VerifiedBadge(((ImageView)
                view.findViewById(R.id.imgConfirmState)), R.drawable.ic_settings_trust_header
                , R.drawable.ic_settings_suspicious_header);

        profilePhotoView = new ProfileBackgroundHolder(getAccountSession(),
                view.findViewById(R.id.viewProfilePhoto));

        usernameView = new EditableValueField(view.findViewById(R.id.viewUsername),
                R.layout.control_settings_inputtext);


        memberIdView = new SettingsValueHolder(view.findViewById(R.id.viewMemberId));

        verifiedView = new VerifiedBadgeHolder(view.findViewById(R.id.viewVerified));
        aboutYouView = new SettingsRowHolder(view.findViewById(R.id.viewAboutYou), true);
        horoscopeView = new GenderValueView(view.findViewById(R.id.viewHoroscope));
        nationalityView = new SettingsRowHolder(view.findViewById(R.id.viewNationality));
        currentLocationView = new SettingsRowHolder(view.findViewById(R.id.viewCurrentLocation));

        headerLanguagesView = new HeaderTextController(view.findViewById(R.id.viewHeaderLanguages));
        iSpeakView = new SettingsValuesHolder(view.findViewById(R.id.viewISpeak));
        imLearningView = new SettingsValuesHolder(view.findViewById(R.id.viewImLearning));

        headerOtherInfoView = new HeaderTextController(view.findViewById(R.id.viewHeaderOtherInformation));
        schoolView = new SettingsRowHolder(view.findViewById(R.id.viewSchool));
        interestsView = new ValueEditorPanel(view.findViewById(R.id.viewInterests));
        occupationView = new SettingsRowHolder(view.findViewById(R.id.viewOccupation));
        memberSinceView = new SettingsRowHolder(view.findViewById(R.id.viewMemberSince));
        // The fragment is the moments listener, so taps on followers, following and moments come
        // back to openFollowers, openFollowing and openMoments.
        momentsView = new MomentsView(view.findViewById(R.id.viewMoments), this);

        // The fragment is the section listener, so editing an entry comes back to onEntryEdit.
        iCanHelpView = new AttractionSection(view.findViewById(R.id.viewICanHelp),
                this, false);
        headerICanHelpView = new HeaderTextController(view.findViewById(R.id.viewHeaderICanHelp));

        headerPlacesView = new HeaderTextController(view.findViewById(R.id.viewHeaderPlaces));
        stateView = new SettingsRowHolder(view.findViewById(R.id.viewState));
        cityView = new SettingsRowHolder(view.findViewById(R.id.viewCity));
        connectionsView = new SettingsValuesHolder(view.findViewById(R.id.viewConnections));
        companyView = new SettingsRowHolder(view.findViewById(R.id.viewCompany));
        interestsAdvancedView = new SettingsRowHolder(view.findViewById(R.id.viewInterestsAdvanced));

        scrollView = (NestedScrollView) view.findViewById(R.id.settingsScrollView);
    }

    @Override
    protected void onAccountChanged(UserSessionContext client) {
        super.onAccountChanged(client);

        client.getChatSession().getStorage().fetchUserCached(getAccount().getProfile().getUserId(), this.profileReceiver, true);

        ServiceCallbacks.logWarning("Show Profile");

        // update information on screen
        bindAccount(client);
    }

    private void navigateBack() {
        // The callback target is cast to NavigatorListener, so a host of another type throws here.
        // A null host leaves the screen where it is.
        final NavigatorListener host = (NavigatorListener) getCallbackTarget();

        if (host != null) {
            host.onBack(this);
        }
    }

    /**
     * Called from the scroll listener while the help header is visible. With a badge count of zero
     * or less it does nothing. Otherwise it detaches the scroll listener and submits the profile
     * with the seen bit ORed into its features, keeping the other bits; for example 0x0003 becomes
     * 0x1003.
     */
    private void markCompletionSeen(UserSessionContext client) {
        FullProfileDetails profile = client.getAccount();

        int items = ProfileCompletion.getBadgeCount(profile);

        if (items <= 0) {
            return;
        }

        // Removing the listener first stops further scroll events from submitting the same update
        // again. It is attached again only when setupScrollListener runs with a positive count.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) null);

        final ProfileUpdate settings = CurrentSession.toProfileObject(profile);
        // 0x1000 marks the help badge as seen
        settings.setSeenFeatures(settings.getSeenFeatures() |
                0x1000);

        CurrentSession.updateItem(settings);
    }

    /**
     * Finds the country whose short name equals code and shows it in the holder as an
     * icon-and-text row inflated from control_icontext. An empty code, or a code that matches no
     * item, hides the row.
     */
    private void setCountryItem(List<CatalogItem> countries, String code, SettingsRowHolder holder) {
        if (!StringHelper.isEmpty(code)) {
            ModelCountry found = (ModelCountry) Functions.find(countries,
                    item -> isCountry(code, item));

            if (found != null) {
                View countryView = CountryViewHolder.inflate(getContext(),
                        R.layout.control_icontext, found).getView();

                holder.setValueView(countryView);
            } else {
                holder.setVisible(false);
            }
        } else {
            holder.setVisible(false);
        }
    }

    /**
     * The match is an exact, case-sensitive equals on the short name. Every item is cast to
     * ModelCountry, so the list may only hold countries.
     */
    private static Boolean isCountry(String code, CatalogItem item) {
        return ((ModelCountry) item).getShortName().equals(code);
    }

    /**
     * When load returns results at once they are bound now. A later result goes through
     * postProfileUpdate, which binds it on the session handler. Without a session nothing is
     * loaded.
     */
    private void loadLocationInfo(final UserProfileData profile) {
        if (getAccountSession() == null) {
            return;
        }

        SearchResults response = profileLoader.getCountries().load(
                result -> postProfileUpdate(profile, (SearchResults) result));

        if (response != null) {
            bindLocation(response.getItems(), profile);
        }
    }

    private void openSettings() {

        // Builds the edit-profile intent through ActivitySettings and starts it with the base
        // class helper.
        startActivityFromFunction(ActivitySettings::editProfileIntent);
    }

    /**
     * Fills every row from the session's account. It returns early when the views are not bound
     * yet (usernameView is null) or the session is null, so calls that come before onViewCreated
     * are ignored. Text rows are hidden when their text is empty, and list rows when their list is
     * empty. The badge and scroll listener are set up last.
     */
    private void bindAccount(UserSessionContext session) {
        if (usernameView == null || session == null) {
            return;
        }

        final FullProfileDetails profile = session.getAccount();

        verifiedView.bind(profile);

        // bind data
        usernameView.setText(profile.getUsername());
        // The username cannot be edited on this screen; editing is reached through the edit button
        // and openSettings.
        usernameView.setReadOnly(true);

        // Privileged accounts get a star image as the trailing view. Other accounts get null,
        // which clears an image left by an earlier binding.
        if (ProfileUtils.isPrivileged(profile)) {
            View imageView = View.inflate(getContext(), R.layout.layout_settings_valueprevilege, null);
            ImageLoader.showResource(((ImageView) imageView.findViewById(R.id.imgPrivilege)),
                    R.drawable.ic_staruser_meda);
            usernameView.setTrailingView(imageView);
        } else {
            usernameView.setTrailingView(null);
        }

        // With no custom background URL, the built-in background is chosen by id and its large
        // drawable comes from BackgroundRegistry. Otherwise the URL is stored and loaded.
        if (StringHelper.isEmpty(profile.getBackgroundUrl())) {
            profilePhotoView.setBackgroundId(profile.getBackgroundId());
            profilePhotoView.setBackgroundBitmap(BackgroundRegistry.instance.getLargeDrawable(profile.getBackgroundId()));
        } else {
            profilePhotoView.setValue(profile.getBackgroundUrl());
            profilePhotoView.loadBackground(profile.getBackgroundUrl());
        }

        confirmStateView.bindProfile(profile);

        // A birthday that parses gives the age in years up to now, plus the zodiac icon and name.
        // An empty or unparsable birthday resets the row to the empty-age text and "not set". If
        // only the age calculation throws, the zodiac is still shown and the age keeps its
        // previous text.
        if (!TextUtils.isEmpty(profile.getBirthday())) {
            Date dateOfBith = null;
            try {
                dateOfBith = AppDateFormatter.parseDateTime(profile.getBirthday());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (dateOfBith != null) {
                try {
                    horoscopeView.setAge(
                            String.valueOf(TimeFormatter.yearsBetween(dateOfBith, Calendar.getInstance().getTime())));
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
                horoscopeView.setValueImageVisible(true);
                horoscopeView.setValueImage(Zodiac.getIconRes(Zodiac.fromDate(dateOfBith)));
                horoscopeView.setValueText(Zodiac.getDisplayName(Zodiac.fromDate(dateOfBith)));
            } else {
                horoscopeView.setValueImageVisible(false);
                horoscopeView.setAge(ContextHelper.getString(R.string.empty_age));
                horoscopeView.setValueDrawable(null);
                horoscopeView.setValueText(ContextHelper.getString(R.string.not_set));
            }
        } else {
            horoscopeView.setValueImageVisible(false);
            horoscopeView.setAge(ContextHelper.getString(R.string.empty_age));
            horoscopeView.setValueDrawable(null);
            horoscopeView.setValueText(ContextHelper.getString(R.string.not_set));
        }

        // The profile's gender code is mapped through ChatCellLayouts.Gender.fromCode before it is
        // shown.
        horoscopeView.setGender(ChatCellLayouts.Gender.fromCode(profile.getGender()));


        aboutYouView.setValueText(profile.getAbout());
        aboutYouView.setVisible(!TextUtils.isEmpty(profile.getAbout()));
        loadLocationInfo(profile);

        schoolView.setValueText(profile.getSchool());
        schoolView.setVisible(!TextUtils.isEmpty(profile.getSchool()));

        occupationView.setValueText(profile.getOccupation());
        occupationView.setVisible(!TextUtils.isEmpty(profile.getOccupation()));

        // Visibility comes from the raw list size, taken before duplicates are removed. The
        // adapter gets the sorted list with duplicates removed.
        boolean nativeLanguagesVisible = profile.getNativeLanguages().size() > 0;
        nativeLanguagesAdapter.setItems(LanguageUtils.removeDuplicateLanguages(
                LanguageUtils.sortLanguages(profile.getNativeLanguages())));

        iSpeakView.setVisible(nativeLanguagesVisible);

        boolean learnLanguagesVisible = profile.getLearningLanguages().size() > 0;
        learningLanguagesAdapter.setItems(LanguageUtils.removeDuplicateLanguages(
                LanguageUtils.sortLanguages(profile.getLearningLanguages())));

        imLearningView.setVisible(learnLanguagesVisible);

        // The languages header stays visible while at least one of the two language rows is shown.
        headerLanguagesView.setVisible(nativeLanguagesVisible || learnLanguagesVisible);

        // The registration date is shown as a long date formatted for the user's language.
        memberSinceView.setValueText(AppDateFormatter.getInstance().formatLongDate(profile.getRegistrationDate(),
                LanguageUtils.getUserLanguage(session)));

        loadInterests(session, profile);

        // loadLanguages runs only when help entries exist. applyItemsFilter reads
        // getHelp().getItems() without a null check of getHelp, so it depends on this
        // guard.
        if (profile.getHelp() == null ||
                profile.getHelp().getItems() == null ||
                profile.getHelp().getItems().isEmpty()) {

            // With no help entries, both the header and the section are hidden and no group load
            // is started.
            headerICanHelpView.setVisible(false);
            iCanHelpView.setVisible(false);
        } else {

            headerICanHelpView.setVisible(true);
            iCanHelpView.setVisible(true);

            loadLanguages(session, profile);
        }

        // The selected avatar is set before the items, and the adapter receives a copy of the
        // avatar list.
        getProfileImagesView().setSelectedUrl(profile.getAvatar());
        getProfileImagesView().setItems(new ArrayList<>(profile.getAvatars()));

        stateView.setValueText(profile.getProvince());
        stateView.setVisible(!TextUtils.isEmpty(profile.getProvince()));

        cityView.setValueText(profile.getCity());
        cityView.setVisible(!TextUtils.isEmpty(profile.getCity()));

        // A null or empty connections list hides the row. Otherwise the adapter receives a copy of
        // the places together with the session.
        final List places = profile.getConnections();

        if (places == null || places.isEmpty()) {
            connectionsView.setVisible(false);
        } else {
            connectionsView.setVisible(true);
            connectionsAdapter.setPlaces(session,
                    new ArrayList<>(places));
        }

        companyView.setValueText(profile.getCompany());
        companyView.setVisible(!TextUtils.isEmpty(profile.getCompany()));

        interestsAdvancedView.setValueText(profile.getInterests());
        interestsAdvancedView.setVisible(!TextUtils.isEmpty(profile.getInterests()));

        // This runs after the help header's visibility is set, and it sets the badge on that same
        // header.
        setupScrollListener(profile, session);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Moves a late countries result onto the session handler before touching the rows. A load
     * that found no countries hands back none (the listener is told on every path); the rows then
     * stay as they are, as in loadLocationInfo.
     */
    private void postProfileUpdate(final UserProfileData profile,
                                   final SearchResults countries) {
        // The rows are updated inside a Runnable posted to the session's handler, not in the
        // loader callback itself.
        getAccountSession().getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (countries != null) {
                    bindLocation(countries.getItems(), profile);
                }
            }
        });
    }

    /**
     * One country list fills both the nationality row and the current-location row. Each row is
     * hidden on its own when its code is empty or unmatched.
     */
    private void bindLocation(List<CatalogItem> countries,
                              UserProfileData profile) {

        String nationality = profile.getNationality();
        String currentLocation = profile.getCurrentLocation();

        setCountryItem(countries, nationality, nationalityView);
        setCountryItem(countries, currentLocation, currentLocationView);
    }

    /**
     * A late group result is posted to the client's handler, and applyLanguages runs there.
     */
    private void postLanguages(final UserSessionContext client,
                               final FullProfileDetails profile,
                               final SearchResults result) {
        client.getHandler().post(new Runnable() {
            @Override
            public void run() {
                applyLanguages(result, profile);
            }
        });
    }

    /**
     * Casts the result to HelpSectionRepository, so the groups loader must deliver that type.
     */
    private void applyLanguages(SearchResults result,
                                FullProfileDetails profile) {
        applyItemsFilter((HelpSectionRepository) result, profile);
    }

    /**
     * Works like loadLocationInfo, but for help groups. A result returned at once is applied now;
     * a later one comes through postLanguages. A null client loads nothing.
     */
    private void loadLanguages(final UserSessionContext client,
                               final FullProfileDetails profile) {
        if (client == null) {
            return;
        }

        final HelpSectionRepository response = (HelpSectionRepository) profileLoader.getGroups().load(
                result -> postLanguages(client, profile, (SearchResults) result));

        if (response != null) {
            applyItemsFilter(response, profile);
        }
    }

    /**
     * If the interests catalog is loaded, the panel is filled and loading is switched off. If not,
     * loading is shown and a callback is registered that calls this method again when completion
     * reports needRefresh. Without needRefresh the loading state stays on.
     */
    private void loadInterests(final UserSessionContext client,
                               final FullProfileDetails profile) {
        if (interestsView == null) {
            return;
        }

        if (profile == null) {
            return;
        }

        final ContentRepository interestsRepository = client.getInterestsCatalog();

        if (interestsRepository.isLoaded()) {
            bindInterestItems(client, interestsRepository);
            interestsView.setLoading(false);
        } else {
            interestsView.setLoading(true);

            interestsRepository.register(new CompositeListCallback(4) {
                @Override
                public void onComplete(boolean needRefresh) {
                    if (needRefresh) {
                        loadInterests(client, profile);
                    }
                }
            });
        }
    }

    /**
     * Builds display entries from the profile's help entries and adds them to the section.
     * getHelp() must be non-null.
     */
    private void applyItemsFilter(HelpSectionRepository filter,
                                  FullProfileDetails profile) {
        List topItems = profile.getHelp().getItems();

        if (topItems != null) {
            // The items built from the profile's help entries are copied into a new list before
            // they are added to the section.
            ArrayList helpItems = new ArrayList<>(filter.buildItems(topItems));

            iCanHelpView.addEntries(helpItems);
        }
    }

    /**
     * Maps each interest id of the client's account to a catalog item; ids the catalog does not
     * know are skipped. An empty id list hides the panel. The ids come from client.getAccount(),
     * not from the profile given to loadInterests.
     */
    private void bindInterestItems(UserSessionContext client,
                                   ContentRepository filter) {

        if (!filter.isLoaded()) {
            return;
        }

        final List items = new ArrayList<>();
        final List<String> profileInterests = client.getAccount().getInterestsArray();

        if (profileInterests.isEmpty()) {
            interestsView.setVisible(false);
            return;
        }

        interestsView.setVisible(true);

        for (String id : profileInterests) {
            StatusItem item = filter.findInterest(id);

            if (item != null) {
                items.add(new ModelInterest(client,
                        item));
            }
        }

        interestsView.setItems(items);
    }

    /**
     * Creates the adapter on first use and reuses it afterwards. setupViews and bindAccount both
     * go through here, so they share one instance. Selection is off; tapping a photo opens the
     * gallery at that photo.
     */
    private AdapterProfileImages getProfileImagesView() {
        if (profileImagesAdapter == null) {
            profileImagesAdapter = new AdapterProfileImages(getHostActivity(),
                    getAccountSession());
            profileImagesAdapter.setEditable(false);
            profileImagesAdapter.setListener(new AdapterProfileImages.AvatarActionListener() {
                @Override
                public boolean canSelect() {
                    return false;
                }

                @Override
                public void onEdit(String itemUrl) {
                }

                @Override
                public void onSelect(String itemUrl, int position) {
                    // Reads the field again at tap time and ignores the tap while it is null.
                    AdapterProfileImages adapter = profileImagesAdapter;

                    if (adapter == null) {
                        return;
                    }

                    final List photos = adapter.getAvatarUrls();
                    // When no Media is found at the tapped position, the tap is ignored. Otherwise
                    // the gallery gets the whole URL list and the tapped item.
                    Media url = (Media) Functions.getOrNull(photos, position);

                    if (url == null) {
                        return;
                    }

                    Intent intent = ActivityImageGallery.createIntent(getHostActivity(),
                            photos, url);
                    startActivity(intent);
                }

                @Override
                public void onAddClicked() {

                }
            });
        }

        return profileImagesAdapter;
    }

    /**
     * Sets bold typefaces and colon-ended titles, and creates the language and connections
     * adapters. It must run after bindViews and before bindAccount, because bindAccount passes
     * items to these adapters.
     */
    private void setupViews() {

        backButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        usernameView.setTypeface(Typeface.DEFAULT_BOLD);
        memberIdView.setTypeface(Typeface.DEFAULT_BOLD);
        aboutYouView.setTitleTypeface(Typeface.DEFAULT_BOLD);
        horoscopeView.setTitleTypeface(Typeface.DEFAULT_BOLD);
        verifiedView.setTitleTypeface(Typeface.DEFAULT_BOLD);
        nationalityView.setTitleTypeface(Typeface.DEFAULT_BOLD);
        currentLocationView.setTitleTypeface(Typeface.DEFAULT_BOLD);
        iSpeakView.setTitleTypeface(Typeface.DEFAULT_BOLD);
        imLearningView.setTitleTypeface(Typeface.DEFAULT_BOLD);
        headerOtherInfoView.setTitleTypeface(Typeface.DEFAULT_BOLD);
        schoolView.setTitleTypeface(Typeface.DEFAULT_BOLD);
        occupationView.setTitleTypeface(Typeface.DEFAULT_BOLD);
        memberSinceView.setTitleTypeface(Typeface.DEFAULT_BOLD);
        interestsView.setTitleTypeface(Typeface.DEFAULT_BOLD);
        stateView.setTitleTypeface(Typeface.DEFAULT_BOLD);
        cityView.setTitleTypeface(Typeface.DEFAULT_BOLD);
        connectionsView.setTitleTypeface(Typeface.DEFAULT_BOLD);
        companyView.setTitleTypeface(Typeface.DEFAULT_BOLD);
        interestsAdvancedView.setTitleTypeface(Typeface.DEFAULT_BOLD);

        // setup profile pictures
        profilePhotoView.setAdapter(getProfileImagesView());
        profilePhotoView.setEditable(false);

        usernameView.setHelperText(ContextHelper.getString(R.string.username) + ":");

        memberIdView.setTitle(ContextHelper.getString(R.string.member_id) + ":");
        aboutYouView.setTitle(ContextHelper.getString(R.string.about_you) + ":");
        aboutYouView.setMultiline();

        horoscopeView.setTitle(ContextHelper.getString(R.string.horoscope) + ":");
        verifiedView.setTitle(ContextHelper.getString(R.string.verified) + ":");
        // Taps on the verified row are handled in onClick, where they may open the trust settings.
        verifiedView.setOnClickListener(this);
        nationalityView.setTitle(ContextHelper.getString(R.string.nationality) + ":");
        currentLocationView.setTitle(ContextHelper.getString(R.string.current_location) + ":");

        headerLanguagesView.setTitle(ContextHelper.getString(R.string.languages) + ":");

        iSpeakView.setTitle(ContextHelper.getString(R.string.i_speak) + ":");
        iSpeakView.setCompact();

        imLearningView.setTitle(ContextHelper.getString(R.string.i_m_learning) + ":");

        headerOtherInfoView.setTitle(ContextHelper.getString(R.string.other_information) + ":");

        schoolView.setTitle(ContextHelper.getString(R.string.education) + ":");
        schoolView.setMultiline();

        occupationView.setTitle(ContextHelper.getString(R.string.occupation) + ":");
        memberSinceView.setTitle(ContextHelper.getString(R.string.member_since) + ":");

        nativeLanguagesAdapter = new AdapterNativeLanguages(getAccountSession(), getHostActivity(),
                AdapterNativeLanguages.editProfileMode);
        iSpeakView.setAdapter(nativeLanguagesAdapter);

        learningLanguagesAdapter = new AdapterLearningLanguages(getAccountSession(), getHostActivity());
        imLearningView.setAdapter(learningLanguagesAdapter);

        interestsView.setTitle(ContextHelper.getString(R.string.interests) + ":");

        headerPlacesView.setTitle(ContextHelper.getString(R.string.places) + ":");

        stateView.setTitle(ContextHelper.getString(R.string.state_of_province) + ":");
        cityView.setTitle(ContextHelper.getString(R.string.city) + ":");

        connectionsView.setTitle(ContextHelper.getString(R.string.connected_places) + ":");

        connectionsAdapter = new AdapterConnections(getHostActivity());
        connectionsView.setAdapter(connectionsAdapter);

        companyView.setTitle(ContextHelper.getString(R.string.company) + ":");

        interestsAdvancedView.setTitle(ContextHelper.getString(R.string.further_information) + ":");
        interestsAdvancedView.setMultiline();

        headerICanHelpView.setTitle(ContextHelper.getString(R.string.i_can_help_with_dots));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == backButton.getId()) {
            navigateBack();
        } else if (v.getId() == editButton.getId()) {
            openSettings();
        } else if (v.getId() == verifiedView.getViewId()) {
            UserSessionContext profile = getAccountSession();

            if (profile == null) {
                return;
            }

            boolean suspiciousSetting = false;

            // The check is made on the ProfileUpdate converted from the account, not on the
            // account itself.
            final ProfileUpdate settings = CurrentSession.toProfileObject(profile.getAccount());

            if (VersionFeatures.useTrustCheck()) {
                suspiciousSetting = !ProfileUtils.isTrusted(settings);
            } else {
                suspiciousSetting = !ProfileUtils.isConfirmed(settings);
            }

            if (suspiciousSetting) {
                openSettingsActivity();
            }
        }
    }

    private void openSettingsActivity() {
        Activity host = getHostActivity();

        if (host != null) {
            Intent intent = ActivitySettings.trustAndConfirmationIntent(host);
            startActivity(intent);
        }
    }

    @Override
    public void openFollowers() {
        startActivityFromFunction(this::createMomentsIntent);
    }

    @Override
    public void openFollowing() {
        startActivityFromFunction(this::createMomentsIntentForResult);
    }

    @Override
    public void openMoments() {
        // Without a host activity no intent is built.
        if (getHostActivity() == null) {
            return;
        }

        startActivityFromFunction(this::createMomentsIntentNewTask);
    }

    private Intent createMomentsIntent(Activity host) {
        return ActivityProfileMoments.createFollowersIntent(host, getAccount().getProfile().getUserId());
    }

    private Intent createMomentsIntentForResult(Activity host) {
        return ActivityProfileMoments.createFollowingIntent(host, getAccount().getProfile().getUserId());
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings back an instance already in the task and closes the
     * activities above it.
     */
    private Intent createMomentsIntentNewTask(Activity host) {
        Intent intent = ActivityProfileMoments.createFreedIntent(host, getAccount().getProfile().getUserId());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        return intent;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_profilesettings, container, false);

        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        UserSessionContext profile = getAccountSession();

        // The loader is built before bindAccount, because loadLocationInfo and loadLanguages read
        // it.
        profileLoader = SearchFactory.create().
                withCountries(profile).
                withGroups(profile);

        bindViews();
        setupViews();
        bindAccount(profile);

        RequestBodyBuilder requestBodyBuilder = new RequestBodyBuilder();

        // Both uid and to_uid carry the own user id, so the request asks about this user.
        RequestParams requestParams = requestBodyBuilder
                .put("uid",getAccount().getProfile().getUserId())
                .put("to_uid", getAccount().getProfile().getUserId())
                .build();

        API.UserApi userApi = RetrofitNetwork.retrofitAPI.create(API.UserApi.class);
        Observable<UserInfoModule> observable = userApi.userInfo(requestParams);

        // The request runs on the IO scheduler and the result arrives on the main thread. Only ret
        // == 0 fills the member id and its icons; errors leave the row as it is.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserInfoModule response) {
                        if (response.getRet() == 0){
                            memberIdView.setValueText(String.valueOf(response.getInfo().getUidx()));
                            memberIdView.setIcons(response.getInfo().getIco_list());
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
     * Shows the completion count as a badge on the help header, visible only when the count is
     * positive. Only then is the scroll listener attached.
     */
    private void setupScrollListener(FullProfileDetails profile, UserSessionContext client) {

        int items = ProfileCompletion.getBadgeCount(profile);

        headerICanHelpView.setBadge(String.valueOf(items),
                items > 0);

        if (items > 0) {
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    onScrolled(client, v, scrollX, scrollY, oldScrollX, oldScrollY);
                }
            });
        }
    }

    /**
     * getLocalVisibleRect overwrites rect with the header's visible part and returns true when any
     * of it is on screen; that calls markCompletionSeen.
     */
    private void onScrolled(UserSessionContext client, NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        Rect rect = new Rect();
        scrollView.getHitRect(rect);

        if (headerICanHelpView.getView().getLocalVisibleRect(rect)) {
            markCompletionSeen(client);
        }
    }

    @Override
    public void onEntryEdit(AttractionEntry entry) {
        startActivity(ActivityCreateHelp.createPreviewIntent(getHostActivity(), entry));
    }

    /**
     * Returns when the moments view is not bound yet. Null counts show zeros; otherwise the order
     * is down, up, total.
     */
    private void bindProfileCounters(IReactionCounts results) {
        if (momentsView == null) {
            return;
        }

        if (results == null) {
            momentsView.setCounts(0, 0, 0);
        } else {
            momentsView.setCounts(results.getDownCount(),
                    results.getUpCount(), results.getTotalCount());
        }
    }
}
