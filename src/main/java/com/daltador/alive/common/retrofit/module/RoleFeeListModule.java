/*
 * Holds a status code, a message and a list of fee rows that can be written to and rebuilt from an
 * Android Parcel. Each ListBean writes its thirteen fields in writeToParcel and reads them back in
 * the same order in its Parcel constructor, which CREATOR calls. The two sequences must stay
 * aligned, or every later field reads the wrong bytes. The outer module is not Parcelable itself,
 * so only individual rows cross a Parcel.
 */
package com.daltador.alive.common.retrofit.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RoleFeeListModule extends ErrorModule {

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
     * A row of the list. Its only declared constructor takes a Parcel, so in Java no no-argument
     * constructor exists for it.
     */
    public static class ListBean implements Parcelable{

        private int id;
        private int role_id;
        private float fee;
        private float price;
        private String prize;
        private String product_id;
        private boolean is_subscribe;
        private String currency;
        private String describe;
        private int indate;
        private int dou;
        private String mark;
        private boolean is_default;

        /**
         * Reads fields in exactly the order writeToParcel writes them: int, int, float, float,
         * String, String, byte, String, String, int, int, String, byte.
         */
        protected ListBean(Parcel in) {
            id = in.readInt();
            role_id = in.readInt();
            fee = in.readFloat();
            price = in.readFloat();
            prize = in.readString();
            product_id = in.readString();
            // Booleans travel as a single byte, and any nonzero byte becomes true. A written 1
            // reads back as true and 0 as false.
            is_subscribe = in.readByte() != 0;
            currency = in.readString();
            describe = in.readString();
            indate = in.readInt();
            dou = in.readInt();
            mark = in.readString();
            is_default = in.readByte() != 0;
        }

        /**
         * Android looks up this static CREATOR to rebuild rows. createFromParcel delegates to the
         * Parcel constructor, and newArray returns an array of the given size with every slot
         * null.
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

        public String getCurrency() {
            return currency;
        }

        public String getDescribe() {
            return describe;
        }

        public int getDou() {
            return dou;
        }

        public float getFee() {
            return fee;
        }

        public int getId() {
            return id;
        }

        public int getIndate() {
            return indate;
        }

        public String getMark() {
            return mark;
        }

        public float getPrice() {
            return price;
        }

        public String getPrize() {
            return prize;
        }

        public String getProduct_id() {
            return product_id;
        }

        public int getRole_id() {
            return role_id;
        }

        public boolean isIs_default() {
            return is_default;
        }

        public boolean isIs_subscribe() {
            return is_subscribe;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setDou(int dou) {
            this.dou = dou;
        }

        public void setFee(float fee) {
            this.fee = fee;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIndate(int indate) {
            this.indate = indate;
        }

        public void setIs_default(boolean is_default) {
            this.is_default = is_default;
        }

        public void setIs_subscribe(boolean is_subscribe) {
            this.is_subscribe = is_subscribe;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public void setPrize(String prize) {
            this.prize = prize;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public void setRole_id(int role_id) {
            this.role_id = role_id;
        }

        /**
         * Returns 0, declaring that the parcel carries no special objects such as file
         * descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Adding or removing a field means changing this method and the Parcel constructor at the
         * same position; flags is not used.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(role_id);
            dest.writeFloat(fee);
            dest.writeFloat(price);
            dest.writeString(prize);
            dest.writeString(product_id);
            // Encodes is_subscribe as 1 or 0, matching the != 0 test on read.
            dest.writeByte((byte) (is_subscribe ? 1 : 0));
            dest.writeString(currency);
            dest.writeString(describe);
            dest.writeInt(indate);
            dest.writeInt(dou);
            dest.writeString(mark);
            dest.writeByte((byte) (is_default ? 1 : 0));
        }
    }
}
