/*
 * Turns relative paths into full URLs and reports a base value and an active flag.
 */
package app.catalog2;

public interface UrlProvider {
    String getBaseUrl();

    boolean isActive();

    String resolveCdnUrl(String path, boolean useCdn);

    String resolveDownloadUrl(String path, boolean useCdn);

    String resolveUrl(String path);
}
