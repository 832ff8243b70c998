/*
 * Keeps one chat's list-level record: identity strings, a flag bitmask, counters, the last item's
 * text and time, a map of members keyed by user global id, and the chat state parsed from JSON.
 * Counters only move forward through the synchronized update* methods, so applying older data
 * never lowers them. applyUpdate merges a ChatUpdate into the entry field by field, and
 * toChatUpdate writes the same fields back out under the same keys. Per-user state, permission and
 * content flags are read from the user states of the parsed ChatState. A failed lookup is logged
 * and reads as 0.
 */
package chat.message;

import android.text.TextUtils;

import com.daltador.alive.common.data_access_layer.providers.IContainer;
import com.daltador.alive.common.help_classes.StringHelper;

import app.network.AppLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ChatEntry implements ChatView, IContainer {
    private String chatIdString = "";
    private int entryId;
    private String name = "";
    private String version = "";
    private String date = "";
    private String chatGuid = "";
    private String language = "";
    private int type;
    private int parentId;
    /**
     * Starts at 1, and setStep accepts only values above 0, so step stays positive.
     */
    private int step = 1;
    private int maxNumber;
    private int lastViewNumber;
    private String lastItemText = "";
    private int lastId;
    private int readNumber;
    /**
     * Raised only by updateFromItem and updateLastItemId, both under the lock.
     */
    private volatile int lastItemId;
    private String lastItemTime = "";
    private int maxPosition;
    private int deleteTo;
    /**
     * Bitmask read through hasFlags; bits 0x4, 8 and 16 back isArchived, isBlocked and isMuted.
     */
    private int flags;
    private String parameters = "";
    private String revision = "";
    /**
     * Null until setStateData runs; getStateJson then reads as an empty string.
     */
    private ChatState stateData;
    /**
     * Maps a user global id string to its ChatMember; every access to it is synchronized on this
     * entry.
     */
    private final Map itemMap;

    /**
     * Reset to false at the start of applyUpdate and set to true when any compared field differed.
     */
    private boolean changed = false;

    public ChatEntry() {
        itemMap = new HashMap();
    }

    /**
     * If the state is null or the user has no entry, the lookup throws; the exception is logged
     * and 0 is returned.
     */
    private static int contentFlagsOf(String userGlobalId, ChatEntry chatEntry) {
        int contentFlags = 0;
        try {
            UserChatState userChatState = (UserChatState)chatEntry
                    .getStateData()
                    .getUserStates().get(userGlobalId);
            contentFlags = userChatState.getContentFlags();
        }
        catch (Exception ex) {
            AppLog.logException(ex);
        }
        return contentFlags;
    }

    /**
     * Returns the user's state value, which is 2 when its "st" key is absent. It also returns 2
     * when the map has no entry for the key, and 0 when the state is null or the lookup throws,
     * after logging.
     */
    public static int readState(String key, ChatState state) {
        int readState = 0;
        try {
            UserChatState userChatState = (UserChatState)state.getUserStates().get(key);
            if (userChatState != null)
                readState = userChatState.getState();
            else
                readState = 2;
        }
        catch (Exception ex) {
            AppLog.logException(ex);
        }
        return readState;
    }

    /**
     * True only when every bit of the mask is set: with flags 0x14 and mask 0x4 the result is 0x4,
     * so true; with mask 0x1C it is 0x14, so false.
     */
    private boolean hasFlags(int mask) {
        return ((getFlags() & mask) == mask);
    }

    /**
     * Returns 0 when the user has no entry, when the state is null or when the lookup throws.
     */
    private static int readPermission(String userGlobalId, ChatState chatState) {
        int permission = 0;
        try {
            UserChatState userChatState = (UserChatState)chatState.getUserStates().get(userGlobalId);
            if (userChatState != null)
                permission = userChatState.getPermission();
        }
        catch (Exception ex) {
            AppLog.logException(ex);
        }
        return permission;
    }

    public int getMemberFlags(String userGlobalId) {
        return contentFlagsOf(userGlobalId, this);
    }

    @Override
    public String getParameters() {
        return parameters;
    }

    /**
     * Keeps the maximum: a value smaller than or equal to the current one is ignored. The other
     * update* methods follow the same rule.
     */
    public synchronized void updateLastId(int value) {
        if (lastId < value)
            lastId = value;
    }

    public synchronized void updateMaxNumber(int value) {
        if (maxNumber < value)
            maxNumber = value;
    }

    public ChatState getStateData() {
        return stateData;
    }

    // first member whose global id is set and differs from the given one
    public synchronized ChatMember findOtherItem(String userGlobalId) {
        // HashMap key order is unspecified, so with several other members the one returned is
        // arbitrary. A null key is skipped, and null is returned when there is no other key.
        Iterator iterator = itemMap.keySet().iterator();
        String other = null;
        while (iterator.hasNext()) {
            String key = (String)iterator.next();
            if (key != null && (!key.equals(userGlobalId))) {
                other = key;
                break;
            }
        }

        return ((other != null) ? (ChatMember)itemMap.get(other) : null);
    }

    @Override
    public synchronized int getMaxPosition() {
        return maxPosition;
    }

    @Override
    public String getRevision() {
        return revision;
    }

    public int getNextStep() {
        // The next step is past both the step and the delete point: step 5 with deleteTo 9 gives
        // 10, while step 12 with deleteTo 9 gives 12.
        return Math.max(getStep(), 1 + getDeleteTo());
    }

    public void setLastItemText(String text) {
        // Null or empty text is ignored, so the last known text is kept and the field never
        // becomes null for the equals check in applyUpdate.
        if (!StringHelper.isNullOrEmpty(text))
            lastItemText = text;
    }

    @Override
    public String getLastItemText() {
        return lastItemText;
    }

    public synchronized ChatMember getItem(String key) {
        return (ChatMember)itemMap.get(key);
    }

    @Override
    public int getStateOf(String userGlobalId) {
        int stateOf = 0;
        try {
            stateOf = readState(userGlobalId, getStateData());
        }
        catch (Exception ex) {
            AppLog.logException(ex);
        }
        return stateOf;
    }

    // user global ids
    public synchronized ArrayList getItemIds() {
        // A new list copied under the lock, so later puts do not change it.
        return new ArrayList(itemMap.keySet());
    }

    @Override
    public String getStateJson() {
        // applyUpdate compares incoming data against this string.
        return ((stateData == null) ? "" : stateData.toString());
    }

    public synchronized void updateMaxPosition(int value) {
        if (maxPosition < value)
            maxPosition = value;
    }

    public synchronized void updateReadNumber(int value) {
        if (value > readNumber)
            readNumber = value;
    }

    public synchronized int getItemCount() {
        return itemMap.size();
    }

    @Override
    public String getChatGuid() {
        return chatGuid;
    }

    public synchronized void updateFromItem(ItemInfo itemInfo) {
        // The time is taken together with the id only when the item id is newer, so it stays
        // paired with the highest id seen. lastViewNumber is raised on its own. Example: with
        // current id 10 and lastViewNumber 45, an item with id 12 and number 40 sets the id to 12
        // with that item's time, and lastViewNumber stays 45.
        if (lastItemId < itemInfo.getItemId()) {
            lastItemId = itemInfo.getItemId();
            lastItemTime = itemInfo.getRawItemTime();
        }
        if (lastViewNumber < itemInfo.getItemNumber())
            lastViewNumber = itemInfo.getItemNumber();
    }

    public boolean isArchived() {
        return hasFlags(0x4);
    }

    public synchronized void updateLastViewNumber(int value) {
        if (value > lastViewNumber)
            lastViewNumber = value;
    }

    @Override
    public void setFlags(int value) {
        flags = value;
    }

    public synchronized void setLastItemTime(String time) {
        if (!StringHelper.isNullOrEmpty(time))
            lastItemTime = time;
    }

    public boolean isMuted() {
        return hasFlags(16);
    }

    public synchronized void updateLastItemId(int id) {
        if (id > lastItemId)
            lastItemId = id;
    }

    @Override
    public void addSubItem(Object o) {
        // A non-ChatMember argument throws ClassCastException.
        putItem((ChatMember)o);
    }

    public void addFlags(int flag) {
        // Sets bits without clearing others: flags 0x10 with addFlags(0x4) gives 0x14.
        flags |= flag;
    }

    public synchronized void putItem(ChatMember item) {
        // Keyed by UserGlobalId; a member with the same id replaces the earlier one.
        itemMap.put(item.UserGlobalId, item);
    }

    public void setRevision(String rev_guid) {
        if (rev_guid != null)
            revision = rev_guid;
    }

    public void applyUpdate(ChatUpdate update) {
        // Each differing field sets changed and calls its setter. The update* setters only raise,
        // and setStep ignores values below 1. So a lower number, or a missing key read as -1
        // (stmn, limn, lid, lvmn), leaves that field as it was.
        changed = false;

        if (getLastItemId() != update.getLastViewId()) {
            changed = true;
            updateLastItemId(update.getLastViewId());
        }

        if (getReadNumber() != update.getReadId()) {
            changed = true;
            updateReadNumber(update.getReadId());
        }

        if (getMaxPosition() != update.getLastPosition()) {
            changed = true;
            updateMaxPosition(update.getLastPosition());
        }

        if (!getChatGuid().equals(update.getChatGuid())) {
            changed = true;
            setChatGuid(update.getChatGuid());
        }

        if (getStep() != update.getStartMessageNumber()) {
            changed = true;
            setStep(update.getStartMessageNumber());
        }

        if (getMaxNumber() != update.getLimitNumber()) {
            changed = true;
            updateMaxNumber(update.getLimitNumber());
        }

        if (getLastId() != update.getLastId()) {
            changed = true;
            updateLastId(update.getLastId());
        }

        if (!getLastItemText().equals(update.getLastItemText())) {
            changed = true;
            setLastItemText(update.getLastItemText());
        }

        if (!getLastItemTime().equals(update.getLastItemTime())) {
            changed = true;
            setLastItemTime(update.getLastItemTime());
        }

        if (getLastViewNumber() != update.getLastViewNumber()) {
            changed = true;
            updateLastViewNumber(update.getLastViewNumber());
        }

        if (getDeleteTo() != update.getDeleteTo()) {
            changed = true;
            updateDeleteTo(update.getDeleteTo());
        }

        String data = update.getData();
        // State data is replaced only when it is non-empty and differs from the current JSON, and
        // is then parsed into a new ChatState.
        if (!StringHelper.isNullOrEmpty(data) && !getStateJson().equals(data)) {
            changed = true;
            setStateData(data);
        }

        String parameters = update.getParameters();
        // Empty parameters are skipped, so parameters already set are not cleared.
        if (!TextUtils.isEmpty(parameters) && !getParameters().equals(parameters)) {
            changed = true;
            setParameters(parameters);
        }
    }

    @Override
    public int getLastId() {
        return lastId;
    }

    public boolean isBlocked() {
        return hasFlags(8);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getChatId() {
        return chatIdString;
    }

    @Override
    public String getDate() {
        return date;
    }

    @Override
    public int getId() {
        return entryId;
    }

    @Override
    public String getLanguage() {
        return language;
    }

    @Override
    public int getParentId() {
        return parentId;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String getVersion() {
        return version;
    }

    public void setChatGuid(String guid) {
        chatGuid = guid;
    }

    public void setParameters(String parameters) {
        if (parameters != null)
            this.parameters = parameters;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public boolean isGame() {
        // Type 4, the same type that getDisplayType maps to 7.
        return type == 4;
    }

    @Override
    public int getFlags() {
        return flags;
    }

    public void setChatIdString(String value) {
        chatIdString = value;
    }

    public void removeFlags(int flag) {
        // Clears only the given bits: flags 0x14 with removeFlags(0x4) gives 0x10.
        flags = (flags & (~flag));
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStateData(String stateJson) {
        // Parses the JSON into a new ChatState that replaces the previous one.
        stateData = new ChatState(stateJson);
    }

    @Override
    public int getDeleteTo() {
        return deleteTo;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public int getMaxNumber() {
        return maxNumber;
    }

    public ChatUpdate toChatUpdate() {
        // Writes the fields applyUpdate reads, under the same keys, plus the chat id; data is an
        // empty string when no state is set.
        ChatUpdate update = new ChatUpdate();
        update.setChatId(getChatId());
        update.setLastViewId(getLastItemId());
        update.setReadId(getReadNumber());
        update.setLastPosition(getMaxPosition());

        update.setChatGuid(getChatGuid());
        update.setStartMessageNumber(getStep());
        update.setLimitNumber(getMaxNumber());
        update.setLastId(getLastId());
        update.setLastItemText(getLastItemText());
        update.setLastItemTime(getLastItemTime());
        update.setLastViewNumber(getLastViewNumber());
        update.setDeleteTo(getDeleteTo());
        update.setData(getStateJson());

        update.setParameters(getParameters());
        return update;
    }

    @Override
    public int getLastViewNumber() {
        return lastViewNumber;
    }

    public synchronized void updateDeleteTo(int value) {
        if (value > deleteTo)
            deleteTo = value;
    }

    public int getPermissionOf(String userGlobalId) {
        // Returns 0 when the user has no entry or when reading the state fails.
        int permissionOf = 0;
        try {
            permissionOf = readPermission(userGlobalId, getStateData());
        }
        catch (Exception ex) {
            AppLog.logException(ex);
        }
        return permissionOf;
    }

    public synchronized void setStep(int step) {
        if (step > 0)
            this.step = step;
    }

    @Override
    public void setId(int id) {
        entryId = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    @Override
    public int getStep() {
        return step;
    }

    @Override
    public synchronized int getLastItemId() {
        return lastItemId;
    }

    @Override
    public String getLastItemTime() {
        return lastItemTime;
    }

    @Override
    public synchronized int getReadNumber() {
        return readNumber;
    }

    public int getDisplayType() {
        // Type 2 shows as 6, type 4 as 7, and any other type as 1.
        int result = 1;
        if (getType() == 2)
            result = 6;
        else if (getType() == 4)
            result = 7;

        return result;
    }
}
