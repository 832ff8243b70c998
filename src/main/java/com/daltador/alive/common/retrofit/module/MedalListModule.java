/*
 * Holds a medal response split into three lists of ListBean, for level, honour and task medals,
 * with msg and ret read through the ErrorModule overrides. ListBean is Parcelable, so one medal
 * can be put in an Intent or Bundle and rebuilt through CREATOR. writeToParcel and the Parcel
 * constructor must use the same field order, or values are read into the wrong fields.
 */
package com.daltador.alive.common.retrofit.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MedalListModule extends ErrorModule {

    private String msg;
    private int ret;
    private List<ListBean> level_medal_list;//等级勋章
    private List<ListBean> user_medal_list;//荣誉勋章
    private List<ListBean> user_task_medal_list;//任务勋章

    /**
     * Each of the three getters returns its own list as stored; a medal present in two lists
     * appears twice, since nothing here merges them.
     */
    public List<ListBean> getLevel_medal_list() {
        return level_medal_list;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public int getRet() {
        return ret;
    }

    public List<ListBean> getUser_medal_list() {
        return user_medal_list;
    }

    public List<ListBean> getUser_task_medal_list() {
        return user_task_medal_list;
    }

    public void setLevel_medal_list(List<ListBean> level_medal_list) {
        this.level_medal_list = level_medal_list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setUser_medal_list(List<ListBean> user_medal_list) {
        this.user_medal_list = user_medal_list;
    }

    public void setUser_task_medal_list(List<ListBean> user_task_medal_list) {
        this.user_task_medal_list = user_task_medal_list;
    }

    /**
     * isIs_have is the bean-style getter for the boolean is_have; the other accessors read and
     * write one field each.
     */
    public static class ListBean implements Parcelable {

        private int id;
        private String name;
        private String image;
        private String describe;//勋章描述
        private String html;
        private int star;//用户等级
        private int target;//对应等级勋章
        private int uid;//当前用户UID
        private boolean is_have;

        public String getDescribe() {
            return describe;
        }

        public String getHtml() {
            return html;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public int getStar() {
            return star;
        }

        public int getTarget() {
            return target;
        }

        public int getUid() {
            return uid;
        }

        public boolean isIs_have() {
            return is_have;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setHtml(String html) {
            this.html = html;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIs_have(boolean is_have) {
            this.is_have = is_have;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public void setTarget(int target) {
            this.target = target;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        /**
         * Reads in exactly the order writeToParcel writes: id, name, image, describe, star,
         * target, is_have, html, uid. html comes after is_have, not in declaration order, so a new
         * field must go at the same position in both methods.
         */
        protected ListBean(Parcel in) {
            id = in.readInt();
            name = in.readString();
            image = in.readString();
            describe = in.readString();
            star = in.readInt();
            target = in.readInt();
            // is_have travels as a single byte: writeToParcel writes 1 or 0, and here any nonzero
            // byte reads as true.
            is_have = in.readByte() != 0;
            html = in.readString();
            uid = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(image);
            dest.writeString(describe);
            dest.writeInt(star);
            dest.writeInt(target);
            dest.writeByte((byte) (is_have ? 1 : 0));
            dest.writeString(html);
            dest.writeInt(uid);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks up this public static field by name to unparcel a ListBean; newArray only
         * allocates size slots, each null.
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
