/*
 * Describes one reward (prop type, id, count, name, image URL and unit) and makes it Parcelable so
 * it can be stored in Bundles or passed between components. The Parcel constructor reads three
 * ints and then three strings in the same order writeToParcel writes them, and CREATOR turns a
 * Parcel back into an instance. All other members are plain getters and setters.
 */
package com.daltador.alive.common.retrofit.module;

import android.os.Parcel;
import android.os.Parcelable;

public class TaskCenterRewardBean implements Parcelable {

    private int propType;
    private int propId;
    private int propCount;
    private String propName;
    private String propUrl;
    private String unit;

    /**
     * Protected and the only constructor, so code outside this package and its subclasses gets
     * instances only from CREATOR. No field has an initializer, so a null string written by
     * writeToParcel comes back as null rather than as an empty string.
     */
    protected TaskCenterRewardBean(Parcel in) {
        propType = in.readInt();
        propId = in.readInt();
        propCount = in.readInt();
        propName = in.readString();
        propUrl = in.readString();
        unit = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(propType);
        dest.writeInt(propId);
        dest.writeInt(propCount);
        dest.writeString(propName);
        dest.writeString(propUrl);
        // unit is written last, matching the last read in the constructor; changing the order on
        // one side only shifts every value after it.
        dest.writeString(unit);
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the parcelled fields.
        return 0;
    }

    public static final Creator<TaskCenterRewardBean> CREATOR = new Creator<TaskCenterRewardBean>() {
        @Override
        public TaskCenterRewardBean createFromParcel(Parcel in) {
            return new TaskCenterRewardBean(in);
        }

        @Override
        public TaskCenterRewardBean[] newArray(int size) {
            return new TaskCenterRewardBean[size];
        }
    };

    public int getPropCount() {
        return propCount;
    }

    public int getPropId() {
        return propId;
    }

    public String getPropName() {
        return propName;
    }

    public int getPropType() {
        return propType;
    }

    public String getPropUrl() {
        return propUrl;
    }

    public String getUnit() {
        return unit;
    }

    public void setPropCount(int propCount) {
        this.propCount = propCount;
    }

    public void setPropId(int propId) {
        this.propId = propId;
    }

    public void setPropName(String propName) {
        this.propName = propName;
    }

    public void setPropType(int propType) {
        this.propType = propType;
    }

    public void setPropUrl(String propUrl) {
        this.propUrl = propUrl;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
