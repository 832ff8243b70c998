/*
 * Holds a status code and message, whose getters override the ErrorModule accessors, plus an
 * is_watch flag, a list of level and diamond pairs, and a list of integers. All values are stored
 * and returned exactly as given.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class DiceGameConfigModule  extends ErrorModule{

    private String msg;
    private int ret;
    private boolean is_watch;
    private List<LevelListBean> level_list;
    /**
     * Elements are boxed Integer, so a null entry throws NullPointerException when unboxed into an
     * int.
     */
    private List<Integer> number_list;

    public List<LevelListBean> getLevel_list() {
        return level_list;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    public List<Integer> getNumber_list() {
        return number_list;
    }

    @Override
    public int getRet() {
        return ret;
    }

    public void setLevel_list(List<LevelListBean> level_list) {
        this.level_list = level_list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNumber_list(List<Integer> number_list) {
        this.number_list = number_list;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public boolean isIs_watch() {
        return is_watch;
    }

    public void setIs_watch(boolean is_watch) {
        this.is_watch = is_watch;
    }

    /**
     * Pairs an int level with a long diamond amount; both read 0 until set.
     */
    public static class LevelListBean {

        private long diamond;
        private int level;

        public long getDiamond() {
            return diamond;
        }

        public int getLevel() {
            return level;
        }

        public void setDiamond(long diamond) {
            this.diamond = diamond;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }
}
