/*
 * Gives page scripts open and close, each forwarding to the owning GameWebHost, which posts the
 * actual view work.
 */
package game.web;

import android.webkit.JavascriptInterface;

public class JsBridge {
    GameWebHost    owner = null;

    JsBridge(GameWebHost owner) {
        this.owner = owner;
    }

    @JavascriptInterface
    public void close()
    {
        owner.close();
    }

    @JavascriptInterface
    public void open() {
      owner.open();
    }
}
