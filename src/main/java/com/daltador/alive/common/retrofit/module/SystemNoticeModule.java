/*
 * Carries a system notice response, with a return code, a message and a DataBean holding the
 * notice's title, content, button text, times, status, display flag and counters, and lets both
 * levels travel through Android Parcels. The module's writeToParcel writes ret and msg, then hands
 * the DataBean to writeParcelable, and the Parcel constructors read the same fields back in the
 * same order. Each CREATOR rebuilds instances from a Parcel, and getMsg and getRet override
 * ErrorModule so error handling reads these values.
 */
package com.daltador.alive.common.retrofit.module;

import android.os.Parcel;
import android.os.Parcelable;

public class SystemNoticeModule extends ErrorModule implements Parcelable{

    private int ret;
    private String msg;
    private DataBean data;

    /**
     * The sole constructor is protected and reads from a Parcel, so code outside this package and
     * its subclasses gets instances from CREATOR. Its reads must mirror writeToParcel (int ret,
     * string msg, then the parcelable data), and changing the order on one side only corrupts
     * every later field.
     */
    protected SystemNoticeModule(Parcel in) {
        ret = in.readInt();
        msg = in.readString();
        // The DataBean class loader is passed so the nested type can be resolved while
        // unparcelling; a null data written by writeParcelable comes back as null.
        data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public DataBean getData() {
        return data;
    }

    @Override
    public String getMsg() {
        return this.msg;
    }

    @Override
    public int getRet() {
        return this.ret;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ret);
        dest.writeString(msg);
        // writeParcelable records the DataBean class name ahead of its fields, which is what
        // readParcelable in the constructor expects to find.
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        // 0 means none of the parcelled contents is a file descriptor.
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances, and newArray
     * makes typed arrays of the requested size.
     */
    public static final Creator<SystemNoticeModule> CREATOR = new Creator<SystemNoticeModule>() {
        @Override
        public SystemNoticeModule createFromParcel(Parcel in) {
            return new SystemNoticeModule(in);
        }

        @Override
        public SystemNoticeModule[] newArray(int size) {
            return new SystemNoticeModule[size];
        }
    };

    public static class DataBean implements Parcelable{

        private int id;
        private String title;
        private String content;
        private String buttonText;
        private int startTime;
        private int endTime;
        private int status;
        /**
         * Written to the parcel as one byte, 1 for true and 0 for false.
         */
        private boolean forceShow;
        private int showCount;
        private String createTime;
        private String updateTime;
        private int btnType;

        /**
         * This constructor is public, unlike the outer one, and it is the only constructor
         * DataBean declares, so the class has no no-argument constructor.
         */
        public DataBean(Parcel in) {
            id = in.readInt();
            title = in.readString();
            content = in.readString();
            buttonText = in.readString();
            startTime = in.readInt();
            endTime = in.readInt();
            status = in.readInt();
            // Any nonzero byte reads back as true; writeToParcel only ever writes 1 or 0.
            forceShow = in.readByte() != 0;
            showCount = in.readInt();
            createTime = in.readString();
            updateTime = in.readString();
            // btnType comes last both here and in writeToParcel, so a new field has to be inserted
            // at the same position in both methods.
            btnType = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(title);
            dest.writeString(content);
            dest.writeString(buttonText);
            dest.writeInt(startTime);
            dest.writeInt(endTime);
            dest.writeInt(status);
            // Example: forceShow true writes byte 1 between the status int and the showCount int,
            // and the constructor turns that 1 back into true.
            dest.writeByte((byte) (forceShow ? 1 : 0));
            dest.writeInt(showCount);
            dest.writeString(createTime);
            dest.writeString(updateTime);
            dest.writeInt(btnType);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public int getBtnType() {
            return btnType;
        }

        public String getButtonText() {
            return buttonText;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getEndTime() {
            return endTime;
        }

        public int getId() {
            return id;
        }

        public int getShowCount() {
            return showCount;
        }

        public int getStartTime() {
            return startTime;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public boolean isForceShow() {
            return forceShow;
        }

        public void setBtnType(int btnType) {
            this.btnType = btnType;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public void setForceShow(boolean forceShow) {
            this.forceShow = forceShow;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setShowCount(int showCount) {
            this.showCount = showCount;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
