/*
 * Plain mutable holder for one chat room's state: a position, a user count, the room's users with
 * their speakers, moderators, banned and blocked lists, the current user, room info, a key, an
 * invited list and a selection mode with its selected users. Getters and setters store and return
 * values with no checks or copies, so fields not yet set read as null or 0.
 */
package app.room2;

import com.daltador.alive.common.retrofit.entities.RoomInfo;
import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;

import java.util.List;

public class ChatRoomSnapshot {

    private int position;
    private int userCount;
    private List users;
    /**
     * The room's gift number list, read back by getNumFixData.
     */
    private List invited;
    private List speakers;
    private List moderators;
    private List bannedUsers;
    private List blockedUsers;
    private IChatRoomUser user;
    private RoomInfo roomInfo;
    private String key;
    /**
     * 1 when gifts go to the users in selectedUsers, 0 for no chosen user.
     */
    private int selectType;
    private List selectedUsers;

    public List getBannedUsers() {
        return bannedUsers;
    }

    public List getBlockedUsers() {
        return blockedUsers;
    }

    public String getKey() {
        return key;
    }

    public List getNumFixData() {
        return invited;
    }

    public List getModerators() {
        return moderators;
    }

    public int getPosition() {
        return position;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public List getSpeakers() {
        return speakers;
    }

    public IChatRoomUser getUser() {
        return user;
    }

    public int getUserCount() {
        return userCount;
    }

    public List getUsers() {
        return users;
    }

    /**
     * The list is stored by reference, so later edits by the caller show through the getter; the
     * same holds for every list setter here.
     */
    public void setBannedUsers(List value) {
        this.bannedUsers = value;
    }

    public void setBlockedUsers(List value) {
        this.blockedUsers = value;
    }

    public void setInvited(List value) {
        this.invited = value;
    }

    public void setKey(String value) {
        this.key = value;
    }

    public void setModerators(List value) {
        this.moderators = value;
    }

    public void setPosition(int value) {
        this.position = value;
    }

    public void setRoomInfo(RoomInfo value) {
        this.roomInfo = value;
    }

    public void setSpeakers(List value) {
        this.speakers = value;
    }

    public void setUser(IChatRoomUser value) {
        this.user = value;
    }

    public void setUsers(List value) {
        this.users = value;
    }

    public int getSelectType() {
        return selectType;
    }

    /**
     * No range check; any int is stored as given.
     */
    public void setSelectType(int value) {
        this.selectType = value;
    }

    public void setSelectedUsers(List value) {
        this.selectedUsers = value;
    }
}
