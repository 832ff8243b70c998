/*
 * Holds a task-list result as a tree of mutable beans. At the top are ret, msg and one DataBean.
 * That DataBean holds a flag and a list of TaskListBean entries, and each TaskListBean holds a
 * FatherExtraInfoBean plus lists of configBean, DayTaskBean and UserTaskBean. Every type here only
 * stores and returns values through getters and setters. Nothing validates, computes or
 * cross-links entries, so callers must null-check nested references and lists themselves. The one
 * getter that does more than return its field is getConfigList, which passes the field through
 * IListCreateUtils.createList.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.IListCreateUtils;

import java.util.List;

/**
 * getRet and getMsg override the ErrorModule versions and read this class's own fields, so code
 * holding an ErrorModule reference sees the values set here.
 */
public class TaskListNewModule extends ErrorModule {

    private int ret;
    private String msg;
    /**
     * Stays null until setData runs, because nothing in this class creates a DataBean, so getData
     * can return null.
     */
    private DataBean data;

    @Override
    public int getRet() {
        return ret;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Boxed Boolean that defaults to true, so a bean whose setter never runs reports true.
         * After setMondayAuditTime(null) the getter returns null, and unboxing that result into a
         * primitive boolean would throw NullPointerException.
         */
        private Boolean mondayAuditTime = true;
        /**
         * getTaskFatherList returns this exact reference, with no copy and no empty-list
         * substitute. A caller that edits the returned list edits this bean, and a caller that
         * never set it gets null.
         */
        private List<TaskListBean> taskFatherList;

        public Boolean getMondayAuditTime() {
            return mondayAuditTime;
        }

        public List<TaskListBean> getTaskFatherList() {
            return taskFatherList;
        }

        public void setMondayAuditTime(Boolean mondayAuditTime) {
            this.mondayAuditTime = mondayAuditTime;
        }

        public void setTaskFatherList(List<TaskListBean> taskFatherList) {
            this.taskFatherList = taskFatherList;
        }
    }

    /**
     * Primitive fields default to 0 or false and object fields to null until their setters run. A
     * fatherTaskId of 0 or a false flag therefore looks the same as a value that was never
     * supplied.
     */
    public static class TaskListBean {

        private int fatherTaskId;
        private String fatherTaskName;
        private boolean canUpgradeBonus;
        private FatherExtraInfoBean fatherExtraInfo;
        private boolean unResponsibility;
        /**
         * Stored as a long next to responsibilityTargetNum, but no ratio or completion state is
         * derived here. A caller comparing them does its own arithmetic: for example, 30 against
         * 120 gives 25 percent, and a target of 0 needs a guard before dividing.
         */
        private long responsibilityProgress;
        private int fatherTaskType;
        private long responsibilityTargetNum;
        /**
         * This is the only list field in the class that is read through a helper instead of being
         * returned directly.
         */
        private List<configBean> configList;
        private List<DayTaskBean> dayTaskList;
        private String giftTypeName;
        private int fatherCycleType;
        private List<UserTaskBean> userTaskList;

        public int getFatherTaskId() {
            return fatherTaskId;
        }

        public String getFatherTaskName() {
            return fatherTaskName;
        }

        public boolean isCanUpgradeBonus() {
            return canUpgradeBonus;
        }

        public FatherExtraInfoBean getFatherExtraInfo() {
            return fatherExtraInfo;
        }

        public boolean isUnResponsibility() {
            return unResponsibility;
        }

        public long getResponsibilityProgress() {
            return responsibilityProgress;
        }

        public int getFatherTaskType() {
            return fatherTaskType;
        }

        public long getResponsibilityTargetNum() {
            return responsibilityTargetNum;
        }

        /**
         * Returns whatever IListCreateUtils.createList produces from the stored field, so the
         * handling of a null or empty field is defined by that helper, not here.
         */
        public List<configBean> getConfigList() {
            return IListCreateUtils.createList(configList);
        }

        /**
         * Unlike getConfigList, this getter and getUserTaskList return the stored reference as is,
         * so either may be null.
         */
        public List<DayTaskBean> getDayTaskList() {
            return dayTaskList;
        }

        public int getFatherCycleType() {
            return fatherCycleType;
        }

        public List<UserTaskBean> getUserTaskList() {
            return userTaskList;
        }

        public void setFatherTaskId(int fatherTaskId) {
            this.fatherTaskId = fatherTaskId;
        }

        public void setFatherTaskName(String fatherTaskName) {
            this.fatherTaskName = fatherTaskName;
        }

        public void setCanUpgradeBonus(boolean canUpgradeBonus) {
            this.canUpgradeBonus = canUpgradeBonus;
        }

        public void setFatherExtraInfo(FatherExtraInfoBean fatherExtraInfo) {
            this.fatherExtraInfo = fatherExtraInfo;
        }

        public void setUnResponsibility(boolean unResponsibility) {
            this.unResponsibility = unResponsibility;
        }

        public void setResponsibilityProgress(long responsibilityProgress) {
            this.responsibilityProgress = responsibilityProgress;
        }

        public void setFatherTaskType(int fatherTaskType) {
            this.fatherTaskType = fatherTaskType;
        }

        public void setResponsibilityTargetNum(long responsibilityTargetNum) {
            this.responsibilityTargetNum = responsibilityTargetNum;
        }

        public void setConfigList(List<configBean> configList) {
            this.configList = configList;
        }

        public void setDayTaskList(List<DayTaskBean> dayTaskList) {
            this.dayTaskList = dayTaskList;
        }

        public void setFatherCycleType(int fatherCycleType) {
            this.fatherCycleType = fatherCycleType;
        }

        public void setUserTaskList(List<UserTaskBean> userTaskList) {
            this.userTaskList = userTaskList;
        }

        public String getGiftTypeName() {
            return giftTypeName;
        }

        public void setGiftTypeName(String giftTypeName) {
            this.giftTypeName = giftTypeName;
        }

        /**
         * Declared without static, so each instance belongs to an enclosing TaskListBean. Code
         * outside that instance must create one as taskListBean.new configBean(), and any code
         * building instances reflectively needs the outer instance too.
         */
        public class configBean {

            private int level;
            /**
             * targetCharm and extraBonusHost are longs, while level is an int; values are stored
             * as given, with no range checks.
             */
            private long targetCharm;
            private long extraBonusHost;
            /**
             * Text held separately from the numeric level; no code here keeps the two consistent.
             */
            private String levelStr;

            public int getLevel() {
                return level;
            }

            public long getTargetCharm() {
                return targetCharm;
            }

            public long getExtraBonusHost() {
                return extraBonusHost;
            }

            public String getLevelStr() {
                return levelStr;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setTargetCharm(long targetCharm) {
                this.targetCharm = targetCharm;
            }

            public void setExtraBonusHost(long extraBonusHost) {
                this.extraBonusHost = extraBonusHost;
            }

            public void setLevelStr(String levelStr) {
                this.levelStr = levelStr;
            }
        }
    }

    /**
     * Shared by TaskListBean through its fatherExtraInfo field; it holds only stored values and
     * derives none from the others.
     */
    public static class FatherExtraInfoBean {

        /**
         * rewardNum, completeLevel, countDown and targetLevel are kept as Strings and never parsed
         * here. Any numeric use needs the caller to convert them and handle text that is not a
         * number.
         */
        private String rewardNum;
        private String completeLevel;
        private String countDown;
        private String targetLevel;
        /**
         * taskCompleteNum and taskTotalNum are independent ints. Nothing ensures the completed
         * count stays at or below the total, so a progress display like 3 of 5 is built by the
         * caller.
         */
        private int taskCompleteNum;
        private long taskCompleteRewardNum;
        private long taskTargetRewardNum;
        private int taskTotalNum;
        private int weekNumber;

        public String getRewardNum() {
            return rewardNum;
        }

        public String getCompleteLevel() {
            return completeLevel;
        }

        public String getCountDown() {
            return countDown;
        }

        public String getTargetLevel() {
            return targetLevel;
        }

        public int getTaskCompleteNum() {
            return taskCompleteNum;
        }

        public long getTaskCompleteRewardNum() {
            return taskCompleteRewardNum;
        }

        public long getTaskTargetRewardNum() {
            return taskTargetRewardNum;
        }

        public int getTaskTotalNum() {
            return taskTotalNum;
        }

        public int getWeekNumber() {
            return weekNumber;
        }

        public void setRewardNum(String rewardNum) {
            this.rewardNum = rewardNum;
        }

        public void setCompleteLevel(String completeLevel) {
            this.completeLevel = completeLevel;
        }

        public void setCountDown(String countDown) {
            this.countDown = countDown;
        }

        public void setTargetLevel(String targetLevel) {
            this.targetLevel = targetLevel;
        }

        public void setTaskCompleteNum(int taskCompleteNum) {
            this.taskCompleteNum = taskCompleteNum;
        }

        public void setTaskCompleteRewardNum(long taskCompleteRewardNum) {
            this.taskCompleteRewardNum = taskCompleteRewardNum;
        }

        public void setTaskTargetRewardNum(long taskTargetRewardNum) {
            this.taskTargetRewardNum = taskTargetRewardNum;
        }

        public void setTaskTotalNum(int taskTotalNum) {
            this.taskTotalNum = taskTotalNum;
        }

        public void setWeekNumber(int weekNumber) {
            this.weekNumber = weekNumber;
        }
    }

    /**
     * Instances come only from TaskListBean.getUserTaskList, which returns its list without a null
     * check.
     */
    public static class UserTaskBean {

        private int taskId;
        private String taskContent;
        /**
         * Held as a raw int; no constants or checks in this file restrict which codes are valid.
         */
        private int completeStatus;
        private int userId;
        private int sysId;
        private String taskTitle;
        /**
         * progress and targetValue are longs, so a caller comparing them, such as 40 against 50,
         * works in long arithmetic with no overflow in int range.
         */
        private long progress;
        private int targetType;
        private long targetValue;
        /**
         * Has the same name as TaskListBean.fatherTaskId, but nothing in this code checks that a
         * user task's value matches the enclosing entry.
         */
        private int fatherTaskId;

        public int getTaskId() {
            return taskId;
        }

        public String getTaskContent() {
            return taskContent;
        }

        public int getCompleteStatus() {
            return completeStatus;
        }

        public int getUserId() {
            return userId;
        }

        public int getSysId() {
            return sysId;
        }

        public String getTaskTitle() {
            return taskTitle;
        }

        public long getProgress() {
            return progress;
        }

        public int getTargetType() {
            return targetType;
        }

        public long getTargetValue() {
            return targetValue;
        }

        public int getFatherTaskId() {
            return fatherTaskId;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public void setTaskContent(String taskContent) {
            this.taskContent = taskContent;
        }

        public void setCompleteStatus(int completeStatus) {
            this.completeStatus = completeStatus;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setSysId(int sysId) {
            this.sysId = sysId;
        }

        public void setTaskTitle(String taskTitle) {
            this.taskTitle = taskTitle;
        }

        public void setProgress(long progress) {
            this.progress = progress;
        }

        public void setTargetType(int targetType) {
            this.targetType = targetType;
        }

        public void setTargetValue(long targetValue) {
            this.targetValue = targetValue;
        }

        public void setFatherTaskId(int fatherTaskId) {
            this.fatherTaskId = fatherTaskId;
        }
    }

    /**
     * Instances come only from TaskListBean.getDayTaskList, which returns its list without a null
     * check.
     */
    public static class DayTaskBean {
        /**
         * giftNum, level and rewardNum are Strings, while liveTime and weekDay are ints; no
         * parsing or range check of weekDay happens here.
         */
        private String giftNum;
        private String level;
        // 直播时长
        private int liveTime;
        private String rewardNum;
        // 周几
        private int weekDay;

        public String getGiftNum() {
            return giftNum;
        }

        public String getLevel() {
            return level;
        }

        public int getLiveTime() {
            return liveTime;
        }

        public String getRewardNum() {
            return rewardNum;
        }

        public int getWeekDay() {
            return weekDay;
        }

        public void setGiftNum(String giftNum) {
            this.giftNum = giftNum;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setLiveTime(int liveTime) {
            this.liveTime = liveTime;
        }

        public void setRewardNum(String rewardNum) {
            this.rewardNum = rewardNum;
        }

        public void setWeekDay(int weekDay) {
            this.weekDay = weekDay;
        }
    }
}
