/*
 * Carries a position together with one optional payload chosen by the constructor: a selected
 * flag, a raw gift List, an IChatRoomUser, or a ChatRoomData. Every constructor sets position.
 * Each leaves the payload fields it does not take at their defaults, null or false, so a reader
 * must know which constructor built the holder. The muted and pinned flags are the only state with
 * setters, so only they can change after construction.
 */
package events;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.retrofit.entities.RoomJoinUserInfo;
import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;
import com.daltador.alive.mvp.presenter.RoomPKMainPresenter;

import java.util.List;

public class RoomPkStateHolder {
    private List userList;
    private int position;
    private boolean selected;
    private boolean pinned;
    private boolean muted;
    private List giftList;
    private RoomJoinUserInfo joinUserInfo;
    private ChatRoomData roomData;
    private IChatRoomUser roomUser;

    public RoomPkStateHolder(int position, boolean selected) {
        this.position = position;
        this.selected = selected;
    }

    public RoomPkStateHolder(int position, List giftList) {
        this.position = position;
        this.giftList = giftList;
    }


    public RoomPkStateHolder(int position, IChatRoomUser roomUser) {
        this.position = position;
        this.roomUser = roomUser;
    }

    /**
     * Position-only form: selected is false, and giftList, roomUser and roomData are null.
     */
    public RoomPkStateHolder(int position) {
        this.position = position;
    }

    public RoomPkStateHolder(int position, ChatRoomData roomData) {
        this.position = position;
        this.roomData = roomData;

    }

    public ChatRoomData getRoomData() {
        return roomData;
    }

    public RoomJoinUserInfo getJoinUserInfo() {
        return joinUserInfo;
    }

    public List getUserList() {
        return userList;
    }

    public RoomPKMainPresenter.PKMainEvents getPkState() {
        return null;
    }

    public int getPosition() {
        return position;
    }

    public IChatRoomUser getRoomUser() {
        return roomUser;
    }

    public List getGiftList() {
        return giftList;
    }

    public boolean getSelected() {
        return selected;
    }


    public boolean getMuted() {
        return muted;
    }

    public boolean getPinned() {
        return pinned;
    }

    /**
     * Mutates this holder in place, so any reader holding the same instance sees the new flag.
     */
    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }
}
