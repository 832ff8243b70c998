/*
 * Carries a user's uid, avatar and flag_circle and lets Android pass them between components as a
 * Parcel: writeToParcel flattens the three fields, and the protected constructor, reached through
 * CREATOR, reads them back.
 */
package com.daltador.alive.common.retrofit.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class SimpleUserInfo implements Parcelable {
    private int uid;
    private String avatar;
    private String flag_circle;

    /**
     * Reads must follow the exact order of writeToParcel, which is int uid, then avatar, then
     * flag_circle; swapping the two string reads would silently exchange their values.
     */
    protected SimpleUserInfo(Parcel in) {
        uid = in.readInt();
        avatar = in.readString();
        flag_circle = in.readString();
    }

    public SimpleUserInfo() {}

    public static final Creator<SimpleUserInfo> CREATOR = new Creator<SimpleUserInfo>() {
        @Override
        public SimpleUserInfo createFromParcel(Parcel in) {
            return new SimpleUserInfo(in);
        }

        @Override
        public SimpleUserInfo[] newArray(int size) {
            return new SimpleUserInfo[size];
        }
    };

    public String getAvatar() {
        return avatar;
    }

    public String getFlag_circle() {
        return flag_circle;
    }

    public int getUid() {
        return uid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setFlag_circle(String flag_circle) {
        this.flag_circle = flag_circle;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(uid);
        dest.writeString(avatar);
        dest.writeString(flag_circle);
    }
}
