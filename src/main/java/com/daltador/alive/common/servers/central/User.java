/*
 * Holds a user's profile fields, carries them across Android Parcels, and serves as a keyed entry
 * whose primary key is its key string. writeToParcel writes twenty values in a fixed order, and
 * the private Parcel constructor reads them back in that same order through the setters, so the
 * two sequences must change together. Most string setters ignore null or empty input, so a field
 * keeps its previous value, which starts as the empty string.
 */
package com.daltador.alive.common.servers.central;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.daltador.alive.common.data_access_layer.providers.IEntry;
import com.daltador.alive.common.data_access_layer.providers.IKey;

public class User implements IUser, IEntry, IKey<String> {
    public void setName(String name) {
        // TextUtils.isEmpty is true for both null and "", so such input leaves the current name
        // unchanged; for example setName("") after setName("x") still leaves "x".
        if (TextUtils.isEmpty(name))
            return;
        this.name = name;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getStatus() {
        return this.status;
    }

    public void setPhone(String phone) {
        if (TextUtils.isEmpty(phone))
            return;
        this.phone = phone;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getPhone() {
        return this.phone;
    }

    /**
     * Both the setter and the getter of bio lock this instance, so a read waits for a write in
     * progress; country, address and city follow the same pattern.
     */
    public synchronized void setBio(String bio) {
        if (TextUtils.isEmpty(bio))
            return;
        this.bio = bio;
    }

    public synchronized void setCountry(String country) {
        if (TextUtils.isEmpty(country))
            return;
        this.country = country;
    }

    public synchronized void setStatus(int status) {
        this.status = status;
    }

    public synchronized void setAddress(String address) {
        if (TextUtils.isEmpty(address))
            return;
        this.address = address;
    }

    public synchronized void setCity(String city) {
        if (TextUtils.isEmpty(city))
            return;
        this.city = city;
    }

    public synchronized String getCountry() {
        return this.country;
    }

    public synchronized String getAddress() {
        return this.address;
    }

    public String getName() {
        return this.name;
    }

    public void setEmail(String email) {
        if (TextUtils.isEmpty(email))
            return;
        this.email = email;
    }

    public String getNickname() {
        return this.nickname;
    }

    public synchronized String getCity() {
        return this.city;
    }

    /**
     * Unlike most string setters, this stores null or "" as given, and the value becomes the
     * primary key returned by getPrimaryKey.
     */
    public void setKey(String key) {
        this.key = key;
    }

    public String getEmail() {
        return this.email;
    }

    public synchronized void setVersion(int version) {
        this.version = version;
    }

    public String getData() {
        return this.data;
    }

    public int getGender() {
        return this.gender;
    }

    @Override
    public int getId() {
        return this.id;
    }

    public int getState() {
        return this.state;
    }

    public int getType() {
        return this.type;
    }

    public int getVersion() {
        return this.version;
    }

    public String getKey() {
        return this.key;
    }

    public String getRemark() {
        return this.remark;
    }

    public int getRank() {
        return this.rank;
    }

    public int getLevel() {
        return this.level;
    }

    public void setNickname(String nickname) {
        if (TextUtils.isEmpty(nickname))
            return;
        this.nickname = nickname;
    }

    public void setAvatarUrl(String avatarUrl) {
        if (TextUtils.isEmpty(avatarUrl))
            return;
        this.avatarUrl = avatarUrl;
    }

    public void setData(String data) {
        if (TextUtils.isEmpty(data))
            return;
        this.data = data;
    }

    /**
     * Accepts null and empty values as given, so a parcel carrying a null remark replaces the
     * default "" with null.
     */
    public synchronized void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    /**
     * Delegates to getKey, so the primary key is null until setKey or a parcel supplies one.
     */
    @Override
    public String getPrimaryKey() {
        return getKey();
    }

    /**
     * String fields start as "" so their getters return empty text rather than null before any
     * setter runs; key is the one string field that starts null.
     */
    private volatile String name = "";

    private volatile String email = "";

    private volatile String phone = "";

    private volatile String avatarUrl = "";

    private volatile String nickname = "";

    /**
     * gender, level, state, version and status are volatile, so a write from one thread is visible
     * to later reads on another thread without locking.
     */
    private volatile int gender = 0;

    private volatile int level = 0;

    private volatile int state = 0;

    private int rank = 0;

    private String data = "";

    private int id;

    private String key;

    private volatile int version = 0;

    private int type;

    private volatile int status = 0;

    private String bio = "";

    private String address = "";

    private String city = "";

    private String country = "";

    private String remark = "";

    public void setId(int id) {
        this.id = id;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setType(int type) {
        this.type = type;
    }

    public synchronized String getBio() {
        return this.bio;
    }

    /**
     * Returns 0 because the parcel holds only ints and strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order of these writes is the parcel layout; the Parcel constructor reads the same
        // twenty values in the same order, and reordering or inserting on one side only shifts
        // every later value into the wrong field.
        parcel.writeInt(getId());
        parcel.writeString(getKey());
        parcel.writeInt(getType());
        parcel.writeString(getName());
        parcel.writeString(getEmail());
        parcel.writeString(getPhone());
        parcel.writeString(getAvatarUrl());
        parcel.writeInt(getGender());
        parcel.writeString(getNickname());
        parcel.writeInt(getLevel());
        parcel.writeString(getData());
        parcel.writeInt(getRank());
        parcel.writeInt(getState());
        parcel.writeInt(getVersion());
        parcel.writeString(getCountry());
        parcel.writeString(getBio());
        parcel.writeString(getCity());
        parcel.writeString(getAddress());
        parcel.writeInt(getStatus());
        parcel.writeString(getRemark());
    }

    /**
     * Android's Parcel machinery looks up this public static field to rebuild User instances and
     * arrays of them.
     */
    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel parcel) {
            return new User(parcel);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    public void setRank(int rank) {
        this.rank = rank;
    }

    /**
     * Leaves every string field except key at "" and every int field at 0.
     */
    public User() {
    }

    /**
     * Because most string setters skip null and empty values, a null string in the parcel leaves
     * that field at its "" default, except key and remark, which are stored exactly as read.
     */
    private User(Parcel parcel) {
        setId(parcel.readInt());
        setKey(parcel.readString());
        setType(parcel.readInt());
        setName(parcel.readString());
        setEmail(parcel.readString());
        setPhone(parcel.readString());
        setAvatarUrl(parcel.readString());
        setGender(parcel.readInt());
        setNickname(parcel.readString());
        setLevel(parcel.readInt());
        setData(parcel.readString());
        setRank(parcel.readInt());
        setState(parcel.readInt());
        setVersion(parcel.readInt());
        setCountry(parcel.readString());
        setBio(parcel.readString());
        setCity(parcel.readString());
        setAddress(parcel.readString());
        setStatus(parcel.readInt());
        setRemark(parcel.readString());
    }
}
