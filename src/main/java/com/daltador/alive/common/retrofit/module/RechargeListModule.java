/*
 * Holds a parsed response carrying a status code, a message, one BarListBean and a list of
 * ListBean rows. getRet and getMsg override ErrorModule's accessors, so code written against that
 * supertype reads status and message from the fields here. The bar is stored as a single bean but
 * handed out as a List<IBarBind> built by IListCreateUtils.createList. This lets it be consumed
 * like the bar lists in sibling modules. The ListBean rows are returned exactly as stored, with no
 * wrapping.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.IListCreateUtils;
import com.daltador.alive.common.retrofit.module_interface.IBarBind;

import java.util.List;

public class RechargeListModule extends ErrorModule{

    private int ret;
    private String msg;
    private BarListBean bar;
    private List<ListBean> list;

    /**
     * The return type differs from what setBar accepts: the one stored BarListBean goes through
     * IListCreateUtils.createList. Changing the type of the bar field therefore means changing
     * this call as well.
     */
    public List<IBarBind> getBar() {
        return IListCreateUtils.createList(bar);
    }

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

    public void setBar(BarListBean bar) {
        this.bar = bar;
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
     * Exposes one bar entry through IBarBind. name and show_level are read by getters but assigned
     * by no method of this class. They keep null and 0 unless filled other than through these
     * methods.
     */
    public static class BarListBean implements IBarBind {

        private int id;
        private String image;
        private String name;
        private String parameters;
        private int show_level;
        private int showRed;

        @Override
        public int getId() {
            return id;
        }

        @Override
        public String getImage() {
            return image;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getParameters() {
            return parameters;
        }

        @Override
        public int getShowRed() {
            return showRed;
        }

        @Override
        public int getShow_level() {
            return show_level;
        }

        @Override
        public void setId(int id) {
            this.id = id;
        }

        @Override
        public void setImage(String image) {
            this.image = image;
        }

        @Override
        public void setParameters(String parameters) {
            this.parameters = parameters;
        }

        @Override
        public void setShowRed(int showRed) {
            this.showRed = showRed;
        }
    }

    /**
     * Plain row of the list. fee is a float while gold and prize are Strings, so any arithmetic on
     * gold or prize needs parsing by the caller.
     */
    public static class ListBean {

        private String id;
        private String product_id;
        private String currency;
        private float fee;
        private String gold;
        private int sale;
        private String prize;
        private int type;
        private int displayorder;
        private String dateline;
        /**
         * select is the only boolean in the row and defaults to false when a row is created
         * without it being set.
         */
        private boolean select;

        public String getCurrency() {
            return currency;
        }

        public String getDateline() {
            return dateline;
        }

        public int getDisplayorder() {
            return displayorder;
        }

        public float getFee() {
            return fee;
        }

        public String getGold() {
            return gold;
        }

        public String getId() {
            return id;
        }

        public String getPrize() {
            return prize;
        }

        public String getProduct_id() {
            return product_id;
        }

        public int getSale() {
            return sale;
        }

        public int getType() {
            return type;
        }

        public boolean isSelect() {
            return select;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public void setDisplayorder(int displayorder) {
            this.displayorder = displayorder;
        }

        public void setFee(float fee) {
            this.fee = fee;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPrize(String prize) {
            this.prize = prize;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public void setSale(int sale) {
            this.sale = sale;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
