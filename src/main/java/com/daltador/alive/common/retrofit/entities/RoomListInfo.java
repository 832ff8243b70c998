/*
 * Holds one room's listing data (title, cover, bulletin, ids, an online string and a tag) and,
 * through MultiItemEntity, tells a multi-type BaseRecyclerViewAdapterHelper adapter which of two
 * item types to use.
 */
package com.daltador.alive.common.retrofit.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.daltador.alive.common.retrofit.module.TagModule;

public class RoomListInfo implements MultiItemEntity {

    private int uid;
    /**
     * title, cover, bulletin and online__str start as empty strings, so their getters return
     * non-null until a setter stores null; flag_circle has no default and is null until set.
     */
    private String title="";
    private String cover="";
    private String bulletin="";
    private String flag_circle;
    private int id;
    private boolean is_obvious;
    private long roomid;
    private String online__str = "" ;
    private int family_id;
    private TagModule.ListBean user_party_tag;

    public String getBulletin() {
        return bulletin;
    }

    public String getCover() {
        return cover;
    }

    public int getFamily_id() {
        return family_id;
    }

    public String getFlag_circle() {
        return flag_circle;
    }

    public int getId() {
        return id;
    }

    @Override
    public int getItemType() {
        // Type 1 when is_obvious is true, type 2 otherwise; for example setIs_obvious(true) then
        // getItemType() gives 1, and a fresh instance gives 2. Any adapter using these items must
        // map both values.
        return is_obvious ? 1:2;
    }

    public String getOnline__str() {
        return online__str;
    }

    public long getRoomid() {
        return roomid;
    }

    public String getTitle() {
        return title;
    }

    public int getUid() {
        return uid;
    }

    public TagModule.ListBean getUser_party_tag() {
        return user_party_tag;
    }

    public boolean isIs_obvious() {
        return is_obvious;
    }

    public void setBulletin(String bulletin) {
        this.bulletin = bulletin;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setFamily_id(int family_id) {
        this.family_id = family_id;
    }

    public void setFlag_circle(String flag_circle) {
        this.flag_circle = flag_circle;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_obvious(boolean is_obvious) {
        this.is_obvious = is_obvious;
    }

    public void setOnline__str(String online__str) {
        this.online__str = online__str;
    }

    public void setRoomid(long roomid) {
        this.roomid = roomid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUser_party_tag(TagModule.ListBean user_party_tag) {
        this.user_party_tag = user_party_tag;
    }
}
