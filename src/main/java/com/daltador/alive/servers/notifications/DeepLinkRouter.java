/*
 * Builds activity stacks for deep links through a table of per-action handlers, then starts them
 * or wraps them in PendingIntents. All state is static: the constructor stores the session in a
 * static field that the chat, profile and settings handlers read. A DeepLinkRouter must therefore
 * be constructed before those actions are dispatched, or the handlers receive null. buildIntents
 * looks up the link's raw action value in the handler map, so matching is case-sensitive. dispatch
 * then adds the action's tab underneath when asked or when nothing was built, and starts the list.
 */
package com.daltador.alive.servers.notifications;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.UrlQuerySanitizer;
import android.os.Build;
import android.os.Bundle;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.ProfileAccess;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.ui.activities.FragmentIntents;
import com.daltador.alive.ui.activities.MainActivity;
import com.daltador.alive.ui.rewards.activity.ActivityRewards;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.core.content.ContextCompat;

public class DeepLinkRouter {

    /**
     * Shared by every instance; each new DeepLinkRouter replaces it.
     */
    private static ProfileAccess session;
    /**
     * Maps an action name to a handler that returns an intent list or null. It is filled once in
     * the static block and read by buildIntents.
     */
    private static final Map handlers = new HashMap<>();

    public DeepLinkRouter(ProfileAccess session) {
        DeepLinkRouter.session = session;
    }

    /**
     * Builds a PendingIntent for a single home intent under request code 0.
     */
    public static PendingIntent createHomePendingIntent(Context context, String tabTag) {
        List intents = new ArrayList();
        intents.add(createHomeIntent(context));
        // FLAG_IMMUTABLE is required from API 31; older versions use FLAG_CANCEL_CURRENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return getActivitiesPendingIntent(context, intents, 0, PendingIntent.FLAG_IMMUTABLE, null);
        } else {
            return getActivitiesPendingIntent(context, intents, 0, PendingIntent.FLAG_CANCEL_CURRENT, null);
        }
    }

    /**
     * A handler failure is logged and turned into null. dispatch treats null as an empty list, so
     * only the chat tab opens.
     */
    private static List getChatIntents(Context context, UrlQuerySanitizer urlQuerySanitizer) {
        try {
            return new ChatDeepLinkHandler(getSession()).handle(context, urlQuerySanitizer);
        } catch (DeepLinksException e) {
            LogHelper.fatal2(e);
            return null;
        }
    }

    /**
     * For example, "game" maps to the chat tab, while "profile" and unknown actions map to the
     * default tab.
     */
    private static String getTabForAction(String action) {
        action.hashCode();
        switch (action) {
            case "chat":
            case "game":
                return "tabMainChat";
            case "discover":
                return "tabDiscover";
            case "moments":
                return "tabMainMoments";
            case "settings":
                return "tabMainSettings";
            default:
                return MainActivity.defaultTabTag();
        }
    }

    private static PendingIntent getActivitiesPendingIntent(Context context, List intents, int requestCode, int flags, Bundle options) {
        if (intents != null && !intents.isEmpty()) {
            return PendingIntent.getActivities(context, requestCode, (Intent[]) intents.toArray(new Intent[intents.size()]), flags, options);
        }
        return null;
    }

    private static String getAction(UrlQuerySanitizer urlQuerySanitizer) {
        return urlQuerySanitizer.getValue("action");
    }

    public static Intent createHomeIntent(Context context) {
        return createTabIntent(context, MainActivity.defaultTabTag());
    }

    private static Intent createTabIntent(Context context, String tabTag) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        FragmentIntents.putFragment(intent, tabTag);
        return intent;
    }

    private static List getMomentsIntents(Context context, UrlQuerySanitizer urlQuerySanitizer) {
        return new NoticeDeepLinkHandler().handle(context, urlQuerySanitizer);
    }

    /**
     * Returns null when the link has no action. Actions without a handler, e.g. "lives" or "Chat",
     * go to VerificationDeepLinkHandler rather than returning null.
     */
    public static List buildIntents(Context context, String link) {
        UrlQuerySanitizer urlQuerySanitizer = new UrlQuerySanitizer(link);
        String action = getAction(urlQuerySanitizer);
        if (StringHelper.isEmpty(action)) {
            return null;
        }
        Functions.IF2 handler = (Functions.IF2) handlers.get(action);
        if (handler == null) {
            return new VerificationDeepLinkHandler().handle(context, urlQuerySanitizer);
        }
        return (List) handler.apply(context, urlQuerySanitizer);
    }

    public static ProfileAccess getSession() {
        return session;
    }

    private static List getProfileIntents(Context context, UrlQuerySanitizer urlQuerySanitizer) {
        return new ProfileDeepLinkHandler(getSession()).handle(context, urlQuerySanitizer);
    }

    private static List getSettingsIntents(Context context, UrlQuerySanitizer urlQuerySanitizer) {
        return new SettingsDeepLinkHandler(getSession()).handle(context, urlQuerySanitizer);
    }

    /**
     * If startActivities reports failure, only a copy of the top intent is started and the stack
     * beneath it is lost.
     */
    private static void startIntents(Context context, List intents, Bundle options) {
        if (intents == null || intents.isEmpty()) {
            return;
        }
        Intent[] intentArray = (Intent[]) intents.toArray(new Intent[intents.size()]);
        if (!ContextCompat.startActivities(context, intentArray, options)) {
            context.startActivity(new Intent(intentArray[intentArray.length - 1]));
        }
    }

    /**
     * Nothing starts for a link without an action. When withTab is true, or no screen was produced, the
     * action's tab intent is put at the bottom of the stack. With an empty result that tab is the
     * only screen.
     */
    public void dispatch(Context context, String link, boolean withTab) {
        String action = getAction(new UrlQuerySanitizer(link));
        if (StringHelper.isEmpty(action)) {
            return;
        }
        List intents = buildIntents(context, link);
        if (intents == null) {
            intents = new ArrayList();
        }
        if (withTab || intents.isEmpty()) {
            // Index 0 puts the tab under any built screens. For "moments" it is the moments tab.
            intents.add(0, createTabIntent(context, getTabForAction(action)));
        }
        startIntents(context, intents, null);
    }

    static {
        // Chat and game share one handler. Profile has a handler but no case in getTabForAction,
        // so its tab is the default.
        handlers.put("settings", (Functions.IF2<List, Context, UrlQuerySanitizer>) (context, urlQuerySanitizer) -> getSettingsIntents(context, urlQuerySanitizer));
        handlers.put("moments", (Functions.IF2<List, Context, UrlQuerySanitizer>) (context, urlQuerySanitizer) -> getMomentsIntents(context, urlQuerySanitizer));
        handlers.put("chat", (Functions.IF2<List, Context, UrlQuerySanitizer>) (context, urlQuerySanitizer) -> getChatIntents(context, urlQuerySanitizer));
        handlers.put("game", (Functions.IF2<List, Context, UrlQuerySanitizer>) (context, urlQuerySanitizer) -> getChatIntents(context, urlQuerySanitizer));
        handlers.put("profile", (Functions.IF2<List, Context, UrlQuerySanitizer>) (context, urlQuerySanitizer) -> getProfileIntents(context, urlQuerySanitizer));
    }

    public void openHome(Context context) {
        List intents = new ArrayList();
        intents.add(createHomeIntent(context));
        startIntents(context, intents, null);
    }

    /**
     * The rewards screen goes on top of home, so leaving it returns to home.
     */
    public void openHomeWithRewards(Context context) {
        List intents = new ArrayList();
        intents.add(createHomeIntent(context));
        intents.add(ActivityRewards.createIntent(context));
        startIntents(context, intents, null);
    }
}
