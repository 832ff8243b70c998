/*
 * Plain holder for one chat-room member's data: channel, ids, display name, avatar, remark, a raw
 * member list, gifts and a chat-room user object. Every field starts null and changes only through
 * its setter. Setters store the references as given, so the list getters hand back the caller's
 * own lists.
 */
package app.content;

import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;

import java.util.List;

public class ChatRoomMember {
    private String channel;
    private String userId;
    private String displayName;
    private String avatar;
    /**
     * Raw List with no element type, so callers must cast what they read from it.
     */
    private List members;
    /**
     * Both setChatUser and setSelfInfo write this field, so whichever runs last decides what
     * getChatUser returns.
     */
    private IChatRoomUser chatUser;
    private String remark;

    public List getMembers() {
        return members;
    }

    public String getChannel() {
        return channel;
    }

    public IChatRoomUser getChatUser() {
        return chatUser;
    }

    public String getRemark() {
        return remark;
    }

    public String getUserId() {
        return userId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setMembers(List members) {
        this.members = members;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setChatUser(IChatRoomUser chatUser) {
        this.chatUser = chatUser;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Typed gift list, kept separate from the raw members list.
     */
    private List<ILiveGift> giftList;
    private String selfUid;
    /**
     * Stored and returned as given, with no link to selfUid.
     */
    private String targetUidx;

    /** The signed-in user as a chat-room user; the same object getChatUser returns. */
    public void setSelfInfo(IChatRoomUser self) {
        this.chatUser = self;
    }

    public List<ILiveGift> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<ILiveGift> giftList) {
        this.giftList = giftList;
    }

    public String getSelfUid() {
        return selfUid;
    }

    public void setSelfUid(String selfUid) {
        this.selfUid = selfUid;
    }

    public String getTargetUidx() {
        return targetUidx;
    }

    public void setTargetUidx(String targetUidx) {
        this.targetUidx = targetUidx;
    }
}
