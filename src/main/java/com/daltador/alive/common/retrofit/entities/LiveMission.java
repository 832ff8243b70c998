/*
 * Carries one LiveMission and its nested Mission between Android components, with both classes
 * implementing Parcelable. writeToParcel flattens the fields in a fixed order, and the protected
 * Parcel constructor reads them back in that same order, so the two must change together. CREATOR
 * reaches that constructor. The outer class writes its Mission through writeParcelable and reads
 * it with Mission's class loader. The public no-argument constructors and setters fill objects the
 * other way.
 */
package com.daltador.alive.common.retrofit.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 宣传任务
 */
public class LiveMission implements Parcelable {

    /**
     * dateline is a plain String here; nothing in this class parses it.
     */
    private String dateline;
    private int id;
    private Mission mission;
    private int mission_id;
    private int task_minute;
    private int task_value;
    private int uid;

    /**
     * The empty constructor leaves every int at 0 and every reference at null until the setters
     * run.
     */
    public LiveMission() {
    }



    public String getDateline() {
        return dateline;
    }

    public int getId() {
        return id;
    }

    public Mission getMission() {
        return mission;
    }

    public int getMission_id() {
        return mission_id;
    }

    public int getTask_minute() {
        return task_minute;
    }

    public int getTask_value() {
        return task_value;
    }

    public int getUid() {
        return uid;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMission(Mission mission) {
        this.mission = mission;
    }

    public void setMission_id(int mission_id) {
        this.mission_id = mission_id;
    }

    public void setTask_minute(int task_minute) {
        this.task_minute = task_minute;
    }

    public void setTask_value(int task_value) {
        this.task_value = task_value;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors; neither class writes any.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is dateline, id, mission, mission_id, task_minute, task_value, uid;
        // inserting a field here without the same insert in LiveMission(Parcel) shifts every later
        // read onto the wrong value.
        dest.writeString(this.dateline);
        dest.writeInt(this.id);
        // writeParcelable writes the class name before Mission's own data, and a null mission is
        // written as a null marker, so it reads back as null.
        dest.writeParcelable(this.mission, flags);
        dest.writeInt(this.mission_id);
        dest.writeInt(this.task_minute);
        dest.writeInt(this.task_value);
        dest.writeInt(this.uid);
    }

    /**
     * Mirrors writeToParcel field by field; it is reached through CREATOR.createFromParcel rather
     * than called directly.
     */
    protected LiveMission(Parcel in) {
        this.dateline = in.readString();
        this.id = in.readInt();
        // The Mission class loader is passed so the framework can find Mission.CREATOR when it
        // rebuilds the nested object.
        this.mission = in.readParcelable(Mission.class.getClassLoader());
        this.mission_id = in.readInt();
        this.task_minute = in.readInt();
        this.task_value = in.readInt();
        this.uid = in.readInt();
    }

    /**
     * Android looks up this public static final field named CREATOR to rebuild LiveMission objects
     * and arrays from a parcel.
     */
    public static final Parcelable.Creator<LiveMission> CREATOR = new Parcelable.Creator<LiveMission>() {
        @Override
        public LiveMission createFromParcel(Parcel source) {
            return new LiveMission(source);
        }

        @Override
        public LiveMission[] newArray(int size) {
            // Returns an array of nulls for the framework to fill.
            return new LiveMission[size];
        }
    };

    /**
     * Mission data held by a LiveMission; the unit_* strings keep one unit text per language code
     * side by side, with no fallback between them.
     */
    public static class Mission implements Parcelable {

        private int id;
        private int type;
        private String name;
        private String intro;
        private int cycle;
        private int task_minute;
        private String image;
        private String url;
        private int region;
        private String settle_ratings;
        private String unit_zh_cn;
        private String unit_en;
        private String unit_ar;
        private String unit_vi;
        /**
         * msg is not part of writeToParcel or Mission(Parcel), so after a parcel round trip it is
         * null whatever it held before.
         */
        private String msg;
        /**
         * A flag with no effect on the other fields; it is the one boolean in the parcel and
         * travels as a byte.
         */
        private boolean isCheck;

        public Mission() {
        }

        public int getCycle() {
            return cycle;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getIntro() {
            return intro;
        }

        public String getMsg() {
            return msg;
        }

        public String getName() {
            return name;
        }

        public int getRegion() {
            return region;
        }

        public String getSettle_ratings() {
            return settle_ratings;
        }

        public int getTask_minute() {
            return task_minute;
        }

        public int getType() {
            return type;
        }

        public String getUnit_ar() {
            return unit_ar;
        }

        public String getUnit_en() {
            return unit_en;
        }

        public String getUnit_vi() {
            return unit_vi;
        }

        public String getUnit_zh_cn() {
            return unit_zh_cn;
        }

        public String getUrl() {
            return url;
        }

        public boolean isCheck() {
            return isCheck;
        }

        /**
         * Parameter and field names differ, so the assignment needs no this. prefix.
         */
        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setCycle(int cycle) {
            this.cycle = cycle;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRegion(int region) {
            this.region = region;
        }

        public void setSettle_ratings(String settle_ratings) {
            this.settle_ratings = settle_ratings;
        }

        public void setTask_minute(int task_minute) {
            this.task_minute = task_minute;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUnit_ar(String unit_ar) {
            this.unit_ar = unit_ar;
        }

        public void setUnit_en(String unit_en) {
            this.unit_en = unit_en;
        }

        public void setUnit_vi(String unit_vi) {
            this.unit_vi = unit_vi;
        }

        public void setUnit_zh_cn(String unit_zh_cn) {
            this.unit_zh_cn = unit_zh_cn;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order differs from field declaration order; only this sequence matters, and
            // Mission(Parcel) must read the same fifteen values in the same order.
            dest.writeInt(this.id);
            dest.writeInt(this.type);
            dest.writeString(this.name);
            dest.writeString(this.image);
            dest.writeString(this.intro);
            dest.writeString(this.url);
            dest.writeString(this.settle_ratings);
            dest.writeInt(this.region);
            dest.writeInt(this.cycle);
            dest.writeInt(this.task_minute);
            // No boolean is written here, so true goes out as byte 1 and false as byte 0.
            dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
            dest.writeString(this.unit_ar);
            dest.writeString(this.unit_en);
            dest.writeString(this.unit_vi);
            dest.writeString(this.unit_zh_cn);
        }

        // Reads in the same order as writeToParcel writes
        protected Mission(Parcel in) {
            this.id = in.readInt();
            this.type = in.readInt();
            this.name = in.readString();
            this.image = in.readString();
            this.intro = in.readString();
            this.url = in.readString();
            this.settle_ratings = in.readString();
            this.region = in.readInt();
            this.cycle = in.readInt();
            this.task_minute = in.readInt();
            // Any non-zero byte reads back as true; a written 1 gives true and 0 gives false.
            this.isCheck = in.readByte() != 0;
            this.unit_ar = in.readString();
            this.unit_en = in.readString();
            this.unit_vi = in.readString();
            this.unit_zh_cn = in.readString();
        }

        /**
         * Same CREATOR contract as the outer class; LiveMission's reader reaches it through
         * readParcelable.
         */
        public static final Creator<Mission> CREATOR = new Creator<Mission>() {
            @Override
            public Mission createFromParcel(Parcel source) {
                return new Mission(source);
            }

            @Override
            public Mission[] newArray(int size) {
                return new Mission[size];
            }
        };
    }
}
