/*
 * Declares a track's timing and display state: format, type, size, duration and start time. It
 * also covers flags such as running, pinned, expanded and collapsed, and copying from another
 * Timed.
 */
package app.model4;

import app.content.ChatCellLayouts;

public interface Timed {
    void setFormat(ChatCellLayouts.TrackFormat format);
    void copyTimed(Timed t);
    Attachable getTrack();
    void setRunning(boolean running);
    int getDuration();
    ChatCellLayouts.TrackFormat getFormat();
    void setExpanded(boolean expanded);
    void setKind(ChatCellLayouts.TrackType kind);
    void setPinned(boolean pinned);
    boolean isEnabled();
    void setCollapsed(boolean collapsed);
    boolean isMuted();
    ChatCellLayouts.TrackSize getSize();
    boolean isReady();
    boolean isBound();
    void setSize(ChatCellLayouts.TrackSize size);
    void setStartTime(int time);
    ChatCellLayouts.TrackType getType();
}
