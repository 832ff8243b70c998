/*
 * Carries a position with one of two payload groups, chosen by the constructor: a title with a
 * selected flag, or a View with its VideoChatInfo and a visible flag. Fields outside the chosen
 * group keep Java defaults, so getView, getVideoChatInfo and getTitle can return null, and the
 * boolean getters can return false.
 */
package events;

import android.view.View;

import com.daltador.alive.common.retrofit.entities.VideoChatInfo;

public class VideoChatViewHolder {
    private int position;
    private View view;
    private VideoChatInfo videoChatInfo;
    private boolean visible;
    private String title;
    private boolean selected;

    public VideoChatViewHolder(int position, String title, boolean selected) {
        this.position = position;
        this.title = title;
        this.selected = selected;

    }

    public VideoChatViewHolder(int position, View view, VideoChatInfo videoChatInfo, boolean visible) {
        this.position = position;
        this.view = view;
        this.videoChatInfo = videoChatInfo;
        this.visible = visible;
    }

    public VideoChatInfo getVideoChatInfo() {
        return videoChatInfo;
    }

    public int getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public View getView() {
        return view;
    }

    public boolean getSelected() {
        return selected;
    }

    public boolean getVisible() {
        return visible;
    }
}
