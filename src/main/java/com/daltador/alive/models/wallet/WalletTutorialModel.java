/*
 * Plain holder for a tutorial's header text and URL, filled by WalletExtensions.getTutorial and
 * read back through the getters.
 */
package com.daltador.alive.models.wallet;

public class WalletTutorialModel {
    private String _header;
    private String _url;

    public String getHeader() {
        return _header;
    }

    public String getUrl() {
        return _url;
    }

    public void setHeader(final String header) {
        _header = header;
    }

    public void setUrl(final String url) {
        _url = url;
    }
}
