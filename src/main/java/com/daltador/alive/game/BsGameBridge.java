/*
 * Exposes methods that the game page's JavaScript calls on its WebView under the NativeBridge
 * name. Each one forwards to the owning BsWebview to close the game, end the loading state, open
 * recharge, or answer a config request.
 */
package com.daltador.alive.game;

import android.util.Log;
import android.webkit.JavascriptInterface;

import org.json.JSONObject;

public class BsGameBridge {
    private BsWebview bsWebView = null;
    BsGameBridge(BsWebview bswebview) {
        this.bsWebView = bswebview;
    }

    @JavascriptInterface
    public void destroy(String message)
    {
        this.bsWebView.hide();
    }

    @JavascriptInterface
    public void gameLoaded(String message)
    {
        this.bsWebView.hideLoad();
    }

    @JavascriptInterface
    public void getConfig(String message)
    {
        try {
            JSONObject data = new JSONObject(message);
            String jscb = data.optString("jsCallback");
            if (!isCallbackName(jscb)) {
                Log.e("getConfig ERROR", "invalid jsCallback");
                return;
            }
            String conf =  bsWebView.getConfigStr();
            // Builds a call such as game.onConfig({...}); when getConfigStr returns an empty
            // string, the callback is invoked with no argument.
            jscb += "(" + conf + ")";

            this.bsWebView.callJs(jscb);
        }
        catch(Exception e)
        {
            Log.e("getConfig ERROR", e.getMessage());
        }
    }

    @JavascriptInterface
    public void gameRecharge(String message)
    {
        this.bsWebView.showRecharge();
    }

    /**
     * Accepts only dotted identifier paths: "a.b_1" passes, while "f(1)" or an empty string fails.
     * This keeps the text spliced into the javascript: URL a bare function reference.
     */
    private static boolean isCallbackName(String name)
    {
        return name != null
                && name.matches("[A-Za-z_$][A-Za-z0-9_$]*(\\.[A-Za-z_$][A-Za-z0-9_$]*)*");
    }
}
