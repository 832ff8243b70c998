/*
 * Holds a response of status code, message and a list of ListBean video records. ListBean
 * implements Android's Parcelable, so a record can travel in a Parcel, for example inside an
 * Intent or Bundle. writeToParcel flattens the fields, and the Parcel constructor, reached through
 * CREATOR, rebuilds them. Both sides must handle the same fields in the same order and types,
 * which is the main rule to keep when adding a field. getRet and getMsg override ErrorModule as in
 * the other response holders.
 */
package com.daltador.alive.common.retrofit.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VideoListModule extends ErrorModule {

    private int ret;
    private String msg;
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public int getRet() {
        return ret;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * The only public constructor takes an id and leaves every other field at 0 or null, so such a
     * record carries just an id until its setters are called. The other constructor is protected
     * and is used for unparceling.
     */
    public static class ListBean implements Parcelable {

        public ListBean(int id) {
            this.id = id;
        }

        private int id;
        private int uid;
        private String video_url;
        private String video_image;
        private int video_width;
        private int video_height;
        /**
         * video_size is a long and is parceled with writeLong/readLong, while the int fields use
         * writeInt/readInt. The types must match on both sides.
         */
        private long video_size;
        private int sum_view;
        private int status;
        private String dateline;
        private String complete;

        public String getComplete() {
            return complete;
        }

        public String getDateline() {
            return dateline;
        }

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public int getSum_view() {
            return sum_view;
        }

        public int getUid() {
            return uid;
        }

        public int getVideo_height() {
            return video_height;
        }

        public String getVideo_image() {
            return video_image;
        }

        public long getVideo_size() {
            return video_size;
        }

        public String getVideo_url() {
            return video_url;
        }

        public int getVideo_width() {
            return video_width;
        }

        public void setComplete(String complete) {
            this.complete = complete;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSum_view(int sum_view) {
            this.sum_view = sum_view;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setVideo_height(int video_height) {
            this.video_height = video_height;
        }

        public void setVideo_image(String video_image) {
            this.video_image = video_image;
        }

        public void setVideo_size(long video_size) {
            this.video_size = video_size;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public void setVideo_width(int video_width) {
            this.video_width = video_width;
        }

        /**
         * Describe the kinds of special objects contained in this Parcelable
         * instance's marshaled representation. For example, if the object will
         * include a file descriptor in the output of {@link #writeToParcel(Parcel, int)},
         * the return value of this method must include the
         * {@link #CONTENTS_FILE_DESCRIPTOR} bit.
         *
         * @return a bitmask indicating the set of special object types marshaled
         * by this Parcelable object instance.
         */
        @Override
        public int describeContents() {
            // Returns 0 because no field is a file descriptor; every field is an int, a long or a
            // String.
            return 0;
        }

        /**
         * Flatten this object in to a Parcel.
         *
         * @param dest  The Parcel in which the object should be written.
         * @param flags Additional flags about how the object should be written.
         *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order is id, uid, video_url, video_image, video_width, video_height,
            // video_size, sum_view, status, dateline, complete. The Parcel constructor reads in
            // this exact order, so inserting a field in only one of the two methods makes every
            // later read take the wrong bytes.
            dest.writeInt(this.id);
            dest.writeInt(this.uid);
            dest.writeString(this.video_url);
            dest.writeString(this.video_image);
            dest.writeInt(this.video_width);
            dest.writeInt(this.video_height);
            dest.writeLong(this.video_size);
            dest.writeInt(this.sum_view);
            dest.writeInt(this.status);
            dest.writeString(this.dateline);
            dest.writeString(this.complete);
        }

        protected ListBean(Parcel in) {
            this.id = in.readInt();
            this.uid = in.readInt();
            // readString returns null where null was written, so null strings survive the round
            // trip.
            this.video_url = in.readString();
            this.video_image = in.readString();
            this.video_width = in.readInt();
            this.video_height = in.readInt();
            this.video_size = in.readLong();
            this.sum_view = in.readInt();
            this.status = in.readInt();
            this.dateline = in.readString();
            this.complete = in.readString();
        }

        /**
         * Android finds the unparceling factory through a public static field named exactly
         * CREATOR; renaming it makes unparceling fail at runtime.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                // Returns an array of nulls of the requested size for the framework to fill.
                return new ListBean[size];
            }
        };
    }
}
