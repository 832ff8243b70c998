/*
 * Carries a small user profile through an Android Parcel so it can travel in Intents or Bundles:
 * avatar, nickname, country, gender, age and original avatar. writeToParcel and the Parcel
 * constructor must agree on field order and types. CREATOR is how the platform rebuilds instances.
 */
package com.daltador.alive.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class UserParcelableInfo implements Parcelable {

    private String avatar;
    private String nickname;
    private String country;
    private int gender;
    private int age;
    private String avatar_original;

    /**
     * Lets code build an instance and fill it through setters, apart from the Parcel path.
     */
    public UserParcelableInfo() {
    }

    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatar_original() {
        return avatar_original;
    }

    public String getCountry() {
        return country;
    }

    public int getGender() {
        return gender;
    }

    public String getNickname() {
        return nickname;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatar_original(String avatar_original) {
        this.avatar_original = avatar_original;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the order avatar, nickname, country, gender, age, avatar_original. A new field
     * must go at the same position here and in the Parcel constructor, or later values are read
     * into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.avatar);
        dest.writeString(this.nickname);
        dest.writeString(this.country);
        dest.writeInt(this.gender);
        dest.writeInt(this.age);
        dest.writeString(this.avatar_original);
    }

    protected UserParcelableInfo(Parcel in) {
        this.avatar = in.readString();
        this.nickname = in.readString();
        this.country = in.readString();
        this.gender = in.readInt();
        this.age = in.readInt();
        this.avatar_original = in.readString();
    }

    /**
     * Android finds this through its exact name as a public static field, so renaming it breaks
     * unparcelling.
     */
    public static final Parcelable.Creator<UserParcelableInfo> CREATOR = new Parcelable.Creator<UserParcelableInfo>() {
        @Override
        public UserParcelableInfo createFromParcel(Parcel source) {
            return new UserParcelableInfo(source);
        }

        @Override
        public UserParcelableInfo[] newArray(int size) {
            return new UserParcelableInfo[size];
        }
    };
}
