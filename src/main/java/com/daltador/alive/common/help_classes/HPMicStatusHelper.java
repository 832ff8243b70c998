/*
 * Holds the current user's microphone state in a singleton created on first use. It has a set of
 * independent boolean flags, each read and written only through its own accessor, plus a
 * string-keyed map of extra on/off statuses. No setter changes any other flag, so callers must
 * keep related flags consistent themselves. The map starts empty and can only be cleared as a
 * whole.
 */
package com.daltador.alive.common.help_classes;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class HPMicStatusHelper {

    private boolean enabled;

    private boolean ready;

    private boolean handsFree;

    private boolean guest;

    private boolean connecting;

    private boolean paused;

    private boolean raised;

    private boolean speaking;

    private boolean waiting;

    private boolean muted;

    private boolean closed;

    private boolean locked;

    private boolean recording;

    /**
     * Raw map from status name to Boolean; setStatus is its only writer, so every value is a
     * Boolean and the cast in isStatusOn holds.
     */
    private Map statusMap = new HashMap<>();

    public boolean isClosed() {
        return closed;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isHandsFree() {
        return handsFree;
    }

    public boolean isGuest() {
        return guest;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isSpeaking() {
        return speaking;
    }

    public boolean isWaiting() {
        return waiting;
    }

    public boolean isRaised() {
        return raised;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isConnecting() {
        return connecting;
    }

    public boolean isRecording() {
        return recording;
    }

    public boolean isMuted() {
        return muted;
    }

    private static HPMicStatusHelper instance;

    public static HPMicStatusHelper getInstance() {
        if (instance == null) {
            instance = new HPMicStatusHelper();
        }
        return instance;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setGuest(boolean guest) {
        this.guest = guest;
    }

    public void setHandsFree(boolean handsFree) {
        this.handsFree = handsFree;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setRaised(boolean raised) {
        this.raised = raised;
    }

    public void setSpeaking(boolean speaking) {
        this.speaking = speaking;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setWaiting(boolean waiting) {
        this.waiting = waiting;
    }

    public void setConnecting(boolean connecting) {
        this.connecting = connecting;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    /**
     * A repeated name overwrites the earlier value, and a null name is allowed because HashMap
     * accepts a null key.
     */
    public void setStatus(String string, boolean bool) {
        statusMap.put(string, bool);
    }

    /**
     * Returns the map's live key view, not a copy: clearStatuses empties it, and removing a key
     * from it removes that status from the map.
     */
    public Set getStatusKeys() {
        if (statusMap != null) {
            return statusMap.keySet();
        }
        return null;
    }

    /**
     * A name that was never set, or was wiped by clearStatuses, reads as false.
     */
    public boolean isStatusOn(String string) {
        if (statusMap.get(string) == null) return false;
        return (Boolean) statusMap.get(string);
    }

    public void clearStatuses() {
        statusMap.clear();
    }

    // Set while the room is in a PK of several hosts.
    private boolean inMultiPk;

    public boolean isInMultiPk() {
        return inMultiPk;
    }
}
