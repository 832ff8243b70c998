/*
 * Carries the inputs of one notification request: the profile, the notification type, the reason,
 * and optional extras set through chainable setters. create() fills the reason with MESSAGE_NEW.
 * Handlers read these values, and groupByChat splits the chat notification list into one list per
 * chat id. Nothing is validated: unset object fields stay null and count stays 0.
 */
package app.notification;

import com.daltador.alive.entities.profile.ProfileAccess;
import com.daltador.alive.servers.push.ENotificationReason;
import com.daltador.alive.servers.push.IChatNotification;
import com.daltador.alive.servers.push.ITextNotification;

import app.beauty2.ChatMessage;
import app.beauty2.NotificationConfig;
import app.model2.IUserSummary;
import app.userinfo.UserInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationParams {
    /**
     * Must be set before groupByChat runs, since that method iterates it directly; the list is
     * kept as given, so later changes to it show up there.
     */
    private List<IChatNotification> chatNotifications;
    private UserInfo callback;
    /**
     * Total message count that chat notifications use for the badge, the titles and the inbox
     * summary. A value of 0 makes them reset instead of building.
     */
    private int count;

    private String tag;
    private IUserSummary target;
    private ITextNotification textNotification;
    private ENotificationReason reason;
    private ChatMessage options;
    private NotificationType type;
    private ProfileAccess user;

    public NotificationParams(ProfileAccess user, NotificationType type, ENotificationReason reason) {
        this.user = user;
        this.type = type;
        this.reason = reason;
    }

    public static NotificationParams create(ProfileAccess user, NotificationType type) {
        return new NotificationParams(user, type, ENotificationReason.MESSAGE_NEW);
    }

    public ProfileAccess getUser() {
        return this.user;
    }

    public NotificationType getType() {
        return this.type;
    }

    /**
     * Groups by chat id and keeps arrival order inside each group, while group order follows the
     * HashMap. For example, A1, B1, A2 give [A1, A2] and [B1]. A null chat id forms its own group,
     * since HashMap accepts a null key.
     */
    Collection<List<IChatNotification>> groupByChat() {
        Map<String, List<IChatNotification>> groups = new HashMap<>();
        for (IChatNotification n : this.chatNotifications) {
            List<IChatNotification> list = groups.get(n.getChatId());
            if (list == null) {
                list = new ArrayList<>();
                groups.put(n.getChatId(), list);
            }
            list.add(n);
        }
        return groups.values();
    }


    public String getTag() {
        return this.tag;
    }

    public ChatMessage getOptions() {
        return this.options;
    }

    IUserSummary getTarget() {
        return this.target;
    }

    ITextNotification getTextNotification() {
        return this.textNotification;
    }

    public ENotificationReason getReason() {
        return this.reason;
    }

    public UserInfo getCallback() {
        return this.callback;
    }

    int getCount() {
        return this.count;
    }

    public NotificationConfig getConfig() {
        return null;
    }

    /**
     * Setters return this so calls chain, for example create(user,
     * type).setChatNotifications(list).setCount(3).
     */
    public NotificationParams setChatNotifications(List<IChatNotification> aChatNotifications) {
        this.chatNotifications = aChatNotifications;
        return this;
    }

    public NotificationParams setTag(String aTag) {
        this.tag = aTag;
        return this;
    }

    public NotificationParams setOptions(ChatMessage aOptions) {
        this.options = aOptions;
        return this;
    }

    public NotificationParams setTarget(IUserSummary aTarget) {
        this.target = aTarget;
        return this;
    }

    public NotificationParams setTextNotification(ITextNotification aTextNotification) {
        this.textNotification = aTextNotification;
        return this;
    }

    public NotificationParams setCallback(UserInfo aCallback) {
        this.callback = aCallback;
        return this;
    }

    /**
     * No range check: the value appears as-is in titles, and 0 makes chat notifications reset.
     */
    public NotificationParams setCount(int aCount) {
        this.count = aCount;
        return this;
    }
}
