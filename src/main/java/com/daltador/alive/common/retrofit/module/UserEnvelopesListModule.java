/*
 * Carries a list of envelope records. Each ListBean holds ids, party_title, owner display fields,
 * the counters type, back, robbed, number and gold, a time string and live_nickname. All members
 * are plain accessors with no derived values, and getMsg and getRet override ErrorModule's so the
 * status is read through that shared type.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class UserEnvelopesListModule extends ErrorModule {

    private String msg;
    private int ret;
    /**
     * The list is null until set, so callers check it before iterating.
     */
    private List<ListBean> list;

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public int getRet() {
        return ret;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private int id;
        private String party_title;
        private String avatar;
        private int uid;
        private int type;
        private int back;
        /**
         * robbed and number are independent ints with no check tying them, so a record can show
         * robbed above number if the data says so.
         */
        private int robbed;
        private int number;
        private int gold;
        /**
         * dateline is kept as raw text; no parsing or time-zone handling happens here.
         */
        private String dateline;
        private String nickname;
        /**
         * live_nickname is a separate field from nickname, so the two names can differ for one
         * record.
         */
        private String live_nickname;

        public int getId() {
            return id;
        }

        public String getParty_title() {
            return party_title;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getUid() {
            return uid;
        }

        public int getType() {
            return type;
        }
        //type=2仍在触发抢红包状态，0已经全部领取/退回

        public int getBack() {
            return back;
        }
        //type=0已退回，1未退回

        public int getRobbed() {
            return robbed;
        }
        // 已领取的红包记录数量

        public int getNumber() {
            return number;
        }

        public int getGold() {
            return gold;
        }

        public String getDateline() {
            return dateline;
        }

        public String getNickname() {
            return nickname;
        }

        public String getLive_nickname() {
            return live_nickname;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setParty_title(String party_title) {
            this.party_title = party_title;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        /**
         * Stores any int; values other than those described next to the getters are kept as they
         * are.
         */
        public void setType(int type) {
            this.type = type;
        }

        public void setBack(int back) {
            this.back = back;
        }

        public void setRobbed(int robbed) {
            this.robbed = robbed;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setLive_nickname(String live_nickname) {
            this.live_nickname = live_nickname;
        }
    }
}
