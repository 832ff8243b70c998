/*
 * Holds one user's profile through a cache entry and turns it into display values such as name,
 * age, avatar URL, nationality and a banned state, for a view bound through an image target.
 * getProxy asks the subclass's getProxyEntry for a new entry when none is held or the held one has
 * expired, passing a shared listener and the old profile. When that listener fires, setProxyEntry
 * swaps in the new entry, clears the memoized age, nationality and avatar URL, reloads the avatar
 * into any bound view and calls onReceivedProxy. Derived values are computed on first use and kept
 * until the next entry arrives.
 */
package com.daltador.alive.models;

import android.text.TextUtils;

import app.messages.FollowerBindable;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.ProfileDetails;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileUtils;
import com.daltador.alive.entities.profile.ProxyProfileCache;
import com.daltador.alive.help_classes.LanguageUtils;

import app.profile.ProfileCacheEntry;

import app.imageloader.HeadPortraitLoader;
import app.imageloader.ImageViewTarget;

import app.catalog.CountryItem;

public abstract class AbstractMoment
{
    /**
     * Created once in the constructor and handed to every getProxyEntry call, so every profile
     * update comes back through setProxyEntry.
     */
    private final ProxyProfileCache.ProfileChangeListener _waitingProfileListener;
    /**
     * Wraps the bound view; avatar loads and the banned placeholder both go through it, and
     * getView reads the view back from it.
     */
    private ImageViewTarget _viewContext = new ImageViewTarget(new HeadPortraitLoader(false));
    private final UserSessionContext _accountContext;
    private ProfileCacheEntry _proxyEntry;

    private String _age;
    private String _avatarUri;
    private String _learningLanguages;
    private String _fluentLanguages;
    private ModelCountry _nationality;

    /**
     * The memo fields are cleared first so that the avatar reload below and later getters
     * recompute from the new profile and not the old one.
     */
    private void setProxyEntry(ProfileCacheEntry entry) {
        _proxyEntry = entry;
        _age = null;
        _nationality = null;
        _avatarUri = null;

        if (getView() != null) {
            _viewContext.loadUrl(getAvatarUri());
        }

        onReceivedProxy(entry != null ? entry.getProfile() : null);
    }
    /**
     * A resolved URL is memoized, but a missing profile returns null without caching, so a later
     * call tries again.
     */
    private String getAvatarUri() {
        String avatarUri = _avatarUri;
        if (avatarUri == null) {
            ProfileDetails proxy = getProxy();
            if (proxy == null)
                return null;
            avatarUri = getEnvironment().getUrlProvider()
                    .resolveUrl(proxy.getAvatar());
            _avatarUri = avatarUri;
        }
        return avatarUri;
    }

    public AbstractMoment(UserSessionContext environment)
    {
        _waitingProfileListener = entry ->
        {
            setProxyEntry(entry);
        };

        _accountContext = environment;
    }

    protected abstract String getUserID();

    /**
     * Empty hook that subclasses can override; it is called with null when the entry is null.
     */
    protected void onReceivedProxy(ProfileDetails newProxy)
    {

    }

    protected abstract ProfileCacheEntry getProxyEntry(ProxyProfileCache.ProfileChangeListener waitingProfileListener, ProfileDetails oldUserProxy);
    protected FollowerBindable getView()
    {
        return (FollowerBindable) _viewContext.getTarget();
    }

    /**
     * A removed or banned user gets a fixed placeholder drawable in place of their avatar.
     */
    protected void refreshView() {
        if (isRemovedOrBanned())
            _viewContext.setPlaceholderRes(R.drawable.ic_user_avatar_banned);
        else
            _viewContext.loadUrl(getAvatarUri());
    }

    public void compareAndResetView(FollowerBindable view) {
        _viewContext.unbind(view);
    }

    /**
     * Refreshing right after binding makes the new view show the avatar or placeholder at once.
     */
    public void setView(FollowerBindable view) {
        _viewContext.bind(view);
        refreshView();
    }

    /**
     * getProxy() is used without a null check here. The result is cached only when the catalog
     * finds the country, so an unknown code is looked up again on each call.
     */
    public ModelCountry getNationality() {
        String nationality = getProxy().getNationality();
        if (_nationality == null && !TextUtils.isEmpty(nationality)) {
            UserSessionContext environment = getEnvironment();
            CountryItem country = environment.getCountryCatalog().findCountry(nationality);
            if (country != null)
                _nationality = ModelCountry.newInstance(country, LanguageUtils.getUserLanguage(environment));
        }
        return _nationality;
    }

    /**
     * With no profile, "" is cached, and it stays until setProxyEntry clears it; otherwise the age
     * comes from the profile's getCity2 value.
     */
    public String getProfileAge() {
        if (_age == null) {
            ProfileDetails proxy = getProxy();
            _age = proxy == null ? "" : ProfileUtils.getAgeFromBirthday(proxy.getCity2());
        }

        return _age;
    }

    public int getProfileGender() {
        return getProxy().getGender();}

    public String getProfileName() {
        if (isRemovedOrBanned()) {
            return ContextHelper.getString(R.string.user_was_deleted_or_banned);
        } else {
            ProfileDetails proxy = getProxy();
            return proxy == null ? "" : proxy.getName();
        }
    }

    /**
     * Falls back to 0 when no profile is loaded.
     */
    public int getProfilePrivilege() {
        ProfileDetails proxy = getProxy();
        return proxy == null ? 0 : proxy.getBackgroundColor();
    }

    /**
     * The final line calls getProfile on whatever getProxyEntry returned, so subclasses must
     * return a non-null entry.
     */
    public ProfileDetails getProxy()
    {
        if (_proxyEntry == null || _proxyEntry.isExpired())
        {
            ProxyProfileCache.ProfileChangeListener listener = _waitingProfileListener;
            ProfileDetails profile = _proxyEntry == null ? null : _proxyEntry.getProfile();

            _proxyEntry = getProxyEntry(listener, profile);
        }
        return _proxyEntry.getProfile();
    }

    protected ProxyProfileCache getProxyProfileCache()
    {
        return getEnvironment().getProfileManager().getProxyProfileCache();
    }

    public boolean isRemovedOrBanned() {
        ProfileDetails proxy = getProxy();
        return proxy != null && ProfileUtils.isRemovedOrBanned(proxy);
    }

    public UserSessionContext getEnvironment() {
        return _accountContext;
    }
}
