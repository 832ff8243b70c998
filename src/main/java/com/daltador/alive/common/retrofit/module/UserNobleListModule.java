/*
 * Models a response with a message, a return code and a list of ListBean entries, each holding a
 * nested NobleBean. Both nested types implement Parcelable. Each writeToParcel writes its fields
 * in a fixed order, and the Parcel constructor, reached through that type's CREATOR, reads them
 * back in the same order. ListBean passes its NobleBean to writeParcelable, so flattening an entry
 * also flattens the NobleBean inside it. The outer module is not Parcelable; only the list entries
 * can be parceled.
 */
package com.daltador.alive.common.retrofit.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltador.alive.common.retrofit.module_interface.INoble;
import com.daltador.alive.common.retrofit.module_interface.IUserNoble;

import java.util.List;

/**
 * 类描述：贵族列表<br>
 */
public class UserNobleListModule extends ErrorModule {

    private String msg;
    private int ret;
    /**
     * Nothing here initializes the list, so it may be null as well as empty; check both before
     * iterating.
     */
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
     * One list entry; it implements IUserNoble, so it can be handled through that interface as
     * well as through this concrete type.
     */
    public static class ListBean implements IUserNoble,Parcelable {

        private int id;
        private int uid;
        private int noble_id;
        /**
         * Goes into a parcel as a single byte: 1 for true, 0 for false.
         */
        private boolean is_use;
        private String expire;
        private String dateline;
        private String desc;
        /**
         * Flattened together with its entry by writeToParcel. A null value survives the round
         * trip, because writeParcelable and readParcelable carry null through.
         */
        private NobleBean noble;

        public String getDateline() {
            return dateline;
        }

        public String getDesc() {
            return desc;
        }

        public String getExpire() {
            return expire;
        }

        public int getId() {
            return id;
        }

        public int getNoble_id() {
            return noble_id;
        }

        public int getUid() {
            return uid;
        }

        public boolean isIs_use() {
            return is_use;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setExpire(String expire) {
            this.expire = expire;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_use(boolean is_use) {
            this.is_use = is_use;
        }

        public void setNoble(NobleBean noble) {
            this.noble = noble;
        }

        public void setNoble_id(int noble_id) {
            this.noble_id = noble_id;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        /**
         * Overrides the IUserNoble accessor and returns the concrete NobleBean this entry holds.
         */
        @Override
        public NobleBean getNoble() {
            return noble;
        }

        /**
         * Rebuilds an entry from a parcel. The reads must keep the exact order and types used in
         * writeToParcel; otherwise every later field takes the wrong bytes. For example, a stored
         * is_use of true arrives as byte 1, and 1 != 0 gives true. The NobleBean class loader is
         * passed so that readParcelable can resolve the nested type.
         */
        protected ListBean(Parcel in) {
            id = in.readInt();
            uid = in.readInt();
            noble_id = in.readInt();
            is_use = in.readByte() != 0;
            expire = in.readString();
            dateline = in.readString();
            desc = in.readString();
            noble = in.readParcelable(NobleBean.class.getClassLoader());
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks up this static field by the name CREATOR when it unparcels a ListBean, so
         * its name and type must stay as they are.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {

            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            // Returns an array of the given size filled with nulls, for use when an array of
            // entries is read from a parcel.
            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        /**
         * Writes fields in the same order the Parcel constructor reads them, so any added, removed
         * or reordered field must change in both places. The flags are passed on when the nested
         * NobleBean is written.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(uid);
            dest.writeInt(noble_id);
            dest.writeByte((byte) (is_use ? 1 : 0));
            dest.writeString(expire);
            dest.writeString(dateline);
            dest.writeString(desc);
            dest.writeParcelable(noble, flags);
        }

        /**
         * Detail record inside an entry; it is usable as INoble and Parcelable. Its numeric and
         * flag fields are primitives, so any left unset read as 0 or false.
         */
        public static class NobleBean implements INoble,Parcelable {

            private int id;
            private String name;
            private String ico;
            /**
             * Kept as one string exactly as given; nothing here splits or checks it.
             */
            private String privilege_ids;
            private int frame_id;
            private int danmu;
            private int danmu_overall;
            private int danmu_gold;
            private int danmu_overall_gold;
            private boolean is_chat_bg;
            private boolean is_mysterious;
            private boolean is_gift;

            @Override
            public int getDanmu() {
                return danmu;
            }

            @Override
            public int getDanmu_gold() {
                return danmu_gold;
            }

            @Override
            public int getDanmu_overall() {
                return danmu_overall;
            }

            @Override
            public int getDanmu_overall_gold() {
                return danmu_overall_gold;
            }

            @Override
            public int getFrame_id() {
                return frame_id;
            }

            @Override
            public String getIco() {
                return ico;
            }

            @Override
            public int getId() {
                return id;
            }

            @Override
            public String getName() {
                return name;
            }

            @Override
            public String getPrivilege_ids() {
                return privilege_ids;
            }

            @Override
            public boolean isIs_chat_bg() {
                return is_chat_bg;
            }

            @Override
            public boolean isIs_gift() {
                return is_gift;
            }

            @Override
            public boolean isIs_mysterious() {
                return is_mysterious;
            }

            public void setDanmu(int danmu) {
                this.danmu = danmu;
            }

            public void setDanmu_gold(int danmu_gold) {
                this.danmu_gold = danmu_gold;
            }

            public void setDanmu_overall(int danmu_overall) {
                this.danmu_overall = danmu_overall;
            }

            public void setDanmu_overall_gold(int danmu_overall_gold) {
                this.danmu_overall_gold = danmu_overall_gold;
            }

            public void setFrame_id(int frame_id) {
                this.frame_id = frame_id;
            }

            public void setIco(String ico) {
                this.ico = ico;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIs_chat_bg(boolean is_chat_bg) {
                this.is_chat_bg = is_chat_bg;
            }

            public void setIs_gift(boolean is_gift) {
                this.is_gift = is_gift;
            }

            public void setIs_mysterious(boolean is_mysterious) {
                this.is_mysterious = is_mysterious;
            }

            public void setName(String name) {
                this.name = name;
            }


            public void setPrivilege_ids(String privilege_ids) {
                this.privilege_ids = privilege_ids;
            }

            /**
             * Reads in the same order that writeToParcel writes: one int, three strings, five
             * ints, then three flags stored as bytes, where any nonzero byte gives true. A
             * mismatch with writeToParcel misreads every field that follows.
             */
            protected NobleBean(Parcel in) {
                id = in.readInt();
                name = in.readString();
                ico = in.readString();
                privilege_ids = in.readString();
                frame_id = in.readInt();
                danmu = in.readInt();
                danmu_overall = in.readInt();
                danmu_gold = in.readInt();
                danmu_overall_gold = in.readInt();
                is_chat_bg = in.readByte() != 0;
                is_mysterious = in.readByte() != 0;
                is_gift = in.readByte() != 0;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Android needs this field under exactly this name to recreate a NobleBean, including
             * when ListBean calls readParcelable.
             */
            public static final Creator<NobleBean> CREATOR = new Creator<NobleBean>() {

                @Override
                public NobleBean createFromParcel(Parcel in) {
                    return new NobleBean(in);
                }

                @Override
                public NobleBean[] newArray(int size) {
                    return new NobleBean[size];
                }
            };

            /**
             * Must mirror the Parcel constructor field for field; a change in either method needs
             * the same change in the other.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeString(name);
                dest.writeString(ico);
                dest.writeString(privilege_ids);
                dest.writeInt(frame_id);
                dest.writeInt(danmu);
                dest.writeInt(danmu_overall);
                dest.writeInt(danmu_gold);
                dest.writeInt(danmu_overall_gold);
                dest.writeByte((byte) (is_chat_bg ? 1 : 0));
                dest.writeByte((byte) (is_mysterious ? 1 : 0));
                dest.writeByte((byte) (is_gift ? 1 : 0));
            }

            /**
             * Always returns 0; this type has no field for the value, and its parcel carries none.
             */
            @Override
            public int getInto_id() {
                return 0;
            }
        }
    }
}
