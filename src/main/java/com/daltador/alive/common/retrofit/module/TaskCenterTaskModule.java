/*
 * Holds a response made of ret, msg and a DataBean. The DataBean groups a parent task id and name,
 * a CommonFatherInfoBean with two coin counts, and a list of UserTaskListBean entries, each
 * carrying its own list of TaskCenterRewardBean. The three nested classes implement Parcelable so
 * the payload can pass through an Android Parcel. On each one, writeToParcel writes the fields in
 * a fixed sequence, and the protected Parcel constructor, reached through the static CREATOR,
 * reads them back in that same sequence. DataBean's parcel code hands off to the nested beans' own
 * writeToParcel and CREATOR, so a change to any bean's field order must be made on both its write
 * and read sides. The outer class is not Parcelable; only data and what it contains can cross a
 * Parcel.
 */
package com.daltador.alive.common.retrofit.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TaskCenterTaskModule extends ErrorModule {

    private int ret;
    private String msg;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Parcelable holder for one parent task and its child tasks; the only constructor shown reads
     * from a Parcel.
     */
    public static class DataBean implements Parcelable {

        private int fatherTaskId;
        private CommonFatherInfoBean commonFatherInfo;
        private String fatherTaskName;
        /**
         * Child tasks; this list is flattened element by element through UserTaskListBean's own
         * writeToParcel and rebuilt through its CREATOR.
         */
        private List<UserTaskListBean> userTaskList;

        public int getFatherTaskId() {
            return fatherTaskId;
        }

        public CommonFatherInfoBean getCommonFatherInfo() {
            return commonFatherInfo;
        }

        public String getFatherTaskName() {
            return fatherTaskName;
        }

        public List<UserTaskListBean> getUserTaskList() {
            return userTaskList;
        }

        public void setFatherTaskId(int fatherTaskId) {
            this.fatherTaskId = fatherTaskId;
        }

        public void setCommonFatherInfo(CommonFatherInfoBean commonFatherInfo) {
            this.commonFatherInfo = commonFatherInfo;
        }

        public void setFatherTaskName(String fatherTaskName) {
            this.fatherTaskName = fatherTaskName;
        }

        public void setUserTaskList(List<UserTaskListBean> userTaskList) {
            this.userTaskList = userTaskList;
        }



        /**
         * Reads in the order writeToParcel writes: int id, name string, nested info object, then
         * the task list. The name is read before commonFatherInfo even though it is declared after
         * it, so reordering only one side would misread every later value.
         */
        protected DataBean(Parcel in) {
            fatherTaskId = in.readInt();
            fatherTaskName = in.readString();
            // readParcelable needs the class loader of CommonFatherInfoBean to find its CREATOR; a
            // null written by writeParcelable comes back as null.
            commonFatherInfo = in.readParcelable(CommonFatherInfoBean.class.getClassLoader());
            // createTypedArrayList builds each element through UserTaskListBean.CREATOR; if
            // writeTypedList was given a null list, this yields null rather than an empty list.
            userTaskList = in.createTypedArrayList(UserTaskListBean.CREATOR);
        }




        @Override
        public int describeContents() {
            // Zero signals that the flattened data holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(fatherTaskId);
            dest.writeString(fatherTaskName);
            // flags are passed through so the nested bean is written with the same write flags as
            // this one.
            dest.writeParcelable(commonFatherInfo, flags);
            dest.writeTypedList(userTaskList);
        }

        /**
         * Parcel.readParcelable and typed-list reads look up this static CREATOR to rebuild a
         * DataBean; newArray only allocates, leaving each slot null.
         */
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
    }


    /**
     * Pair of int coin counts, flattened as exactly two ints with the day count first.
     */
    public static class CommonFatherInfoBean implements Parcelable {

        private int dayCoinsNum;
        private int monthCoinsNum;

        public int getDayCoinsNum() {
            return dayCoinsNum;
        }

        public int getMonthCoinsNum() {
            return monthCoinsNum;
        }

        public void setDayCoinsNum(int dayCoinsNum) {
            this.dayCoinsNum = dayCoinsNum;
        }

        public void setMonthCoinsNum(int monthCoinsNum) {
            this.monthCoinsNum = monthCoinsNum;
        }


        /**
         * Reads day then month, matching writeToParcel; both are ints, so swapping the order on
         * only one side would silently trade the two values instead of failing.
         */
        protected CommonFatherInfoBean(Parcel in) {
            dayCoinsNum = in.readInt();
            monthCoinsNum = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(dayCoinsNum);
            dest.writeInt(monthCoinsNum);
        }

        public static final Creator<CommonFatherInfoBean> CREATOR = new Creator<CommonFatherInfoBean>() {
            @Override
            public CommonFatherInfoBean createFromParcel(Parcel in) {
                return new CommonFatherInfoBean(in);
            }

            @Override
            public CommonFatherInfoBean[] newArray(int size) {
                return new CommonFatherInfoBean[size];
            }
        };
    }


    /**
     * One child task row. sysId and userId are boxed Integer so they can be absent, while every
     * other numeric field is a primitive that stays 0 when unset.
     */
    public static class UserTaskListBean implements Parcelable {

        private Integer sysId;
        private Integer userId;
        private int fatherTaskId;
        private int taskId;
        private String period;
        private int targetValue;
        private int progress;
        private String rewards;
        private int completeStatus;
        private int rewardStatus;
        private String completeTime;
        private String rewardTime;
        private int timeZone;
        private String createdTime;
        private String endTime;
        private String updatedTime;
        private String targetType;
        private String extraInfo;
        private String taskTitle;
        private String taskContent;
        private int cycleType;
        private int sort;
        private List<TaskCenterRewardBean> rewardList;

        public Integer getSysId() {
            return sysId;
        }

        public Integer getUserId() {
            return userId;
        }

        public int getFatherTaskId() {
            return fatherTaskId;
        }

        public int getTaskId() {
            return taskId;
        }

        public String getPeriod() {
            return period;
        }

        public int getTargetValue() {
            return targetValue;
        }

        public int getProgress() {
            return progress;
        }

        public String getRewards() {
            return rewards;
        }

        public int getCompleteStatus() {
            return completeStatus;
        }

        public int getRewardStatus() {
            return rewardStatus;
        }

        public String getCompleteTime() {
            return completeTime;
        }

        public String getRewardTime() {
            return rewardTime;
        }

        public int getTimeZone() {
            return timeZone;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getUpdatedTime() {
            return updatedTime;
        }

        public String getTargetType() {
            return targetType;
        }

        public String getExtraInfo() {
            return extraInfo;
        }

        public String getTaskTitle() {
            return taskTitle;
        }

        public String getTaskContent() {
            return taskContent;
        }

        public int getCycleType() {
            return cycleType;
        }

        public int getSort() {
            return sort;
        }

        public List<TaskCenterRewardBean> getRewardList() {
            return rewardList;
        }

        public void setSysId(Integer sysId) {
            this.sysId = sysId;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }

        public void setFatherTaskId(int fatherTaskId) {
            this.fatherTaskId = fatherTaskId;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public void setTargetValue(int targetValue) {
            this.targetValue = targetValue;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public void setRewards(String rewards) {
            this.rewards = rewards;
        }

        public void setCompleteStatus(int completeStatus) {
            this.completeStatus = completeStatus;
        }

        public void setRewardStatus(int rewardStatus) {
            this.rewardStatus = rewardStatus;
        }

        public void setCompleteTime(String completeTime) {
            this.completeTime = completeTime;
        }

        public void setRewardTime(String rewardTime) {
            this.rewardTime = rewardTime;
        }

        public void setTimeZone(int timeZone) {
            this.timeZone = timeZone;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setUpdatedTime(String updatedTime) {
            this.updatedTime = updatedTime;
        }

        public void setTargetType(String targetType) {
            this.targetType = targetType;
        }

        public void setExtraInfo(String extraInfo) {
            this.extraInfo = extraInfo;
        }

        public void setTaskTitle(String taskTitle) {
            this.taskTitle = taskTitle;
        }

        public void setTaskContent(String taskContent) {
            this.taskContent = taskContent;
        }

        public void setCycleType(int cycleType) {
            this.cycleType = cycleType;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setRewardList(List<TaskCenterRewardBean> rewardList) {
            this.rewardList = rewardList;
        }



        /**
         * Reading order follows writeToParcel exactly, not the field declaration order: sysId,
         * then fatherTaskId, then userId, then the rest.
         */
        protected UserTaskListBean(Parcel in) {
            // Each nullable Integer is preceded by a presence byte: 0 means null and no int
            // follows, and any other value means an int follows. For example, sysId null and
            // userId 7 give the stream: byte 0, fatherTaskId int, byte 1, int 7, taskId int, and
            // so on.
            if (in.readByte() == 0) {
                sysId = null;
            } else {
                sysId = in.readInt();
            }
            fatherTaskId = in.readInt();
            if (in.readByte() == 0) {
                userId = null;
            } else {
                userId = in.readInt();
            }
            taskId = in.readInt();
            period = in.readString();
            targetValue = in.readInt();
            progress = in.readInt();
            rewards = in.readString();
            completeStatus = in.readInt();
            rewardStatus = in.readInt();
            completeTime = in.readString();
            rewardTime = in.readString();
            timeZone = in.readInt();
            createdTime = in.readString();
            endTime = in.readString();
            updatedTime = in.readString();
            targetType = in.readString();
            extraInfo = in.readString();
            taskTitle = in.readString();
            taskContent = in.readString();
            cycleType = in.readInt();
            sort = in.readInt();
            // Each reward is read by TaskCenterRewardBean.CREATOR, which must consume exactly what
            // writeTypedList wrote for that element, or the reads that follow in the enclosing
            // parcel shift.
            rewardList = in.createTypedArrayList(TaskCenterRewardBean.CREATOR);
        }



        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The presence byte lets the constructor tell null apart from 0; passing a null sysId
            // straight to writeInt would throw a NullPointerException on unboxing.
            if (sysId == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                // Unboxing happens here, reached only when sysId is non-null.
                dest.writeInt(sysId);
            }
            dest.writeInt(fatherTaskId);
            if (userId == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(userId);
            }
            dest.writeInt(taskId);
            dest.writeString(period);
            dest.writeInt(targetValue);
            dest.writeInt(progress);
            dest.writeString(rewards);
            dest.writeInt(completeStatus);
            dest.writeInt(rewardStatus);
            dest.writeString(completeTime);
            dest.writeString(rewardTime);
            dest.writeInt(timeZone);
            dest.writeString(createdTime);
            dest.writeString(endTime);
            dest.writeString(updatedTime);
            dest.writeString(targetType);
            dest.writeString(extraInfo);
            dest.writeString(taskTitle);
            dest.writeString(taskContent);
            dest.writeInt(cycleType);
            dest.writeInt(sort);
            // Last value written; a null rewardList is recorded as absent and read back as null by
            // createTypedArrayList.
            dest.writeTypedList(rewardList);
        }

        /**
         * Parcel reads look up this CREATOR to rebuild a UserTaskListBean; newArray allocates
         * empty slots only.
         */
        public static final Creator<UserTaskListBean> CREATOR = new Creator<UserTaskListBean>() {
            @Override
            public UserTaskListBean createFromParcel(Parcel in) {
                return new UserTaskListBean(in);
            }

            @Override
            public UserTaskListBean[] newArray(int size) {
                return new UserTaskListBean[size];
            }
        };
    }


}
