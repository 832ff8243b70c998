/*
 * Holds a status code and message, whose getters override the ErrorModule accessors, and a list of
 * DiceGameHistoryBean records. Each record pairs plain numbers, flags and strings with an optional
 * nested DiceGameInfo under user_dice. All members are getters and setters that store and return
 * values unchanged.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.DiceGameInfo;

import java.util.List;

public class DiceGameHistoryModule  extends ErrorModule{

    private String msg;
    private int ret;
    /**
     * Null until setList runs, and setList keeps the caller's list object rather than a copy.
     */
    private List<DiceGameHistoryBean> list;

    public List<DiceGameHistoryBean> getList() {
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

    public void setList(List<DiceGameHistoryBean> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public static class DiceGameHistoryBean {

        private String dateline;
        /**
         * diamond and open_diamond are long, while ids such as dice_id, uid and open_uid are int.
         * Both kinds read 0 when unset, which looks the same as a real zero.
         */
        private long diamond;
        private int dice_id;
        /**
         * dices is a single string that this class neither splits nor parses, so callers interpret
         * its contents themselves.
         */
        private String dices;
        private int id;
        /**
         * is_timeout and is_win are separate flags, and nothing here keeps them consistent with
         * each other; both default to false when unset.
         */
        private boolean is_timeout;
        private boolean is_win;
        private int now_number;
        private long open_diamond;
        private int open_uid;
        private int uid;
        /**
         * Uses DiceGameInfo, the same type DiceGameAddModule returns from getInfo; null unless
         * set.
         */
        private DiceGameInfo user_dice;

        public String getDateline() {
            return dateline;
        }

        public long getDiamond() {
            return diamond;
        }

        public int getDice_id() {
            return dice_id;
        }

        public String getDices() {
            return dices;
        }

        public int getId() {
            return id;
        }

        public int getNow_number() {
            return now_number;
        }

        public long getOpen_diamond() {
            return open_diamond;
        }

        public int getOpen_uid() {
            return open_uid;
        }

        public int getUid() {
            return uid;
        }

        public DiceGameInfo getUser_dice() {
            return user_dice;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public void setDiamond(long diamond) {
            this.diamond = diamond;
        }

        public void setDice_id(int dice_id) {
            this.dice_id = dice_id;
        }

        public void setDices(String dices) {
            this.dices = dices;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNow_number(int now_number) {
            this.now_number = now_number;
        }

        public void setOpen_diamond(long open_diamond) {
            this.open_diamond = open_diamond;
        }

        public void setOpen_uid(int open_uid) {
            this.open_uid = open_uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUser_dice(DiceGameInfo user_dice) {
            this.user_dice = user_dice;
        }

        public boolean isIs_timeout() {
            return is_timeout;
        }

        public void setIs_timeout(boolean is_timeout) {
            this.is_timeout = is_timeout;
        }

        public boolean isIs_win() {
            return is_win;
        }

        public void setIs_win(boolean is_win) {
            this.is_win = is_win;
        }
    }
}
