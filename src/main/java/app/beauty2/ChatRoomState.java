package app.beauty2;

import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;

import java.util.List;

/**
 * Mutable holder for a chat room's details and paging position. Getters hand back the stored lists
 * themselves, so edits made through them change this state.
 */
public class ChatRoomState {
    private List admins;
    private String description;
    private IChatRoomUser host;
    private String roomCover;
    private String roomId;
    private String roomName;
    private long startTime;
    private int type;
    private List viewers;
    /**
     * Page number and page size both start at zero until set.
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

    public void setDescription(String str) {
        this.description = str;
    }

    public void setType(int i2) {
        this.type = i2;
    }

    public void setPageNum(int i2) {
        this.pageNum = i2;
    }

    public void setPageSize(int i2) {
        this.pageSize = i2;
    }

    public void setRoomName(String str) {
        this.roomName = str;
    }

    public void setRoomId(String str) {
        this.roomId = str;
    }

    /**
     * The list is stored as given, and null is accepted.
     */
    public void setAdmins(List list) {
        this.admins = list;
    }

    public void setStartTime(long j2) {
        this.startTime = j2;
    }

    public void setHost(IChatRoomUser iChatRoomUser) {
        this.host = iChatRoomUser;
    }

    public void setViewers(List list) {
        this.viewers = list;
    }

    public void setRoomCover(String str) {
        this.roomCover = str;
    }
}
