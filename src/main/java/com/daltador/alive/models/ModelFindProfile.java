/*
 * Adapts a user profile for search results. Profile fields come through a ProfileDisplay decorator
 * that is rebuilt whenever it reports itself invalid. The age and the short description are
 * computed once and cached. The avatar loads through a HeadPortraitLoader bound to the row's
 * ImageView, and the entry id is fixed at construction from the user id.
 */
package com.daltador.alive.models;

import android.text.TextUtils;
import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.UserInfo;
import com.daltador.alive.entities.profile.UserProfileData;
import com.daltador.alive.entities.profile.ProfileUtils;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileDisplay;
import com.daltador.alive.hp_interfaces.BaseServiceHolder;

import app.imageloader.HeadPortraitLoader;

import app.listing.UserStatus;

import app.chat5.AboutMessages;

import app.chatlist.ProfileItem;

import app.presence.PresenceFormatter;

/**
 * Модель профайла для поиска пользователей
 */
public class ModelFindProfile extends BaseServiceHolder
    implements IModelProfile {
    private UserInfo _profileDecorator;
    private String _age;
    private HeadPortraitLoader _imageBinder;
    private CharSequence _descriptionSystemShort;
    private final long _entryId;

    public ModelFindProfile(UserSessionContext environment, UserProfileData model) {
        super(environment);
        _profileDecorator = new ProfileDisplay(environment, model);
        _imageBinder = new HeadPortraitLoader();
        // Long.valueOf throws NumberFormatException when the user id is null or not a decimal
        // number, so such a profile cannot be constructed.
        _entryId = Long.valueOf(model.getUserId());
    }

    private String getAvatarUrl() {
        // The URL handed to the loader is the decorator's getAbout value.
        return getProfileDecorator().getAbout();
    }

    private UserStatus getDynamicData() {
        return getProfile().getUserStatus();
    }

    private UserInfo getProfileDecorator() {
        // The replacement wraps the same user taken from the invalid decorator, so every accessor
        // that goes through this method works on a valid decorator.
        if (!_profileDecorator.isValid())
            _profileDecorator = new ProfileDisplay(
                    getEnvironment(), _profileDecorator.getUser());
        return _profileDecorator;
    }

    @Override
    public long getEntryId() {
        return _entryId;
    }

    @Override
    public boolean areContentsTheSame(ProfileItem proposed) {
        return true;
    }

    @Override
    public void bindAvatar(ImageView imageView) {
        _imageBinder.setView(imageView);
        _imageBinder.loadUrl(getAvatarUrl());
    }

    @Override
    public void compareAndResetView(ImageView view) {
        // The loader detaches only when the given view is the one it currently holds.
        _imageBinder.compareAndResetView(view);
    }

    @Override
    public String getAge() {
        UserProfileData profile = getProfile();
        // Computed on the first call only, so later profile changes do not update the cached age.
        if (_age == null) {
            _age = ProfileUtils.getAgeText(profile);
        }
        return _age;
    }

    @Override
    public CharSequence getDescriptionSystemShort() {
        // Built once. When flag 64 is set, the alternate entry text is tried first, then the
        // profile's about text, and a non-empty result is passed through AboutMessages.formatText.
        // In every other case the cache holds an empty string, which is non-null and so also
        // counts as computed.
        if (_descriptionSystemShort == null) {
            UserProfileData profile;
            profile = getProfile();
            if (ProfileUtils.hasFlag(profile, 64)) {
                _descriptionSystemShort = ProfileUtils.
                        getTextFromEntriesAlt(getEnvironment(), profile);
                if (TextUtils.isEmpty(_descriptionSystemShort))
                    _descriptionSystemShort = profile.getAbout();
                if (!TextUtils.isEmpty(_descriptionSystemShort))
                    _descriptionSystemShort = AboutMessages.
                            formatText(_descriptionSystemShort);
                else
                    _descriptionSystemShort = "";
            } else
                _descriptionSystemShort = "";
        }
        return _descriptionSystemShort;
    }

    @Override
    public String getLastSeen() {
        UserProfileData profile = getProfile();
        // With flag 64 set, the online string is returned without reading the user status.
        if (ProfileUtils.hasFlag(profile, 64))
            return ContextHelper.getString(R.string.online);
        UserStatus userStatus;
        userStatus = profile.getUserStatus();
        return PresenceFormatter.formatLastSeen(userStatus);
    }

    @Override
    public String getLearningLanguages() {
        return getProfileDecorator().getLearningLanguages();
    }

    @Override
    public ModelCountry getNationality() {
        return getProfileDecorator().getNationality();
    }

    @Override
    public String getNativeLanguages() {
        return getProfileDecorator().getNativeLanguages();
    }

    @Override
    public UserProfileData getProfile() {
        return getProfileDecorator().getUser();
    }

    @Override
    public String getProfileName() {
        return getProfileDecorator().getName();
    }

    @Override
    public String getUserId() {
        return getProfile().getUserId();
    }

    @Override
    public int getViewType() {
        return 100;
    }

    @Override
    public boolean isProxyProfile() {
        return true;
    }

    public boolean isRemovedOrBanned() {
        return ProfileUtils.isRemovedOrBanned(getProfileDecorator().getUser());
    }

    @Override
    public boolean isShowMarkOnline() {
        UserProfileData profile = getProfile();
        if (ProfileUtils.hasFlag(profile, 64))
            return true;
        UserStatus status = profile.getUserStatus();
        // Without flag 64, the mark shows when the status is online or when PresenceFormatter
        // treats its last-seen time as recent.
        return status.isOnline() || PresenceFormatter.isRecent(status.getLastSeen());
    }
}
