package app.catalog2;

import android.net.Uri;

import app.core.AppContainer;
import app.core2.EndpointInfo;
import files.FileExtensions;
import app.network.AppLog;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.ProfileAccess;
import com.daltador.alive.help_classes.LanguageUtils;

/**
 * Builds URLs from the profile's endpoint settings. Download and API paths go to a mirror, other
 * files go to storage, and the boolean chooses which host.
 */
public class UrlResolver extends UrlUtils implements ExtendedUrlProvider {
    private ProfileAccess profile;

    public UrlResolver(ProfileAccess profileAccess) {
        this.profile = profileAccess;
    }

    private EndpointInfo getSettings() {
        return getProfile().getEndpointInfo();
    }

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
        // Returns the user's language from the profile.
        return LanguageUtils.getUserLanguage(getProfile());
    }

    @Override
    public String resolveDownloadUrl(String str, boolean z) {
        return appendPath2(getSettings().getMirror(z), str);
    }

    @Override
    public String resolveApiUrl(String str, boolean z) {
        return appendPath2(getSettings().getMirror(z), str);
    }

    @Override
    public String resolveAuthUrl(String str) {
        // The premium flag of the account chooses the mirror.
        return resolveApiUrl(str, isPremium());
    }

    @Override
    public String resolveAbsoluteUrl(String str) {
        return resolveUrl(str);
    }

    @Override
    public String resolveLocalizedUrl(String str) {
        // Uses the session user's language. A null path yields "" through localizeUrl.
        return localizeUrl(str, getProfile().getAccount().getLanguageCode());
    }

    @Override
    public String resolveDefaultUrl(String str) {
        return resolveUrl(str);
    }

    @Override
    public String localizeForLocale(String str) {
        // A null path gives null here, unlike resolveLocalizedUrl. The language comes from the
        // current user.
        if (str == null) {
            return null;
        }
        return localizeUrl(str, getProfile().getAccount().getLanguageCode());
    }

    @Override
    public String resolveUrl(String str) {
        // The restricted flag of the account chooses the storage host.
        return resolveCdnUrl(str, isRestricted());
    }

    @Override
    public String resolveCdnUrl(String str, boolean z) {
        return appendPath2(getSettings().getStorage(z), str);
    }

    @Override
    public String resolvePlainUrl(String str) {
        if (str == null) {
            return null;
        }
        return resolveUrl(str);
    }

    @Override
    public String getPayloadUrl(int i2, String str) {
        // A null or empty name, or any failure while building, gives "". For example, 7 and
        // "a.png" build "payload-7/a.png", which is resolved against storage with the flag false.
        if (StringHelper.isNullOrEmpty(str)) {
            return "";
        }
        try {
            return resolveCdnUrl(new Uri.Builder().path(String.format("payload-%s", Integer.valueOf(i2))).appendPath(str).toString(), false);
        } catch (Exception e) {
            AppLog.logException(e);
            return "";
        }
    }

    // Inserts the suffix before the file extension, or appends it when there is none
    private String localizeUrl(String str, String str2) {
        if (StringHelper.isNullOrEmpty(str)) {
            return "";
        }
        // With no suffix, the path is resolved unchanged.
        if (StringHelper.isNullOrEmpty(str2)) {
            return resolveUrl(str);
        }
        try {
            String extension = FileExtensions.getExtension(str);
            if (StringHelper.isNullOrEmpty(extension)) {
                // Without an extension the suffix is appended directly: "a" with "en" gives "aen".
                return resolveUrl(str + str2);
            } else if (str.charAt(0) == '/') {
                // The extension comes without its dot, hence the extra one subtracted.
                // "/img/a.png" with "en" gives "img/aen.png", with the leading slash dropped.
                return resolveUrl(str.substring(1, (str.length() - extension.length()) - 1) + str2 + "." + extension);
            } else {
                return resolveUrl(str.substring(0, (str.length() - extension.length()) - 1) + str2 + "." + extension);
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
