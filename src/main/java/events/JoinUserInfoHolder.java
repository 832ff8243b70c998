/*
 * Wraps one RoomJoinUserInfo given at construction; getJoinUserInfo hands back that same object,
 * not a copy.
 */
package events;

import com.daltador.alive.common.retrofit.entities.RoomJoinUserInfo;

public class JoinUserInfoHolder {
    private RoomJoinUserInfo joinUserInfo;

    public JoinUserInfoHolder(RoomJoinUserInfo joinUserInfo) {
        this.joinUserInfo = joinUserInfo;
    }

    public RoomJoinUserInfo getJoinUserInfo() {
        return joinUserInfo;
    }

}
