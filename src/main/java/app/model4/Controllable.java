/*
 * Declares playback and view state for an item: position, looping, repeat, shuffle, mute, mode,
 * and focus, selection and readiness flags, plus two Attachable settings objects.
 */
package app.model4;

import app.content.ChatCellLayouts;

public interface Controllable {
    int getPositionValue();
    void setLooping(boolean looped);
    void setRepeat(boolean repeat);
    void setPosition(int pos);
    boolean isLocked();
    void setModeValue(ChatCellLayouts.PlaybackMode mode);
    boolean isAttached();
    void setHidden(boolean hidden);
    boolean isSelected();
    void setSilent(boolean silent);
    boolean isVisible();
    /**
     * Copying takes another Controllable, while duplicate returns a Copyable, a separate
     * interface.
     */
    void copyFrom(Controllable c);
    Attachable getSecondarySettings();
    void setFocused(boolean focused);
    void setShuffle(boolean shuffle);
    Copyable duplicate();
    boolean isShuffle();
    boolean isReady();
    void setSelected(boolean selected);
    void setMuted(boolean mute);
    boolean isFocused();
    void setAutoplay(boolean autoplay);
    void setReady(boolean ready);
    ChatCellLayouts.PlaybackMode getMode();
    boolean isActive();
    boolean isPlaying();
    boolean isSeeking();
    Attachable getSettings();
}
