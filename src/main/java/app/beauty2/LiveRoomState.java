/*
 * Mutable state for one live broadcast. It holds the host, title, cover, tag, play URL and live
 * id, and the LiveModule.LiveBean. It also keeps flags for live, muted and recording, viewer
 * counters, and raw lists of viewers, guests, moderators, blocked users and muted users. Fields
 * start at Java defaults (false, 0, null) and change only through the setters, which store what
 * they are given without copying or validation. The getters hand back the same list instances, so
 * changes made through them alter this state directly.
 */
package app.beauty2;

import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;

import java.util.List;

public class LiveRoomState {
    /**
     * Every list field is a raw List, so element types are not enforced and readers must cast;
     * each is null until its setter runs.
     */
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
    /**
     * Kept exactly as given; liveId is stored separately and is not derived from it, so the two
     * can disagree unless the caller sets both.
     */
    private LiveModule.LiveBean liveBean;
    private List viewers;
    private String playUrl;
    private String title;
    private String coverUrl;
    private String tag;

    public void setBlockedUsers(List blockedUsers) {
        this.blockedUsers = blockedUsers;
    }

    public void setHost(IChatRoomUser host) {
        this.host = host;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Returns the last value passed to setDuration, or 0 if none was; no unit is applied here.
     */
    public int getDuration() {
        return this.duration;
    }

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

    /**
     * Each boolean accessor reports the last value passed to its setter, or false if none was.
     */
    public boolean isRecording() {
        return this.recording;
    }

    public boolean isMuted() {
        return this.muted;
    }

    public boolean isLive() {
        return this.live;
    }

    public void setMaxViewers(int maxViewers) {
        this.maxViewers = maxViewers;
    }

    public void setViewerCount(int viewerCount) {
        this.viewerCount = viewerCount;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setViewers(List viewers) {
        this.viewers = viewers;
    }

    public void setLiveBean(LiveModule.LiveBean liveBean) {
        this.liveBean = liveBean;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setGuests(List guests) {
        this.guests = guests;
    }

    public void setModerators(List moderators) {
        this.moderators = moderators;
    }

    public void setMutedUsers(List mutedUsers) {
        this.mutedUsers = mutedUsers;
    }
}
