package app.content;

import com.daltador.alive.common.retrofit.module.TeamInfoModule;
import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;

import java.util.List;

/**
 * Plain holder for a team member row. Setters store values, including the list references, exactly
 * as given, with no checks.
 */
public class TeamMemberInfo {
    private int level;
    private List memberList;
    private String nickname;
    private String avatar;
    private int index;
    private IChatRoomUser chatUser;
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

    /**
     * members and memberList are separate lists, and setting one does not change the other.
     */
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
}
