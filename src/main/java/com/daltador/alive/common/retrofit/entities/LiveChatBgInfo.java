/*
 * Exposes a ChatBgInfo held in chat_bg through the IUserChatBg interface, and adds the live_uid
 * and uid strings. Every interface getter reads through chat_bg and falls back when it is null:
 * null for the color lists, an empty string for the bubble URLs, 0 for the id. The forwarding
 * setters act only when chat_bg is set, so a call made before setChat_bg is dropped without error.
 */
package com.daltador.alive.common.retrofit.entities;

import android.text.TextUtils;

import com.daltador.alive.common.retrofit.module_interface.IUserChatBg;

import java.util.List;

public class LiveChatBgInfo implements IUserChatBg {
    private ChatBgInfo chat_bg;
    private String live_uid;
    private String uid;


    @Override
    public List<GradientInfo> getBg_color() {
        return chat_bg != null ? chat_bg.getBg_color() : null;
    }

    @Override
    public List<GradientInfo> getBorder_color() {
        return chat_bg != null ? chat_bg.getBorder_color() : null;
    }

    @Override
    public String getBubble_left_url () {
        // Both a null and an empty URL come back as "", so callers never get null from this
        // getter.
        return (chat_bg != null && !TextUtils.isEmpty(chat_bg.getBubble_left_url())) ? chat_bg.getBubble_left_url() : "";
    }

    @Override
    public String getBubble_right_url () {
        return (chat_bg != null && !TextUtils.isEmpty(chat_bg.getBubble_right_url())) ? chat_bg.getBubble_right_url() : "";
    }

    public ChatBgInfo getChat_bg() {
        return chat_bg;
    }

    @Override
    public List<String> getColorful_name_color () {
        // Unlike the bubble URLs, a missing list is not turned into an empty one; the result is
        // null whether chat_bg or its list is absent.
        return (chat_bg != null && chat_bg.getColorful_name_color() != null) ? chat_bg.getColorful_name_color() : null;
    }

    @Override
    public int getId() {
        // Returns 0 when chat_bg is missing, so a 0 id cannot tell an unset chat_bg apart from a
        // real id of 0.
        return chat_bg != null ? chat_bg.getId() : 0;
    }

    @Override
    public String getLive_uid() {
        return live_uid;
    }

    public String getUid() {
        return uid;
    }

    @Override
    public void setBg_color(List<GradientInfo> bg_color) {
        // With chat_bg null the value is discarded, and getBg_color keeps returning null
        // afterwards.
        if (chat_bg != null) {
            chat_bg.setBg_color(bg_color);
        }
    }

    @Override
    public void setBorder_color(List<GradientInfo> border_color) {
        if (chat_bg != null) {
            chat_bg.setBorder_color(border_color);
        }
    }

    public void setChat_bg(ChatBgInfo chat_bg) {
        this.chat_bg = chat_bg;
    }

    @Override
    public void setId(int id) {
        if (chat_bg != null) {
            chat_bg.setId(id);
        }
    }

    public void setLive_uid(String live_uid) {
        this.live_uid = live_uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
