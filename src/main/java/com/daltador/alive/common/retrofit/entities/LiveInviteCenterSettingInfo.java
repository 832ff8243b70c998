/*
 * Holds two invite flags and makes them Parcelable so they can be passed between Android
 * components in a Parcel. Each flag is written as one byte, 1 or 0, and read back in the same
 * order: the all flag first, then the friend flag. Reading treats any non-zero byte as true.
 */
package com.daltador.alive.common.retrofit.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveInviteCenterSettingInfo implements Parcelable {
    /**
     * Required by Parcelable; it rebuilds an object through the protected Parcel constructor and
     * sizes arrays on request.
     */
    public  static final Creator<LiveInviteCenterSettingInfo> CREATOR = new Creator<LiveInviteCenterSettingInfo>() {
        @Override
        public LiveInviteCenterSettingInfo createFromParcel(Parcel in) {
            return new LiveInviteCenterSettingInfo(in);
        }

        @Override
        public LiveInviteCenterSettingInfo[] newArray(int size) {
            return new LiveInviteCenterSettingInfo[size];
        }
    };

    private boolean is_live_mike_invite_by_all;
    private boolean is_live_mike_invite_by_friend;

    /**
     * Reads must follow writeToParcel's order; swapping these two lines would silently exchange
     * the flags. This is the only constructor, so new objects come from a Parcel.
     */
    protected LiveInviteCenterSettingInfo(Parcel in) {
        is_live_mike_invite_by_all = in.readByte() != 0;
        is_live_mike_invite_by_friend = in.readByte() != 0;
    }

    public boolean isIs_live_mike_invite_by_all() {
        return is_live_mike_invite_by_all;
    }

    public boolean isIs_live_mike_invite_by_friend() {
        return is_live_mike_invite_by_friend;
    }

    public void setIs_live_mike_invite_by_all(boolean is_live_mike_invite_by_all) {
        this.is_live_mike_invite_by_all = is_live_mike_invite_by_all;
    }

    public void setIs_live_mike_invite_by_friend(boolean is_live_mike_invite_by_friend) {
        this.is_live_mike_invite_by_friend = is_live_mike_invite_by_friend;
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: all true and friend false writes byte 1 and then byte 0.
        dest.writeByte((byte) (is_live_mike_invite_by_all ? 1 : 0));
        dest.writeByte((byte) (is_live_mike_invite_by_friend ? 1 : 0));
    }
}
