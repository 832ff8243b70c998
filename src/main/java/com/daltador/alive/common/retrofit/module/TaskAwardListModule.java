/*
 * Wraps a task award list response: a message, a return code and an ArrayList of ListBean entries,
 * each describing one task with icons, an image, texts, a level, three booleans and an int indate.
 * Only ListBean is Parcelable, so single entries or lists of them can go into Bundles while the
 * outer module cannot be parcelled as a whole. ListBean's Parcel constructor and writeToParcel
 * keep the same thirteen-field order, and CREATOR rebuilds entries from that stream.
 */
package com.daltador.alive.common.retrofit.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TaskAwardListModule extends ErrorModule{


    private String msg;
    private int ret;
    /**
     * Typed as ArrayList rather than List, which lets callers pass it directly to Bundle methods
     * that accept an ArrayList of Parcelable values.
     */
    private ArrayList<ListBean> list;

    public ArrayList<ListBean> getList() {
        return list;
    }

    @Override
    public String getMsg() {
        return this.msg;
    }

    @Override
    public int getRet() {
        return this.ret;
    }

    public void setList(ArrayList<ListBean> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public static class ListBean implements Parcelable {

        private int id;
        private String ico;
        private String ico_grey;
        private String image;
        private String title;
        private String describe;
        private String intro;
        private String tip;
        private int lv_from;
        private boolean is_complete;
        private boolean is_auto;
        private int indate;
        private boolean is_receive;

        /**
         * Protected and the only constructor, so code outside the package and its subclasses gets
         * entries from CREATOR. Reads follow writeToParcel exactly: one int, seven strings, an
         * int, two booleans as bytes, an int, then a boolean as a byte.
         */
        protected ListBean(Parcel in) {
            id = in.readInt();
            ico = in.readString();
            ico_grey = in.readString();
            image = in.readString();
            title = in.readString();
            describe = in.readString();
            intro = in.readString();
            tip = in.readString();
            lv_from = in.readInt();
            // Booleans travel as single bytes, and any nonzero byte reads back as true.
            is_complete = in.readByte() != 0;
            is_auto = in.readByte() != 0;
            indate = in.readInt();
            // Reading stops after is_receive; a reader that took one value more or less than
            // writeToParcel wrote would misalign all later data in the same Parcel.
            is_receive = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(ico);
            dest.writeString(ico_grey);
            dest.writeString(image);
            dest.writeString(title);
            dest.writeString(describe);
            dest.writeString(intro);
            dest.writeString(tip);
            dest.writeInt(lv_from);
            dest.writeByte((byte) (is_complete ? 1 : 0));
            dest.writeByte((byte) (is_auto ? 1 : 0));
            dest.writeInt(indate);
            // Example: is_complete true, is_auto false and is_receive true write byte 1, byte 0,
            // the indate int, then byte 1, in that order.
            dest.writeByte((byte) (is_receive ? 1 : 0));
        }

        @Override
        public int describeContents() {
            // 0 means none of the fields is a file descriptor.
            return 0;
        }

        /**
         * Android finds this field by the name CREATOR when unparcelling ListBean values,
         * including those inside parcelled lists.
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

        public String getDescribe() {
            return describe;
        }

        public String getIco() {
            return ico;
        }

        public String getIco_grey() {
            return ico_grey;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public int getIndate() {
            return indate;
        }

        public String getIntro() {
            return intro;
        }

        public int getLv_from() {
            return lv_from;
        }

        public String getTip() {
            return tip;
        }

        public String getTitle() {
            return title;
        }

        /**
         * The boolean getters add the is prefix to the field names as they stand, giving
         * isIs_auto, isIs_complete and isIs_receive.
         */
        public boolean isIs_auto() {
            return is_auto;
        }

        public boolean isIs_complete() {
            return is_complete;
        }

        public boolean isIs_receive() {
            return is_receive;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setIco(String ico) {
            this.ico = ico;
        }

        public void setIco_grey(String ico_grey) {
            this.ico_grey = ico_grey;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIndate(int indate) {
            this.indate = indate;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setIs_auto(boolean is_auto) {
            this.is_auto = is_auto;
        }

        public void setIs_complete(boolean is_complete) {
            this.is_complete = is_complete;
        }

        public void setIs_receive(boolean is_receive) {
            this.is_receive = is_receive;
        }

        public void setLv_from(int lv_from) {
            this.lv_from = lv_from;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
