/*
 * Holds a team's data for the chat room: name and ids, welcome text, roles, the signed-in user's
 * uid and membership row, the list of member rows, and a level, avatar, index and two untyped
 * lists. One chat-user field is shared: setChatUser, setSelfInfo and updateUser all write it, and
 * getChatUser and getUser both read it, so the last setter called wins. No setter checks its
 * input.
 */
package app.content;

import com.daltador.alive.common.retrofit.module.TeamInfoModule;
import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;

import java.util.List;

public class TeamMemberInfo {
    private int level;
    /**
     * memberList and members are separate lists with their own accessors, and setting one does not
     * change the other.
     */
    private List memberList;
    private String nickname;
    private String avatar;
    private int index;
    private IChatRoomUser chatUser;
    /**
     * Separate from selfMember even though both share a type: setUserBean does not change
     * getSelfMember.
     */
    private TeamInfoModule.InfoBean.TeamUserListBean userBean;

    public int getLevel() {
        return level;
    }

    public String getAvatar() {
        return avatar;
    }

    public List getMemberList() {
        return memberList;
    }

    public IChatRoomUser getChatUser() {
        return chatUser;
    }

    public int getIndex() {
        return index;
    }

    public TeamInfoModule.InfoBean.TeamUserListBean getUserBean() {
        return userBean;
    }

    public List getMembers() {
        return members;
    }

    private List members;

    public String getRemark() {
        return remark;
    }

    private String remark;

    public void setLevel(int level) {
        this.level = level;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setMemberList(List memberList) {
        this.memberList = memberList;
    }

    public void setChatUser(IChatRoomUser chatUser) {
        this.chatUser = chatUser;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setUserBean(TeamInfoModule.InfoBean.TeamUserListBean userBean) {
        this.userBean = userBean;
    }

    public void setMembers(List members) {
        this.members = members;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    private String teamName;
    /**
     * teamId and familyId read as 0 until set.
     */
    private int teamId;
    private int familyId;
    private String selfUid;
    private String welcome;
    private List<TeamInfoModule.RoleBean> roles;
    private TeamInfoModule.InfoBean.TeamUserListBean selfMember;
    private List<TeamInfoModule.InfoBean.TeamUserListBean> teamUsers;

    /** The signed-in user as a chat-room user; the same object getChatUser returns. */
    public void setSelfInfo(TeamInfoModule.SelfBean self) {
        this.chatUser = self;
    }

    public IChatRoomUser getUser() {
        return chatUser;
    }

    /**
     * Writes the same field as setSelfInfo, so a later call replaces the self info.
     */
    public void updateUser(IChatRoomUser user) {
        this.chatUser = user;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public int getFamilyId() {
        return familyId;
    }

    public void setFamilyId(int familyId) {
        this.familyId = familyId;
    }

    public String getSelfUid() {
        return selfUid;
    }

    public void setSelfUid(String selfUid) {
        this.selfUid = selfUid;
    }

    public String getWelcome() {
        return welcome;
    }

    public void setWelcome(String welcome) {
        this.welcome = welcome;
    }

    public List<TeamInfoModule.RoleBean> getRoles() {
        return roles;
    }

    public void setRoleList(List<TeamInfoModule.RoleBean> roles) {
        this.roles = roles;
    }

    /** The signed-in user's own membership row (manager, owner and ban flags). */
    public TeamInfoModule.InfoBean.TeamUserListBean getSelfMember() {
        return selfMember;
    }

    /**
     * Sets the single selfMember row; the list of rows is set by setTeamUserList.
     */
    public void setTeamUser(TeamInfoModule.InfoBean.TeamUserListBean selfMember) {
        this.selfMember = selfMember;
    }

    public List<TeamInfoModule.InfoBean.TeamUserListBean> getTeamUsers() {
        return teamUsers;
    }

    public void setTeamUserList(List<TeamInfoModule.InfoBean.TeamUserListBean> teamUsers) {
        this.teamUsers = teamUsers;
    }
}
