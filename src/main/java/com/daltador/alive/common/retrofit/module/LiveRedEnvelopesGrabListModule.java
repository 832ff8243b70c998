/*
 * Carries a grabbed red-envelope list result: the user's own red-packet record plus a list of
 * robbed entries. Both are typed by beans nested in LiveRedEnvelopesRobbedModule, so this class
 * and that one share the same entry shape.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class LiveRedEnvelopesGrabListModule extends EmptyModule{

    private LiveRedEnvelopesRobbedModule.UserRedpacketBean user_redpacket;
    private List<LiveRedEnvelopesRobbedModule.RobbedListBean> list;

    public List<LiveRedEnvelopesRobbedModule.RobbedListBean> getList() {
        return list;
    }

    public LiveRedEnvelopesRobbedModule.UserRedpacketBean getUser_redpacket() {
        return user_redpacket;
    }

    public void setList(List<LiveRedEnvelopesRobbedModule.RobbedListBean> list) {
        this.list = list;
    }

    public void setUser_redpacket(LiveRedEnvelopesRobbedModule.UserRedpacketBean user_redpacket) {
        this.user_redpacket = user_redpacket;
    }
}
