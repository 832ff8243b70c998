/*
 * Appends the app's standard query parameters to a web URL. These are the language, the signed-in
 * user id when there is a session, a fixed version value, the install channel, a culture
 * parameter, and the session token when one is set.
 */
package com.daltador.alive.utils;

import android.text.TextUtils;

import com.daltador.alive.common.help_classes.ChannelUtil;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.entities.profile.CurrentSession;

public abstract class UrlUtils {
    public static String buildUrl(String lngStr, String urlStr) {
        String culture = "&culture=";
        // A non-empty URL without "?" starts a query, while one that already has a query, or an
        // empty one, is extended with "&". For example, page with lngStr "EN" becomes
        // page?lng=en&… .
        if (!TextUtils.isEmpty(urlStr) && !urlStr.contains("?")) {
            if (CurrentSession.getCurrentSessionHolder() != null) {
                urlStr = urlStr + "?lng=" + lngStr.toLowerCase() + "&uid=" + CurrentSession.getCurrentSessionHolder().getProfile().getUserId() + "&ver=20250818&channel_id=" + ChannelUtil.resolveChannel(ContextHelper.getContext());
            } else {
                urlStr = urlStr + "?lng=" + lngStr.toLowerCase() + "&ver=20250818&channel_id=" + ChannelUtil.resolveChannel(ContextHelper.getContext());
            }
        } else {
            if (CurrentSession.getCurrentSessionHolder() != null) {
                urlStr = urlStr + "&lng=" + lngStr.toLowerCase() + "&uid=" + CurrentSession.getCurrentSessionHolder().getProfile().getUserId() + "&ver=20250818&channel_id=" + ChannelUtil.resolveChannel(ContextHelper.getContext());
            } else {
                urlStr = urlStr + "&lng=" + lngStr.toLowerCase() + "&ver=20250818&channel_id=" + ChannelUtil.resolveChannel(ContextHelper.getContext());
            }
        }
        // culture is added unless "&culture=" is already present, using the same lower-cased
        // language.
        if (!urlStr.contains(culture)) {
            urlStr = urlStr + culture + lngStr.toLowerCase();
        }
        // The token from HPChatContextHelper is appended as is and read twice.
        if (!TextUtils.isEmpty(HPChatContextHelper.getInstance().getToken())) {
            urlStr = urlStr + "&token=" + HPChatContextHelper.getInstance().getToken();
        }
        return urlStr;
    }
}
