/*
 * Holds a response with ret, msg, a SigninBean, a list of ListBean tasks and a list of BarListBean
 * entries. getBar_list does not return the stored bar list directly. It passes the list to
 * IListCreateUtils.createList and returns the result typed as IBarBind, so callers see bar entries
 * only through that interface. Of the nested classes, only ListBean is Parcelable, writing and
 * reading fifteen values in one fixed sequence; SigninBean and BarListBean are plain holders. Bar
 * entries meet IBarBind by exposing url as their parameters and keeping a separate showRed value.
 */
package com.daltador.alive.common.retrofit.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltador.alive.common.retrofit.IListCreateUtils;
import com.daltador.alive.common.retrofit.module_interface.IBarBind;

import java.util.List;

/**
 * The ret and msg fields sit beside three payload fields that are set and read independently of
 * one another.
 */
public class TaskListModule extends ErrorModule{

    private int ret;
    private String msg;
    private SigninBean signin;
    private List<ListBean> list;
    /**
     * Held as concrete BarListBean entries, but read back only through the converted list that
     * getBar_list returns.
     */
    private List<BarListBean> bar_list;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public SigninBean getSignin() {
        return signin;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Returns whatever IListCreateUtils.createList produces from bar_list. setBar_list takes the
     * concrete BarListBean type, so the list returned here cannot be passed back to that setter
     * without conversion.
     */
    public List<IBarBind> getBar_list() {
        return IListCreateUtils.createList(bar_list);
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSignin(SigninBean signin) {
        this.signin = signin;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setBar_list(List<BarListBean> bar_list) {
        this.bar_list = bar_list;
    }

    /**
     * Plain holder with no parcel support; is_today, uid and work_id are set and read only through
     * these accessors.
     */
    public static class SigninBean {

        private boolean is_today;
        private int uid;
        private int work_id;

        public boolean isIs_today() {
            return is_today;
        }

        public int getUid() {
            return uid;
        }

        public int getWork_id() {
            return work_id;
        }

        public void setIs_today(boolean is_today) {
            this.is_today = is_today;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setWork_id(int work_id) {
            this.work_id = work_id;
        }
    }

    public static class BarListBean implements IBarBind {

        private int id;
        private int show_level;
        private String image;
        private String name;
        private String url;
        private String channel_ids;
        private int culture;
        private int showRed;

        public int getId() {
            return id;
        }

        public int getShow_level() {
            return show_level;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public String getChannel_ids() {
            return channel_ids;
        }

        public int getCulture() {
            return culture;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setChannel_ids(String channel_ids) {
            this.channel_ids = channel_ids;
        }

        public void setCulture(int culture) {
            this.culture = culture;
        }

        /**
         * IBarBind parameters are read from url, so getParameters and getUrl return the same
         * value.
         */
        @Override
        public String getParameters() {
            return url;
        }

        @Override
        public void setParameters(String parameters) {

        }

        /**
         * Stores the IBarBind red value in showRed; no other member of this class reads or changes
         * that field.
         */
        @Override
        public void setShowRed(int show_red) {
            this.showRed = show_red;
        }

        @Override
        public int getShowRed() {
            return showRed;
        }
    }

    /**
     * Task row that can travel in a Parcel; isComplete is a boolean field but crosses the Parcel
     * as a single byte.
     */
    public static class ListBean implements Parcelable {

        private int id;
        private String name;
        private String image;
        private int type;
        private int task_type;
        private int task_number;
        private int task_quota;
        private int dou;
        private int exp;
        private boolean isComplete;
        private int receive_number;
        private int completeCount;
        private int taskCount;
        private int receive_local_number;
        private int video_status;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public int getType() {
            return type;
        }

        public int getTask_type() {
            return task_type;
        }

        public int getTask_number() {
            return task_number;
        }

        public int getTask_quota() {
            return task_quota;
        }

        public int getDou() {
            return dou;
        }

        public int getExp() {
            return exp;
        }

        public boolean isComplete() {
            return isComplete;
        }

        public int getReceive_number() {
            return receive_number;
        }

        public int getCompleteCount() {
            return completeCount;
        }

        public int getTaskCount() {
            return taskCount;
        }

        public int getVideo_status() {
            return video_status;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setTask_type(int task_type) {
            this.task_type = task_type;
        }

        public void setTask_number(int task_number) {
            this.task_number = task_number;
        }

        public void setTask_quota(int task_quota) {
            this.task_quota = task_quota;
        }

        public void setDou(int dou) {
            this.dou = dou;
        }

        public void setExp(int exp) {
            this.exp = exp;
        }

        public void setComplete(boolean complete) {
            isComplete = complete;
        }

        public void setReceive_number(int receive_number) {
            this.receive_number = receive_number;
        }

        public void setCompleteCount(int completeCount) {
            this.completeCount = completeCount;
        }

        public void setTaskCount(int taskCount) {
            this.taskCount = taskCount;
        }

        public int getReceive_local_number() {
            return receive_local_number;
        }

        public void setReceive_local_number(int receive_local_number) {
            this.receive_local_number = receive_local_number;
        }

        public void setVideo_status(int video_status) {
            this.video_status = video_status;
        }



        /**
         * Reads in writeToParcel's order, which differs from declaration order: completeCount and
         * taskCount come before isComplete. There are fifteen values in all, and a new field must
         * be added at the same position on both sides.
         */
        protected ListBean(Parcel in) {
            id = in.readInt();
            name = in.readString();
            image = in.readString();
            type = in.readInt();
            task_type = in.readInt();
            task_number = in.readInt();
            task_quota = in.readInt();
            dou = in.readInt();
            exp = in.readInt();
            completeCount = in.readInt();
            taskCount = in.readInt();
            // Any nonzero byte counts as true; writeToParcel emits only 1 or 0.
            isComplete = in.readByte() != 0;
            receive_number = in.readInt();
            receive_local_number = in.readInt();
            video_status = in.readInt();
        }



        @Override
        public int describeContents() {
            // Zero signals that the flattened data holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order must match the Parcel constructor
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(image);
            dest.writeInt(type);
            dest.writeInt(task_type);
            dest.writeInt(task_number);
            dest.writeInt(task_quota);
            dest.writeInt(dou);
            dest.writeInt(exp);
            dest.writeInt(completeCount);
            dest.writeInt(taskCount);
            // The boolean is packed as byte 1 for true and 0 for false, which the nonzero test in
            // the constructor turns back into the same value.
            dest.writeByte((byte) (isComplete ? 1 : 0));
            dest.writeInt(receive_number);
            dest.writeInt(receive_local_number);
            dest.writeInt(video_status);
        }

        /**
         * Parcel reads look up this CREATOR to rebuild a ListBean; newArray allocates empty slots
         * only.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }
}
