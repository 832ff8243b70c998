package app.catalog2;

/**
 * Extends UrlProvider with API, auth, localized and payload URL resolution, plus the account's
 * premium flag.
 */
public interface ExtendedUrlProvider extends UrlProvider {
    String getPayloadUrl(int i2, String str);

    boolean isPremium();

    String localizeForLocale(String str);

    String resolveApiUrl(String str, boolean z);

    String resolveAuthUrl(String str);

    String resolveAbsoluteUrl(String str);

    String resolveDefaultUrl(String str);

    String resolveLocalizedUrl(String str);

    String resolvePlainUrl(String str);
}
