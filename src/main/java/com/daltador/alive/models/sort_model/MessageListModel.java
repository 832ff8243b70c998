/*
 * Turns IM conversations and notice entries into rows for a sorted, multi-type chat list. The
 * static formatItem factories build each row and mark its kind with one of the boolean flags. The
 * largest factory puts the chats and the non-empty notice entries into one display order. The
 * ListItem callbacks then diff an old row against a new one: kind flags or the conversation ID
 * decide identity, the last message timestamp decides order, and the update flags decide which
 * payload token is returned.
 */
package com.daltador.alive.models.sort_model;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.chat.entities.CustomerNoticeInfo;
import com.daltador.chat.entities.MomentNoticeInfo;
import com.tencent.imsdk.v2.V2TIMConversation;

import java.util.ArrayList;
import java.util.List;

import app.content.ConversationInfo;

import app.core2.AppConfig;

import sortlist.ListItem;

public class MessageListModel implements ListItem<MessageListModel>, MultiItemEntity {

    /**
     * Payload tokens returned by getChangePayload. They carry no data and are told apart by
     * reference, so a consumer must test them with ==. UPDATE_MESSAGE is the fallback when no
     * update flag has switched on.
     */
    public static final Object UPDATE_MESSAGE = new Object();
    public static final Object UPDATE_USER = new Object();
    public static final Object UPDATE_TEAM = new Object();
    public static final Object UPDATE_TEAM_INFO = new Object();


    /**
     * Notice data for official, system and other notice rows. Chat rows built from a bare
     * conversation leave it null.
     */
    private ConversationInfo messageData;
    /**
     * The IM conversation behind the row. Its conversation ID is the identity key in
     * areItemsTheSame, and its last message timestamp is the sort key in compare.
     */
    private V2TIMConversation contact;
    /**
     * Compared with the newer model in getChangePayload. Only a change from false to true yields
     * UPDATE_USER.
     */
    private boolean needUpdateUser;

    /**
     * Kind flags. For isHistory, isAddFriends, isCustomer, isNew and isSystemMsg, any two rows
     * that both have the flag count as the same item, so at most one such row of each kind is
     * expected per list. The other flags play no part in identity.
     */
    private boolean isHistory;
    private boolean isAddFriends;
    private boolean isNew;
    private List<V2TIMConversation> newContact;
    private MomentNoticeInfo momentData;
    private CustomerNoticeInfo customerData;
    private boolean isCustomer;
    private boolean isOfficial;
    private boolean isSystemMsg;
    /**
     * Stays 0 unless setMsgItemType is called. None of the factories here set it, so their rows
     * all report type 0 to the adapter.
     */
    private int msgItemType;
    private boolean isClubMsg;
    private boolean isWorthMsg;
    private boolean isActivityMsg;
    private boolean isInteractMsg;
    private boolean isFollowMsg;

    @Override
    public int getItemType() {
        return msgItemType;
    }

    /**
     * Builds one chat row per conversation, skipping only the conversation with the logged-in
     * user. For example, with user IDs "a", "" (a group) and the login user's own ID, two rows
     * come out.
     */
    public static List<MessageListModel> formatItem(List<V2TIMConversation> history) {
        List<MessageListModel> res = new ArrayList<>();
        for (V2TIMConversation item : history) {
            // TextUtils.isEmpty is true for null as well, so conversations without a user ID pass
            // here and equals is never called on a null ID.
            if (TextUtils.isEmpty(item.getUserID()) || !(item.getUserID().equals(IMHelp.getInstance().getLoginUser())))
                res.add(formatItem(item));
        }
        return res;
    }

    /**
     * Uses the same self filter as above and then keeps only one-to-one (C2C) conversations. A
     * group conversation passes the empty-ID test but is still dropped by the type check.
     */
    public static List<MessageListModel> formatItem(List<V2TIMConversation> friends, boolean test) {
        List<MessageListModel> res = new ArrayList<>();
        for (V2TIMConversation item : friends) {
            if (TextUtils.isEmpty(item.getUserID()) || !(item.getUserID().equals(IMHelp.getInstance().getLoginUser()))) {
                if (item.getType() == V2TIMConversation.V2TIM_C2C)
                    res.add(formatItem(item));
            }
        }

        return res;
    }

    /**
     * A row with only the conversation set and every flag false, so diffing matches it purely by
     * conversation ID.
     */
    public static MessageListModel formatItem(V2TIMConversation input) {
        MessageListModel res = new MessageListModel();
        res.setContact(input);
        return res;
    }

    /**
     * Because isCustomer is set, areItemsTheSame matches any two customer rows whatever their
     * data, and the list updates that row in place.
     */
    public static MessageListModel formatItem(CustomerNoticeInfo input) {
        MessageListModel res = new MessageListModel();
        res.setCustomerData(input);
        res.setCustomer(true);
        return res;
    }

    public static MessageListModel formatItem(MomentNoticeInfo input) {
        return null;
    }

    /**
     * A null input still yields a row, but it has no data or conversation, so it can never match
     * another row by ID. Type 2 marks the row official. Type 1 and every other type leave all
     * flags false.
     */
    public static MessageListModel formatItem(ConversationInfo input) {
        if (input == null) {
            return new MessageListModel();
        }
        MessageListModel res = new MessageListModel();
        res.setMessageData(input);
        if (input.getType() != 1) {
            if (input.getType() == 2) {
                // Official news
                res.setOfficial(true);
            } else if (input.getType() < 101 || input.getType() > 105) {
                input.getType();
            }
        }
        return res;
    }

    public static MessageListModel formatItemNewContact(V2TIMConversation input) {
        MessageListModel res = new MessageListModel();
        res.setContact(input);
        return res;
    }

    public static void sortRecentContacts(List<V2TIMConversation> friends) {
    }


    // Chats first; the official and system entries go on top, the other notice entries and the add-friends entry at the end
    public static List<MessageListModel> formatItem(List<V2TIMConversation> input,
                                                    ConversationInfo official,
                                                    ConversationInfo system,
                                                    ConversationInfo club,
                                                    ConversationInfo worth,
                                                    ConversationInfo activity,
                                                    ConversationInfo interact,
                                                    ConversationInfo follow,
                                                    boolean addneedupdate) {

        // The method builds the rows in a fixed order. Chats come first, each system or official
        // entry goes to index 0, and the remaining notices are appended. With chats A and B, every
        // notice present, and addneedupdate true, the result is [system, official, A, B, club,
        // worth, activity, interact, follow, add-friends].
        List<MessageListModel> res = new ArrayList<>();
        List<V2TIMConversation> friends = new ArrayList();
        int friendCount = 0;
        // friendCount counts the kept conversations, groups included. It later decides whether the
        // add-friends row appears.
        for (V2TIMConversation item : input) {
            if (TextUtils.isEmpty(item.getUserID()) || !(item.getUserID().equals(IMHelp.getInstance().getLoginUser()))) {
                res.add(formatItem(item));
                friendCount++;
            }

        }
        sortRecentContacts(friends);
        if (!friends.isEmpty()) {
            MessageListModel newContactsRow = new MessageListModel();
            newContactsRow.setNew(true);
            newContactsRow.setNewContact(friends);
            res.add(newContactsRow);
        }
        AppConfig.getInstance().getUserId();

        // Null or empty notice entries add no row. Each notice row also takes the entry's
        // conversation, so every kind except system is matched across updates by conversation ID.
        if (official != null && !official.isEmpty()) {
            MessageListModel row = new MessageListModel();
            row.setOfficial(true);
            row.setMessageData(official);
            row.setContact(official.getConversation());
            // Inserting at index 0 pushes the chats down. The system row is inserted at 0
            // afterwards, so it ends above the official row.
            res.add(0, row);
        }
        if (system != null && !system.isEmpty()) {
            MessageListModel row = new MessageListModel();
            row.setSystemMsg(true);
            row.setMessageData(system);
            row.setContact(system.getConversation());
            res.add(0, row);
        }
        // The club, worth, activity, interact and follow rows are appended after the chats in this
        // fixed order.
        if (club != null && !club.isEmpty()) {
            MessageListModel row = new MessageListModel();
            row.setClubMsg(true);
            row.setMessageData(club);
            row.setContact(club.getConversation());
            res.add(row);
        }
        if (worth != null && !worth.isEmpty()) {
            MessageListModel row = new MessageListModel();
            row.setWorthMsg(true);
            row.setMessageData(worth);
            row.setContact(worth.getConversation());
            res.add(row);
        }
        if (activity != null && !activity.isEmpty()) {
            MessageListModel row = new MessageListModel();
            row.setActivityMsg(true);
            row.setMessageData(activity);
            row.setContact(activity.getConversation());
            res.add(row);
        }
        if (interact != null && !interact.isEmpty()) {
            MessageListModel row = new MessageListModel();
            row.setInteractMsg(true);
            row.setMessageData(interact);
            row.setContact(interact.getConversation());
            res.add(row);
        }
        if (follow != null && !follow.isEmpty()) {
            MessageListModel row = new MessageListModel();
            row.setFollowMsg(true);
            row.setMessageData(follow);
            row.setContact(follow.getConversation());
            res.add(row);
        }

        // The add-friends row is shown only when the caller asks and there are fewer than three
        // chat rows. A friendCount of 2 appends it as the last row; 3 adds nothing.
        if (addneedupdate && friendCount < 3) {
            MessageListModel addFriendsRow = new MessageListModel();
            addFriendsRow.setAddFriends(true);
            res.add(addFriendsRow);
        }
        return res;
    }


    /**
     * The shared kind flags are checked first, in this order. If only one side has a flag, the
     * check falls through to the conversation ID. A row without a conversation matches another
     * only through a shared flag.
     */
    @Override
    public boolean areItemsTheSame(MessageListModel model) {
        if (this.isSystemMsg && model.isSystemMsg())
            return true;
        if (this.isHistory && model.isHistory())
            return true;
        if (this.isAddFriends && model.isAddFriends())
            return true;
        if (this.isCustomer && model.isCustomer())
            return true;
        if (this.isNew && model.isNew())
            return true;
        if (this.contact == null || model.getContact() == null)
            return false;
        return this.contact.getConversationID().equals(model.getContact().getConversationID());
    }

    /**
     * Never reports equal contents, so any pair judged to be the same item is treated as changed
     * and gets a payload.
     */
    @Override
    public boolean areContentsTheSame(MessageListModel model) {
        return false;
    }

    /**
     * Sorts newest first by negating Long.compare. For timestamps 200 and 100, Long.compare gives
     * 1, which becomes -1, so the newer row goes first. If either side lacks a conversation or a
     * last message, the result is 0.
     */
    @Override
    public int compare(MessageListModel model) {
        if (contact == null || contact.getLastMessage() == null || model == null || model.getContact() == null || model.getContact().getLastMessage() == null)
            return 0;
        return -Long.compare(contact.getLastMessage().getTimestamp(), model.getContact().getLastMessage().getTimestamp());
    }

    /**
     * Returns the first update flag that has switched on in the newer model, checking user, then
     * team, then team info. A flag switching off is ignored. For example, false here and true in
     * the model gives UPDATE_USER; true in both falls through to UPDATE_MESSAGE.
     */
    @Override
    public Object getChangePayload(MessageListModel model) {
        if (needUpdateUser != model.isNeedUpdateUser() && model.isNeedUpdateUser())
            return UPDATE_USER;
        if (needUpdateTeam != model.isNeedUpdateTeam() && model.isNeedUpdateTeam())
            return UPDATE_TEAM;
        if (needUpdateTeamInfo != model.isNeedUpdateTeamInfo() && model.isNeedUpdateTeamInfo())
            return UPDATE_TEAM_INFO;
        return UPDATE_MESSAGE;
    }

    public ConversationInfo getMessageData() {
        return messageData;
    }

    public void setMessageData(ConversationInfo messageData) {
        this.messageData = messageData;
    }

    public V2TIMConversation getContact() {
        return contact;
    }

    public void setContact(V2TIMConversation contact) {
        this.contact = contact;
    }

    public boolean isNeedUpdateUser() {
        return needUpdateUser;
    }

    public void setNeedUpdateUser(boolean needUpdateUser) {
        this.needUpdateUser = needUpdateUser;
    }

    public boolean isNeedUpdateTeam() {
        return needUpdateTeam;
    }

    public void setNeedUpdateTeam(boolean needUpdateTeam) {
        this.needUpdateTeam = needUpdateTeam;
    }

    public boolean isNeedUpdateTeamInfo() {
        return needUpdateTeamInfo;
    }

    public void setNeedUpdateTeamInfo(boolean needUpdateTeamInfo) {
        this.needUpdateTeamInfo = needUpdateTeamInfo;
    }

    /**
     * Declared down here but used by getChangePayload and its getters above, just like
     * needUpdateUser.
     */
    private boolean needUpdateTeam;
    private boolean needUpdateTeamInfo;

    public boolean isCustomer() {
        return isCustomer;
    }

    public void setCustomer(boolean customer) {
        isCustomer = customer;
    }

    public boolean isOfficial() {
        return isOfficial;
    }

    public void setOfficial(boolean official) {
        isOfficial = official;
    }

    public boolean isHistory() {
        return isHistory;
    }

    public void setHistory(boolean history) {
        isHistory = history;
    }

    public CustomerNoticeInfo getCustomerData() {
        return customerData;
    }

    public void setCustomerData(CustomerNoticeInfo customerData) {
        this.customerData = customerData;
    }

    public MomentNoticeInfo getMomentData() {
        return momentData;
    }

    public void setMomentData(MomentNoticeInfo momentData) {
        this.momentData = momentData;
    }

    public boolean isAddFriends() {
        return isAddFriends;
    }

    public void setAddFriends(boolean addFriends) {
        isAddFriends = addFriends;
    }

    public List<V2TIMConversation> getNewContact() {
        return newContact;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public void setNewContact(List<V2TIMConversation> newContact) {
        this.newContact = newContact;
    }

    public boolean isSystemMsg() {
        return isSystemMsg;
    }

    public void setSystemMsg(boolean systemMsg) {
        isSystemMsg = systemMsg;
    }

    public void setMsgItemType(int msgItemType) {
        this.msgItemType = msgItemType;
    }

    public boolean isClubMsg() {
        return isClubMsg;
    }

    public void setClubMsg(boolean clubMsg) {
        isClubMsg = clubMsg;
    }

    public boolean isWorthMsg() {
        return isWorthMsg;
    }

    public void setWorthMsg(boolean worthMsg) {
        isWorthMsg = worthMsg;
    }

    public boolean isActivityMsg() {
        return isActivityMsg;
    }

    public void setActivityMsg(boolean activityMsg) {
        isActivityMsg = activityMsg;
    }

    public boolean isInteractMsg() {
        return isInteractMsg;
    }

    public void setInteractMsg(boolean interactMsg) {
        isInteractMsg = interactMsg;
    }

    public boolean isFollowMsg() {
        return isFollowMsg;
    }

    public void setFollowMsg(boolean followMsg) {
        isFollowMsg = followMsg;
    }
}
