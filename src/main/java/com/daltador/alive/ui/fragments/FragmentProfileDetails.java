/*
 * Fills a read-only profile screen for the user returned by the Presenter and handles its menus
 * for blocking, unblocking and reporting that user. onViewCreated runs bindViews, then initLabels,
 * then bindProfile. The first two wrap the inflated layout in row holders and create the adapters,
 * and bindProfile needs all of them. bindProfile fills the rows and starts background loads for
 * countries, presence, help entries and reaction counts. Each of these loads writes its own row
 * when its callback fires. The block, unblock and report menus are dialogs shown with
 * showMenuDialog and closed with hideMenu. Follow and favorite are handed to FollowHelper, which
 * reports loading state back to the action bar.
 */
package com.daltador.alive.ui.fragments;

import android.annotation.SuppressLint;
import com.daltador.alive.help_classes.TimeFormatter;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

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
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.FlagSource;
import com.daltador.alive.entities.profile.FullProfileDetails;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileUtils;
import com.daltador.alive.entities.profile.UserProfileData;
import com.daltador.alive.entities.profile.VersionFeatures;
import com.daltador.alive.hellpal.ActivityCreateHelp;
import com.daltador.alive.help_classes.BackgroundRegistry;
import com.daltador.alive.help_classes.ImageItem;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.VerifiedBadge;
import com.daltador.alive.models.ModelCountry;
import com.daltador.alive.models.ModelInterest;
import com.daltador.alive.services.ServiceCallbacks;
import com.daltador.alive.ui.activities.ActivityCompleteProfile;
import com.daltador.alive.ui.activities.ActivityImageGallery;
import com.daltador.alive.ui.activities.ActivityProfileDetails;
import com.daltador.alive.ui.activities.ActivityProfileMoments;
import com.daltador.alive.ui.activities.ActivitySettings;
import com.daltador.alive.ui.dialogs.BlockUserDialogs;
import com.daltador.alive.ui.dialogs.ProfileDialogs;
import com.daltador.alive.ui.dialogs.ReportReasonDialog2;

import gallery.Media;

import app.chat2.MenuAction;
import app.chat2.ProfileActionHolder;

import chat.message.SpecialIds;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.presence.PresenceFormatter;
import app.presence.PresenceListener;
import app.presence.PresenceStatus;

import app.core.AppContainer;

import app.model2.BaseTaskListener;
import app.model2.IReactionCounts;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import app.minevo.HelpSectionRepository;

import app.attractions.AttractionEntry;
import app.attractions.AttractionSection;

import app.chatlist.AttachmentFinder;

import app.search3.GroupSearch;
import app.chatlist.ItemListBase;
import app.search3.SearchResults;

import views.MomentsView;
import app.ui.views.EditableValueField;
import app.ui.views.ProfileBackgroundHolder;
import app.ui.views.SettingsRowHolder;
import app.ui.views.SettingsValueHolder;
import app.ui.views.GenderValueView;
import app.ui.views.SettingsValuesHolder;
import app.ui.views.VerifiedBadgeHolder;
import app.ui.views.UserBlockHelper;
import app.ui.views.HeaderTextController;
import app.ui.views.ValueEditorPanel;
import app.ui.views.CountryViewHolder;

import app.follow.FollowHelper;
import app.follow.ProfileRelation;

import app.content.ChatCellLayouts;

import app.catalog.StatusItem;
import app.catalog2.ContentRepository;

import app.chat5.AboutMessages;

import app.common.AppDateFormatter;

import app.zodiac.Zodiac;

import app.anim.ItemViewBinder;

import app.chat.media.FeedService;

import com.daltador.alive.rest.request.RequestParams;

/**
 * Also acts as the click listener for the back and menu buttons and as the listener for the
 * moments view, the action bar and the help section.
 */
public class FragmentProfileDetails extends BaseAccountFragment implements View.OnClickListener, MomentsView.MomentsListener, ProfileActionHolder.ProfileActionListener, AttractionSection.SectionListener {

    /**
     * Host contract; getPresenter casts the account provider to it, so the host must implement it
     * or that cast fails.
     */
    public interface Presenter extends BaseAccountFragment.AccountProvider {
        void onMenuAction(int action);
        void requestRefresh();
        UserProfileData getViewedProfile();
        void onBack();
    }

    private View actionsPanel;
    private ProfileBackgroundHolder profilePhotoView;
    private EditableValueField usernameView;
    private SettingsValueHolder memberIdView;
    private VerifiedBadgeHolder verifiedView;
    private SettingsRowHolder aboutYouRow;
    private GenderValueView horoscopeView;
    private SettingsRowHolder nationalityRow;
    private SettingsRowHolder currentLocationRow;
    private SettingsRowHolder activeInRow;
    private SettingsValuesHolder iSpeakRow;
    private SettingsValuesHolder imLearningRow;
    private SettingsRowHolder schoolRow;
    private SettingsRowHolder occupationRow;
    private SettingsRowHolder memberSinceRow;
    private SettingsRowHolder furtherInfoRow;
    private ProfileActionHolder actionsBar;
    private HeaderTextController canHelpHeader;
    private AttractionSection iCanHelpView;
    private MomentsView momentsView;
    private ValueEditorPanel interestsView;
    /**
     * Scroll-tracking flags that make each section's analytics event fire at most once per
     * fragment instance.
     */
    private boolean languagesTracked;
    private boolean otherInfoTracked;
    private View openMenuButton;

    private ScrollView scrollView;

    private View backButton;
    private SettingsRowHolder localTimeRow;
    /**
     * Row inflated in initLabels and shown inside activeInRow; updateChatIcons looks up its three
     * logo images, so it must exist before bindProfile runs.
     */
    private View activeInView;
    private SettingsRowHolder lastActivityRow;
    private VerifiedBadge confirmStateIcon;
    private SettingsRowHolder companyRow;
    private SettingsRowHolder stateRow;
    private SettingsRowHolder cityRow;
    private HeaderTextController placesHeader;
    private HeaderTextController languagesHeader;
    private HeaderTextController otherInfoHeader;
    private SettingsValuesHolder connectionsRow;
    private AdapterConnections connectionsAdapter;
    private AdapterNativeLanguages nativeLanguagesAdapter;
    private AdapterLearningLanguages learningLanguagesAdapter;
    /**
     * Created on first use by getProfileImagesAdapter and never read directly, so that the adapter
     * is built only once.
     */
    private AdapterProfileImages profileImagesAdapter;

    /**
     * Unchecked cast; a host whose account provider does not implement Presenter fails here with
     * ClassCastException.
     */
    public Presenter getPresenter() {
        return (Presenter)getAccountProvider();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile_details, container, false);
    }

    /**
     * Logs the analytics event every time the fragment pauses, not only when it is first shown.
     */
    @Override
    public void onPause() {
        super.onPause();
        ServiceCallbacks.logInfo("Show Preview Profile");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The order matters: bindProfile uses the holders made by bindViews and the adapters and
        // activeInView made by initLabels.
        bindViews(view);
        initLabels();
        bindProfile(getPresenter().getViewedProfile());

        // The extra member-id request is made only when the host is ActivityProfileDetails,
        // because the target id comes from that activity.
        if (getHostActivity()!=null && getHostActivity() instanceof ActivityProfileDetails){
            String userId = ((ActivityProfileDetails) getHostActivity()).getProfileUserId();

            // uid is the signed-in account's id and to_uid is the viewed user's id.
            RequestParams params = new RequestBodyBuilder()
                    .put("uid", getAccount().getProfile().getId2())
                    .put("to_uid", userId)
                    .build();

            // The request runs on the io scheduler and delivers to the main thread, so the view
            // holders can be touched in onNext. Errors and completion are ignored, so a failed
            // call leaves the member-id row as bindProfile left it.
            RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                    .userInfo(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UserInfoModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(UserInfoModule module) {
                            // Only a ret of 0 is taken as success; any other value leaves the row
                            // unchanged.
                            if (module.getRet()==0){
                                memberIdView.setValueText(String.valueOf(module.getInfo().getUidx()));
                                memberIdView.setIcons(module.getInfo().getIco_list());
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

    }

    public void onRefresh() {
        getPresenter().requestRefresh();
    }

    /**
     * Receives the reaction-count map that bindProfile requests from FeedService for users who are
     * not limited.
     */
    private final BaseTaskListener mapReceiver = new BaseTaskListener() {
        @Override
        public void onReceive(Map _map) {
            super.onReceive(_map);

            UserProfileData info = getPresenter().getViewedProfile();
            if (info == null) {
                return;
            }

            IReactionCounts cnt = null;
            if (_map != null && !_map.isEmpty()) {
                // The map is keyed by user id; a missing key, an empty map or a null map all end
                // with bindStats(null), which shows zero counts.
                final Map<String, IReactionCounts> map = (Map<String, IReactionCounts>) _map;
                cnt = map.get(info.getId2());
            }
            bindStats(cnt);
        }
    };

    /**
     * Passes the down, up and total counts to the moments view in that order; a null count shows
     * 0, 0, 0. Returns early if actionsBar has not been bound yet.
     */
    public void bindStats(IReactionCounts cnt) {
        if (actionsBar == null) {
            return;
        }

        if (cnt == null) {
            momentsView.setCounts(0, 0, 0);
        } else {
            momentsView.setCounts(cnt.getDownCount(), cnt.getUpCount(), cnt.getTotalCount());
        }
    }

    /**
     * Shows the viewed user's clock, treating info.getTimeZone() as a second offset from GMT. For
     * example, 12:00 GMT with an offset of 3600 becomes 13:00 on the calendar. The shifted
     * calendar and the GMT zone are then passed together to formatClock.
     */
    public void bindLocalTime(UserProfileData info) {
        View view = getView();
        if (view == null) {
            return;
        }

        TimeZone timeZone = TimeZone.getTimeZone("GMT");
        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.add(Calendar.SECOND, info.getTimeZone());
        localTimeRow.setValueText(AppDateFormatter.formatClock(calendar, timeZone));
    }

    /**
     * Fills every row from one profile snapshot and starts the asynchronous loads. It returns
     * without doing anything when the profile, the view or the session is missing, so it is safe
     * to call before the view exists.
     */
    public void bindProfile(final UserProfileData info) {
        final UserSessionContext session = getAccountSession();

        if (info == null || getView() == null || session == null) {
            return;
        }

        // Ids that SpecialIds does not know have relationCallback passed to
        // FollowHelper.removeCallback.
        if (!SpecialIds.isKnownId(info.getId2())) {
            FollowHelper.removeCallback(session, info.getId2(), relationCallback);
        }

        // On one's own profile the last-activity row is disabled, and further down the action bar
        // is disabled as well.
        if (info.getId2().equals(session.getUserId())) {
            lastActivityRow.setEnabled(false);
        }

        // Two profile bits drive most of the branching below: bit 128 sets isBanned and bit 64
        // sets isLimitedUser. The actions panel is also hidden by bit 64.
        final boolean isBanned = ProfileUtils.isBitSet(info, 128);
        final boolean isLimitedUser = ProfileUtils.isBitSet(info, 64);

        ((TextView) getView().findViewById(R.id.txtHeader)).setText(info.getName());
        confirmStateIcon.bindProfile(info);

        actionsPanel.setVisibility(ProfileUtils.isBitSet(info, 64) ? View.GONE : View.VISIBLE);

        if (isLimitedUser) {
            horoscopeView.setAgeVisible(false);
            // For limited users the about text comes first from the session entries. It falls back
            // to the profile's own about text and is formatted only when it is not empty. The row
            // is disabled when both sources are empty.
            CharSequence about = ProfileUtils.getTextFromEntries(session, info);
            if (TextUtils.isEmpty(about)) {
                about = info.getAboutText();
            }
            if (!TextUtils.isEmpty(about)) {
                about = AboutMessages.formatText(about);
            }
            aboutYouRow.setValueText(about);
            aboutYouRow.setEnabled(!TextUtils.isEmpty(about));
        } else {
            horoscopeView.setAgeVisible(true);
            aboutYouRow.setValueText(info.getAboutText());
            aboutYouRow.setEnabled(!TextUtils.isEmpty(info.getAboutText()));
        }

        // Profiles with a flag get a privilege star view placed before the username. Clearing it
        // with null in the else branch matters when the holder is rebound with another profile.
        if (ProfileUtils.hasFlag(info)) {
            @SuppressLint("InflateParams")
            final View privilegeView = LayoutInflater.from(getContext()).inflate(R.layout.layout_settings_valueprevilege, null);
            ImageLoader.showResource((ImageView) (privilegeView.findViewById(R.id.imgPrivilege)), R.drawable.ic_staruser_meda);
            usernameView.setPreValueView(privilegeView);
        } else {
            usernameView.setPreValueView(null);
        }


        updateChatIcons(info);

        usernameView.setText(info.getName());
        usernameView.setEditable(true);
        // The background is chosen in this order: no URL means the built-in background for the
        // profile's id. A URL with bit 128 set, viewed from an unverified account, falls back to
        // built-in background 0. Any other case loads the URL.
        if (StringHelper.isEmpty(info.getBackgroundUrl())) {
            profilePhotoView.setBackgroundId(info.getBackgroundId());
            profilePhotoView.setBackgroundBitmap(BackgroundRegistry.instance.getLargeDrawable(info.getBackgroundId()));
        } else {
            if (isBanned && !ProfileUtils.isVerifiedAccount(getAccountSession().getAccount())){
                profilePhotoView.setBackgroundId(0);
                profilePhotoView.setBackgroundBitmap(BackgroundRegistry.instance.getLargeDrawable(0));
            }else {
                profilePhotoView.setBackgroundUrl(info.getBackgroundUrl());
                profilePhotoView.loadBackground(info.getBackgroundUrl());
            }
        }

        // An empty birthday and an unparseable one both end in the same "private" display, with no
        // zodiac image and an empty-age placeholder.
        if (!TextUtils.isEmpty(info.getBirthday())) {
            Date birthday = null;
            try {
                birthday = AppDateFormatter.parseDateTime(info.getBirthday());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (birthday != null) {
                try {
                    // A failure while computing the age is only printed. The zodiac image and name
                    // are still set from the parsed date.
                    horoscopeView.setAge(String.valueOf(TimeFormatter.yearsBetween(birthday, Calendar.getInstance().getTime())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                horoscopeView.setValueImageVisible(true);
                horoscopeView.setValueImage(Zodiac.getIconRes(Zodiac.fromDate(birthday)));
                horoscopeView.setValueText(Zodiac.getDisplayName(Zodiac.fromDate(birthday)));
            } else {
                horoscopeView.setValueImageVisible(false);
                horoscopeView.setAge(ContextHelper.getString(R.string.empty_age));
                horoscopeView.setValueDrawable(null);
                horoscopeView.setValueText(ContextHelper.getString(R.string.str_private));
            }
        } else {
            horoscopeView.setValueImageVisible(false);
            horoscopeView.setAge(ContextHelper.getString(R.string.empty_age));
            horoscopeView.setValueDrawable(null);
            horoscopeView.setValueText(ContextHelper.getString(R.string.str_private));
        }

        verifiedView.bindVerification(info);

        horoscopeView.setGender(ChatCellLayouts.Gender.fromValue(info.getGender()));
        // Nationality and current location arrive asynchronously through loadCountries; province
        // and city are filled at once and disabled when empty.
        loadCountries(info, session);
        stateRow.setValueText(info.getProvince());
        stateRow.setEnabled(!TextUtils.isEmpty(info.getProvince()));
        cityRow.setValueText(info.getCity());
        cityRow.setEnabled(!TextUtils.isEmpty(info.getCity()));

        // A copy of the connections list is handed to the adapter. The row stays enabled only if
        // the list has at least one entry.
        connectionsAdapter.setPlaces(
                session,
                new ArrayList<>(info.getConnections()));
        connectionsRow.setEnabled(info.getConnections().size() > 0);

        // hasNative is taken from the raw list before sorting and duplicate removal, so the row is
        // enabled whenever the profile lists any native language.
        final boolean hasNative = info.getNativeLanguages().size() > 0;
        nativeLanguagesAdapter.setItems(
                LanguageUtils.removeDuplicateLanguages(
                        LanguageUtils.sortLanguages(info.getNativeLanguages())));
        iSpeakRow.setEnabled(hasNative);

        final boolean hasLearning = info.getLearningLanguages().size() > 0;
        learningLanguagesAdapter.setItems(
                LanguageUtils.removeDuplicateLanguages(
                        LanguageUtils.sortLanguages(info.getLearningLanguages())));
        imLearningRow.setEnabled(hasLearning);

        // The languages header is shown if either language list is non-empty.
        languagesHeader.setEnabled(hasNative || hasLearning);

        final boolean schoolEmpty = TextUtils.isEmpty(info.getSchool());
        schoolRow.setValueText(info.getSchool());
        schoolRow.setEnabled(!schoolEmpty);

        final boolean occupationEmpty = TextUtils.isEmpty(info.getOccupation());
        occupationRow.setValueText(info.getOccupation());
        occupationRow.setEnabled(!occupationEmpty);

        // Member-since is formatted in the signed-in user's language, not the viewed user's. The
        // row and the other-information header are enabled here but can be disabled again by
        // setRowsEnabled for limited users.
        memberSinceRow.setValueText(AppDateFormatter.getInstance().formatMediumDate(info.getMemberSinceDate(), LanguageUtils.getUserLanguage(session)));
        memberSinceRow.setEnabled(true);

        otherInfoHeader.setEnabled(true);

        // Profile flag 4 decides whether the action bar plays its background.
        actionsBar.setPlayBackground(ProfileUtils.isFlagEnabled(info, 4));
        companyRow.setValueText(info.getCompany());
        companyRow.setEnabled(!TextUtils.isEmpty(info.getCompany()));
        furtherInfoRow.setValueText(info.getInterests());
        furtherInfoRow.setEnabled(!TextUtils.isEmpty(info.getInterests()));

        // move the current avatar to the front of the photo list
        List<ImageItem> images = new ArrayList<>(buildAvatarList(info, info.getAvatar()));
        // The first item whose URL equals the avatar is moved to index 0. For avatars [a, b, c]
        // with avatar c the list becomes [c, a, b]. When the avatar was missing, buildAvatarList
        // appended it, so [a, b] with avatar x becomes [x, a, b]. An exception while comparing is
        // logged and the scan goes on.
        for (int i = 0; i < images.size(); i++){
            final ImageItem img = images.get(i);
            try {
                if (info.getAvatar().compareTo(img.getUrl()) == 0) {
                    images.remove(i);
                    images.add(0, img);
                    break;
                }
            } catch (Exception e) {
                LogHelper.error(e);
            }
        }

        // With restriction bit 128 only the first image is kept, so [c, a, b] becomes [c]; a list
        // of zero or one image is left as it is.
        if (info.getRestrictions().hasBits(128) && images.size()>1){
            ImageItem gravatarItem = images.get(0);
            images.clear();
            images.add(gravatarItem);
        }

        // The restricted flag is set before the items, so the adapter knows the banned state when
        // it receives them.
        getProfileImagesAdapter().setRestricted(isBanned);
        getProfileImagesAdapter().setItems(images);

        // The banned text takes priority over any presence value.
        if (isBanned) {
            lastActivityRow.setValueText(ContextHelper.getString(R.string.banned));
        } else {
            // A recent status string from the profile is shown at once. If it is empty, presence
            // is fetched and written later by statusListener.
            String recentTime = PresenceFormatter.formatLastSeenIfStale(info.getUserStatus());
            if (!StringHelper.isEmpty(recentTime)) {
                lastActivityRow.setValueText(recentTime);
            } else {
                session.getPresenceLookup().loadPresence(info.getId2(), statusListener);
            }
        }

        // Limited users get most rows, both headers, the actions bar and the moments view
        // disabled, overriding the enabled states set above.
        if (isLimitedUser) {
            setRowsEnabled(false);
        }

        if(info.getId2().equals(session.getUserId())) {
            actionsBar.setEnabled(false);
        }

        applyInterests(session, info);
        bindLocalTime(info);

        // A null help list holder, a null item list and an empty item list all hide the help section
        // and its header.
        if (info.getHelp() != null && info.getHelp().getItems() != null && !info.getHelp().getItems().isEmpty()) {
            // The help entries come either from an already cached search result or from a
            // background load.
            loadConnections(session, info);
        } else {
            canHelpHeader.setEnabled(false);
            iCanHelpView.setVisible(false);
        }

        // Reaction counts are not requested for limited users, so their moments view keeps
        // whatever counts it already had.
        if (!isLimitedUser) {
            FeedService.fetchTrending(session, info.getId2(), mapReceiver);
        }
    }

    /**
     * Does nothing until the content repository is loaded. If the profile has no interest ids the
     * panel is disabled. Otherwise each id is looked up, ids not found in the store are skipped,
     * and the matches are shown in the profile's order.
     */
    private void applyInterests(UserSessionContext session, UserProfileData info) {
        final ContentRepository store = session.getContentRepository();
        if (store.isLoaded()) {
            List<ModelInterest> interests = new ArrayList<>();

            List<String> interestIds = info.getInterestsArray();
            if (interestIds.isEmpty()) {
                this.interestsView.setEnabled(false);
            } else {
                this.interestsView.setEnabled(true);
                for (String id : interestIds) {
                    StatusItem interest = store.findInterest(id);
                    if (interest != null) {
                        interests.add(new ModelInterest(session, interest));
                    }
                }
                this.interestsView.showList(new ArrayList<>(interests));
            }
        }
    }

    /**
     * Presence arrives asynchronously, so the listener checks first that the fragment is attached
     * and the row exists. The text is then posted to the view with a 2 ms delay rather than set
     * directly in the callback. Exceptions are logged, not thrown.
     */
    private final PresenceListener statusListener = new PresenceListener() {
        private void showStatus(PresenceStatus status) {
            lastActivityRow.setValueText(status.format());
        }

        @Override
        public void onPresence(PresenceStatus status) {
            if (isDetached()) {
                return;
            }

            try {
                if (lastActivityRow == null) {
                    return;
                }
                final View view = getView();
                if (view != null) {
                    view.postDelayed(() -> showStatus(status), 2);
                }
            } catch (Exception e) {
                LogHelper.error(e);
            }
        }
    };

    /**
     * An empty pair clears both action slots. Otherwise getCallItem goes to the right slot
     * (follow) and getPhotoItem to the left slot (favorite).
     */
    private void onRelationChanged(AttachmentFinder pair) {
        if (pair.isEmpty()) {
            setRightActions(null);
            setLeftActions(null);
        } else{
            setRightActions(pair.getCallItem());
            setLeftActions(pair.getPhotoItem());
        }
    }

    /**
     * Both setters do nothing until bindViews has created actionsBar.
     */
    public void setRightActions(ProfileRelation pair) {
        if (actionsBar != null) {
            actionsBar.bindFollow(pair);
        }
    }

    public void setLeftActions(ProfileRelation pair) {
        if (actionsBar != null) {
            actionsBar.bindFavorite(pair);
        }
    }


    /**
     * A cached search result is applied straight away. When there is none, the load runs in the
     * background and its result comes back through postConnections.
     */
    private void loadConnections(final UserSessionContext session, final UserProfileData info) {
        if (session == null) {
            return;
        }

        GroupSearch helpSection = new GroupSearch(session, LanguageUtils.getUserLanguage(session));
        // getResult is cast to HelpSectionRepository, so GroupSearch must produce that type or the
        // cast fails.
        final HelpSectionRepository sections = (HelpSectionRepository) helpSection.getResult();
        if (sections == null) {
            helpSection.loadInBackground(result -> postConnections(session, info, (SearchResults) result));
        } else {
            applyConnections(sections, info);
        }
    }

    /**
     * Asks the network layer for both country codes in one call. The callback receives a map keyed
     * by those codes, which applyCountries reads.
     */
    private void loadCountries(final UserProfileData info, UserSessionContext session) {
        final String defaultCountry = info.getNationality();
        final String currentCountry = info.getCurrentLocation();
        AppContainer.getInstance().getNetwork().fetchInto(session, map -> {
            applyCountries(defaultCountry, currentCountry, map);
        }, new String[]{defaultCountry, currentCountry});
    }

    /**
     * Guards against the fragment being gone by the time the callback runs. A code missing from
     * the map disables its row through setCountryRow.
     */
    private void applyCountries(String defaultCountry, String currentCountry, Map map) {
        if (!isAdded() || isDetached()) {
            return;
        }
        setCountryRow((ModelCountry) map.get(defaultCountry), nationalityRow);
        setCountryRow((ModelCountry) map.get(currentCountry), currentLocationRow);
    }

    /**
     * Posts the result to the session handler instead of applying it in the loader's callback.
     */
    private void postConnections(UserSessionContext session, final UserProfileData info, final SearchResults results) {
        session.getHandler().post(() -> applyConnectionsCallback(results, info));
    }

    private void applyConnectionsCallback(SearchResults results, UserProfileData info) {
        applyConnections((HelpSectionRepository) results, info);
    }

    /**
     * Builds entries for the help ids from the repository and shows them. A null id list returns
     * early, even though bindProfile only starts the load for a non-empty list.
     */
    private void applyConnections(HelpSectionRepository results, UserProfileData info) {
        final List<String> ids = info.getHelp().getItems();
        if (ids == null) {
            return;
        }
        List<AttractionEntry> entries = new ArrayList<AttractionEntry>(results.buildItems(ids));
        iCanHelpView.setEntries(entries);
    }


    /**
     * FollowHelper hands back an item that is cast to AttachmentFinder; an item of another type
     * fails the cast.
     */
    FollowHelper.UserListener relationCallback = item -> onRelationChanged((AttachmentFinder) item);

    /**
     * Request code 300 carries a "Users" id list. If the viewed user's id is in it, the relation
     * callback is removed for that id. Other codes only reach the base class.
     */
    @Override
    public void dispatchToChildren(int requestCode, Bundle data) {
        super.dispatchToChildren(requestCode, data);

        final UserProfileData info = getPresenter().getViewedProfile();
        switch (requestCode) {
            case 300:
                if (info == null) {
                    return;
                }

                final ArrayList<String> ids = data.getStringArrayList("Users");
                if (ids != null) {
                    for (String id : ids) {
                        if (id.equals(info.getId2())) {
                            FollowHelper.removeCallback(getAccountSession(), info.getId2(), relationCallback);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Returns false without calling FollowHelper while the controller reports blocked. The loading
     * callback named setMessageEnabled drives the follow button's loading state.
     */
    @Override
    public boolean canFollow(ProfileRelation pair) {
        return !isBlocked() && FollowHelper.toggleFollow(getHostActivity(), getAccountSession(), pair, getPresenter().getViewedProfile(), this::setMessageEnabled);
    }

    /**
     * Same blocked guard as canFollow, but it goes to FollowHelper.removeFavorite, and
     * setFollowEnabled drives the favorite button's loading state.
     */
    @Override
    public boolean canFavorite(ProfileRelation pair) {
        return !isBlocked() && FollowHelper.removeFavorite(getHostActivity(), getAccountSession(), pair, getPresenter().getViewedProfile(), this::setFollowEnabled);
    }

    /**
     * When the viewed user is blocked, an unblock dialog comes first, and confirming it runs the
     * original handler and closes the menu. Otherwise the handler runs at once. Without a session
     * or profile nothing happens.
     */
    @Override
    public void showPopup(View view, View.OnClickListener handler) {
        final UserSessionContext session = getAccountSession();
        final UserProfileData remote = getPresenter().getViewedProfile();
        if (session == null || remote == null) {
            return;
        }
        if (session.getChatSessionManager().isBlocked(remote.getId2())) {
            showMenuDialog(BlockUserDialogs.createUnblockView(getContext(), (unblockViaPresence) -> onMenuItemClick(handler, view, unblockViaPresence), this::dismissMenuItem));
        } else {
            handler.onClick(view);
        }
    }

    private void onMenuItemClick(View.OnClickListener handler, View view, View unblockViaPresence) {
        handler.onClick(view);
        hideMenu();
    }

    /**
     * Followers and following lists open only for one's own profile. Both use the session's user
     * id, so another user's lists never open from here.
     */
    @Override
    public void openFollowers() {
        final UserSessionContext session = getAccountSession();
        if (session == null) {
            return;
        }
        if (!isOwnProfile(session)) {
            showMessage(ContextHelper.getString(R.string.your_cant_view_other_peoples_followers));
            return;
        }
        startActivity(ActivityProfileMoments.createFollowersIntent(getHostActivity(), session.getUserId()));
    }

    @Override
    public void openFollowing() {
        final UserSessionContext session = getAccountSession();
        if (session == null) {
            return;
        }
        if (!isOwnProfile(session)) {
            showMessage(ContextHelper.getString(R.string.your_cant_view_other_peoples_following));
            return;
        }
        startActivity(ActivityProfileMoments.createFollowingIntent(getHostActivity(), session.getUserId()));
    }

    /**
     * The page number is passed through to the host as a menu action without being checked.
     */
    @Override
    public void openPage(int page) {
        final Presenter host = getPresenter();
        if (host != null) {
            host.onMenuAction(page);
        }
    }

    /**
     * The intent needs the host activity, so it is built by a function that receives the activity
     * when it is started.
     */
    @Override
    public void onEntryEdit(AttractionEntry entry) {
        startActivityFromFunction(a -> createHelpIntent(entry, a));
    }

    private static Intent createHelpIntent(AttractionEntry tag, Activity context) {
        return ActivityCreateHelp.createPreviewIntent(context, tag);
    }

    /**
     * Complete-profile prompt, shown instead of reporting when the account fails the status check
     * in handleAction. Both buttons report the choice with code 4 and close the menu.
     */
    private void showActionsMenu() {

        View.OnClickListener onCompleteProfileClicked = this::onCompleteProfileClicked;
        View.OnClickListener onCancelCompleteProfile = this::onCancelCompleteProfile;
        showMenuDialog(ProfileDialogs.createCompleteProfileView(getHostActivity(), onCompleteProfileClicked, onCancelCompleteProfile));
    }

    private void onCancelCompleteProfile(View view) {
        ProfileDialogs.reportDoLater(4);
        hideMenu();
    }

    private void onCompleteProfileClicked(View view) {
        ProfileDialogs.reportCompleteProfile(4);
        hideMenu();
        startActivity(new Intent(getHostActivity(), ActivityCompleteProfile.class));
    }

    /**
     * Reporting passes several gates in order: the controller must not be blocked, a session must
     * exist, canReport must allow it and the account must be present. Each failed gate returns
     * quietly, except canReport, which shows its own dialog.
     */
    private void reportUser(Activity host) {
        if (ProgramControllerHelper.getController().isBlocked(true)) {
            return;
        }

        final UserSessionContext account = getAccountSession();
        if (account == null) {
            return;
        }

        if (!canReport(account)) {
            return;
        }
        final FullProfileDetails user = account.getAccount();
        if (user == null) {
            return;
        }

        String message = null;
        // The verification check depends on VersionFeatures: when it is enabled a verified account
        // is required, otherwise the TS verification check is used.
        if (VersionFeatures.isEnabled()) {
            if (!ProfileUtils.isVerifiedAccount(user)) {
                message = ContextHelper.getString(R.string.not_verified_report);
            }
        } else {
            if (!ProfileUtils.isTsVerified(user)) {
                message = ContextHelper.getString(R.string.not_verified_ts_report);
            }
        }
        // An unverified account gets a message dialog instead of the report dialog. Next still
        // goes on to the report dialog, and the account-management button opens settings. With no
        // host activity nothing is shown, and the method still returns.
        if (!TextUtils.isEmpty(message)) {
            if (host != null) {
                Dialogs.createMessageDialog(
                        host,
                        null,
                        message,
                        ContextHelper.getString(R.string.next),
                        (dialog, which) -> onReportNext(account, dialog, which),
                        null,
                        null,
                        ContextHelper.getString(R.string.account_management),
                        (dialog, which) -> openAccountSettings(host, dialog, which));
            }
            return;
        }

        showReportDialog(account);
    }

    /**
     * Reads the viewed profile again at the moment of showing, so a Next tap after the profile is
     * gone does nothing. "FP" is passed through as the report source.
     */
    private void showReportDialog(UserSessionContext account) {

        final UserProfileData profile = getPresenter().getViewedProfile();
        if (profile == null) {
            return;
        }

        ReportReasonDialog2 dlg = ReportReasonDialog2.newPostReport(
                account,
                "FP",
                profile.getId2(),
                profile.getGender());
        dlg.show(getFragmentManager(), "StartReportDialog");
    }

    private static void openAccountSettings(Activity context, DialogInterface dialog, int which) {
        context.startActivity(ActivitySettings.trustAndConfirmationIntent(context));
    }

    private void onReportNext(UserSessionContext account, DialogInterface dialog, int which) {
        showReportDialog(account);
    }

    /**
     * Account restriction bit 256 always blocks reporting. Bit 512 blocks it only when the
     * matching verification check fails. A null account is allowed. A blocked result also shows a
     * titled dialog with the reason.
     */
    private boolean canReport(UserSessionContext account) {
        final UserProfileData info = account.getAccount();
        boolean approve = true;
        String message = "";

        if (info != null) {
            FlagSource flags = info.getRestrictions();
            if (flags.hasBits(256)) {
                approve = false;
                message = ContextHelper.getString(R.string.action_restricted_report_user);
            } else if (flags.hasBits(512)) {
                if (VersionFeatures.isEnabled()) {
                    if (!ProfileUtils.isVerifiedAccount(info)) {
                        approve = false;
                        message = ContextHelper.getString(R.string.action_restricted_verify_report_user);
                    }
                } else if (!ProfileUtils.isTsVerified(info)) {
                    approve = false;
                    message = ContextHelper.getString(R.string.action_restricted_ts_verify_report_user);
                }
            }
        }

        if (!approve) {
            final FragmentActivity host = getHostActivity();
            if (host != null) {
                Dialogs.createMessageDialog(
                    host,
                    ContextHelper.getString(R.string.action_restricted),
                    message,
                    ContextHelper.getString(R.string.ok),
                    null,
                    null,
                    null,
                    null,
                    null);
            }
        }

        return approve;
    }

    /**
     * False when no profile is being viewed; otherwise compares the session user id with the
     * viewed id.
     */
    private boolean isOwnProfile(UserSessionContext account) {
        UserProfileData viewed = getPresenter().getViewedProfile();
        if (viewed == null) {
            return false;
        }

        return account.getUserId().equals(viewed.getId2());
    }

    /**
     * Returns null when the controller is blocked or the session or profile is missing; onClick
     * then shows no menu.
     */
    private View buildActionMenu() {
        if (ProgramControllerHelper.getController().isBlocked(true)) {
            return null;
        }

        // The view is inflated and both report items are bound before the session check, so a null
        // return can still come after this work.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_profile_details_action_menu, null, false);
        View.OnClickListener handler = this::onActionClicked;
        ItemViewBinder.bindTextItem(view, R.id.itemReportUser, MenuAction.PROFILE_DETAILS_REPORT, R.string.report_user, handler);
        ItemViewBinder.bindTextItem(view, R.id.itemReportContent, MenuAction.PROFILE_DETAILS_REPORT_CONTENT, R.string.report_content, handler);

        final UserProfileData profile = getPresenter().getViewedProfile();
        final UserSessionContext account = getAccountSession();
        if (account == null || profile == null) {
            return null;
        }

        // One menu slot switches between unblock and block based on the current blocked state.
        if (account.getChatSessionManager().isBlocked(profile.getId2())) {
            ItemViewBinder.bindTextItem(view, R.id.itemBlockItemUser, MenuAction.PROFILE_DETAILS_BLOCK, R.string.unblock_user, (unblockViaPresence) -> unblockUser(profile, unblockViaPresence));
        } else {
            ItemViewBinder.bindTextItem(view, R.id.itemBlockItemUser, MenuAction.PROFILE_DETAILS_BLOCK, R.string.block_user, (unblockViaPresence) -> blockUser(profile, unblockViaPresence));
        }

        return view;
    }

    /**
     * Block does not act right away: it closes this menu and opens a confirm dialog through
     * showProfileMenu.
     */
    private void blockUser(UserProfileData profile, View view) {
        hideMenu();
        showProfileMenu(profile);
    }

    private void unblockUser(UserProfileData profile, View view) {
        hideMenu();
        final UserSessionContext _express = getAccountSession();
        UserBlockHelper.unblockUser(_express, profile.getId2());
    }

    /**
     * Each report item carries its MenuAction as the view tag. A tag of another type throws, and
     * the exception is logged.
     */
    private void onActionClicked(View _view) {
        try {
            hideMenu();
            MenuAction action = (MenuAction) _view.getTag();
            handleAction(action);
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    /**
     * The id and name are copied out of the profile up front, so the confirm handler does not read
     * the profile again later.
     */
    private void showProfileMenu(UserProfileData contact) {
        final String contactId = contact.getId2();
        final String contactName = contact.getName();

        View.OnClickListener onReportAndConfirmClicked = (unblockViaPresence) -> reportAndConfirm(contactId, contactName, unblockViaPresence);
        View.OnClickListener onDismissMenu = this::dismissMenuAgain;
        showMenuDialog(BlockUserDialogs.createBlockView(getContext(), contactName, onReportAndConfirmClicked, onDismissMenu));
    }

    private void dismissMenuAgain(View view) {
        hideMenu();
    }

    /**
     * Blocks the user when confirmed and then shows a success view with collapsed arguments.
     * Without a session nothing happens.
     */
    private void reportAndConfirm(String userId, String contactName, View view) {
        final UserSessionContext session = getAccountSession();
        if (session == null) {
            return;
        }

        UserBlockHelper.blockUser(session, userId);

        View.OnClickListener onDismissMenu = this::dismissMenu;
        showView(BlockUserDialogs.createBlockSuccessView(getContext(), contactName, onDismissMenu), createCollapsedArgs());
    }

    private void dismissMenu(View view) {
        hideMenu();
    }

    /**
     * Both report actions follow one path. An account failing isNotStatusOne gets the
     * complete-profile prompt, and state 1 goes on to reportUser. Any other state does nothing.
     */
    private void handleAction(MenuAction action) {
        if (isDetached()) {
            return;
        }

        final FragmentActivity activity = getHostActivity();
        if (activity == null) {
            return;
        }

        if (action == MenuAction.PROFILE_DETAILS_REPORT || action == MenuAction.PROFILE_DETAILS_REPORT_CONTENT) {
            final UserSessionContext account = getAccountSession();
            if (account == null) {
                return;
            }

            if (ProfileUtils.isNotStatusOne(account.getAccount())) {
                showActionsMenu();
            } else {
                final FullProfileDetails profile = account.getAccount();
                if (profile != null && profile.getState() == 1) {
                    reportUser(activity);
                }
            }
        }
    }

    /**
     * Wraps each layout region in its holder. Some are found through view and some through
     * getView(); both refer to the layout inflated in onCreateView.
     */
    private void bindViews(View view) {

        backButton = view.findViewById(R.id.btnBack);
        confirmStateIcon = new VerifiedBadge(
                (ImageView) view.findViewById(R.id.imgConfirmState),
                R.drawable.ic_settings_trust_header,
                R.drawable.ic_settings_suspicious_header);
        actionsPanel = view.findViewById(R.id.pnlActions);
        openMenuButton = getView().findViewById(R.id.btnOpenMenu);
        scrollView = (ScrollView) view.findViewById(R.id.scroll);
        // The holders that take the account session read it here, at bind time.
        profilePhotoView = new ProfileBackgroundHolder(getAccountSession(), view.findViewById(R.id.viewProfilePhoto));
        actionsBar = new ProfileActionHolder(view.findViewById(R.id.viewActions), this);
        usernameView = new EditableValueField(view.findViewById(R.id.viewUsername), R.layout.control_settings_inputtext);
        momentsView = new MomentsView(view.findViewById(R.id.viewMoments), this);
        memberIdView = new SettingsValueHolder(view.findViewById(R.id.viewMemberId));
        lastActivityRow = new SettingsRowHolder(view.findViewById(R.id.viewLastActivity));
        aboutYouRow = new SettingsRowHolder(view.findViewById(R.id.viewAboutYou), true);
        horoscopeView = new GenderValueView(view.findViewById(R.id.viewHoroscope));
        nationalityRow = new SettingsRowHolder(view.findViewById(R.id.viewNationality));
        currentLocationRow = new SettingsRowHolder(view.findViewById(R.id.viewCurrentLocation));
        activeInRow = new SettingsRowHolder(view.findViewById(R.id.viewActiveIn));
        languagesHeader = new HeaderTextController(view.findViewById(R.id.viewHeaderLanguages));
        iSpeakRow = new SettingsValuesHolder(view.findViewById(R.id.viewISpeak));
        imLearningRow = new SettingsValuesHolder(view.findViewById(R.id.viewImLearning));
        otherInfoHeader = new HeaderTextController(view.findViewById(R.id.viewHeaderOtherInformation));
        schoolRow = new SettingsRowHolder(view.findViewById(R.id.viewSchool));
        interestsView = new ValueEditorPanel(view.findViewById(R.id.viewInterests));
        occupationRow = new SettingsRowHolder(view.findViewById(R.id.viewOccupation));
        memberSinceRow = new SettingsRowHolder(view.findViewById(R.id.viewMemberSince));
        localTimeRow = new SettingsRowHolder(view.findViewById(R.id.viewLocalTime));
        verifiedView = new VerifiedBadgeHolder(view.findViewById(R.id.viewVerified));

        placesHeader = new HeaderTextController(getView().findViewById(R.id.viewHeaderPlaces));
        stateRow = new SettingsRowHolder(getView().findViewById(R.id.viewState));
        cityRow = new SettingsRowHolder(getView().findViewById(R.id.viewCity));
        connectionsRow = new SettingsValuesHolder(getView().findViewById(R.id.viewConnections));

        iCanHelpView = new AttractionSection(getView().findViewById(R.id.viewICanHelp), this, false);
        canHelpHeader = new HeaderTextController(getView().findViewById(R.id.viewHeaderICanHelp));
        companyRow = new SettingsRowHolder(getView().findViewById(R.id.viewCompany));
        furtherInfoRow = new SettingsRowHolder(getView().findViewById(R.id.viewInterestsAdvanced));
    }

    /**
     * Sets the bold captions and the labels, and creates the adapters and the activeInView row
     * that bindProfile uses. It must run after bindViews and before bindProfile.
     */
    private void initLabels() {

        backButton.setOnClickListener(this);
        final Typeface bold = Typeface.DEFAULT_BOLD;
        usernameView.setTypeface(bold);
        memberIdView.setTypeface(bold);
        aboutYouRow.setCaptionTypeface(bold);
        horoscopeView.setValueTypeface(bold);
        verifiedView.setTitleTypeface(bold);
        nationalityRow.setCaptionTypeface(bold);
        currentLocationRow.setCaptionTypeface(bold);
        activeInRow.setCaptionTypeface(bold);
        iSpeakRow.setTitleTypeface(bold);
        imLearningRow.setTitleTypeface(bold);
        schoolRow.setCaptionTypeface(bold);
        occupationRow.setCaptionTypeface(bold);
        memberSinceRow.setCaptionTypeface(bold);
        interestsView.setTextFieldTypeface(bold);
        localTimeRow.setCaptionTypeface(bold);
        lastActivityRow.setCaptionTypeface(bold);
        stateRow.setCaptionTypeface(bold);
        cityRow.setCaptionTypeface(bold);
        connectionsRow.setTitleTypeface(bold);
        companyRow.setCaptionTypeface(bold);
        furtherInfoRow.setCaptionTypeface(bold);

        profilePhotoView.setAdapter(getProfileImagesAdapter());
        profilePhotoView.setEditable(false);
        usernameView.setHelperText(ContextHelper.getString(R.string.username) + ":");
        memberIdView.setSelectedValue(ContextHelper.getString(R.string.member_id) + ":");
        lastActivityRow.setCaptionText(ContextHelper.getString(R.string.last_activity) + ":");
        aboutYouRow.setCaptionText(ContextHelper.getString(R.string.about_friend) + ":");
        aboutYouRow.expandContent();
        horoscopeView.setEditorText(ContextHelper.getString(R.string.horoscope) + ":");
        nationalityRow.setCaptionText(ContextHelper.getString(R.string.nationality) + ":");
        activeInRow.setCaptionText(ContextHelper.getString(R.string.active_in) + ":");


        // Inflated with a null parent because the holder supplies its own container.
        @SuppressLint("InflateParams") final View tcRow = LayoutInflater.from(getContext()).inflate(R.layout.layout_active_in, null);
        activeInView = tcRow;
        activeInRow.setValueView(tcRow);
        currentLocationRow.setCaptionText(ContextHelper.getString(R.string.current_location) + ":");
        languagesHeader.setText(ContextHelper.getString(R.string.languages) + ":");
        iSpeakRow.reset();
        iSpeakRow.setTitleText(ContextHelper.getString(R.string.i_speak) + ":");
        imLearningRow.setTitleText(ContextHelper.getString(R.string.i_m_learning) + ":");
        otherInfoHeader.setText(ContextHelper.getString(R.string.other_information) + ":");
        schoolRow.setCaptionText(ContextHelper.getString(R.string.education) + ":");
        schoolRow.expandContent();
        interestsView.setTextFieldValue(ContextHelper.getString(R.string.interests) + ":");
        occupationRow.setCaptionText(ContextHelper.getString(R.string.occupation) + ":");
        memberSinceRow.setCaptionText(ContextHelper.getString(R.string.member_since) + ":");
        localTimeRow.setCaptionText(ContextHelper.getString(R.string.local_time) + ":");
        verifiedView.setTitleText(ContextHelper.getString(R.string.verified) + ":");

        placesHeader.setText(ContextHelper.getString(R.string.places) + ":");
        stateRow.setCaptionText(ContextHelper.getString(R.string.state_of_province) + ":");
        cityRow.setCaptionText(ContextHelper.getString(R.string.city) + ":");
        connectionsRow.setTitleText(ContextHelper.getString(R.string.connected_places) + ":");

        // The adapters are created once here and refilled by each bindProfile call.
        connectionsAdapter = new AdapterConnections(getHostActivity());
        connectionsRow.setAdapter(connectionsAdapter);

        nativeLanguagesAdapter = new AdapterNativeLanguages(getAccountSession(), getHostActivity(), AdapterNativeLanguages.editProfileMode);
        iSpeakRow.setAdapter(nativeLanguagesAdapter);
        learningLanguagesAdapter = new AdapterLearningLanguages(getAccountSession(), getHostActivity());
        imLearningRow.setAdapter(learningLanguagesAdapter);
        companyRow.setCaptionText(ContextHelper.getString(R.string.company) + ":");
        furtherInfoRow.setCaptionText(ContextHelper.getString(R.string.further_information) + ":");
        furtherInfoRow.expandContent();
        // Every scroll change checks section visibility for the one-time analytics events.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(this::trackScrollSections);
        openMenuButton.setOnClickListener(this);
        canHelpHeader.setText(ContextHelper.getString(R.string.i_can_help_with_dots));
    }

    /**
     * Turns most rows, both headers, the action bar and the moments view on or off together. The
     * about, username, state, city, company, connections and further-info rows are not part of
     * this list.
     */
    private void setRowsEnabled(boolean _enabled) {
        horoscopeView.setEnabled(_enabled);
        lastActivityRow.setEnabled(_enabled);
        nationalityRow.setEnabled(_enabled);
        currentLocationRow.setEnabled(_enabled);
        activeInRow.setEnabled(_enabled);
        iSpeakRow.setEnabled(_enabled);
        imLearningRow.setEnabled(_enabled);
        schoolRow.setEnabled(_enabled);
        interestsView.setEnabled(_enabled);
        occupationRow.setEnabled(_enabled);
        memberSinceRow.setEnabled(_enabled);
        languagesHeader.setEnabled(_enabled);
        otherInfoHeader.setEnabled(_enabled);
        actionsBar.setEnabled(_enabled);
        momentsView.setEnabled(_enabled);
        localTimeRow.setEnabled(_enabled);
    }

    private boolean isBlocked() {
        return ProgramControllerHelper.getController().isBlocked(true);
    }

    /**
     * Each event is logged once, the first time its header becomes visible, and the flags keep it
     * from firing again.
     */
    private void trackScrollSections() {
        if (!languagesTracked && isViewVisible(languagesHeader.getView())) {
            languagesTracked = true;
            Map<String, String> extras = new HashMap<>();
            extras.put("Action", "Scroll To Languages");
            ServiceCallbacks.logWithExtras("Action Preview Profile", extras);
        }

        if (!otherInfoTracked && isViewVisible(otherInfoHeader.getView())) {
            otherInfoTracked = true;
            Map<String, String> extras = new HashMap<>();
            extras.put("Action", "Scroll To Other Information");
            ServiceCallbacks.logWithExtras("Action Preview Profile", extras);
        }

    }

    /**
     * Passes the scroll view's hit rect to getLocalVisibleRect, which returns true when any part
     * of the view is visible.
     */
    private boolean isViewVisible(View view) {
        Rect scrollBounds = new Rect();
        scrollView.getHitRect(scrollBounds);
        return view.getLocalVisibleRect(scrollBounds);
    }

    /**
     * Each setter forwards the boolean as a loading state; the names as they stand map favorite to
     * setFollowEnabled and follow to setMessageEnabled.
     */
    private void setFollowEnabled(boolean isFollowing) {
        actionsBar.setFavoriteLoading(isFollowing);
    }

    private void setMessageEnabled(boolean isFollowing) {
        actionsBar.setFollowLoading(isFollowing);
    }

    private void dismissMenuItem(View view) {
        hideMenu();
    }

    /**
     * Only the back and menu buttons are handled, matched by view id; clicks from any other view
     * are ignored.
     */
    @Override
    public void onClick(View _view) {
        if (_view.getId() == backButton.getId()) {
            getPresenter().onBack();
            return;
        }

        if (_view.getId() == openMenuButton.getId()) {
            View view = buildActionMenu();
            if (view != null) {
                showMenuDialog(view);
            }
            return;
        }
    }

    /**
     * A found country gets an icon-and-text view. A missing one only disables the row and leaves
     * its previous value view in place.
     */
    private void setCountryRow(ModelCountry country, SettingsRowHolder v) {
        if (country != null) {
            v.setValueView(CountryViewHolder.inflate(getContext(), R.layout.control_icontext, country).getView());
        } else {
            v.setEnabled(false);
        }
    }

    /**
     * The listener lets the user open the gallery but not select, edit or add images; onEdit and
     * onAddClicked do nothing.
     */
    private AdapterProfileImages getProfileImagesAdapter() {
        if (profileImagesAdapter == null) {
            profileImagesAdapter = new AdapterProfileImages(getHostActivity(), getAccountSession());
            profileImagesAdapter.setEditable(false);
            profileImagesAdapter.setListener(new AdapterProfileImages.AvatarActionListener() {

                @Override
                public boolean canSelect() {
                    return false;
                }

                @Override
                public void onSelect(final String _fileName, final int position) {

                    if (profileImagesAdapter == null) {
                        return;
                    }

                    // Functions.getAt gives the item at the tapped position, and a null result
                    // means no gallery opens. The gallery gets the full list and starts at the
                    // tapped item.
                    List<Media> list = profileImagesAdapter.getAvatarUrls();
                    Media item = Functions.getAt(list, position);
                    if (item != null) {
                        Intent intent = ActivityImageGallery.createIntent(getHostActivity(), list, item);
                        startActivity(intent);
                    }
                }

                @Override
                public void onEdit(String fileName) {

                }

                @Override
                public void onAddClicked() {
                }
            });
        }

        return profileImagesAdapter;
    }

    /**
     * Returns a copy of the avatars with the current avatar appended if no URL matches it exactly.
     * Empty avatars with avatar x give [x]; an empty avatar URL leaves the copy unchanged.
     */
    private List<ImageItem> buildAvatarList(UserProfileData info, String avatarUrl) {
        List<ImageItem> result = new ArrayList<>(info.getAvatars());
        if (!TextUtils.isEmpty(avatarUrl)) {
            if (result.size() == 0) {
                result.add(new ImageItem(avatarUrl, 0, 0, 0));
            } else {

                boolean found = false;
                for (ImageItem item : result) {
                    if (item.getUrl().compareTo(avatarUrl) == 0) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    result.add(new ImageItem(avatarUrl, 0, 0, 0));
                }
            }
        }
        return result;
    }

    /**
     * Sets each of the three chat logos to its active or inactive image, testing bit flags 3, 3072
     * and 12. activeInView must already be inflated by initLabels.
     */
    public void updateChatIcons(UserProfileData info) {
        final ImageView imgGeneralPublicChat = (ImageView) activeInView.findViewById(R.id.imgLogoHP);
        ImageLoader.showResource(imgGeneralPublicChat, ProfileUtils.hasBitFlag(info, 3) ? R.drawable.ic_chat_active_hp : R.drawable.ic_chat_inactive_hp);
        final ImageView imgLgbtQGeneralPublicChat = (ImageView) activeInView.findViewById(R.id.imgLogoLP);
        ImageLoader.showResource(imgLgbtQGeneralPublicChat, ProfileUtils.hasBitFlag(info, 3072) ? R.drawable.ic_chat_active_lp : R.drawable.ic_chat_inactive_lp);
        final ImageView imgTeenPublicChat = (ImageView) activeInView.findViewById(R.id.imgLogoTP);
        ImageLoader.showResource(imgTeenPublicChat, ProfileUtils.hasBitFlag(info, 12) ? R.drawable.ic_chat_active_tp : R.drawable.ic_chat_inactive_tp);
    }
}
