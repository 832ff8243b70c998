/*
 * Builds resource URLs for one session Endpoint by joining a path onto that endpoint's storage or
 * mirror base. The constructor is package-private, so only code in app.core creates these
 * providers.
 */
package app.core;

import app.catalog2.UrlProvider;
import app.core2.Endpoint;

import com.daltador.alive.help_classes.LanguageUtils;

public class SessionUrlProvider extends TouchUtils implements UrlProvider {
    private final Endpoint session;

    SessionUrlProvider(Endpoint session) {
        this.session = session;
    }

    private Endpoint getEndpoint() { return this.session; }

    @Override
    public String getBaseUrl() { { return LanguageUtils.getFallbackLanguage(); } }

    @Override
    public boolean isActive() { { return true; } }

    public boolean isDefault() { { return true; } }

    /**
     * isDefault always returns true, so this always resolves against the default storage base.
     */
    @Override
    public String resolveUrl(String path) { { return this.resolveCdnUrl(path, this.isDefault()); } }

    @Override
    public String resolveCdnUrl(String path, boolean useDefault) { { return joinUrl(this.getEndpoint().getStorage(useDefault), path); } }

    @Override
    public String resolveDownloadUrl(String path, boolean useDefault) { { return joinUrl(this.getEndpoint().getMirror(useDefault), path); } }
}
