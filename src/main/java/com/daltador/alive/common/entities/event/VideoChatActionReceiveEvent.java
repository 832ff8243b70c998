/*
 * Mutable bag of optional values for a video chat action: a required integer type plus any mix of
 * UI type, uid, Android View, live bean, chat info, room data and a change flag. Each constructor
 * fills only its own subset, so every other field keeps its Java default (0, false or null), and a
 * consumer must read only the fields that the given type implies. Setters exist for all eight
 * fields, so a sender can build a partial event and add values before posting it.
 */
package com.daltador.alive.common.entities.event;

import android.view.View;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import com.daltador.alive.common.retrofit.module.LiveModule;

public class VideoChatActionReceiveEvent {
    private int type;
    private int uiType;
    private int uid;
    private View view;
    private LiveModule.LiveBean live;
    private VideoChatInfo info;
    private ChatRoomData data;
    /**
     * Only the six-argument constructor or setNeedChange sets this; every other form leaves it
     * false.
     */
    private boolean needChange;

    /**
     * Room-data form: uiType and uid remain 0 and view, live and info remain null.
     */
    public VideoChatActionReceiveEvent(int type, ChatRoomData data) {
        this.type = type;
        this.data = data;
    }

    public ChatRoomData getData() {
        return data;
    }

    public VideoChatInfo getInfo() {
        return info;
    }

    public LiveModule.LiveBean getLive() {
        return live;
    }

    public int getType() {
        return type;
    }

    public int getUiType() {
        return uiType;
    }

    public int getUid() {
        return uid;
    }

    public View getView() {
        return view;
    }

    public boolean isNeedChange() {
        return needChange;
    }

    public void setData(ChatRoomData data) {
        this.data = data;
    }

    public void setInfo(VideoChatInfo info) {
        this.info = info;
    }

    public void setLive(LiveModule.LiveBean live) {
        this.live = live;
    }

    public void setNeedChange(boolean needChange) {
        this.needChange = needChange;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUiType(int uiType) {
        this.uiType = uiType;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setView(View view) {
        this.view = view;
    }

    /**
     * Chat-info form: data, view and live stay null and the integer fields other than type stay 0.
     */
    public VideoChatActionReceiveEvent(int type, VideoChatInfo info) {
        this.type = type;
        this.info = info;
    }

    /**
     * With only the two integers, uid stays 0; a real uid of 0 cannot be told apart from an unset
     * one.
     */
    public VideoChatActionReceiveEvent(int type, int uiType) {
        this.type = type;
        this.uiType = uiType;
    }

    /**
     * Adds a uid but no View, so getView returns null for this form.
     */
    public VideoChatActionReceiveEvent(int type, int uiType, int uid) {
        this.type = type;
        this.uiType = uiType;
        this.uid = uid;
    }

    /**
     * View form without uid: getUid returns 0 unless setUid is called later.
     */
    public VideoChatActionReceiveEvent(int type, int uiType, View view) {
        this.type = type;
        this.uiType = uiType;
        this.view = view;
    }

    /**
     * Same as the three-integer form with a View attached; live and needChange keep their
     * defaults.
     */
    public VideoChatActionReceiveEvent(int type, int uiType, int uid, View view) {
        this.type = type;
        this.uiType = uiType;
        this.uid = uid;
        this.view = view;
    }

    /**
     * The widest form: it sets every field except info and data, which stay null unless their
     * setters are used.
     */
    public VideoChatActionReceiveEvent(int type, int uiType, int uid, boolean needChange, LiveModule.LiveBean live, View view) {
        this.type = type;
        this.uiType = uiType;
        this.uid = uid;
        this.view = view;
        this.needChange = needChange;
        this.live = live;
    }
}
