/*
 * Hosts a game page in a WebView. Listed bundle files are served from packaged assets, and every
 * other request goes through GameCache. Call init first, then setupWebView, then setLoadingViews
 * before openUrl, because later methods dereference the fields these set. openUrl shows the
 * spinner and loads the page into a hidden container. The page then calls open through the JsBirge
 * bridge to reveal itself, or close to tear the WebView down. View work is posted to the container
 * or WebView, so listener callbacks run on that view's thread.
 */
package game.web;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GameWebHost {
    /**
     * URL substrings checked in this order; the first one found decides the asset path, so earlier
     * entries win.
     */
    private ArrayList<String>   resourcePaths = new ArrayList<>();
    private Boolean visible = false;
    private Context context = null;
    private View    container = null;
    private AssetManager    assets = null;
    private WebView webView = null;
    private ImageView spinner = null;
    private View loadingView = null;
    private VisibilityListener listener = null;
    private GameCache   cache = new GameCache();
    private AsyncLoader loader = new AsyncLoader();

    /**
     * Each name must match a file under default/ in the packaged assets exactly.
     */
    public GameWebHost() {
        resourcePaths.add("index.html");
        resourcePaths.add("style.css");
        resourcePaths.add("application.js");
        resourcePaths.add("src/polyfills.bundle.js");
        resourcePaths.add("src/system.bundle.js");
        resourcePaths.add("src/import-map.json");
        resourcePaths.add("src/assets/script/framework/plugin/CryptoJS.js");
        resourcePaths.add("src/assets/script/framework/plugin/kSpeed.js");
        resourcePaths.add("src/assets/script/framework/plugin/protobuf.js");
        resourcePaths.add("cocos-js/_virtual_cc-D-DdhQWQ.js");
        resourcePaths.add("cocos-js/cc.js");
        resourcePaths.add("cocos-js/meshopt_decoder.asm-BXi3StfG.js");
        resourcePaths.add("cocos-js/meshopt_decoder.wasm-Bwb0TT2g.js");
        resourcePaths.add("cocos-js/meshopt_decoder.wasm-Cvy1kpGq.js");
        resourcePaths.add("cocos-js/spine.asm-DcDbYSk8.js");
        resourcePaths.add("cocos-js/spine.js-BXJrVNao.js");
        resourcePaths.add("cocos-js/spine.wasm-Bw0nO8Sw.js");
        resourcePaths.add("cocos-js/spine-B64FaKrv.js");
        resourcePaths.add("cocos-js/assets/meshopt_decoder.wasm-Dt74TiIT.wasm");
        resourcePaths.add("cocos-js/assets/spine.js.mem-DnIU7NNm.bin");
        resourcePaths.add("cocos-js/assets/spine-BUh5FZoK.wasm");
        resourcePaths.add("assets/internal/index.js");
        resourcePaths.add("assets/internal/config.json");
        resourcePaths.add("assets/internal/import/0c/0c64e8912.json");
    }

    private String resolveAssetPath(String path) {
        if (path.indexOf("index.js")!=-1 && path.indexOf("assets")==-1) {
            return "default/index.js";
        }

        for (int i = 0; i < resourcePaths.size(); i++) {
            String item = resourcePaths.get(i);
            if (path.indexOf(item)!=-1) {
                return "default/" + item;
            }
        }
        return "";
    }

    /**
     * The null checks make this harmless before setLoadingViews is called.
     */
    private void hideLoading() {
        if (this.loadingView != null) {
            this.loadingView.setVisibility(View.GONE);
        }
        if (this.spinner != null) {
            this.spinner.clearAnimation();
        }
    }

    /**
     * There are no null checks here, so setLoadingViews must run before openUrl. The spinner turns
     * about its center every two seconds, and repeat count -1 keeps it turning until hideLoading
     * clears it.
     */
    private void showLoading() {
        this.loadingView.setVisibility(View.VISIBLE);
        Animation animation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(2000L);
        animation.setRepeatCount(-1);
        this.spinner.clearAnimation();
        this.spinner.startAnimation(animation);
    }


    /**
     * Runs the script in the current page as a javascript: URL. Posting lets callers on any thread
     * use it, but webView must be set.
     */
    public void evaluateJs(String script) {
        this.webView.post(new Runnable() {
            @Override
            public void run() {
                GameWebHost.this.webView.loadUrl("javascript:" + script);
            }
        });
    }

    public String mimeType(String path) {
        if (path.indexOf(".html")!=-1) {
            return "text/html";
        } else if (path.endsWith(".png")) {
            return "image/png";
        } else if (path.endsWith(".gif")) {
            return "image/gif";
        } else if (path.endsWith(".jpg")) {
            return "image/jpeg";
        } else if (path.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (path.endsWith(".js")) {
            return "text/javascript";
        } else if (path.endsWith(".css")) {
            return "text/css";
        } else if (path.endsWith(".html")) {
            return "text/html";
        }
        return "*/*";
    }

    /**
     * Tears the WebView down on the container's thread, blanking and clearing it before destroy.
     * webView ends null, so setupWebView must supply a new one before openUrl or evaluateJs are
     * called again.
     */
    public void close()
    {
        visible = false;
        this.container.post(new Runnable() {
            @Override
            public void run() {
                if (GameWebHost.this.webView!=null) {
                    GameWebHost.this.webView.loadUrl("about:blank");
                    GameWebHost.this.webView.clearCache(true);
                    GameWebHost.this.webView.clearHistory();
                    GameWebHost.this.webView.clearFormData();
                    GameWebHost.this.webView.destroy();
                    GameWebHost.this.webView = null;
                }
                // The container is hidden and onHide fires even when no WebView was left.
                GameWebHost.this.container.setVisibility(View.GONE);
                if (listener!=null) {
                    listener.onHide();
                }
            }
        });
    }

    /**
     * Must run before any request is intercepted, since shouldInterceptRequest reads assets and
     * the cache needs its directory.
     */
    public void init(Context context)
    {
        this.context = context;
        this.assets = context.getAssets();
        cache.init(context);
    }

    /**
     * The container is made INVISIBLE, which keeps its layout space but stops it being drawn, and
     * it stays that way until script calls the bridge's open.
     */
    public void openUrl(final String url) {
        visible = true;
        showLoading();
        this.container.post(new Runnable() {
            @Override
            public void run() {
                GameWebHost.this.container.setVisibility(View.INVISIBLE);
                GameWebHost.this.webView.loadUrl(url);
            }
        });
    }

    public void setListener(VisibilityListener listener) {
        this.listener = listener;
    }

    public void setLoadingViews(ImageView spinner, View loadingContainer) {
        this.spinner = spinner;
        this.loadingView = loadingContainer;
    }

    /**
     * Must run before openUrl, open, close or evaluateJs. It enables script, file and content
     * access, and DOM and database storage, and it disables zoom.
     */
    public void setupWebView(View container, WebView webView)
    {
        this.container = container;
        this.webView = webView;

        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // Color 0 and background alpha 0 make the WebView transparent, so the loading view behind
        // it shows through.
        webView.setBackgroundColor(0);
        webView.getBackground().setAlpha(0);
        // Both listeners return false, so touches are never consumed and the views' own handling
        // still runs.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });

        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                Log.d("INFO:CONSOLE", "onPageFinished url:" + url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.d("INFO:CONSOLE", "onPageStarted url:"+url);
            }

            // Serves a packaged asset or a cached copy. Otherwise it returns what the default
            // implementation returns, which leaves the fetch to the WebView.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                Uri url = request.getUrl();
                // Favicon requests are never served or cached here.
                if (url.toString().indexOf("favicon.ico")!=-1) {
                    return null;
                }
                String filename = resolveAssetPath(url.toString());
                if (!filename.isEmpty()){
                    InputStream in = null;
                    try {
                        in = assets.open(filename);
                    } catch (IOException e) {
                        // A listed name with no packaged file throws instead of falling back to
                        // the cache.
                        throw new RuntimeException(e);
                    }
                    String mimeType = mimeType(filename);
                    WebResourceResponse response = new WebResourceResponse(
                            mimeType, "utf-8",
                            in);
                    return response;
                } else {
                    String asset = url.toString();
                    // On a URL's first request this blocks until the download finishes.
                    InputStream in = cache.openCachedStream(asset);
                    if (in != null) {
                        String mimeType = mimeType(asset);
                        WebResourceResponse response = new WebResourceResponse(
                                mimeType, "utf-8",
                                in);
                        // The wildcard origin header lets page scripts read cached responses from
                        // any host.
                        Map<String, String> headers = new HashMap<>();
                        headers.put("Access-Control-Allow-Origin", "*");
                        response.setResponseHeaders(headers);
                        return response;
                    } else {
                        return super.shouldInterceptRequest(view, request);
                    }
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        // Page scripts must use exactly the name JsBirge to reach open and close.
        webView.addJavascriptInterface(new JsBridge(this), "JsBirge");

    }

    /**
     * Called once the page is ready: it stops the spinner, shows the container and fires onShow.
     */
    public void open() {
        this.container.post(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                GameWebHost.this.container.setVisibility(View.VISIBLE);
                if (listener!=null) {
                    listener.onShow();
                }
            }
        });
    }

}
