/*
 * Turns link strings from the app into browser launches or finished URLs. A link is either a plain
 * http address or a "kind|content" pair split on the pipe, and only the first two pieces are used.
 * Only the "html" kind acts. Both shapes may get a live id appended as a query parameter. The
 * activity overloads open the result through BrowserIntent, while the callback overload adds
 * culture and token parameters and hands the URL back instead.
 */
package com.daltador.alive.help_live;

import android.content.Context;
import android.text.TextUtils;

import app.intents.BrowserIntent;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.ui.activities.HPActivityBase;

public class LinkParseUtils {
    private static String addLanguage(String url) {
        return url + (url.contains("?") ? "&" : "?") + "culture=" + HPChatContextHelper.getInstance().getContextApplication().getLanguage();
    }

    /**
     * Always joins with "&", so it must run after addLanguage, which guarantees a query string
     * exists; an empty token adds nothing.
     */
    private static String addToken(String url) {
        if (!TextUtils.isEmpty(HPChatContextHelper.getInstance().getToken())) {
            url = url + "&token=" + HPChatContextHelper.getInstance().getToken();
        }
        return url;
    }

    public static void parseUri(HPActivityBase mContext, String uri, int live_uid) {
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        String url = uri;
        String type = "";
        String code = "";

        // 格式为 "类型|内容"，否则按普通链接处理
        String[] param = uri.split("\\|");
        if (param != null && uri.length() > 1 && param.length > 1) {
            type = param[0];
            code = param[1];
        } else {
            // A non-http string without a pipe leaves type empty, which matches no case below, so
            // nothing is opened.
            if (uri.startsWith("http")) {
                if (live_uid > 0) {
                    if (uri.contains("?")) {
                        url = url + "&live_uid=" + live_uid;
                    } else {
                        url = url + "?live_uid=" + live_uid;
                    }
                }
                BrowserIntent.launch(url, null, ContextHelper.getString(R.string.active), mContext, LanguageUtils.getSessionLanguage());
                return;
            }
        }

        switch (type) {
            case "html":
                if (live_uid > 0) {
                    if (code.contains("?")) {
                        code = code + "&live_uid=" + live_uid;
                    } else {
                        code = code + "?live_uid=" + live_uid;
                    }
                }
                // Unlike the plain-link path, the html kind opens the browser with an empty title.
                BrowserIntent.launch(code, null, "", mContext, LanguageUtils.getSessionLanguage());
                break;
            case "tag":
                break;
            case "live":
                break;
        }


    }

    public static void parseUri(String uri, String type, int live_uid, Functions.IAction1<String> onValue) {
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        String url = uri;
        String name = "";
        String code = "";
        String[] param = uri.split("\\|");
        if (param != null && uri.length() > 1 && param.length > 1) {
            name = param[0];
            code = param[1];
        } else {
            if (uri.startsWith("http")) {
                if (live_uid > 0) {
                    if (uri.contains("?")) {
                        url = url + "&" + type + "=" + live_uid;
                    } else {
                        url = url + "?" + type + "=" + live_uid;
                    }
                }
                onValue.invoke(addToken(addLanguage(url)));
                return;
            }
        }

        switch (name) {
            case "html":
                if (live_uid > 0) {
                    if (code.contains("?")) {
                        code = code + "&" + type + "=" + live_uid;
                    } else {
                        code = code + "?" + type + "=" + live_uid;
                    }
                }

                onValue.invoke(addToken(addLanguage(code)));
                break;
            case "tag":
                break;
            case "live":
                break;
        }
    }

    /**
     * Other context types are ignored silently, because only the HPActivityBase overload can
     * launch the browser.
     */
    public static void parseUri(Context mContext, String uri, int live_uid) {
        if (mContext instanceof HPActivityBase) {
            parseUri((HPActivityBase) mContext, uri, live_uid);
        }
    }

    /**
     * Passes live_uid 0, so no live_uid parameter is ever appended.
     */
    public static void parseUri(Context mContext, String uri) {
        if (mContext instanceof HPActivityBase) {
            parseUri((HPActivityBase) mContext, uri, 0);
        }
    }
}
