/*
 * Adds to UrlProvider the URL variants for payload files, API and auth endpoints, locale-specific
 * and plain or default paths, plus a premium check.
 */
package app.catalog2;

public interface ExtendedUrlProvider extends UrlProvider {
    String getPayloadUrl(int payloadId, String name);

    boolean isPremium();

    String localizeForLocale(String path);

    String resolveApiUrl(String path, boolean useCdn);

    String resolveAuthUrl(String path);

    String resolveAbsoluteUrl(String path);

    String resolveDefaultUrl(String path);

    String resolveLocalizedUrl(String path);

    String resolvePlainUrl(String path);
}
