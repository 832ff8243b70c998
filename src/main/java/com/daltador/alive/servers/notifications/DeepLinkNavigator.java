/*
 * Turns deep links, notification taps, share intents and result requests into a stack of activity
 * intents, then either starts that stack or wraps it in a PendingIntent. Every entry point appends
 * to the one intents list held by the instance, normally a MainActivity tab intent first and
 * screen intents above it, so the first element is the bottom of the back stack. Link parsing goes
 * through navigateDeepLink, which reads the action parameter and passes the parsed query to
 * per-action handlers. Failures are DeepLinksException codes: 1 when the link's owner is not the
 * session user, 2 when no target screen can be built. The list is cleared only when
 * buildDeepLinkPendingIntent catches a failure, so a second entry point called on the same
 * instance stacks onto the intents of the first.
 */
package com.daltador.alive.servers.notifications;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Build;
import android.os.Bundle;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.ProfileAccess;
import com.daltador.alive.help_classes.ImagePicker;
import com.daltador.alive.ui.activities.ActivityRalteTix;
import com.daltador.alive.ui.activities.ActivityChatMessage;
import com.daltador.alive.ui.activities.ActivityDialogues;
import com.daltador.alive.ui.activities.ActivityLiveNotice;
import com.daltador.alive.ui.activities.ActivityLivePlay;
import com.daltador.alive.ui.activities.ActivityNotice;
import com.daltador.alive.ui.activities.ActivitySettings;
import com.daltador.alive.ui.activities.ActivityShare;
import com.daltador.alive.ui.activities.ActivityVerifyDocument;
import com.daltador.alive.ui.activities.ActivityVerifyPhone;
import com.daltador.alive.ui.activities.FragmentIntents;
import com.daltador.alive.ui.activities.MainActivity;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.core.content.ContextCompat;

public class DeepLinkNavigator {

    /**
     * Signed-in profile. handleChat compares its user id with the link's owner parameter.
     */
    private final ProfileAccess session;
    /**
     * Back stack under construction, bottom first. Every handler appends here, and the build and
     * start methods read the whole list.
     */
    private final List intents = new ArrayList();

    public DeepLinkNavigator(ProfileAccess session) {
        this.session = session;
    }

    public ProfileAccess getUser() {
        return session;
    }

    /**
     * When chatType is 100 the dialogue is keyed by chatId instead of userId; chatType is also
     * passed on as the dialogue code.
     */
    public PendingIntent buildChatPendingIntent(Context context, String userId, String chatId, int chatType, Bundle extras) {
        // The chat tab goes under the dialogue, so leaving the dialogue lands on the chats tab.
        openTab(context, "tabMainChat");
        Intent intent = ActivityDialogues.createIntentWithCode(context, chatType == 100 ? chatId : userId, chatType);
        // The caller's extras go onto the dialogue intent only, not onto the MainActivity intent
        // below it.
        intent.putExtras(extras);
        addIntent(intent);
        // From API 31 a PendingIntent must declare its mutability. All versions cancel any
        // previous one with the same request code 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return buildPendingIntent(context, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
        } else {
            return buildPendingIntent(context, PendingIntent.FLAG_CANCEL_CURRENT);
        }
    }

    public PendingIntent buildLiveNoticePendingIntent(Context context) {
        openTab(context, "tabMainChat");
        addIntent(ActivityLiveNotice.createIntentWithType(context, 5));
        // On API 31+ this builder leaves out FLAG_CANCEL_CURRENT, unlike the others. A matching
        // PendingIntent that already exists under request code 0 is then returned unchanged. Below
        // 31 the old one is cancelled and replaced.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return buildPendingIntent(context, PendingIntent.FLAG_IMMUTABLE);
        } else {
            return buildPendingIntent(context, PendingIntent.FLAG_CANCEL_CURRENT);
        }
    }

    public PendingIntent buildLivePlayPendingIntent(Context context, String roomId, int roomType, String roomKey) {
        // Lives tab under the player screen.
        openTab(context, "tabMainLives");
        addIntent(ActivityLivePlay.createLivePlayIntentBasic(context, roomId, roomType, roomKey));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return buildPendingIntent(context, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
        } else {
            return buildPendingIntent(context, PendingIntent.FLAG_CANCEL_CURRENT);
        }
    }

    /**
     * flags is used directly as the PendingIntent flags. A link that fails validation drops whatever
     * was already stacked and opens home instead.
     */
    public PendingIntent buildDeepLinkPendingIntent(Context context, String link, int flags) {
        // On success navigateDeepLink leaves at least one intent in the list, and the failure path
        // adds home, so the list passed on is never empty.
        try {
            navigateDeepLink(context, link);
        } catch (DeepLinksException e) {
            // Clearing matters because handleChat adds the chat tab before it checks the owner.
            // Without the clear, a rejected link would leave that tab under home.
            this.intents.clear();
            openHome(context);
        }
        return getActivitiesPendingIntent(context, this.intents, 0, flags, null);
    }

    private static DeepLinksException deepLinkError(int code) {
        return new DeepLinksException(code);
    }

    /**
     * Home is added on top of anything already in the list, and the whole list is started.
     */
    public void openHomeAndStart(Context context) {
        openHome(context);
        startBackStack(context);
    }

    /**
     * Resolves a link into intents or throws. For example, "?action=Chat&owner=u1&id=u2" matches
     * "chat" and goes to handleChat. An empty link, or an action that adds nothing, ends with
     * home.
     */
    private void navigateDeepLink(Context context, String link) throws DeepLinksException {
        if (!StringHelper.isEmpty(link)) {
            UrlQuerySanitizer urlQuerySanitizer = new UrlQuerySanitizer(link);
            Iterator it = urlQuerySanitizer.getParameterList().iterator();
            while (it.hasNext()) {
                UrlQuerySanitizer.ParameterValuePair parameterValuePair = (UrlQuerySanitizer.ParameterValuePair) it.next();

                // The parameter name and value are lowercased here, so "Action=Chat" matches. The
                // handlers read "id", "owner" and "subaction" through getValue with the exact case
                // used in the code.
                if (!"action".equals(parameterValuePair.mParameter.toLowerCase())) {
                    continue;
                }
                // only the first "action" parameter is handled
                String action = parameterValuePair.mValue.toLowerCase();
                switch (action) {
                    case "lesson":
                    case "chat":
                    case "game":
                        handleChat(context, urlQuerySanitizer, action);
                        break;
                    case "lives":
                        handleLives(context, urlQuerySanitizer);
                        break;
                    case "moments":
                        handleMoments(context, urlQuerySanitizer);
                        break;
                    case "settings":
                        handleSettings(context, urlQuerySanitizer);
                        break;
                    default:
                        break;
                }
                // Unknown action values reach the default case and still end the loop.
                break;
            }
        } else {
            openHome(context);
        }
        // An unknown action, a lives subaction other than notice, or an unknown moments subaction
        // adds nothing. Home is stacked so the caller always gets a non-empty list.
        if (this.intents.isEmpty()) {
            openHome(context);
        }
    }

    private DeepLinkNavigator openHome(Context context) {
        return openTab(context, MainActivity.defaultTabTag());
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP reuses a running MainActivity and clears what is above
     * it. The tab tag tells it which fragment to show.
     */
    private DeepLinkNavigator openTab(Context context, String tabTag) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        FragmentIntents.putFragment(intent, tabTag);
        addIntent(intent);
        // Returns this for chaining. The callers here ignore it.
        return this;
    }

    /**
     * Accepts links for the signed-in user only; any other owner throws code 1. With neither owner
     * nor id, only the chat tab is added.
     */
    private void handleChat(Context context, UrlQuerySanitizer urlQuerySanitizer, String action) throws DeepLinksException {
        int dialogueCode;
        // This is added before validation, which is why buildDeepLinkPendingIntent clears the list
        // on failure.
        openTab(context, "tabMainChat");
        String id = urlQuerySanitizer.getValue("id");
        String owner = urlQuerySanitizer.getValue("owner");
        if (StringHelper.isEmpty(owner) && StringHelper.isEmpty(id)) {
            openTab(context, "tabMainChat");
            return;
        }
        // Because equals is called on the session id, a missing owner with an id present also
        // fails with code 1, e.g. "?action=chat&id=u2".
        if (!getUser().getUserId().equals(owner)) {
            throw deepLinkError(1);
        }
        action.hashCode();
        // "game" gets dialogue code 4, while "chat" and "lesson" get 0.
        if (!action.equals("game")) {
            dialogueCode = 0;
        } else {
            dialogueCode = 4;
        }
        Intent intent = null;
        // id takes precedence over chatid. A chatid opens the dialogue without a code.
        if (StringHelper.isEmpty(id)) {
            String chatId = urlQuerySanitizer.getValue("chatid");
            if (!StringHelper.isEmpty(chatId)) {
                intent = ActivityDialogues.createIntent(context, chatId);
            }
        } else {
            intent = ActivityDialogues.createIntentWithCode(context, id, dialogueCode);
        }
        if (intent != null) {
            addIntent(intent);
            return;
        }
        // Reached when both id and chatid are empty, e.g. a link with only an owner, giving code
        // 2.
        throw deepLinkError(2);
    }

    private void handleLives(Context context, UrlQuerySanitizer urlQuerySanitizer) {
        handleLivesSubaction(context, urlQuerySanitizer, urlQuerySanitizer.getValue("subaction"));
    }

    /**
     * An empty subaction opens the lives tab and "notice" opens the notice screen. Any other value
     * adds nothing, leaving navigateDeepLink to fall back to home.
     */
    private void handleLivesSubaction(Context context, UrlQuerySanitizer urlQuerySanitizer, String subaction) {
        if (StringHelper.isEmpty(subaction)) {
            openTab(context, "tabMainLives");
            return;
        }
        subaction.hashCode();
        if (subaction.equals("notice")) {
            handleLivesNotice(context, urlQuerySanitizer);
        }
    }

    /**
     * Stacks the notice screen on the lives tab. Only subaction1=officials sets Type 2; any other
     * value, or none, leaves the screen's default.
     */
    private void handleLivesNotice(Context context, UrlQuerySanitizer urlQuerySanitizer) {
        openTab(context, "tabMainLives");
        Intent noticeIntent = ActivityLiveNotice.createIntent(context);
        Iterator it = urlQuerySanitizer.getParameterList().iterator();
        while (true) {
            if (it.hasNext()) {
                UrlQuerySanitizer.ParameterValuePair parameterValuePair = (UrlQuerySanitizer.ParameterValuePair) it.next();
                // Stops at the first subaction1, matched case-sensitively, unlike the action name.
                if (parameterValuePair.mParameter.equals("subaction1")) {
                    String value = parameterValuePair.mValue;
                    value.hashCode();
                    if (value.equals("officials")) {
                        noticeIntent.putExtra("Type", 2);
                    }
                    break;
                }
            } else {
                break;
            }
        }
        if (noticeIntent != null) {
            addIntent(noticeIntent);
        }
    }

    private void handleMoments(Context context, UrlQuerySanitizer urlQuerySanitizer) {
        handleMomentsSubaction(context, urlQuerySanitizer, urlQuerySanitizer.getValue("subaction"));
    }

    /**
     * Every known subaction opens the moments tab, except "notice", which stacks home and the
     * notice screen. Unknown values add nothing.
     */
    private void handleMomentsSubaction(Context context, UrlQuerySanitizer urlQuerySanitizer, String subaction) {
        if (StringHelper.isEmpty(subaction)) {
            openTab(context, "tabMainMoments");
            return;
        }
        subaction.hashCode();
        switch (subaction) {
            case "popular":
                handlePopularMoments(context, urlQuerySanitizer);
                return;
            case "all":
                handleAllMoments(context, urlQuerySanitizer);
                return;
            case "notice":
                handleMomentsNotice(context, urlQuerySanitizer);
                return;
            case "followed":
                handleFollowedMoments(context, urlQuerySanitizer);
                return;
            case "profile":
                handleProfileMoments(context, urlQuerySanitizer);
                return;
            case "create":
                handleCreateMoment(context, urlQuerySanitizer);
                return;
            default:
                return;
        }
    }

    /**
     * The popular, all, followed, profile and create handlers each add only the moments tab and
     * ignore the query.
     */
    private void handlePopularMoments(Context context, UrlQuerySanitizer urlQuerySanitizer) {
        openTab(context, "tabMainMoments");
    }

    private void handleAllMoments(Context context, UrlQuerySanitizer urlQuerySanitizer) {
        openTab(context, "tabMainMoments");
    }

    private void handleFollowedMoments(Context context, UrlQuerySanitizer urlQuerySanitizer) {
        openTab(context, "tabMainMoments");
    }

    private void handleProfileMoments(Context context, UrlQuerySanitizer urlQuerySanitizer) {
        openTab(context, "tabMainMoments");
    }

    private void handleCreateMoment(Context context, UrlQuerySanitizer urlQuerySanitizer) {
        openTab(context, "tabMainMoments");
    }

    /**
     * The home tab, not the moments tab, sits under the notice screen.
     */
    private void handleMomentsNotice(Context context, UrlQuerySanitizer urlQuerySanitizer) {
        openHome(context);
        Iterator it = urlQuerySanitizer.getParameterList().iterator();
        while (true) {
            if (it.hasNext()) {
                UrlQuerySanitizer.ParameterValuePair parameterValuePair = (UrlQuerySanitizer.ParameterValuePair) it.next();
                if (parameterValuePair.mParameter.equals("subaction1")) {
                    String value = parameterValuePair.mValue;
                    // follows, comments and likes all lead to the same notice screen
                    switch (value) {
                        case "follows":
                        case "comments":
                        case "likes":
                        default:
                            break;
                    }
                    break;
                }
            } else {
                break;
            }
        }
        // The notice screen is added whatever subaction1 holds, or when it is absent.
        addIntent(ActivityNotice.newIntent(context));
    }

    private void openTrashSettings(Context context) {
        addIntent(ActivitySettings.chatSettingsIntent(context));
    }

    /**
     * Maps a notice type to a moments notice link that handleMomentsNotice can read back. For
     * example, 1 gives subaction1=likes, 5 gives comments, and 3 gives null.
     */
    public static String getMomentsNoticeUrl(int type) {
        if (type == 0) {
            return "hellopal://open?action=moments&subaction=notice&subaction1=follows";
        }
        if (type == 1) {
            return "hellopal://open?action=moments&subaction=notice&subaction1=likes";
        }
        if (type == 2 || type == 5 || type == 6 || type == 10) {
            return "hellopal://open?action=moments&subaction=notice&subaction1=comments";
        }
        return null;
    }

    /**
     * Only type 2 has a link. It leads back through handleLivesNotice to Type 2 on the notice
     * screen.
     */
    public static String getLivesNoticeUrl(int type) {
        if (type != 2) {
            return null;
        }
        return "hellopal://open?action=lives&subaction=notice&subaction1=officials";
    }

    /**
     * True only for non-empty links that start with one of the four listed schemes, compared
     * case-sensitively. Null or empty gives false.
     */
    public static boolean isDeepLink(String link) {
        return (link == null || link.isEmpty() || (!link.startsWith("hellopal://") && !link.startsWith("languagepal://") && !link.startsWith("travelpal://") && !link.startsWith("palapp://"))) ? false : true;
    }

    /**
     * Returns 0 after starting the stack. On failure it returns the exception code (2 when the
     * intent has no usable one-to-one message) and starts nothing.
     */
    public int processIntent(Context context, Intent intent) {
        try {
            handleNotificationIntent(context, intent);
            startBackStack(context);
            return 0;
        } catch (DeepLinksException e) {
            return e.getCode();
        }
    }

    private void addIntent(Intent intent) {
        this.intents.add(intent);
    }

    /**
     * Request code 0 is shared by every PendingIntent built here, so the flags decide whether an
     * earlier one is reused or replaced.
     */
    private PendingIntent buildPendingIntent(Context context, int flags) {
        return getActivitiesPendingIntent(context, this.intents, 0, flags, null);
    }

    /**
     * Returns null for an empty list. The array order makes the last intent the visible screen and
     * the earlier ones its back stack.
     */
    private static PendingIntent getActivitiesPendingIntent(Context context, List intents, int requestCode, int flags, Bundle options) {
        if (intents == null || intents.isEmpty()) {
            return null;
        }
        return PendingIntent.getActivities(context, requestCode, (Intent[]) intents.toArray(new Intent[intents.size()]), flags, options);
    }

    private void startBackStack(Context context) {
        startIntents(context, this.intents, null);
    }

    /**
     * A null Uri becomes a null link string.
     */
    public int handleUri(Context context, Uri uri) {
        return handleUriString(context, uriToString(uri));
    }

    /**
     * Takes the serialized message from the extra and removes it from the incoming intent. A later
     * call with the same intent therefore finds no extra and fails with code 2.
     */
    private void handleNotificationIntent(Context context, Intent intent) throws DeepLinksException {
        openTab(context, "tabMainChat");
        Intent chatIntent = null;
        if (intent.hasExtra("EXTRA_NOTIFY_CONTENT")) {
            V2TIMMessage v2TIMMessage = (V2TIMMessage) intent.getSerializableExtra("EXTRA_NOTIFY_CONTENT");
            intent.removeExtra("EXTRA_NOTIFY_CONTENT");
            // Group messages, messages without a user id, and user id "1" get no chat screen,
            // which ends in code 2.
            if (v2TIMMessage.getGroupID() == null && v2TIMMessage.getUserID() != null) {
                if (!"1".equals(v2TIMMessage.getUserID())) {
                    chatIntent = ActivityChatMessage.newIntent(context, v2TIMMessage.getUserID());
                }
            }
        }
        if (chatIntent != null) {
            addIntent(chatIntent);
            return;
        }
        throw deepLinkError(2);
    }

    /**
     * Returns 0 after starting the stack. A code 1 or 2 from handleChat is returned without
     * starting anything, though the intents collected so far stay in the list.
     */
    public int handleUriString(Context context, String link) {
        try {
            navigateDeepLink(context, link);
            startBackStack(context);
            return 0;
        } catch (DeepLinksException e) {
            return e.getCode();
        }
    }

    private static String uriToString(Uri uri) {
        return uri == null ? null : uri.toString();
    }

    public int openChatTab(Context context) {
        openTab(context, "tabMainChat");
        startBackStack(context);
        return 0;
    }

    /**
     * A plain MainActivity intent with no CLEAR_TOP flag and no tab tag. It carries the action,
     * result and title as extras.
     */
    private void addResultIntent(Context context, int action, String result, String title) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("Action", action);
        intent.putExtra("Result", result);
        intent.putExtra("Title", title);
        addIntent(intent);
    }

    public int showResult(Context context, int action, String result, String title) {
        addResultIntent(context, action, result, title);
        startBackStack(context);
        return 0;
    }

    /**
     * If ContextCompat reports failure, only a copy of the top intent is started. The target
     * screen still opens, but the stack beneath it is lost.
     */
    private static void startIntents(Context context, List intents, Bundle options) {
        if (intents == null || intents.isEmpty()) {
            return;
        }
        // The list order is kept, so the last intent ends up on top.
        Intent[] intentArray = (Intent[]) intents.toArray(new Intent[intents.size()]);
        if (!ContextCompat.startActivities(context, intentArray, options)) {
            context.startActivity(new Intent(intentArray[intentArray.length - 1]));
        }
    }

    private void handleNotificationSettings(Context context) {
        addIntent(ActivitySettings.notificationsIntent(context));
    }

    private void handleIgnoredList(Context context) {
        addIntent(ActivitySettings.blockIntent(context));
    }

    private void handleLanguage(Context context) {
        addIntent(ActivitySettings.languageSettingsIntent(context));
    }

    /**
     * Wallet subaction handler.
     */
    private void handleWallet(Context context, UrlQuerySanitizer urlQuerySanitizer) {
        addIntent(null);
    }

    /**
     * Adds the settings tab above the home intent already added by handleSettingsSubaction.
     */
    private void handleProfileSettings(Context context, UrlQuerySanitizer urlQuerySanitizer) {
        openTab(context, "tabMainSettings");
    }

    /**
     * The first subaction1 picks the screen: "changepassword" or "changemail". Any other value, or
     * no subaction1, falls back to account management.
     */
    private void handleAccountSettings(Context context, UrlQuerySanitizer urlQuerySanitizer) {
        Iterator it = urlQuerySanitizer.getParameterList().iterator();
        Intent accountIntent = null;
        paramLoop:
        while (true) {
            if (it.hasNext()) {
                UrlQuerySanitizer.ParameterValuePair parameterValuePair = (UrlQuerySanitizer.ParameterValuePair) it.next();
                if (parameterValuePair.mParameter.equals("subaction1")) {
                    String value = parameterValuePair.mValue;
                    value.hashCode();
                    switch (value) {
                        case "changepassword":
                            accountIntent = ActivitySettings.changePasswordIntent(context);
                            break paramLoop;
                        case "changemail":
                            // The same activity as emailverification in handleTrustAndConfirm.
                            accountIntent = new Intent(context, ActivityRalteTix.class);
                            break paramLoop;
                    }
                    break paramLoop;
                }
            } else {
                break;
            }
        }
        addIntent(accountIntent == null ? ActivitySettings.accountManagementIntent(context) : accountIntent);
    }

    /**
     * The first subaction1 picks document, phone or email verification. Otherwise the trust and
     * confirmation screen is added.
     */
    private void handleTrustAndConfirm(Context context, UrlQuerySanitizer urlQuerySanitizer) {
        Iterator it = urlQuerySanitizer.getParameterList().iterator();
        Intent trustIntent = null;
        paramLoop:
        while (true) {
            if (it.hasNext()) {
                UrlQuerySanitizer.ParameterValuePair parameterValuePair = (UrlQuerySanitizer.ParameterValuePair) it.next();
                if (parameterValuePair.mParameter.equals("subaction1")) {
                    String value = parameterValuePair.mValue;
                    value.hashCode();
                    switch (value) {
                        case "docverification":
                            trustIntent = new Intent(context, ActivityVerifyDocument.class);
                            break paramLoop;
                        case "phoneverification":
                            trustIntent = new Intent(context, ActivityVerifyPhone.class);
                            break paramLoop;
                        case "emailverification":
                            trustIntent = new Intent(context, ActivityRalteTix.class);
                            break paramLoop;
                    }
                    break paramLoop;
                }
            } else {
                break;
            }
        }
        addIntent(trustIntent == null ? ActivitySettings.trustAndConfirmationIntent(context) : trustIntent);
    }

    /**
     * subaction1=license opens the license agreement. Anything else, or none, opens the about
     * screen.
     */
    private void handleAbout(Context context, UrlQuerySanitizer urlQuerySanitizer) {
        Intent aboutIntent = null;
        Iterator it = urlQuerySanitizer.getParameterList().iterator();
        while (true) {
            if (it.hasNext()) {
                UrlQuerySanitizer.ParameterValuePair parameterValuePair = (UrlQuerySanitizer.ParameterValuePair) it.next();
                if (parameterValuePair.mParameter.equals("subaction1")) {
                    if (parameterValuePair.mValue.equals("license")) {
                        aboutIntent = ActivitySettings.licenseAgreementIntent(context);
                    }
                    break;
                }
            } else {
                break;
            }
        }
        addIntent(aboutIntent == null ? ActivitySettings.aboutIntent(context) : aboutIntent);
    }

    private void handleSettings(Context context, UrlQuerySanitizer urlQuerySanitizer) {
        handleSettingsSubaction(context, urlQuerySanitizer, urlQuerySanitizer.getValue("subaction"));
    }

    /**
     * Home goes under every settings screen, and with no subaction the settings tab is added above
     * it. Subaction values must match exactly as written; unknown ones leave home alone in the
     * list.
     */
    private void handleSettingsSubaction(Context context, UrlQuerySanitizer urlQuerySanitizer, String subaction) {
        openHome(context);
        if (StringHelper.isEmpty(subaction)) {
            openTab(context, "tabMainSettings");
            return;
        }
        subaction.hashCode();
        switch (subaction) {
            case "language":
                handleLanguage(context);
                return;
            case "trustandcconfirm":
                handleTrustAndConfirm(context, urlQuerySanitizer);
                return;
            case "wallet":
                handleWallet(context, urlQuerySanitizer);
                return;
            case "trash_settings":
                openTrashSettings(context);
                return;
            case "about":
                handleAbout(context, urlQuerySanitizer);
                return;
            case "ignored_list":
                handleIgnoredList(context);
                return;
            case "notifications":
                handleNotificationSettings(context);
                return;
            case "profile_settings":
                handleProfileSettings(context, urlQuerySanitizer);
                return;
            case "manageaccount":
                handleAccountSettings(context, urlQuerySanitizer);
                return;
            default:
                return;
        }
    }

    /**
     * Returns 0 after starting the share screen over the chat tab, or 2 for an unsupported share
     * without starting anything.
     */
    public int handleShareIntent(Context context, Intent intent, File file) {
        try {
            handleShare(context, intent, file);
            startBackStack(context);
            return 0;
        } catch (DeepLinksException e) {
            return e.getCode();
        }
    }

    /**
     * Builds one share screen from an incoming share intent. text/plain passes the text (type 1).
     * SEND_MULTIPLE passes every stream Uri with file to ImagePicker.copyToFile and sends the
     * returned strings (type 3). SEND does the same for one stream (type 2). Anything else is type
     * 0.
     */
    private void handleShare(Context context, Intent intent, File file) throws DeepLinksException {
        int shareType;
        openTab(context, "tabMainChat");
        Intent shareIntent = new Intent(context, ActivityShare.class);
        // The MIME type is checked before the action, so a SEND_MULTIPLE with text/plain is still
        // handled as a single text.
        if (intent.getType().startsWith("text/plain")) {
            shareIntent.putExtra("ShareData", intent.getStringExtra("android.intent.extra.TEXT"));
            shareType = 1;
        } else if ("android.intent.action.SEND_MULTIPLE".equals(intent.getAction())) {
            ArrayList streams = intent.getParcelableArrayListExtra("android.intent.extra.STREAM");
            ArrayList<String> copiedFiles = new ArrayList<>(streams.size());
            Iterator it = streams.iterator();
            while (it.hasNext()) {
                copiedFiles.add(ImagePicker.copyToFile((Uri) it.next(), file));
            }
            shareIntent.putStringArrayListExtra("ShareData", copiedFiles);
            shareType = 3;
        } else if ("android.intent.action.SEND".equals(intent.getAction())) {
            shareIntent.putExtra("ShareData", ImagePicker.copyToFile((Uri) intent.getParcelableExtra("android.intent.extra.STREAM"), file));
            shareType = 2;
        } else {
            shareType = 0;
        }
        shareIntent.putExtra("ShareType", shareType);
        // ShareType is set before this check, but a type-0 share intent is never added to the
        // list.
        if (shareType == 0) {
            throw deepLinkError(2);
        }
        addIntent(shareIntent);
    }
}
