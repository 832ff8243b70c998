package app.beauty2;

import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;

import java.util.List;

/**
 * Mutable snapshot of a live room: host, participant lists, playback details and flags. No field
 * is initialized, so strings and lists start null and numbers and flags start at zero or false.
 */
public class LiveRoomState {
    private List blockedUsers;
    private int duration;
    private List guests;
    private IChatRoomUser host;
    private int maxViewers;
    private boolean muted;
    private List mutedUsers;
    private List moderators;
    private boolean live;
    private boolean recording;
    private int viewerCount;
    private String liveId;
    private LiveModule.LiveBean liveBean;
    private List viewers;
    private String playUrl;
    private String title;
    private String coverUrl;
    private String tag;

    /**
     * List setters store the caller's list itself. Later changes by either side show up in both
     * places.
     */
    public void setBlockedUsers(List list) {
        this.blockedUsers = list;
    }

    public void setHost(IChatRoomUser iChatRoomUser) {
        this.host = iChatRoomUser;
    }

    public void setLive(boolean z) {
        this.live = z;
    }

    public void setPlayUrl(String str) {
        this.playUrl = str;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public void setCoverUrl(String str) {
        this.coverUrl = str;
    }

    public void setTag(String str) {
        this.tag = str;
    }

    public int getDuration() {
        return this.duration;
    }

    /**
     * Returns the stored list, which may be null if it was never set.
     */
    public List getViewers() {
        return this.viewers;
    }

    public LiveModule.LiveBean getLiveBean() {
        return this.liveBean;
    }

    public String getLiveId() {
        return this.liveId;
    }

    public List getGuests() {
        return this.guests;
    }

    public List getModerators() {
        return this.moderators;
    }

    public List getBlockedUsers() {
        return this.blockedUsers;
    }

    public IChatRoomUser getHost() {
        return this.host;
    }

    public String getPlayUrl() {
        return this.playUrl;
    }

    public String getTitle() {
        return this.title;
    }

    public String getCoverUrl() {
        return this.coverUrl;
    }

    public String getTag() {
        return this.tag;
    }

    public boolean isRecording() {
        return this.recording;
    }

    public boolean isMuted() {
        return this.muted;
    }

    /**
     * False until setLive is called.
     */
    public boolean isLive() {
        return this.live;
    }

    public void setMaxViewers(int i2) {
        this.maxViewers = i2;
    }

    public void setViewerCount(int i2) {
        this.viewerCount = i2;
    }

    public void setRecording(boolean z) {
        this.recording = z;
    }

    public void setDuration(int i2) {
        this.duration = i2;
    }

    public void setViewers(List list) {
        this.viewers = list;
    }

    public void setLiveBean(LiveModule.LiveBean liveBean) {
        this.liveBean = liveBean;
    }

    public void setLiveId(String str) {
        this.liveId = str;
    }

    public void setMuted(boolean z) {
        this.muted = z;
    }

    public void setGuests(List list) {
        this.guests = list;
    }

    public void setModerators(List list) {
        this.moderators = list;
    }

    public void setMutedUsers(List list) {
        this.mutedUsers = list;
    }
}
