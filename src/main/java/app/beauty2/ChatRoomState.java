/*
 * Mutable holder for one chat room: its id, name, description, cover, type, host, start time,
 * admin and viewer lists, and paging values. Every setter stores the given value or reference as
 * is, with no checks, so null is accepted and a list passed in stays shared with the caller.
 * Nothing ties the fields together, so callers may fill them in any order and read them back
 * through the getters.
 */
package app.beauty2;

import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;

import java.util.List;

public class ChatRoomState {
    /**
     * admins and viewers are raw Lists, so element types are not checked and readers must cast
     * what they get back.
     */
    private List admins;
    private String description;
    private IChatRoomUser host;
    private String roomCover;
    private String roomId;
    private String roomName;
    /**
     * Stored as a plain long; no unit or clock is applied here.
     */
    private long startTime;
    private int type;
    private List viewers;
    /**
     * Paging values start at 0 and stay 0 until a setter runs; negative numbers are not rejected.
     */
    private int pageNum = 0;
    private int pageSize = 0;

    public String getDescription() {
        return this.description;
    }

    public int getType() {
        return this.type;
    }

    public int getPageNum() {
        return this.pageNum;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public String getRoomName() {
        return this.roomName;
    }

    public String getRoomId() {
        return this.roomId;
    }

    public List getAdmins() {
        return this.admins;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public IChatRoomUser getHost() {
        return this.host;
    }

    public List getViewers() {
        return this.viewers;
    }

    public String getRoomCover() {
        return this.roomCover;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setAdmins(List admins) {
        this.admins = admins;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setHost(IChatRoomUser host) {
        this.host = host;
    }

    public void setViewers(List viewers) {
        this.viewers = viewers;
    }

    public void setRoomCover(String roomCover) {
        this.roomCover = roomCover;
    }
}
