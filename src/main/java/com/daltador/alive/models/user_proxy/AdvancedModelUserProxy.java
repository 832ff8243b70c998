/*
 * Wraps one user id in a lazily loaded profile from the session's proxy profile cache, and caches
 * values derived from it such as the resolved avatar URL and the nationality model. getProxy
 * fetches or refetches the cache entry and registers this object as the change listener. The cache
 * later pushes new entries through onProfileChanged, which clears the derived values and reloads
 * the avatar into any bound view. setView binds a view and loads either the avatar URL or a banned
 * placeholder.
 */
package com.daltador.alive.models.user_proxy;

import android.text.TextUtils;

import app.messages.MomentMediaCallback;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.ProxyProfileCache;
import com.daltador.alive.entities.profile.ProfileDetails;
import com.daltador.alive.entities.profile.ProfileUtils;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.models.IModelBase;
import com.daltador.alive.models.ModelCountry;

import app.profile.ProfileCacheEntry;

import app.imageloader.HeadPortraitLoader;
import app.imageloader.ImageViewTarget;

import app.catalog.CountryItem;

public class AdvancedModelUserProxy implements ProxyProfileCache.ProfileChangeListener, IModelBase {
    /**
     * Shared sentinel built with no session context and the id "1"; it reports view type 1 where
     * normal instances report 100.
     */
    public static final AdvancedModelUserProxy EMPTY = new AdvancedModelUserProxy(null, "1") {
        @Override
        public int getViewType() {
            return 1;
        }
    };

    private final String _userId;
    private long _entryId;
    private ProfileCacheEntry _proxyEntry;
    private ModelCountry _nationality;
    private String _avatarUri;
    private String _learningLanguages;
    private String _fluentLanguages;

    private ImageViewTarget _viewContext = new ImageViewTarget(new HeadPortraitLoader(false));
    private UserSessionContext _environment;

    public AdvancedModelUserProxy(final UserSessionContext environment, final String userId) {
        _environment = environment;
        _userId = userId;
        // Long.valueOf throws NumberFormatException when the id is not a decimal long, so callers
        // must pass numeric ids.
        _entryId = Long.valueOf(_userId);
    }

    /**
     * Resolves the avatar path through the session's URL provider once and memoizes it;
     * setProxyEntry and resetProfileState set the cache back to null so the next call resolves
     * again.
     */
    private String getAvatarUri() {
        String uri = _avatarUri;
        if (uri == null) {
            uri = _environment.getUrlProvider().resolveUrl(getProxy().getAvatar());
            _avatarUri = uri;
        }
        return uri;
    }

    private ProfileCacheEntry getProxyEntry(final ProxyProfileCache.ProfileChangeListener arg, final ProfileDetails current) {
        return _environment.getProfileServices().getProxyProfileCache().fetchProfile(_userId, arg, current);
    }

    /**
     * The derived caches are cleared before the avatar reload, so getAvatarUri resolves against
     * the new entry instead of returning the old URL.
     */
    private void setProxyEntry(final ProfileCacheEntry entry) {
        _nationality = null;
        _proxyEntry = entry;
        _learningLanguages = null;
        _fluentLanguages = null;
        _avatarUri = null;
        // The avatar is reloaded only when a view is currently bound.
        if (getView() != null) {
            _viewContext.loadUrl(getAvatarUri());
        }
        // The subclass hook runs last, once the state is consistent; a null entry is passed on as
        // a null profile.
        onReceivedProxy(entry != null ? entry.getProfile() : null);
    }

    public void compareAndResetView(final MomentMediaCallback arg) {
        _viewContext.unbind(arg);
    }

    @Override
    public long getEntryId() {
        return _entryId;
    }

    public ModelCountry getNationality() {
        final String iso2 = getProxy().getNationality();
        // An empty code, or one the catalog does not know, leaves the field null, so the lookup is
        // repeated on the next call.
        if (_nationality == null && !TextUtils.isEmpty(iso2)) {
            final CountryItem catalogCountry = _environment.getCatalog().findCountry(iso2);
            if (catalogCountry != null)
                _nationality = ModelCountry.newInstance(catalogCountry, LanguageUtils.getUserLanguage(_environment));
        }
        return _nationality;
    }

    public String getProfileName() {
        return isRemovedOrBanned() ? ContextHelper.getString(R.string.user_was_deleted_or_banned) : getProxy().getName();
    }

    public ProfileDetails getProxy() {
        // An absent or expired entry is fetched again, handing the cache this object as listener
        // and the previous profile, if any, as the current one.
        if (_proxyEntry == null || _proxyEntry.isExpired()) {
            final ProfileCacheEntry prev = _proxyEntry;
            _proxyEntry = getProxyEntry(this, prev == null ? null : prev.getProfile());
        }
        return _proxyEntry.getProfile();
    }

    public String getUserId() {
        return _userId;
    }

    @Override
    public int getViewType() {
        return 100;
    }

    protected MomentMediaCallback getView() {
        return (MomentMediaCallback) _viewContext.getTarget();
    }

    public boolean isRemovedOrBanned() {
        final ProfileDetails proxy = getProxy();
        // A null profile counts as not removed or banned.
        return proxy != null && ProfileUtils.isDeletedOrBanned(proxy);
    }

    @Override
    public void onProfileChanged(final ProfileCacheEntry details) {
        setProxyEntry(details);
    }

    protected void onReceivedProxy(final ProfileDetails details) {
    }

    /**
     * Forces the next getProxy call to fetch from the cache and the avatar URL to be resolved
     * again; the nationality stays cached.
     */
    public void resetProfileState() {
        _proxyEntry = null;
        _avatarUri = null;
    }

    public void setView(final MomentMediaCallback arg) {
        // Binding comes first so that getView is non-null for later reloads from setProxyEntry; a
        // removed or banned user gets the placeholder resource instead of a URL.
        _viewContext.bind(arg);
        if (isRemovedOrBanned())
            _viewContext.setPlaceholderRes(R.drawable.ic_user_avatar_banned);
        else if (getProxy() != null)
            _viewContext.loadUrl(getAvatarUri());
    }
}
