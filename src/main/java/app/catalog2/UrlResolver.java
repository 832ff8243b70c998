/*
 * Builds URLs for the current ProfileAccess by joining a path to a base from its EndpointInfo.
 * Download and API requests use mirror bases; anything routed through resolveCdnUrl uses storage
 * bases. Account flags choose the variant: isCacheRequests is the useCdn flag in resolveUrl, and
 * isPremium is the useCdn flag in resolveAuthUrl. Localized variants splice the account's language
 * code into the file name before resolving. Every join goes through UrlUtils.appendPath, which
 * strips one leading slash and returns null for an empty path. The profile is read on each call,
 * so account changes apply to the next URL built.
 */
package app.catalog2;

import android.net.Uri;

import app.core.AppContainer;
import app.core2.EndpointInfo;
import files.FileExtensions;
import app.network.AppLog;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.ProfileAccess;
import com.daltador.alive.help_classes.LanguageUtils;

public class UrlResolver extends UrlUtils implements ExtendedUrlProvider {
    private ProfileAccess profile;

    public UrlResolver(ProfileAccess profileAccess) {
        this.profile = profileAccess;
    }

    private EndpointInfo getSettings() {
        return getProfile().getEndpointInfo();
    }

    /**
     * Read on every call; resolveUrl passes it as useCdn to pick the storage base.
     */
    public boolean isRestricted() {
        return getProfile().getAccount().isCacheRequests();
    }

    @Override
    public boolean isActive() {
        return getProfile().getAccount().isCacheCatalogs();
    }

    @Override
    public boolean isPremium() {
        return getProfile().getAccount().isPremium();
    }

    @Override
    public String getBaseUrl() {
        // Returns LanguageUtils.getUserLanguage for the profile, not a value from EndpointInfo.
        return LanguageUtils.getUserLanguage(getProfile());
    }

    @Override
    public String resolveDownloadUrl(String path, boolean useCdn) {
        return appendPath(getSettings().getMirror(useCdn), path);
    }

    @Override
    public String resolveApiUrl(String path, boolean useCdn) {
        return appendPath(getSettings().getMirror(useCdn), path);
    }

    @Override
    public String resolveAuthUrl(String path) {
        // The premium flag becomes useCdn, so premium accounts use getMirror(true) and others
        // getMirror(false).
        return resolveApiUrl(path, isPremium());
    }

    @Override
    public String resolveAbsoluteUrl(String path) {
        return resolveUrl(path);
    }

    @Override
    public String resolveLocalizedUrl(String path) {
        return localizeUrl(path, getProfile().getAccount().getLanguageCode());
    }

    @Override
    public String resolveDefaultUrl(String path) {
        return resolveUrl(path);
    }

    @Override
    public String localizeForLocale(String path) {
        // Unlike resolveLocalizedUrl, a null path returns null here; localizeUrl would return ""
        // instead.
        if (path == null) {
            return null;
        }
        return localizeUrl(path, getProfile().getAccount().getLanguageCode());
    }

    @Override
    public String resolveUrl(String path) {
        return resolveCdnUrl(path, isRestricted());
    }

    @Override
    public String resolveCdnUrl(String path, boolean useCdn) {
        return appendPath(getSettings().getStorage(useCdn), path);
    }

    @Override
    public String resolvePlainUrl(String path) {
        if (path == null) {
            return null;
        }
        return resolveUrl(path);
    }

    @Override
    public String getPayloadUrl(int payloadId, String name) {
        // An empty name returns "" without building anything.
        if (StringHelper.isNullOrEmpty(name)) {
            return "";
        }
        try {
            // Example: id 7 and name "a.png" give the relative path "payload-7/a.png", resolved
            // against storage with useCdn false.
            return resolveCdnUrl(new Uri.Builder().path(String.format("payload-%s", Integer.valueOf(payloadId))).appendPath(name).toString(), false);
        } catch (Exception e) {
            AppLog.logException(e);
            return "";
        }
    }

    // Inserts the suffix before the file extension, or appends it when there is none
    private String localizeUrl(String path, String suffix) {
        if (StringHelper.isNullOrEmpty(path)) {
            return "";
        }
        // An empty language code leaves the file name unchanged.
        if (StringHelper.isNullOrEmpty(suffix)) {
            return resolveUrl(path);
        }
        try {
            String extension = FileExtensions.getExtension(path);
            if (StringHelper.isNullOrEmpty(extension)) {
                // Example without an extension: "docs/help" with suffix "de" becomes
                // "docs/helpde".
                return resolveUrl(path + suffix);
            } else if (path.charAt(0) == '/') {
                // Example: for "/img/flag.png" with "de", the end index is 13 minus 3 for "png"
                // minus 1 for the dot, which is 9. Starting at 1 drops the slash, giving
                // "img/flag" + "de" + ".png" = "img/flagde.png".
                return resolveUrl(path.substring(1, (path.length() - extension.length()) - 1) + suffix + "." + extension);
            } else {
                return resolveUrl(path.substring(0, (path.length() - extension.length()) - 1) + suffix + "." + extension);
            }
        } catch (Exception e) {
            AppLog.logException(e);
            return "";
        }
    }

    public ProfileAccess getProfile() {
        return this.profile;
    }
}
