/*
 * Holds a task-completion response: a message, a return code, a list of TaskCenterRewardBean
 * rewards and a DataBean that carries a single int nextDay. Getters and setters are the only
 * logic; getMsg and getRet override ErrorModule, and rewardList and data stay null until set.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class TaskCenterCompleteModule extends ErrorModule{

    private String msg;
    private int ret;
    private List<TaskCenterRewardBean> rewardList;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    @Override
    public String getMsg() {
        return this.msg;
    }

    @Override
    public int getRet() {
        return this.ret;
    }

    public List<TaskCenterRewardBean> getRewardList() {
        return rewardList;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setRewardList(List<TaskCenterRewardBean> rewardList) {
        this.rewardList = rewardList;
    }

    public static class DataBean {

        /**
         * Reads 0 when never set, because Java zeroes int fields.
         */
        private int nextDay;

        public int getNextDay() {
            return nextDay;
        }

        public void setNextDay(int nextDay) {
            this.nextDay = nextDay;
        }
    }
}
