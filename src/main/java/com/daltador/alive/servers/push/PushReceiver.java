/*
 * Dispatches raw push payloads. receive parses the JSON text, reads the ptype code and routes it
 * to a handler. Most handlers build NotificationParams for a profile and pass them to
 * AppContainer's media component; chat pieces are instead submitted to the user's store as a sync
 * item. Most handlers act only when the push names the last user id stored in AppConfig, so pushes
 * for other accounts are dropped. Live notices run later on the main looper, and each level logs
 * exceptions rather than rethrowing them.
 */
package com.daltador.alive.servers.push;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.serialization.models.EntriesText;
import com.daltador.alive.entities.profile.ProfileAccess;
import com.daltador.alive.entities.profile.FullProfileDetails;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.LocalDataHelper;
import com.daltador.alive.help_classes.LogHelper;

import app.model.ChatItem;

import app.chat4.ChatSyncItem;

import app.userinfo.UserInfo;
import app.userinfo.UserInfoJson;

import app.model2.IUserSummary;

import app.feed2.MomentEntry2;

import org.greenrobot.eventbus.EventBus;

import events.ExtraDataHolder;

import app.notification.NotificationParams;
import app.notification.NotificationType;

import app.entries.ChatEntry;

import app.chat3.ChatFilter;

import app.core.AppContainer;

import app.core2.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PushReceiver {
    /**
     * JSON keys of the push payload. For ptype 3 the MESSAGE value, and for ptype 1 the PIECE
     * value, is itself JSON text that gets parsed a second time.
     */
    private static final String MESSAGE = "m";
    private static final String PIECE = "p";
    private static final String PUSH_TYPE = "ptype";
    private static final String REQWORK = "reqwork";
    private static final String DLINK = "dlink";
    private static final String USER_ID = "user_id";

    private ProfileAccess getAccountContext(String userId) {
        return CurrentSession.getOrCreateUser(userId);
    }

    /**
     * Because && binds tighter than ||, this is true when no profile is loaded, or else only when
     * both the chat and the moments push settings are above zero.
     */
    private boolean getNotifyMomentsState() {
        FullProfileDetails currentUser = CurrentSession.getCurrentSessionHolder().getProfile();
        return currentUser == null || currentUser.getNotifyChatPush() > 0 && currentUser.getNotifyMomentsPush() > 0;
    }

    /**
     * Null or empty ids never match, so a push without a user id is ignored by every handler that
     * checks it.
     */
    private static boolean isLastUser(String userId) {
        return !StringHelper.isNullOrEmpty(userId) && userId.equals(AppConfig.getInstance().getLastUserId());
    }

    private static void notify(NotificationParams params) {
        AppContainer.getInstance().getMedia().show(params);
    }

    /**
     * When the payload carries no user id, the last user id is used instead, so the reward is
     * still shown for some account. The parsed UserInfo serves as the callback, and its dlink
     * serves as the tag.
     */
    private void notifyRewards(JSONObject o) {
        try {
            UserInfo ui = new UserInfoJson(o);
            String userId = ui.getUserId();
            if (StringHelper.isNullOrEmpty(userId)) {
                userId = AppConfig.getInstance().getLastUserId();
            }
            ProfileAccess user = getAccountContext(userId);
            NotificationParams params = new NotificationParams(user, NotificationType.REWARDS, ENotificationReason.MESSAGE_NEW)
                    .setCallback(ui)
                    .setTag(ui.getDlink());
            notify(params);
        } catch (Exception ex) {
            LogHelper.error(ex);
        }
    }

    private void receiveLiveNotice(String message) {
        try {
            // The work is posted to the main looper, so the stored item update, the EventBus post
            // and the notification all run on the UI thread, after receive has already returned.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(() -> {
                try {
                    String text = "";
                    ChatItem item = LocalDataHelper.updateMessageText(message, text);
                    EventBus.getDefault().post(new ExtraDataHolder(item));

                    // Unlike the other routed handlers, this path skips the last-user check and
                    // notifies whichever session is current.
                    UserSessionContext user = CurrentSession.getCurrentSessionHolder().getSession();
                    notify(new NotificationParams(user, NotificationType.LIVES, ENotificationReason.MESSAGE_NEW).setOptions(item));
                } catch (Exception e) {
                    LogHelper.error(e);
                }
            });
        } catch (Exception ex) {
            LogHelper.error(ex);
        }
    }

    private void receiveLocalizedText(String userId, JSONObject jTexts) {
        if (!isLastUser(userId)) {
            return;
        }
        try {
            ProfileAccess user = getAccountContext(userId);
            String lang = LanguageUtils.getUserLanguage(user);
            EntriesText texts = new EntriesText(jTexts);
            // Falls back to the default text when the user has no language or getText gives null
            // or empty for it. For example, a user language with no matching entry shows the
            // default.
            String text = lang != null ? texts.getText(lang) : null;
            text = TextUtils.isEmpty(text) ? texts.getDefaultText() : text;
            TextNotification event = new TextNotification(text);
            notify(NotificationParams.create(user, NotificationType.SYSTEM).setTextNotification(event));
        } catch (Exception ex) {
            LogHelper.error(ex);
        }
    }

    private void receiveMoment(JSONObject jo) {
        try {
            IUserSummary s = new MomentEntry2(jo);
            // The user id used for the last-user check comes from getText of the parsed moment,
            // and the same object is then passed as the notification target.
            String userId = s.getText();
            if (!isLastUser(userId)) {
                return;
            }
            ProfileAccess user = getAccountContext(userId);
            notify(new NotificationParams(user, NotificationType.MOMENTS, ENotificationReason.MESSAGE_NEW).setTarget(s));
        } catch (Exception ex) {
            LogHelper.error(ex);
        }
    }

    private void receivePiece(JSONObject jo, String ip) {
        // Parse failures here are not caught locally; they propagate to the catch in receive.
        ChatEntry chatEntry = ChatEntry.fromJson(jo, ip);
        String userId = chatEntry.getRecipient();
        if (!isLastUser(userId)) {
            return;
        }
        ProfileAccess user = getAccountContext(userId);
        // A sync happens only when the server id is positive and the profile exists and reports
        // itself active. The single entry is wrapped in a one-item ChatFilter marked as having
        // more, then submitted to that user's store.
        if (chatEntry.getServerId() > 0 && user != null && user.isActive()) {
            try {
                List<ChatEntry> items = new ArrayList<>(1);
                items.add(chatEntry);
                ChatFilter filter = new ChatFilter().setItems(items).setHasMore(true);
                user.getSettings().getStore().submit(new ChatSyncItem(filter));
            } catch (Exception ex) {
                LogHelper.error(ex);
            }
        }
    }

    private void receiveText(String userId, JSONObject jo) {
        if (!isLastUser(userId)) {
            return;
        }
        String text = jo.optString(MESSAGE);
        ProfileAccess user = getAccountContext(userId);
        // The work counter is updated only when there is text to show. A missing reqwork key sets
        // the counter to 0 rather than leaving it unchanged.
        if (!TextUtils.isEmpty(text)) {
            try {
                int reqWorks = jo.optInt(REQWORK, 0);
                user.getWorkCounter().set(reqWorks);

                TextNotification event = new TextNotification(text)
                        .setDlink(jo.optString(DLINK));
                notify(NotificationParams.create(user, NotificationType.SYSTEM).setTextNotification(event));
            } catch (Exception ex) {
                LogHelper.error(ex);
            }
        }
    }

    /**
     * payload is used only by the chat piece cases, where it becomes the second argument of
     * ChatEntry.fromJson.
     */
    public void receive(String data, String payload) {
        try {
            if (StringHelper.isNullOrEmpty(data)) {
                return;
            }
            LogUtils.verbose("IMHelp", data);
            JSONObject jo = new JSONObject(data);
            // A missing ptype defaults to 0, which treats the top-level object itself as the chat
            // piece. Case 1 reads the piece from nested JSON text under p instead. Codes not
            // listed here do nothing.
            switch (jo.optInt(PUSH_TYPE, 0)) {
                case 0:
                    receivePiece(jo, payload);
                    break;
                case 3:
                    receiveLocalizedText(jo.optString(USER_ID), new JSONObject(jo.optString(MESSAGE)));
                    break;
                case 4:
                    receiveText(jo.optString(USER_ID), jo);
                    break;
                case 1:
                    receivePiece(new JSONObject(jo.optString(PIECE)), payload);
                    break;
                case 10:
                    receiveMoment(jo);
                    break;
                case 101:
                    receiveLiveNotice(jo.optString(MESSAGE));
                    break;
            }
        } catch (Exception ex) {
            LogHelper.error(ex);
        }
    }
}
